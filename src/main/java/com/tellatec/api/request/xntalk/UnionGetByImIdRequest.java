/*
 * Carries one IM account id for fetching a single cloud user. getTextParams flattens it and any
 * extra pairs into a new map, and getResponseClass pairs the request with UnionGetByImIdResponse.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.UnionGetByImIdResponse;

import java.util.Map;

/**
 * 按IM账号获取云用户
 */
public class UnionGetByImIdRequest implements XiniuRequest<UnionGetByImIdResponse> {

	/** IM账号 */
	private String imId;

	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.unionByImId.get";
	}

	public String getImId() {
		return this.imId;
	}

	public void setImId(String imId) {
		this.imId = imId;
	}

	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		txtParams.put("imId", this.imId);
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
		return UnionGetByImIdResponse.class;
	}

	public void check() throws ApiRuleException {

	}

	/**
	 * Returns null rather than an empty map, so any code that reads the headers has to handle
	 * null.
	 */
	public Map<String, String> getHeaderMap() {
		return null;
	}

	/**
	 * Pairs added here stay on the request and are merged into every map that getTextParams builds
	 * afterwards.
	 */
	public void putOtherTextParam(String key, String value) {
		this.udfParams.put(key, value);
	}
}
