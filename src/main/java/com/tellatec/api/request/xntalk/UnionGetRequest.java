/*
 * Wraps one cloud user id for a single-user lookup. getTextParams writes it under the key "id" and
 * then appends any extra pairs, and the paired result type is UnionGetResponse.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.UnionGetResponse;

import java.util.Map;

/**
 * 获取云用户
 */
public class UnionGetRequest implements XiniuRequest<UnionGetResponse> {

	/** 云用户标识 */
	private Long id;

	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.union.get";
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		// The id goes in as a Long object, and XiniuHashMap decides its text form.
		txtParams.put("id", this.id);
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
		return UnionGetResponse.class;
	}

	/**
	 * The body is empty, so an unset id is not rejected here and nothing is thrown.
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
