/*
 * Wraps a list of Union entries in result. The list is kept by reference and is null when
 * setResult was never called.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.Union;

import java.util.List;

/**
 * 查询云用户列表响应
 */
public class UnionFindResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

	/** 云用户列表 */
	private List<Union> result;

	public List<Union> getResult() {
		return this.result;
	}

	public void setResult(List<Union> result) {
		this.result = result;
	}
}
