/*
 * Builds the parameters for uploading one file into a folder. The setters fill the target
 * (tenantId, diskId, folderId) and the file itself (name, extension and Base64 contents).
 * getTextParams copies all six into a fresh map under the field names and then adds the extras,
 * and the reply is read as FolderFileCreateResponse. The whole file goes in as the fileData
 * string.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.FolderFileCreateResponse;

import java.util.Map;

/**
 * Uploads a file into a folder.
 */
public class FolderFileCreateRequest implements XiniuRequest<FolderFileCreateResponse> {

	/** tenant */
	private Long tenantId;

	/** disk */
	private Long diskId;

	/** target folder */
	private Long folderId;

	/** file name */
	private String fileName;

	/** file extension */
	private String fileExt;

	/** file contents, Base64 */
	private String fileData;

	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.folderFile.create";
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

	public Long getFolderId() {
		return this.folderId;
	}

	public void setFolderId(Long folderId) {
		this.folderId = folderId;
	}

	public String getFileName() {
		return this.fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileExt() {
		return this.fileExt;
	}

	public void setFileExt(String fileExt) {
		this.fileExt = fileExt;
	}

	public String getFileData() {
		return this.fileData;
	}

	/**
	 * The string is stored as given; nothing here encodes it, so the caller must pass it already
	 * in Base64.
	 */
	public void setFileData(String fileData) {
		this.fileData = fileData;
	}

	/**
	 * fileData is copied into the map whole, so the map holds the entire encoded file; Base64
	 * turns every 3 bytes into 4 characters, so a 300-byte file becomes a 400-character value.
	 */
	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		txtParams.put("tenantId", this.tenantId);
		txtParams.put("diskId", this.diskId);
		txtParams.put("folderId", this.folderId);
		txtParams.put("fileName", this.fileName);
		txtParams.put("fileExt", this.fileExt);
		txtParams.put("fileData", this.fileData);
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
		return FolderFileCreateResponse.class;
	}

	/**
	 * There is no size or format check: fileData is not verified as Base64, and fileExt is not
	 * compared with fileName.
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
