/*
 * Builds the parameters for rejecting one flow step, with the same four fields as the approve
 * request; only the method name and response class differ. The setters fill tenantId, flowId, id
 * and submitDescription, and getTextParams puts them into a fresh map under the field names before
 * adding the extras. The reason for rejecting travels as submitDescription.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.FlowStepRejectResponse;

import java.util.Map;

/**
 * Rejects a flow step.
 */
public class FlowStepRejectRequest implements XiniuRequest<FlowStepRejectResponse> {

	/** tenant */
	private Long tenantId;

	/** flow */
	private Long flowId;

	/** flow step */
	private Long id;

	/** reason for rejecting */
	private String submitDescription;

	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.flowStep.reject";
	}

	public Long getTenantId() {
		return this.tenantId;
	}

	public void setTenantId(Long tenantId) {
		this.tenantId = tenantId;
	}

	public Long getFlowId() {
		return this.flowId;
	}

	public void setFlowId(Long flowId) {
		this.flowId = flowId;
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getSubmitDescription() {
		return this.submitDescription;
	}

	public void setSubmitDescription(String submitDescription) {
		this.submitDescription = submitDescription;
	}

	/**
	 * Example: with tenantId 5, flowId 40, id 2 and an extra ("id", "9"), the map's id entry ends
	 * up "9", because the extras are copied after the fields.
	 */
	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		txtParams.put("tenantId", this.tenantId);
		txtParams.put("flowId", this.flowId);
		txtParams.put("id", this.id);
		txtParams.put("submitDescription", this.submitDescription);
		// Extras go in last and win over a field of the same name.
		if(this.udfParams != null) {
			txtParams.putAll(this.udfParams);
		}
		return txtParams;
	}

	/**
	 * No timestamp is stored: the getter always gives null and the setter drops its argument.
	 */
	public Long getTimestamp() {
		return null;
	}

	public void setTimestamp(Long timestamp) {

	}

	public Class getResponseClass() {
		return FlowStepRejectResponse.class;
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
