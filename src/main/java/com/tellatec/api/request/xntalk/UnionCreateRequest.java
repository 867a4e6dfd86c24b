/*
 * Gathers six string fields for the xntalk.union.create call, namely account, phone, nickname,
 * login password and a bound user's account and password, and copies them into a new parameter map
 * each time getTextParams runs, with extra pairs laid on top last. The class keeps no derived
 * state: every setter just stores its argument, and only getTextParams reads the fields. check
 * accepts any combination, so none of the six is required here, and no headers or timestamp are
 * supplied.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.UnionCreateResponse;

import java.util.Map;

/**
 * 注册云用户
 */
public class UnionCreateRequest implements XiniuRequest<UnionCreateResponse> {

	/** 账号 */
	private String account;

	/** 手机号 */
	private String mobilePhone;

	/** 昵称 */
	private String nickName;

	/** 登录密码（MD5） */
	private String loginPassword;

	/** 绑定用户账号 */
	private String bindUserAccount;

	/** 绑定用户密码（MD5） */
	private String bindUserPassword;

	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.union.create";
	}

	public String getAccount() {
		return this.account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getMobilePhone() {
		return this.mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String getNickName() {
		return this.nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getLoginPassword() {
		return this.loginPassword;
	}

	public void setLoginPassword(String loginPassword) {
		this.loginPassword = loginPassword;
	}

	public String getBindUserAccount() {
		return this.bindUserAccount;
	}

	public void setBindUserAccount(String bindUserAccount) {
		this.bindUserAccount = bindUserAccount;
	}

	public String getBindUserPassword() {
		return this.bindUserPassword;
	}

	public void setBindUserPassword(String bindUserPassword) {
		this.bindUserPassword = bindUserPassword;
	}

	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		// The key strings here are what the map carries; renaming a field does not change them,
		// but editing a key does.
		txtParams.put("account", this.account);
		txtParams.put("mobilePhone", this.mobilePhone);
		txtParams.put("nickName", this.nickName);
		txtParams.put("loginPassword", this.loginPassword);
		txtParams.put("bindUserAccount", this.bindUserAccount);
		txtParams.put("bindUserPassword", this.bindUserPassword);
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
		return UnionCreateResponse.class;
	}

	public void check() throws ApiRuleException {

	}

	public Map<String, String> getHeaderMap() {
		return null;
	}

	/**
	 * Extras persist for the object's lifetime; for example a pair keyed "nickName" replaces
	 * whatever setNickName stored, in every later map.
	 */
	public void putOtherTextParam(String key, String value) {
		this.udfParams.put(key, value);
	}
}
