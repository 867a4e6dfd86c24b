/*
 * Wraps a single gender code and writes it under "gender" together with any extra pairs. The
 * paired response type is UnionUpdateGenderResponse.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.UnionUpdateGenderResponse;

import java.util.Map;

/**
 * 修改云用户性别
 */
public class UnionUpdateGenderRequest implements XiniuRequest<UnionUpdateGenderResponse> {

	/** 性别：M 或 W */
	private String gender;

	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.unionGender.update";
	}

	public String getGender() {
		return this.gender;
	}

	/**
	 * Any string is accepted; nothing in this class limits the value to the two letters in the
	 * field note.
	 */
	public void setGender(String gender) {
		this.gender = gender;
	}

	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		txtParams.put("gender", this.gender);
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
		return UnionUpdateGenderResponse.class;
	}

	/**
	 * No validation runs here, so a null value or any other value still produces a map.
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
