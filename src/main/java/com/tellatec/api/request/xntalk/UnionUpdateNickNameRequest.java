/*
 * Holds one nickname and writes it under "nickName" before merging extra pairs. getResponseClass
 * names UnionUpdateNickNameResponse.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.UnionUpdateNickNameResponse;

import java.util.Map;

/**
 * 修改云用户昵称
 */
public class UnionUpdateNickNameRequest implements XiniuRequest<UnionUpdateNickNameResponse> {

	/** 昵称 */
	private String nickName;

	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.unionNickName.update";
	}

	public String getNickName() {
		return this.nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		// The nickname is sent as set; this class applies no trimming and no length limit.
		txtParams.put("nickName", this.nickName);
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
		return UnionUpdateNickNameResponse.class;
	}

	public void check() throws ApiRuleException {

	}

	/**
	 * Returns null rather than an empty map, so any code that reads it has to allow for null.
	 */
	public Map<String, String> getHeaderMap() {
		return null;
	}

	/**
	 * Example: putOtherTextParam("nickName", "b") after setNickName("a") sends "b".
	 */
	public void putOtherTextParam(String key, String value) {
		this.udfParams.put(key, value);
	}
}
