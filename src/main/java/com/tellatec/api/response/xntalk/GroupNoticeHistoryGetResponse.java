/*
 * Carries one GroupNoticeHistory on top of XiniuResponse.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.GroupNoticeHistory;

/**
 * 读取群组通知响应对象
 * 
 */

public class GroupNoticeHistoryGetResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until setGroupNoticeHistory runs; the getter returns this same reference, so changes
	 * made through it show in the response.
	 */
	private GroupNoticeHistory groupNoticeHistory;

	public GroupNoticeHistory getGroupNoticeHistory() {
		return groupNoticeHistory;
	}

	public void setGroupNoticeHistory(GroupNoticeHistory groupNoticeHistory) {
		this.groupNoticeHistory = groupNoticeHistory;
	}
}
