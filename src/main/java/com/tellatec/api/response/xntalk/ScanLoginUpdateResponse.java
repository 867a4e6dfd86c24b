/*
 * Holds a boxed Long result that is null until set, so any numeric comparison must check for null
 * first.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

/**
 * 扫码登录确认响应
 */
public class ScanLoginUpdateResponse extends XiniuResponse {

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
