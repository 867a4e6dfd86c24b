/*
 * Bundles the target (a phone number, per the field note), the code that was entered and a
 * VerificationTypeEnum, and writes them as "object", "code" and "type" before the extra pairs. The
 * enum goes under the key "type" here, while VefificationCodeCreateRequest uses "verificationType"
 * for the same enum type, so the maps of the two requests are not interchangeable. The paired
 * response type is VefificationCodeCheckResponse.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.enumeration.VerificationTypeEnum;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.VefificationCodeCheckResponse;

import java.util.Map;

/**
 * 校验验证码
 */
public class VefificationCodeCheckRequest implements XiniuRequest<VefificationCodeCheckResponse> {

	/** 验证对象（手机号） */
	private String object;

	/** 验证码 */
	private String code;

	/** 验证类型 */
	private VerificationTypeEnum type;

	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.vefificationCode.check";
	}

	public String getObject() {
		return this.object;
	}

	public void setObject(String object) {
		this.object = object;
	}

	public String getCode() {
		return this.code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public VerificationTypeEnum getType() {
		return this.type;
	}

	public void setType(VerificationTypeEnum type) {
		this.type = type;
	}

	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		txtParams.put("object", this.object);
		txtParams.put("code", this.code);
		// The enum constant is handed over as an object, and XiniuHashMap supplies its text form.
		txtParams.put("type", this.type);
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
		return VefificationCodeCheckResponse.class;
	}

	/**
	 * No check runs, so a null code or null type still yields a map.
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
