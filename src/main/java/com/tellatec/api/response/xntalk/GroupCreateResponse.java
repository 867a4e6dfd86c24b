/*
 * Returns a boxed Long id for the new group, which stays null unless setId is called.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

/**
 * 创建群组响应
 */
public class GroupCreateResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

	// 新群组标识
	private Long id;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

}
