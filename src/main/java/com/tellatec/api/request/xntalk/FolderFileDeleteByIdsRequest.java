/*
 * Builds the parameters for deleting files and folders by id in one call. The two id lists and
 * tenantId are set through setters, and getTextParams puts them into a fresh map under the field
 * names before adding the extras. The reply is read as FolderFileDeleteByIdsResponse.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.FolderFileDeleteByIdsResponse;

import java.util.List;
import java.util.Map;

/**
 * Deletes files and folders by id.
 */
public class FolderFileDeleteByIdsRequest implements XiniuRequest<FolderFileDeleteByIdsResponse> {

	/** tenant */
	private Long tenantId;

	/** files to delete */
	private List<Long> folderFileIdList;

	/** folders to delete */
	private List<Long> folderIdList;

	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.folderFileByIds.delete";
	}

	public Long getTenantId() {
		return this.tenantId;
	}

	public void setTenantId(Long tenantId) {
		this.tenantId = tenantId;
	}

	public List<Long> getFolderFileIdList() {
		return this.folderFileIdList;
	}

	/**
	 * Only the reference is stored, so later changes to the caller's list show up in the next
	 * getTextParams map.
	 */
	public void setFolderFileIdList(List<Long> folderFileIdList) {
		this.folderFileIdList = folderFileIdList;
	}

	public List<Long> getFolderIdList() {
		return this.folderIdList;
	}

	public void setFolderIdList(List<Long> folderIdList) {
		this.folderIdList = folderIdList;
	}

	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		txtParams.put("tenantId", this.tenantId);
		// The List object itself is handed to put; its text form is left to XiniuHashMap.
		txtParams.put("folderFileIdList", this.folderFileIdList);
		txtParams.put("folderIdList", this.folderIdList);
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

	public Class getResponseClass() {
		return FolderFileDeleteByIdsResponse.class;
	}

	/**
	 * Nothing requires either list to be non-empty; both may be null and still reach the map.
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
