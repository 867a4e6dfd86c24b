/*
 * Holds EmployeeDetail entries alongside the inherited response data. result stays null until
 * setResult is called, so callers should check it before iterating.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.EmployeeDetail;

import java.util.List;

/**
 * Employees of the tenant.
 */
public class EmployeeGetAllListResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

	/** employees */
	private List<EmployeeDetail> result;

	public List<EmployeeDetail> getResult() {
		return this.result;
	}

	public void setResult(List<EmployeeDetail> result) {
		this.result = result;
	}
}
