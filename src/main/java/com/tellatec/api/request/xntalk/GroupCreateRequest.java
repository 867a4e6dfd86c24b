/*
 * Collects the fields for creating a group and turns them into the text parameter map of one
 * create call. Setters fill eight independent fields. getTextParams copies each field into a fresh
 * XiniuHashMap under its own key and then layers the udfParams extras on top. check performs no
 * validation, so a field left unset is still passed to put as null.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.GroupCreateResponse;

import java.util.List;
import java.util.Map;

/**
 * 创建群组请求
 */
public class GroupCreateRequest implements XiniuRequest<GroupCreateResponse> {

	// 群组类型
	private String type;

	// 租户标识
	private Long tenantId;

	// 群主云用户标识
	private Long ownerUnionId;

	// 群主名称
	private String ownerUnionName;

	// 群组名称
	private String name;

	// 群头像地址
	private String iconUrl;

	// 群头像标识
	private Long icon;

	// 成员云用户标识列表
	private List<String> groupMemberUnionIds;

	/**
	 * Created once with the instance and never reassigned in this class; only putOtherTextParam
	 * writes to it.
	 */
	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.group.create";
	}

	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Long getTenantId() {
		return this.tenantId;
	}

	public void setTenantId(Long tenantId) {
		this.tenantId = tenantId;
	}

	public Long getOwnerUnionId() {
		return this.ownerUnionId;
	}

	public void setOwnerUnionId(Long ownerUnionId) {
		this.ownerUnionId = ownerUnionId;
	}

	public String getOwnerUnionName() {
		return this.ownerUnionName;
	}

	public void setOwnerUnionName(String ownerUnionName) {
		this.ownerUnionName = ownerUnionName;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIconUrl() {
		return this.iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public Long getIcon() {
		return this.icon;
	}

	public void setIcon(Long icon) {
		this.icon = icon;
	}

	public List<String> getGroupMemberUnionIds() {
		return this.groupMemberUnionIds;
	}

	/**
	 * Stores the caller's list reference, not a copy, so later changes the caller makes to that
	 * list show up in the next getTextParams call.
	 */
	public void setGroupMemberUnionIds(List<String> groupMemberUnionIds) {
		this.groupMemberUnionIds = groupMemberUnionIds;
	}

	public Map<String, String> getTextParams() {
		// A new map is built on every call, so editing the returned map changes neither the fields
		// nor udfParams.
		XiniuHashMap txtParams = new XiniuHashMap();
		txtParams.put("type", this.type);
		txtParams.put("tenantId", this.tenantId);
		txtParams.put("ownerUnionId", this.ownerUnionId);
		txtParams.put("ownerUnionName", this.ownerUnionName);
		txtParams.put("name", this.name);
		txtParams.put("iconUrl", this.iconUrl);
		txtParams.put("icon", this.icon);
		// The List is passed to XiniuHashMap.put as an object; that class decides how it becomes
		// text.
		txtParams.put("groupMemberUnionIds", this.groupMemberUnionIds);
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
		return GroupCreateResponse.class;
	}

	public void check() throws ApiRuleException {

	}

	public Map<String, String> getHeaderMap() {
		// Returns null rather than an empty map, so this request adds no headers of its own.
		return null;
	}

	// extras are never cleared and go out on every later call
	public void putOtherTextParam(String key, String value) {
		this.udfParams.put(key, value);
	}
}
