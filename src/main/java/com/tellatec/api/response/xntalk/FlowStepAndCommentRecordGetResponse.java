/*
 * Returns a list of FC entries on top of XiniuResponse; the list is null, not empty, until
 * setFcList is called.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.FC;

import java.util.List;

/**
 * 查询流程结点和评论信息对象响应
 * 
 */
public class FlowStepAndCommentRecordGetResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

	private List<FC> fcList;

	public List<FC> getFcList() {
		return fcList;
	}

	public void setFcList(List<FC> fcList) {
		this.fcList = fcList;
	}
	
}
