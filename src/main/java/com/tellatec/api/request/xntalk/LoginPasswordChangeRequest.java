/*
 * Carries a user id with the old and new login password and sends them as three text parameters of
 * one change call. No hashing happens here: whatever strings the caller set are the strings put
 * into the map.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.LoginPasswordChangeResponse;

import java.util.Map;

/**
 * 修改登录密码请求
 */
public class LoginPasswordChangeRequest implements XiniuRequest<LoginPasswordChangeResponse> {

	// 云用户标识
	private Long id;

	// 原密码(MD5)
	private String oldLoginPassword;

	// 新密码(MD5)
	private String loginPassword;

	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.loginPassword.change";
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getOldLoginPassword() {
		return this.oldLoginPassword;
	}

	public void setOldLoginPassword(String oldLoginPassword) {
		this.oldLoginPassword = oldLoginPassword;
	}

	public String getLoginPassword() {
		return this.loginPassword;
	}

	public void setLoginPassword(String loginPassword) {
		this.loginPassword = loginPassword;
	}

	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		// id is a Long and is passed to put without conversion.
		txtParams.put("id", this.id);
		txtParams.put("oldLoginPassword", this.oldLoginPassword);
		// oldLoginPassword and loginPassword are independent fields; nothing compares them, so
		// equal values pass through.
		txtParams.put("loginPassword", this.loginPassword);
		// extras go in last, so they override fixed keys of the same name
		if(this.udfParams != null) {
			txtParams.putAll(this.udfParams);
		}
		return txtParams;
	}

	// no timestamp is kept
	public Long getTimestamp() {
		return null;
	}

	public void setTimestamp(Long timestamp) {

	}

	public Class getResponseClass() {
		return LoginPasswordChangeResponse.class;
	}

	public void check() throws ApiRuleException {

	}

	public Map<String, String> getHeaderMap() {
		// No headers are supplied, and null is returned rather than an empty map.
		return null;
	}

	// extras are never cleared and go out on every later call
	public void putOtherTextParam(String key, String value) {
		this.udfParams.put(key, value);
	}
}
