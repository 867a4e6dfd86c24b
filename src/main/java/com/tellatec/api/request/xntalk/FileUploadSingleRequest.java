/*
 * Wraps a tenant identifier and one attachment object for the single-file upload API method. The
 * attachment is serialized to one JSON string inside the text parameters rather than sent as
 * separate fields. Extra pairs from putOtherTextParam are merged last, and the map is rebuilt from
 * the fields on every call.
 */
package com.tellatec.api.request.xntalk;

import com.alibaba.fastjson.JSON;
import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.domain.xntalk.AttachmentUpload;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.FileUploadSingleResponse;

import java.util.Map;

public class FileUploadSingleRequest implements XiniuRequest<FileUploadSingleResponse> {

	/** 
	 * 租用标识
	 * In
	 * @notNull
	 * @mock 23176323
	 */ 	
	 private Long tenantId;
	
	/** 
	 * 文件
	 * In
	 * @notNull
	 * @mock 文件对象
	 */ 	
	 private AttachmentUpload attachmentUpload;

	/**
	 * Extras from putOtherTextParam. Because they are merged after tenantId and attachmentUpload,
	 * a matching key overrides those values.
	 */
	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.singleFile.upload";
	}

	public Long getTenantId() {
		return this.tenantId;
	}

	public void setTenantId(Long tenantId) {
		this.tenantId = tenantId;
	}
	
	public AttachmentUpload getAttachmentUpload() {
		return this.attachmentUpload;
	}

	public void setAttachmentUpload(AttachmentUpload attachmentUpload) {
		this.attachmentUpload = attachmentUpload;
	}
	

	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		txtParams.put("tenantId", this.tenantId);
		// The whole attachment becomes one JSON text value. With no attachment set, fastjson
		// yields the text "null", so the key is still present.
		txtParams.put("attachmentUpload", JSON.toJSONString(this.attachmentUpload));
		if(this.udfParams != null) {
			txtParams.putAll(this.udfParams);
		}

		return txtParams;
	}

	/**
	 * Always null, because setTimestamp keeps nothing.
	 */
	public Long getTimestamp() {
		return null;
	}

	public void setTimestamp(Long timestamp) {

	}

	public Class getResponseClass() {
		return FileUploadSingleResponse.class;
	}

	/**
	 * No validation runs, so a missing tenantId or attachment is not caught here.
	 */
	public void check() throws ApiRuleException { 
	 
	} 

    public Map<String, String> getHeaderMap() {
        return null;
    } 

	public void putOtherTextParam(String key, String value) {
		this.udfParams.put(key, value);
	}
}
