/*
 * Wraps a list of Job entries. getResult returns the exact reference given to setResult, or null
 * if none was set.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.Job;

import java.util.List;

/**
 * 获取租户全部职务响应
 */
public class JobGetAllListResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

	// 职务列表
	private List<Job> result;

	public List<Job> getResult() {
		return result;
	}

	public void setResult(List<Job> result) {
		this.result = result;
	}

}
