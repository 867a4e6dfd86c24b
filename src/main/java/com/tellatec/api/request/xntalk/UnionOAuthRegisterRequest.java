/*
 * Collects registration data: account, password, name, open system, token and a verification code.
 * getTextParams writes all six into a new map and then merges extra pairs on top. No field is
 * processed, so every value goes out exactly as its setter received it. The paired response type
 * is UnionOAuthRegisterResponse.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.UnionOAuthRegisterResponse;

import java.util.Map;

/**
 * 云用户OAuth注册
 */
public class UnionOAuthRegisterRequest implements XiniuRequest<UnionOAuthRegisterResponse> {

	/** 账号 */
	private String account;

	/** 密码（MD5） */
	private String password;

	/** 姓名 */
	private String name;

	/** 开放系统 */
	private String openSystem;

	/** 令牌 */
	private String token;

	/** 验证码 */
	private String vefificationCode;

	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.unionOAuth.register";
	}

	public String getAccount() {
		return this.account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getPassword() {
		return this.password;
	}

	/**
	 * The value is stored as given and no digest is computed here, so the caller has to pass the
	 * already-hashed value that the field note calls for.
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOpenSystem() {
		return this.openSystem;
	}

	public void setOpenSystem(String openSystem) {
		this.openSystem = openSystem;
	}

	public String getToken() {
		return this.token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getVefificationCode() {
		return this.vefificationCode;
	}

	public void setVefificationCode(String vefificationCode) {
		this.vefificationCode = vefificationCode;
	}

	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		txtParams.put("account", this.account);
		txtParams.put("password", this.password);
		txtParams.put("name", this.name);
		txtParams.put("openSystem", this.openSystem);
		txtParams.put("token", this.token);
		// The key is spelled the same as the field, "vefificationCode"; changing the key string
		// changes what is sent.
		txtParams.put("vefificationCode", this.vefificationCode);
		// extras go in last and win on a shared key
		if (this.udfParams != null) {
			txtParams.putAll(this.udfParams);
		}
		return txtParams;
	}

	/** No timestamp is kept. */
	public Long getTimestamp() {
		return null;
	}

	public void setTimestamp(Long timestamp) {

	}

	public Class getResponseClass() {
		return UnionOAuthRegisterResponse.class;
	}

	/**
	 * The body is empty, so none of the six fields has to be set before the map is built.
	 */
	public void check() throws ApiRuleException {

	}

	public Map<String, String> getHeaderMap() {
		return null;
	}

	public void putOtherTextParam(String key, String value) {
		this.udfParams.put(key, value);
	}
}
