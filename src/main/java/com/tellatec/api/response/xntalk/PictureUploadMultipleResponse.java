/*
 * Reports a batch picture upload as a list of UploadResult entries and a total count, on top of
 * XiniuResponse.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.UploadResult;

import java.util.List;

/**
 * 批量图片上传响应对象
 *
 *
 */
public class PictureUploadMultipleResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

	private List<UploadResult> uploadResultList;
	/**
	 * Primitive long, so 0 when unset; kept apart from the list and not derived from its size.
	 */
	private long totalCount;

	public List<UploadResult> getUploadResultList() {
		return uploadResultList;
	}

	public void setUploadResultList(List<UploadResult> uploadResultList) {
		this.uploadResultList = uploadResultList;
	}

	public long getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(long totalCount) {
		this.totalCount = totalCount;
	}

}
