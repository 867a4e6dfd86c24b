/*
 * Holds a boxed Long result that may be null. Compare it with equals, or only after a null check,
 * because unboxing null throws.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

/**
 * 公司绑定响应
 */
public class UnionBindResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

	/** 结果，1为成功 */
	private Long result;

	public Long getResult() {
		return this.result;
	}

	public void setResult(Long result) {
		this.result = result;
	}
}
