/*
 * Builds the parameters for handing one flow step to another user. The setters fill seven fields,
 * and getTextParams copies them in a fixed order into a fresh map under keys named after the
 * fields, then adds the extras. The caller uses the method name with FlowStepTransferResponse. The
 * assignee is sent both as assignUserId and as assignUserName; the two are set separately, and
 * nothing here keeps them consistent.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.FlowStepTransferResponse;

import java.util.Map;

/**
 * Hands a flow step over to another user.
 */
public class FlowStepTransferRequest implements XiniuRequest<FlowStepTransferResponse> {

	/** tenant */
	private Long tenantId;

	/** flow */
	private Long flowId;

	/** flow step */
	private Long id;

	/** remark */
	private String submitDescription;

	/** user who takes the step over */
	private Long assignUserId;

	/** name of that user */
	private String assignUserName;

	/** reason for the transfer */
	private String assignReason;

	/**
	 * This map is created with the instance; putOtherTextParam writes to it and getTextParams
	 * reads it.
	 */
	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.flowStep.transfer";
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

	public Long getAssignUserId() {
		return this.assignUserId;
	}

	public void setAssignUserId(Long assignUserId) {
		this.assignUserId = assignUserId;
	}

	public String getAssignUserName() {
		return this.assignUserName;
	}

	public void setAssignUserName(String assignUserName) {
		this.assignUserName = assignUserName;
	}

	public String getAssignReason() {
		return this.assignReason;
	}

	public void setAssignReason(String assignReason) {
		this.assignReason = assignReason;
	}

	/**
	 * Each call reads the fields afresh, so a setter called after one send changes the next map,
	 * not the one already returned.
	 */
	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		txtParams.put("tenantId", this.tenantId);
		txtParams.put("flowId", this.flowId);
		txtParams.put("id", this.id);
		txtParams.put("submitDescription", this.submitDescription);
		txtParams.put("assignUserId", this.assignUserId);
		txtParams.put("assignUserName", this.assignUserName);
		txtParams.put("assignReason", this.assignReason);
		// Extras go in last and win over a field of the same name.
		if(this.udfParams != null) {
			txtParams.putAll(this.udfParams);
		}
		return txtParams;
	}

	public Long getTimestamp() {
		return null;
	}

	public void setTimestamp(Long timestamp) {

	}

	/**
	 * Tells the caller which class to read the reply into; it matches the type argument given to
	 * XiniuRequest.
	 */
	public Class getResponseClass() {
		return FlowStepTransferResponse.class;
	}

	/**
	 * No rule is enforced: a transfer with no assignUserId still produces a parameter map, with
	 * null passed for that key.
	 */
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
