/*
 * Packages an open-system name and a token for the check call and writes them under "openSystem"
 * and "token" before merging extra pairs. Its parameters match UnionOAuthLoginRequest, so only
 * getApiMethodName and the response class, UnionOauthCheckResponse, tell the two apart.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.UnionOauthCheckResponse;

import java.util.Map;

/**
 * 检查云用户是否已OAuth绑定
 */
public class UnionOauthCheckRequest implements XiniuRequest<UnionOauthCheckResponse> {

	/** 开放系统 */
	private String openSystem;

	/** 令牌 */
	private String token;

	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.unionOauth.check";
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

	/**
	 * A new map is built on each call. For example, calling this method, then setting a new token,
	 * then calling it again gives a second map that holds the new token.
	 */
	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		txtParams.put("openSystem", this.openSystem);
		txtParams.put("token", this.token);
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
		return UnionOauthCheckResponse.class;
	}

	/**
	 * No check runs, so a null token or open system passes through untouched.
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
