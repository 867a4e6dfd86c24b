/*
 * Builds the xntalk.team.upgrade call, which has no fields of its own: getTextParams returns only
 * the pairs added through putOtherTextParam, or an empty map if none were added.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.TeamUpgradeResponse;

import java.util.Map;

/**
 * 群升级（无调用方设置参数）
 */
public class TeamUpgradeRequest implements XiniuRequest<TeamUpgradeResponse> {

	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.team.upgrade";
	}

	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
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
		return TeamUpgradeResponse.class;
	}

	public void check() throws ApiRuleException {

	}

	public Map<String, String> getHeaderMap() {
		return null;
	}

	/**
	 * The only way to put parameters on this request; pairs stay for the life of the object and go
	 * into every later getTextParams result.
	 */
	public void putOtherTextParam(String key, String value) {
		this.udfParams.put(key, value);
	}
}
