/*
 * Holds a list of Person entries in result. The list is neither copied nor given a default, so an
 * unset result comes back null.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.Person;

import java.util.List;

/**
 * 按部门查询人员响应
 */
public class PersonFindByBranchResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

	// 人员列表
	private List<Person> result;

	public List<Person> getResult() {
		return result;
	}

	public void setResult(List<Person> result) {
		this.result = result;
	}

}
