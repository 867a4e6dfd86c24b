/*
 * Requests a verification code for a target, identified as a phone number in the field note, with
 * a VerificationTypeEnum and a tenant id. getTextParams writes "object", "verificationType" and
 * "tenantId" into a new map and then merges the extra pairs. The paired response type is
 * VefificationCodeCreateResponse.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.enumeration.VerificationTypeEnum;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.VefificationCodeCreateResponse;

import java.util.Map;

/**
 * 创建验证码
 */
public class VefificationCodeCreateRequest implements XiniuRequest<VefificationCodeCreateResponse> {

	/** 验证对象（手机号） */
	private String object;

	/** 验证类型 */
	private VerificationTypeEnum verificationType;

	/** 租户标识 */
	private Long tenantId;

	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.vefificationCode.create";
	}

	public String getObject() {
		return this.object;
	}

	public void setObject(String object) {
		this.object = object;
	}

	public VerificationTypeEnum getVerificationType() {
		return this.verificationType;
	}

	public void setVerificationType(VerificationTypeEnum verificationType) {
		this.verificationType = verificationType;
	}

	public Long getTenantId() {
		return this.tenantId;
	}

	public void setTenantId(Long tenantId) {
		this.tenantId = tenantId;
	}

	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		txtParams.put("object", this.object);
		// The key here is "verificationType", while VefificationCodeCheckRequest sends the same
		// enum type under "type".
		txtParams.put("verificationType", this.verificationType);
		// Of the two verification-code requests, only this create request sends a tenant id; it
		// goes in as a Long.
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
		return VefificationCodeCreateResponse.class;
	}

	public void check() throws ApiRuleException {

	}

	public Map<String, String> getHeaderMap() {
		return null;
	}

	/**
	 * Example: putOtherTextParam("tenantId", "7") after setTenantId(5L) sends "7".
	 */
	public void putOtherTextParam(String key, String value) {
		this.udfParams.put(key, value);
	}
}
