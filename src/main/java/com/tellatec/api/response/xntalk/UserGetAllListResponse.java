/*
 * Wraps a list of User entries. The setter keeps the given reference as is, so an unset result
 * reads back as null.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.User;

import java.util.List;

/**
 * 获取租户的全部用户响应
 */
public class UserGetAllListResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

	/** 用户列表 */
	private List<User> result;

	public List<User> getResult() {
		return this.result;
	}

	public void setResult(List<User> result) {
		this.result = result;
	}
}
