/*
 * Carries one User object by reference. It is null until setUser stores one, so callers must check
 * it first.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.User;

/**
 * 获取用户响应
 */
public class UserGetResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

	/** 用户 */
	private User user;

	public User getUser() {
		return this.user;
	}

	public void setUser(User user) {
		this.user = user;
	}
}
