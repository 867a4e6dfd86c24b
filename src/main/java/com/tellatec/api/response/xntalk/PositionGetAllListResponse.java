/*
 * Wraps a list of Position entries. getResult returns exactly the list given to setResult, or null
 * when nothing was set.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.Position;

import java.util.List;

/**
 * 获取租户全部岗位响应
 */
public class PositionGetAllListResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

	// 岗位列表
	private List<Position> result;

	public List<Position> getResult() {
		return result;
	}

	public void setResult(List<Position> result) {
		this.result = result;
	}

}
