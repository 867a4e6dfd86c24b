/*
 * Carries one birth date, kept as display text rather than a date type. getTextParams sends it
 * under "birthDate" together with any extra pairs, and the request is paired with
 * UnionUpdateBirthDateResponse.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.UnionUpdateBirthDateResponse;

import java.util.Map;

/**
 * 修改云用户生日
 */
public class UnionUpdateBirthDateRequest implements XiniuRequest<UnionUpdateBirthDateResponse> {

	/** 生日，界面显示的文本 */
	private String birthDate;

	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.unionBirthDate.update";
	}

	public String getBirthDate() {
		return this.birthDate;
	}

	/**
	 * The string is stored verbatim with no parsing or format check, so whatever text is set is
	 * what goes out.
	 */
	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		txtParams.put("birthDate", this.birthDate);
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
		return UnionUpdateBirthDateResponse.class;
	}

	/**
	 * The body is empty, so an unset or badly formed date is not rejected before the map is built.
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
