/*
 * Returns two separate objects, a Union and an Identity, each with its own setter. Either one can
 * be null while the other is present, so callers that need both must check each.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.Identity;
import com.tellatec.api.domain.xntalk.Union;

/**
 * 短信验证码登录响应
 */
public class LoginBySMSCodeResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

	// 登录的云用户
	private Union union;

	// 接入标识
	private Identity identity;

	public Union getUnion() {
		return union;
	}

	public void setUnion(Union union) {
		this.union = union;
	}

	public Identity getIdentity() {
		return identity;
	}

	public void setIdentity(Identity identity) {
		this.identity = identity;
	}

}
