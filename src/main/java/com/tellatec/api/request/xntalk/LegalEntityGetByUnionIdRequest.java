package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.LegalEntityGetByUnionIdResponse;

import java.util.Map;

/**
 * 按云用户获取法人请求
 */
public class LegalEntityGetByUnionIdRequest implements XiniuRequest<LegalEntityGetByUnionIdResponse> {

	// 云用户标识
	private Long unionId;

	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.legalEntityByUnionId.get";
	}

	public Long getUnionId() {
		return this.unionId;
	}

	public void setUnionId(Long unionId) {
		this.unionId = unionId;
	}

	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		txtParams.put("unionId", this.unionId);
		// extras go in last, so they override fixed keys of the same name
		if(this.udfParams != null) {
			txtParams.putAll(this.udfParams);
		}
		return txtParams;
	}

	// no timestamp is kept
	public Long getTimestamp() {
		return null;
	}

	public void setTimestamp(Long timestamp) {

	}

	public Class getResponseClass() {
		return LegalEntityGetByUnionIdResponse.class;
	}

	public void check() throws ApiRuleException {

	}

	public Map<String, String> getHeaderMap() {
		return null;
	}

	// extras are never cleared and go out on every later call
	public void putOtherTextParam(String key, String value) {
		this.udfParams.put(key, value);
	}
}
