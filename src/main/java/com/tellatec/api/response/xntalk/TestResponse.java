/*
 * Carries a single String result. Nothing checks its content, and it is null until setResult
 * stores a value.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

/**
 * 连接测试响应
 */
public class TestResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

	/** 回送结果 */
	private String result;

	public String getResult() {
		return this.result;
	}

	public void setResult(String result) {
		this.result = result;
	}
}
