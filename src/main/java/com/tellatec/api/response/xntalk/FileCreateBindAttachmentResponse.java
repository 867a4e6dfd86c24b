/*
 * Reports three boxed Long values, fileId, storagePath and attachmentId, on top of XiniuResponse.
 * Because they are boxed, an unset value reads as null rather than zero, so callers unboxing them
 * must check first.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

public class FileCreateBindAttachmentResponse extends XiniuResponse {
	
	private Long fileId;
	private Long storagePath;
	private Long attachmentId;
	public Long getFileId() {
		return fileId;
	}
	public void setFileId(Long fileId) {
		this.fileId = fileId;
	}
	public Long getStoragePath() {
		return storagePath;
	}
	public void setStoragePath(Long storagePath) {
		this.storagePath = storagePath;
	}
	public Long getAttachmentId() {
		return attachmentId;
	}
	public void setAttachmentId(Long attachmentId) {
		this.attachmentId = attachmentId;
	}

	
}
