/*
 * Same pair as UnionOAuthLoginResponse, a Union plus an Identity on top of XiniuResponse, returned
 * from the registration call.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.Identity;
import com.tellatec.api.domain.xntalk.Union;

/**
 * 商贸账户OAuth2注册接口返回参数数据
 * 
 * 
 */
public class UnionOAuthRegisterResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;
	private Union union;
	/**
	 * Independent of union: setting one leaves the other untouched, so either may be null in a
	 * response.
	 */
	private Identity identity;

	/**
	 * 获取商贸账户对象
	 * 
	 * @return
	 */
	public Union getUnion() {
		return union;
	}

	/**
	 * 设置商贸账户对象
	 * 
	 * @param union
	 */
	public void setUnion(Union union) {
		this.union = union;
	}

	/**
	 * 获取身份认证对象
	 * 
	 * @return
	 */
	public Identity getIdentity() {
		return identity;
	}

	/**
	 * 设置身份认证对象
	 * 
	 * @param identity
	 */
	public void setIdentity(Identity identity) {
		this.identity = identity;
	}
		
}
