/*
 * Gathers the account, password, device details, login type and an IdentityCreateRequest into the
 * parameter map of one login call. getTextParams places the six String fields and the nested
 * request under fixed keys in a fresh XiniuHashMap, then merges udfParams. The nested request is
 * held by reference, so changes made to it after setIdentityCreateRequest show up in later
 * parameter maps.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.LoginResponse;

import java.util.Map;

/**
 * 登录请求
 */
public class LoginRequest implements XiniuRequest<LoginResponse> {

	// 账号
	private String account;

	// 密码(MD5)
	private String password;

	// 设备类型
	private String deviceType;

	// 设备标识
	private String deviceId;

	// IP地址
	private String ip;

	// 登录类型
	private String loginType;

	// 接入标识创建参数，整体以JSON发送
	private IdentityCreateRequest identityCreateRequest;

	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.login";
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

	public void setPassword(String password) {
		this.password = password;
	}

	public String getDeviceType() {
		return this.deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public String getDeviceId() {
		return this.deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getIp() {
		return this.ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getLoginType() {
		return this.loginType;
	}

	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}

	public IdentityCreateRequest getIdentityCreateRequest() {
		return this.identityCreateRequest;
	}

	public void setIdentityCreateRequest(IdentityCreateRequest identityCreateRequest) {
		this.identityCreateRequest = identityCreateRequest;
	}

	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		txtParams.put("account", this.account);
		txtParams.put("password", this.password);
		txtParams.put("deviceType", this.deviceType);
		txtParams.put("deviceId", this.deviceId);
		txtParams.put("ip", this.ip);
		// loginType is a free String; no allowed values are listed or checked here.
		txtParams.put("loginType", this.loginType);
		// The nested request is passed to put as one object, not spread into its own text
		// parameters, so its fields appear only in the form XiniuHashMap gives that object.
		txtParams.put("identityCreateRequest", this.identityCreateRequest);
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

	/**
	 * The argument is ignored, so getTimestamp keeps returning null.
	 */
	public void setTimestamp(Long timestamp) {

	}

	public Class getResponseClass() {
		return LoginResponse.class;
	}

	/**
	 * Nothing is validated here, and the nested IdentityCreateRequest is not checked either.
	 */
	public void check() throws ApiRuleException {

	}

	public Map<String, String> getHeaderMap() {
		return null;
	}

	// extras are never cleared and go out on every later call
	public void putOtherTextParam(String key, String value) {
		this.udfParams.put(key, value);
	}
}
