/*
 * Carries a tenant id, a list of application ids and a list of application types for updating the
 * applications a user has installed. getTextParams puts all three into a new map before the extra
 * pairs, and the paired response type is UserApplicationUpdateResponse. Both lists are held by
 * reference, so a change made to a list after setting it also changes what a later getTextParams
 * call sends.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.enumeration.ApplicationTypeEnum;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.UserApplicationUpdateResponse;

import java.util.List;
import java.util.Map;

/**
 * 更新用户安装的应用
 */
public class UserApplicationUpdateRequest implements XiniuRequest<UserApplicationUpdateResponse> {

	/** 租户标识 */
	private Long tenantId;

	/** 应用标识列表（完整列表） */
	private List<Long> list;

	/** 应用类型 */
	private List<ApplicationTypeEnum> typeList;

	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.userApplication.update";
	}

	public Long getTenantId() {
		return this.tenantId;
	}

	public void setTenantId(Long tenantId) {
		this.tenantId = tenantId;
	}

	public List<Long> getList() {
		return this.list;
	}

	/**
	 * Keeps the caller's list itself rather than a copy.
	 */
	public void setList(List<Long> list) {
		this.list = list;
	}

	public List<ApplicationTypeEnum> getTypeList() {
		return this.typeList;
	}

	public void setTypeList(List<ApplicationTypeEnum> typeList) {
		this.typeList = typeList;
	}

	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		txtParams.put("tenantId", this.tenantId);
		txtParams.put("list", this.list);
		txtParams.put("typeList", this.typeList);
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
		return UserApplicationUpdateResponse.class;
	}

	/**
	 * No check runs, so empty or mismatched lists are not caught before the map is built.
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
