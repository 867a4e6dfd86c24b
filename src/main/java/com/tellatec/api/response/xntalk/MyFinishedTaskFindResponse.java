/*
 * Returns a list of FlowStep entries with a separate Long totalCount. The two are set
 * independently, so totalCount need not match result.size(), and either one can be null.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.FlowStep;

import java.util.List;

/**
 * 查询我已处理的任务响应
 */
public class MyFinishedTaskFindResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

	// 总条数
	private Long totalCount;

	// 流程步骤列表
	private List<FlowStep> result;

	public Long getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(Long totalCount) {
		this.totalCount = totalCount;
	}

	public List<FlowStep> getResult() {
		return result;
	}

	public void setResult(List<FlowStep> result) {
		this.result = result;
	}

}
