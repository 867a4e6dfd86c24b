package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.BranchQueryResponse;

import java.util.Map;

/**
 * Lists the child branches and the persons under a branch.
 */
public class BranchQueryRequest implements XiniuRequest<BranchQueryResponse> {

	/** tenant */
	private Long tenantId;

	/** parent branch; -1 for the top level */
	private Long parentId;

	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.branch.query";
	}

	public Long getTenantId() {
		return this.tenantId;
	}

	public void setTenantId(Long tenantId) {
		this.tenantId = tenantId;
	}

	public Long getParentId() {
		return this.parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		txtParams.put("tenantId", this.tenantId);
		txtParams.put("parentId", this.parentId);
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
		return BranchQueryResponse.class;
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
