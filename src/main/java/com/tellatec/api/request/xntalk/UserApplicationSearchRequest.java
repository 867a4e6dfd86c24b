/*
 * Builds a search for the applications a user has installed within one tenant, filtered by a list
 * of ApplicationTypeEnum values and an optional page size. getTextParams writes tenantId, typeList
 * and pageSize into a new map and then adds the extra pairs. UserApplicationSearchResponse is the
 * paired result type.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.enumeration.ApplicationTypeEnum;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.UserApplicationSearchResponse;

import java.util.List;
import java.util.Map;

/**
 * 查询用户安装的应用
 */
public class UserApplicationSearchRequest implements XiniuRequest<UserApplicationSearchResponse> {

	/** 租户标识 */
	private Long tenantId;

	/** 应用类型 */
	private List<ApplicationTypeEnum> typeList;

	/** 每页条数，0为不分页 */
	private Integer pageSize;

	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.userApplication.search";
	}

	public Long getTenantId() {
		return this.tenantId;
	}

	public void setTenantId(Long tenantId) {
		this.tenantId = tenantId;
	}

	public List<ApplicationTypeEnum> getTypeList() {
		return this.typeList;
	}

	public void setTypeList(List<ApplicationTypeEnum> typeList) {
		this.typeList = typeList;
	}

	public Integer getPageSize() {
		return this.pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		txtParams.put("tenantId", this.tenantId);
		// The enum list object is passed as it is, so its text form comes from XiniuHashMap and
		// the enum.
		txtParams.put("typeList", this.typeList);
		// If pageSize is never set, null is handed to the map, which is a different value from 0.
		txtParams.put("pageSize", this.pageSize);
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
		return UserApplicationSearchResponse.class;
	}

	/**
	 * No rule is enforced, so a search without a tenantId is still built.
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
