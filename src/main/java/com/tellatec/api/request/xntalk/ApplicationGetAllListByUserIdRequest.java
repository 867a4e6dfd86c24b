package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.enumeration.ApplicationTypeEnum;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.ApplicationGetAllListByUserIdResponse;

import java.util.List;
import java.util.Map;

/**
 * Lists the applications of the current user in a tenant.
 */
public class ApplicationGetAllListByUserIdRequest implements XiniuRequest<ApplicationGetAllListByUserIdResponse> {

	/** tenant */
	private Long tenantId;

	/** application types to include */
	private List<ApplicationTypeEnum> typeList;

	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.applicationAllListByUserId.get";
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

	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		txtParams.put("tenantId", this.tenantId);
		txtParams.put("typeList", this.typeList);
		// Extras go in last and win over a field of the same name.
		if(this.udfParams != null) {
			txtParams.putAll(this.udfParams);
		}
		return txtParams;
	}

	/**
	 * No timestamp is kept; setTimestamp has no effect.
	 */
	public Long getTimestamp() {
		return null;
	}

	public void setTimestamp(Long timestamp) {

	}

	public Class getResponseClass() {
		return ApplicationGetAllListByUserIdResponse.class;
	}

	public void check() throws ApiRuleException {

	}

	public Map<String, String> getHeaderMap() {
		return null;
	}

	/**
	 * Extras stay on this instance for every later call.
	 */
	public void putOtherTextParam(String key, String value) {
		this.udfParams.put(key, value);
	}
}
