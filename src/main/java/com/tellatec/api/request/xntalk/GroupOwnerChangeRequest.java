/*
 * Holds a group, its new owner and whether the old owner leaves, and turns them into the
 * parameters of one ownership-transfer call. getTextParams writes the four fields under their own
 * names into a fresh map, then merges the extras added through putOtherTextParam.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.GroupOwnerChangeResponse;

import java.util.Map;

/**
 * 转让群主请求
 */
public class GroupOwnerChangeRequest implements XiniuRequest<GroupOwnerChangeResponse> {

	// 群组标识
	private Long tid;

	// 新群主IM账号
	private String newowner;

	// 新群主名称
	private String newownerName;

	// 原群主是否离群
	private String leave;

	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.groupOwner.change";
	}

	public Long getTid() {
		return this.tid;
	}

	public void setTid(Long tid) {
		this.tid = tid;
	}

	public String getNewowner() {
		return this.newowner;
	}

	public void setNewowner(String newowner) {
		this.newowner = newowner;
	}

	public String getNewownerName() {
		return this.newownerName;
	}

	public void setNewownerName(String newownerName) {
		this.newownerName = newownerName;
	}

	public String getLeave() {
		return this.leave;
	}

	/**
	 * leave is a free String with no allowed values enforced here, so whatever the caller passes
	 * goes to put unchanged.
	 */
	public void setLeave(String leave) {
		this.leave = leave;
	}

	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		txtParams.put("tid", this.tid);
		txtParams.put("newowner", this.newowner);
		txtParams.put("newownerName", this.newownerName);
		// Keys are literal strings that match the field names, including the lower-case newowner,
		// so renaming a field leaves the sent key unchanged, but renaming a key changes the
		// request.
		txtParams.put("leave", this.leave);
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
		return GroupOwnerChangeResponse.class;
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
