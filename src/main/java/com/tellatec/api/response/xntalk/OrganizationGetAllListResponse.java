/*
 * Wraps a list of Organization entries. The setter keeps the given reference as is, and result
 * stays null when it was never set.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.Organization;

import java.util.List;

/**
 * 获取租户全部组织响应
 */
public class OrganizationGetAllListResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

	// 组织列表
	private List<Organization> result;

	public List<Organization> getResult() {
		return result;
	}

	public void setResult(List<Organization> result) {
		this.result = result;
	}

}
