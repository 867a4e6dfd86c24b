/*
 * Holds a boxed Boolean isBind, so null is a third state distinct from false. Unboxing a null
 * value directly throws.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

/**
 * 检查云用户OAuth绑定响应
 */
public class UnionOauthCheckResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

	/** 是否已绑定 */
	private Boolean isBind;

	public Boolean getIsBind() {
		return this.isBind;
	}

	public void setIsBind(Boolean isBind) {
		this.isBind = isBind;
	}
}
