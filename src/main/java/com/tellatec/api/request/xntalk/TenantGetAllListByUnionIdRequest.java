/*
 * Wraps a single union id for the xntalk.tenantAllListByUnionId.get call; the id and any extra
 * pairs are copied into a new map each time getTextParams runs, with the extras merged last.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.TenantGetAllListByUnionIdResponse;

import java.util.Map;

/**
 * 按云用户获取全部租户
 */
public class TenantGetAllListByUnionIdRequest implements XiniuRequest<TenantGetAllListByUnionIdResponse> {

	/** 云用户标识 */
	private Long unionId;

	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.tenantAllListByUnionId.get";
	}

	public Long getUnionId() {
		return this.unionId;
	}

	public void setUnionId(Long unionId) {
		this.unionId = unionId;
	}

	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		// Read at call time, so setUnionId after an earlier getTextParams affects only later maps.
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
		return TenantGetAllListByUnionIdResponse.class;
	}

	/**
	 * No checks run, so a null union id is not caught here.
	 */
	public void check() throws ApiRuleException {

	}

	public Map<String, String> getHeaderMap() {
		return null;
	}

	/**
	 * Extras persist across calls; a pair keyed "unionId" replaces the field value in every later
	 * map.
	 */
	public void putOtherTextParam(String key, String value) {
		this.udfParams.put(key, value);
	}
}
