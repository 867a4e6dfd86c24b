/*
 * Returns a boxed Long id that stays null until setId stores one.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

/**
 * 注册云用户响应
 */
public class UnionCreateResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

	/** 新云用户标识 */
	private Long id;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
