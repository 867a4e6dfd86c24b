package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

/**
 * Outcome of the removal.
 */
public class FollowDeleteResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

	/** callers treat > 0 as success */
	private Long result;

	public Long getResult() {
		return this.result;
	}

	public void setResult(Long result) {
		this.result = result;
	}
}
