/*
 * Carries an account, a password and an activation flag for the xntalk.unionActiveStatus.set call,
 * copying all three into a new parameter map each time getTextParams runs and then laying extra
 * pairs over them. This class does not hash or change the password; it hands the field string to
 * the map as set. check accepts any values, so a null actived flag is not rejected here.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.UnionActiveStatusSetResponse;

import java.util.Map;

/**
 * 设置云用户激活状态（挂失）
 */
public class UnionActiveStatusSetRequest implements XiniuRequest<UnionActiveStatusSetResponse> {

	/** 账号 */
	private String account;

	/** 密码（MD5） */
	private String password;

	/** 是否激活 */
	private Boolean actived;

	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.unionActiveStatus.set";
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

	public Boolean getActived() {
		return this.actived;
	}

	/**
	 * Boxed Boolean, so three states are possible: true, false, or null when never set.
	 */
	public void setActived(Boolean actived) {
		this.actived = actived;
	}

	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		txtParams.put("account", this.account);
		txtParams.put("password", this.password);
		txtParams.put("actived", this.actived);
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
		return UnionActiveStatusSetResponse.class;
	}

	public void check() throws ApiRuleException {

	}

	public Map<String, String> getHeaderMap() {
		return null;
	}

	/**
	 * Extras persist across calls; a pair keyed "password" replaces the field value in every later
	 * map.
	 */
	public void putOtherTextParam(String key, String value) {
		this.udfParams.put(key, value);
	}
}
