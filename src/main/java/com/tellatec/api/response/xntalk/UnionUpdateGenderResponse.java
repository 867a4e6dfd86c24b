/*
 * Holds one boxed Long result. Handle a null value before comparing, because unboxing null throws.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

/**
 * 修改云用户性别响应
 */
public class UnionUpdateGenderResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

	/** 结果，大于0为成功 */
	private Long result;

	public Long getResult() {
		return this.result;
	}

	public void setResult(Long result) {
		this.result = result;
	}
}
