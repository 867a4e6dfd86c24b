package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

/**
 * Outcome of the rejection.
 */
public class FlowStepRejectResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

	/** callers treat null or <= 0 as failure */
	private Long result;

	public Long getResult() {
		return this.result;
	}

	public void setResult(Long result) {
		this.result = result;
	}
}
