package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.AttachmentUploadByFileIdResponse;

import java.util.Map;

/**
 * Binds an already uploaded file to a business object as an attachment.
 */
public class AttachmentUploadByFileIdRequest implements XiniuRequest<AttachmentUploadByFileIdResponse> {

	/** business category */
	private String businessCategory;

	/** business type */
	private String businessType;

	/** business object id */
	private Long businessId;

	/** id of the uploaded file */
	private Long fileId;

	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.attachmentByFileId.upload";
	}

	public String getBusinessCategory() {
		return this.businessCategory;
	}

	public void setBusinessCategory(String businessCategory) {
		this.businessCategory = businessCategory;
	}

	public String getBusinessType() {
		return this.businessType;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	public Long getBusinessId() {
		return this.businessId;
	}

	public void setBusinessId(Long businessId) {
		this.businessId = businessId;
	}

	public Long getFileId() {
		return this.fileId;
	}

	public void setFileId(Long fileId) {
		this.fileId = fileId;
	}

	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		txtParams.put("businessCategory", this.businessCategory);
		txtParams.put("businessType", this.businessType);
		txtParams.put("businessId", this.businessId);
		txtParams.put("fileId", this.fileId);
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
		return AttachmentUploadByFileIdResponse.class;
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
