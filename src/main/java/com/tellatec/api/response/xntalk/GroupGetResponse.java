/*
 * Carries one TeamExt in a XiniuResponse; getTeamExt returns null if the response was built
 * without calling setTeamExt.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.TeamExt;

/**
 * 获取一个已存在的虚拟群组对象响应
 * 
 */
public class GroupGetResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;
	
	private TeamExt teamExt;

	public TeamExt getTeamExt() {
		return teamExt;
	}

	public void setTeamExt(TeamExt teamExt) {
		this.teamExt = teamExt;
	}

	
}
