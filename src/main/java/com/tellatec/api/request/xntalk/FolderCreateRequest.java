/*
 * Builds the parameters for creating a folder. The setters fill tenantId, diskId, parentId and
 * name, and getTextParams copies them into a fresh map under the field names before adding the
 * extras. The reply is read as FolderCreateResponse.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.FolderCreateResponse;

import java.util.Map;

/**
 * Creates a folder on a disk.
 */
public class FolderCreateRequest implements XiniuRequest<FolderCreateResponse> {

	/** tenant */
	private Long tenantId;

	/** disk */
	private Long diskId;

	/** parent folder */
	private Long parentId;

	/** folder name */
	private String name;

	/**
	 * Holds only what putOtherTextParam adds.
	 */
	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.folder.create";
	}

	public Long getTenantId() {
		return this.tenantId;
	}

	public void setTenantId(Long tenantId) {
		this.tenantId = tenantId;
	}

	public Long getDiskId() {
		return this.diskId;
	}

	public void setDiskId(Long diskId) {
		this.diskId = diskId;
	}

	public Long getParentId() {
		return this.parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The three ids are Long objects handed to put as they are; any that were never set stay null,
	 * because the fields have no defaults.
	 */
	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		txtParams.put("tenantId", this.tenantId);
		txtParams.put("diskId", this.diskId);
		txtParams.put("parentId", this.parentId);
		txtParams.put("name", this.name);
		// Extras go in last and win over a field of the same name.
		if(this.udfParams != null) {
			txtParams.putAll(this.udfParams);
		}
		return txtParams;
	}

	/**
	 * Nothing is kept here: null is always returned, and setTimestamp ignores its value.
	 */
	public Long getTimestamp() {
		return null;
	}

	public void setTimestamp(Long timestamp) {

	}

	public Class getResponseClass() {
		return FolderCreateResponse.class;
	}

	/**
	 * There is no check on name, so a null or empty name is sent unchanged.
	 */
	public void check() throws ApiRuleException {

	}

	public Map<String, String> getHeaderMap() {
		return null;
	}

	/**
	 * Extras stay on this instance for every later call.
	 */
	public void putOtherTextParam(String key, String value) {
		this.udfParams.put(key, value);
	}
}
