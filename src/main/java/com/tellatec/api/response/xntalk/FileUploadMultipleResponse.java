/*
 * Reports a batch file upload as a list of Attachment entries plus a total count on top of
 * XiniuResponse.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.Attachment;

import java.util.List;

/**
 * 批量文件上传响应对象
 *
 *
 */
public class FileUploadMultipleResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

	private List<Attachment> uploadResultList;
	/**
	 * Primitive, so 0 when unset; stored apart from the list and never computed from its size.
	 */
	private long totalCount;

	public List<Attachment> getUploadResultList() {
		return uploadResultList;
	}

	public void setUploadResultList(List<Attachment> uploadResultList) {
		this.uploadResultList = uploadResultList;
	}

	public long getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(long totalCount) {
		this.totalCount = totalCount;
	}

}
