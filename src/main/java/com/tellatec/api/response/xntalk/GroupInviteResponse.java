/*
 * Returns two boxed Long ids, grupId and groupMemberId, beside XiniuResponse's data; each is null
 * until its own setter runs, and neither is checked against the other.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

/**
 * 邀请人员加入虚拟群组响应
 * 
 */
public class GroupInviteResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;
	
	private Long grupId;
	
	private Long groupMemberId;

	public Long getGrupId() {
		return grupId;
	}

	public void setGrupId(Long grupId) {
		this.grupId = grupId;
	}

	public Long getGroupMemberId() {
		return groupMemberId;
	}

	public void setGroupMemberId(Long groupMemberId) {
		this.groupMemberId = groupMemberId;
	}
	
	

}
