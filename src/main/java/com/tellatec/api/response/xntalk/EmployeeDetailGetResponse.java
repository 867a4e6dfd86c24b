/*
 * Bundles an EmployeeDetail and a Position into one XiniuResponse. The two fields are set and read
 * independently, so either may be null while the other is filled.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.EmployeeDetail;
import com.tellatec.api.domain.xntalk.Position;

public class EmployeeDetailGetResponse extends XiniuResponse {
	
	private static final long serialVersionUID = 1L;
	
	private EmployeeDetail employeeDetail;
	private Position position;

	public EmployeeDetail getEmployeeDetail() {
		return employeeDetail;
	}

	public void setEmployeeDetail(EmployeeDetail employeeDetail) {
		this.employeeDetail = employeeDetail;
	}

	public Position getPosition() {
		return position;
	}

	public void setPosition(Position position) {
		this.position = position;
	}
	
}
