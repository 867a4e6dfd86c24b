/*
 * Builds the parameters for listing what lies under one folder. The setters fill tenantId,
 * parentId, a sort column and a find type, and getTextParams copies them into a fresh map under
 * the field names before adding the extras. The reply is read as FolderFileFindResponse.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.enumeration.FileSortColumnEnum;
import com.tellatec.api.enumeration.FindTypeEnum;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.FolderFileFindResponse;

import java.util.Map;

/**
 * Lists the folders and files under a folder.
 */
public class FolderFileFindRequest implements XiniuRequest<FolderFileFindResponse> {

	/** tenant */
	private Long tenantId;

	/** parent folder */
	private Long parentId;

	/** sort order */
	private FileSortColumnEnum sortColumn;

	/** kind of file to find */
	private FindTypeEnum type;

	/**
	 * Starts empty; putOtherTextParam is the only writer.
	 */
	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.folderFile.find";
	}

	public Long getTenantId() {
		return this.tenantId;
	}

	public void setTenantId(Long tenantId) {
		this.tenantId = tenantId;
	}

	public Long getParentId() {
		return this.parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public FileSortColumnEnum getSortColumn() {
		return this.sortColumn;
	}

	public void setSortColumn(FileSortColumnEnum sortColumn) {
		this.sortColumn = sortColumn;
	}

	public FindTypeEnum getType() {
		return this.type;
	}

	public void setType(FindTypeEnum type) {
		this.type = type;
	}

	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		txtParams.put("tenantId", this.tenantId);
		txtParams.put("parentId", this.parentId);
		// The enum constants are handed to put as objects; how they turn into text is up to
		// XiniuHashMap.
		txtParams.put("sortColumn", this.sortColumn);
		txtParams.put("type", this.type);
		// Extras go in last and win over a field of the same name.
		if(this.udfParams != null) {
			txtParams.putAll(this.udfParams);
		}
		return txtParams;
	}

	public Long getTimestamp() {
		return null;
	}

	public void setTimestamp(Long timestamp) {

	}

	/**
	 * Matches the type argument given to XiniuRequest, so the reply is read into
	 * FolderFileFindResponse.
	 */
	public Class getResponseClass() {
		return FolderFileFindResponse.class;
	}

	/**
	 * Any field may be left null, since nothing here checks them before the map is built.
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
