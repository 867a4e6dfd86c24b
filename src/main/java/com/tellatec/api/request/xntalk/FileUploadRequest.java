package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.FileUploadResponse;

import java.util.List;
import java.util.Map;

/**
 * Uploads a file (the avatar) as text contents.
 */
public class FileUploadRequest implements XiniuRequest<FileUploadResponse> {

	/** owner union */
	private Long unionId;

	/** file contents */
	private List<String> contents;

	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.file.upload";
	}

	public Long getUnionId() {
		return this.unionId;
	}

	public void setUnionId(Long unionId) {
		this.unionId = unionId;
	}

	public List<String> getContents() {
		return this.contents;
	}

	public void setContents(List<String> contents) {
		this.contents = contents;
	}

	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		txtParams.put("unionId", this.unionId);
		txtParams.put("contents", this.contents);
		// Extras go in last and win over a field of the same name.
		if(this.udfParams != null) {
			txtParams.putAll(this.udfParams);
		}
		return txtParams;
	}

	/**
	 * No timestamp is kept; setTimestamp has no effect.
	 */
	public Long getTimestamp() {
		return null;
	}

	public void setTimestamp(Long timestamp) {

	}

	public Class getResponseClass() {
		return FileUploadResponse.class;
	}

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
