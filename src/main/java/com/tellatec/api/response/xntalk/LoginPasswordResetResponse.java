/*
 * Holds a single Long result. Because it is boxed, compare it only after a null check, since
 * unboxing null throws.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

/**
 * 重置登录密码响应
 */
public class LoginPasswordResetResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

	// 结果，大于0为成功
	private Long result;

	public Long getResult() {
		return result;
	}

	public void setResult(Long result) {
		this.result = result;
	}

}
