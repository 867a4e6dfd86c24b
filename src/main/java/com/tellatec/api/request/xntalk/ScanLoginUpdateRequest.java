/*
 * Sends a scan-login id and a union id under the method name xntalk.scanLogin.update, copying both
 * fields into a new parameter map on each getTextParams call and then laying any extra pairs over
 * them. check accepts any values, so a null id is not rejected here.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.ScanLoginUpdateResponse;

import java.util.Map;

/**
 * 扫码登录确认
 */
public class ScanLoginUpdateRequest implements XiniuRequest<ScanLoginUpdateResponse> {

	/** 扫码登录标识 */
	private Long id;

	/** 云用户标识 */
	private Long unionId;

	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.scanLogin.update";
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getUnionId() {
		return this.unionId;
	}

	public void setUnionId(Long unionId) {
		this.unionId = unionId;
	}

	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		txtParams.put("id", this.id);
		txtParams.put("unionId", this.unionId);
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
		return ScanLoginUpdateResponse.class;
	}

	public void check() throws ApiRuleException {

	}

	public Map<String, String> getHeaderMap() {
		return null;
	}

	/**
	 * Extras stay in udfParams for the life of the object and are merged into every later
	 * getTextParams result; a pair keyed "id" replaces the field value.
	 */
	public void putOtherTextParam(String key, String value) {
		this.udfParams.put(key, value);
	}
}
