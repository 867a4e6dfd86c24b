/*
 * Returns one boxed Long result on top of XiniuResponse; null until setResult runs.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

/**
 * 用户绑定返回参数
 * 
 */
public class UserBindResponse extends XiniuResponse {

	Long result;

	public Long getResult() {
		return result;
	}

	public void setResult(Long result) {
		this.result = result;
	}

}
