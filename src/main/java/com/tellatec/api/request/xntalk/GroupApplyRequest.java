package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.GroupApplyResponse;

import java.util.Map;

/**
 * 申请加入群组请求
 */
public class GroupApplyRequest implements XiniuRequest<GroupApplyResponse> {

	// 群组标识
	private String groupId;

	// 申请附言
	private String message;

	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.group.apply";
	}

	public String getGroupId() {
		return this.groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getMessage() {
		return this.message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		txtParams.put("groupId", this.groupId);
		txtParams.put("message", this.message);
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
		return GroupApplyResponse.class;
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
