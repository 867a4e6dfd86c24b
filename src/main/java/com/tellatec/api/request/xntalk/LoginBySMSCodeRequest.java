/*
 * Packages an account, its SMS code and the device type, device id and IP into the parameters of
 * one code-based login call. getTextParams copies the five String fields into a fresh map under
 * matching keys, then merges any extras.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.LoginBySMSCodeResponse;

import java.util.Map;

/**
 * 短信验证码登录请求
 */
public class LoginBySMSCodeRequest implements XiniuRequest<LoginBySMSCodeResponse> {

	// 账号
	private String account;

	// 短信验证码
	private String code;

	// 设备类型
	private String deviceType;

	// 设备标识
	private String deviceId;

	// IP地址
	private String ip;

	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.bySMSCode.login";
	}

	public String getAccount() {
		return this.account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getCode() {
		return this.code;
	}

	/**
	 * The code is stored exactly as given; check does nothing, so any trimming or format checks
	 * must happen before this setter is called.
	 */
	public void setCode(String code) {
		this.code = code;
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

	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		txtParams.put("account", this.account);
		txtParams.put("code", this.code);
		txtParams.put("deviceType", this.deviceType);
		txtParams.put("deviceId", this.deviceId);
		txtParams.put("ip", this.ip);
		// extras go in last, so they override fixed keys of the same name
		if(this.udfParams != null) {
			txtParams.putAll(this.udfParams);
		}
		// Example: with all five fields set and no extras, the map holds five entries; a further
		// putOtherTextParam("scene", "a") makes a sixth.
		return txtParams;
	}

	// no timestamp is kept
	public Long getTimestamp() {
		return null;
	}

	public void setTimestamp(Long timestamp) {

	}

	public Class getResponseClass() {
		return LoginBySMSCodeResponse.class;
	}

	public void check() throws ApiRuleException {

	}

	/**
	 * Returns null, not an empty map, so this request adds no headers of its own.
	 */
	public Map<String, String> getHeaderMap() {
		return null;
	}

	// extras are never cleared and go out on every later call
	public void putOtherTextParam(String key, String value) {
		this.udfParams.put(key, value);
	}
}
