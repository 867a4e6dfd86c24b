/*
 * Holds a boxed Boolean isVerified. Null means no value was set and is distinct from false, and
 * unboxing a null value directly throws.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

/**
 * 校验验证码响应
 */
public class VefificationCodeCheckResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

	/** 是否通过校验 */
	private Boolean isVerified;

	public Boolean getIsVerified() {
		return this.isVerified;
	}

	public void setIsVerified(Boolean isVerified) {
		this.isVerified = isVerified;
	}
}
