/*
 * Returns a Union and an Identity together on top of XiniuResponse; each is set through its own
 * setter, so a response may carry one without the other.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.Identity;
import com.tellatec.api.domain.xntalk.Union;

/**
 * 商贸账户OAuth2登录响应类
 * 
 * 
 */
public class UnionOAuthLoginResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

	private Union union;

	private Identity identity;

	public Identity getIdentity() {
		return identity;
	}

	public void setIdentity(Identity identity) {
		this.identity = identity;
	}

	public Union getUnion() {
		return union;
	}

	public void setUnion(Union union) {
		this.union = union;
	}
		
}
