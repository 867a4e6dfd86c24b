/*
 * Carries one Passport object, stored and returned by reference. It is null unless setPassport has
 * been called, so check it before use.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.Passport;

/**
 * 按云用户获取通行证响应
 */
public class PassportGetByUnionIdResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

	// 通行证
	private Passport passport;

	public Passport getPassport() {
		return passport;
	}

	public void setPassport(Passport passport) {
		this.passport = passport;
	}

}
