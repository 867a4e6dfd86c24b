/*
 * Carries the old and new mobile numbers for a phone change. Unlike the other requests in this
 * package, it keeps a timestamp that the caller sets. getTextParams writes only the two numbers
 * and the extra pairs, so the timestamp is reachable only through getTimestamp. The paired
 * response class is UnionUpdateMobilePhoneResponse.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.UnionUpdateMobilePhoneResponse;

import java.util.Map;

/**
 * 更换云用户手机号
 */
public class UnionUpdateMobilePhoneRequest implements XiniuRequest<UnionUpdateMobilePhoneResponse> {

	/** 原手机号 */
	private String oldMobilePhone;

	/** 新手机号 */
	private String newMobilePhone;

	/** 请求时间戳，由调用方设置 */
	private Long timestamp;

	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.unionMobilePhone.update";
	}

	public String getOldMobilePhone() {
		return this.oldMobilePhone;
	}

	public void setOldMobilePhone(String oldMobilePhone) {
		this.oldMobilePhone = oldMobilePhone;
	}

	public String getNewMobilePhone() {
		return this.newMobilePhone;
	}

	public void setNewMobilePhone(String newMobilePhone) {
		this.newMobilePhone = newMobilePhone;
	}

	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		txtParams.put("oldMobilePhone", this.oldMobilePhone);
		txtParams.put("newMobilePhone", this.newMobilePhone);
		// extras go in last and win on a shared key
		if (this.udfParams != null) {
			txtParams.putAll(this.udfParams);
		}
		return txtParams;
	}

	/**
	 * Returns null until setTimestamp is called, because the field has no default.
	 */
	public Long getTimestamp() {
		return this.timestamp;
	}

	/**
	 * The value is stored exactly as passed, with nothing compared against the clock.
	 */
	public void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}

	public Class getResponseClass() {
		return UnionUpdateMobilePhoneResponse.class;
	}

	public void check() throws ApiRuleException {

	}

	public Map<String, String> getHeaderMap() {
		return null;
	}

	public void putOtherTextParam(String key, String value) {
		this.udfParams.put(key, value);
	}
}
