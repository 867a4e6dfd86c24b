package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.domain.xntalk.Branch;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.PersonFindByBranchResponse;

import java.util.List;
import java.util.Map;

/**
 * 按部门查询人员请求
 */
public class PersonFindByBranchRequest implements XiniuRequest<PersonFindByBranchResponse> {

	// 部门列表
	private List<Branch> branchList;

	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.personByBranch.find";
	}

	public List<Branch> getBranchList() {
		return this.branchList;
	}

	public void setBranchList(List<Branch> branchList) {
		this.branchList = branchList;
	}

	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		txtParams.put("branchList", this.branchList);
		// extras go in last, so they override fixed keys of the same name
		if(this.udfParams != null) {
			txtParams.putAll(this.udfParams);
		}
		return txtParams;
	}

	// no timestamp is kept
	public Long getTimestamp() {
		return null;
	}

	public void setTimestamp(Long timestamp) {

	}

	public Class getResponseClass() {
		return PersonFindByBranchResponse.class;
	}

	public void check() throws ApiRuleException {

	}

	public Map<String, String> getHeaderMap() {
		return null;
	}

	// extras are never cleared and go out on every later call
	public void putOtherTextParam(String key, String value) {
		this.udfParams.put(key, value);
	}
}
