/*
 * Identifies one user by a user id together with a tenant id. getTextParams writes "id" and then
 * "tenantId" into a new map before the extra pairs, and the paired response type is
 * UserGetResponse.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.UserGetResponse;

import java.util.Map;

/**
 * 获取用户
 */
public class UserGetRequest implements XiniuRequest<UserGetResponse> {

	/** 用户标识 */
	private Long id;

	/** 租户标识 */
	private Long tenantId;

	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.user.get";
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getTenantId() {
		return this.tenantId;
	}

	public void setTenantId(Long tenantId) {
		this.tenantId = tenantId;
	}

	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		txtParams.put("id", this.id);
		// The two ids are independent fields and nothing here ties the user to the tenant, so the
		// caller has to set a pair that belongs together.
		txtParams.put("tenantId", this.tenantId);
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
		return UserGetResponse.class;
	}

	public void check() throws ApiRuleException {

	}

	public Map<String, String> getHeaderMap() {
		return null;
	}

	/**
	 * A pair with the key "id" added here overrides the value from setId, because extra pairs are
	 * merged after both fields.
	 */
	public void putOtherTextParam(String key, String value) {
		this.udfParams.put(key, value);
	}
}
