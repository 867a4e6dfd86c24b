/*
 * Pairs a boxed passportId with a list whose elements are typed only as Object, so the caller must
 * cast or inspect each element. Both fields are null until set.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

import java.util.List;

/**
 * 查询用户安装的应用响应
 */
public class UserApplicationSearchResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

	/** 通行证标识 */
	private Long passportId;

	/** 应用列表，元素为JSON对象 */
	private List<Object> result;

	public Long getPassportId() {
		return this.passportId;
	}

	public void setPassportId(Long passportId) {
		this.passportId = passportId;
	}

	public List<Object> getResult() {
		return this.result;
	}

	public void setResult(List<Object> result) {
		this.result = result;
	}
}
