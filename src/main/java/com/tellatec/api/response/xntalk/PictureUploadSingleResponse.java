/*
 * Single-picture counterpart of PictureUploadMultipleResponse: holds one UploadResult instead of a
 * list and no count; null until setUploadResult runs.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.UploadResult;

/**
 * 单个图片上传响应对象
 *
 *
 */
public class PictureUploadSingleResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

	private UploadResult uploadResult;

	public UploadResult getUploadResult() {
		return uploadResult;
	}

	public void setUploadResult(UploadResult uploadResult) {
		this.uploadResult = uploadResult;
	}

}
