/*
 * Gathers five independent result lists in one response: tenants, branches, users, employees and
 * follows. This lets a single search call return every category together. Each list has its own
 * setter, and none is created by default.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.Branch;
import com.tellatec.api.domain.xntalk.Employee;
import com.tellatec.api.domain.xntalk.Follow;
import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.api.domain.xntalk.User;

import java.util.List;

/**
 * 全局搜索响应
 */
public class GlobalSearchResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

	// 租户列表
	private List<Tenant> tenantList;

	// 部门列表
	private List<Branch> branchList;

	// 用户列表
	private List<User> userList;

	// 员工列表
	private List<Employee> employeeList;

	// 关注列表
	private List<Follow> followList;

	/**
	 * A list that was never set stays null. Check each getter's result separately rather than
	 * inferring one category's presence from another's.
	 */
	public List<Tenant> getTenantList() {
		return tenantList;
	}

	public void setTenantList(List<Tenant> tenantList) {
		this.tenantList = tenantList;
	}

	public List<Branch> getBranchList() {
		return branchList;
	}

	public void setBranchList(List<Branch> branchList) {
		this.branchList = branchList;
	}

	public List<User> getUserList() {
		return userList;
	}

	public void setUserList(List<User> userList) {
		this.userList = userList;
	}

	public List<Employee> getEmployeeList() {
		return employeeList;
	}

	public void setEmployeeList(List<Employee> employeeList) {
		this.employeeList = employeeList;
	}

	public List<Follow> getFollowList() {
		return followList;
	}

	public void setFollowList(List<Follow> followList) {
		this.followList = followList;
	}

}
