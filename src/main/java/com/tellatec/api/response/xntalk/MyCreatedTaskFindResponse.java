/*
 * Pairs a boxed totalCount with a list of Flow entries. Nothing here ties totalCount to
 * result.size(), so the list can hold a different number of items than the count.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.Flow;

import java.util.List;

/**
 * 查询我发起的任务响应
 */
public class MyCreatedTaskFindResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

	// 总条数
	private Long totalCount;

	// 流程列表
	private List<Flow> result;

	public Long getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(Long totalCount) {
		this.totalCount = totalCount;
	}

	public List<Flow> getResult() {
		return result;
	}

	public void setResult(List<Flow> result) {
		this.result = result;
	}

}
