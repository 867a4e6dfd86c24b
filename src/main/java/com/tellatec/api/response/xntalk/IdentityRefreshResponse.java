/*
 * Carries a single Identity object next to the inherited response data. It stays null until
 * setIdentity stores one, so check it before use.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.Identity;

/**
 * 刷新接入标识响应
 */
public class IdentityRefreshResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

	// 新的接入标识
	private Identity identity;

	public Identity getIdentity() {
		return identity;
	}

	public void setIdentity(Identity identity) {
		this.identity = identity;
	}

}
