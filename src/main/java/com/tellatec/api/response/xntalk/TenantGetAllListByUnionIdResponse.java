/*
 * Carries a list of Tenant entries. setResult stores the reference without copying, so later
 * changes to that list show through getResult.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.Tenant;

import java.util.List;

/**
 * 按云用户获取全部租户响应
 */
public class TenantGetAllListByUnionIdResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

	/** 租户列表 */
	private List<Tenant> result;

	public List<Tenant> getResult() {
		return this.result;
	}

	public void setResult(List<Tenant> result) {
		this.result = result;
	}
}
