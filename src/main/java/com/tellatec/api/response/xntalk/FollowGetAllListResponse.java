/*
 * Wraps a list of Follow entries in result. The getter hands back the very list given to
 * setResult, so changes made to that list show through the response.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.Follow;

import java.util.List;

/**
 * Follows of the union.
 */
public class FollowGetAllListResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

	/** follows */
	private List<Follow> result;

	public List<Follow> getResult() {
		return this.result;
	}

	public void setResult(List<Follow> result) {
		this.result = result;
	}
}
