package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.Branch;
import com.tellatec.api.domain.xntalk.Person;

import java.util.List;

/**
 * Child branches and persons of a branch; either list may be null.
 */
public class BranchQueryResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

	/** child branches */
	private List<Branch> branchList;

	/** persons in the branch */
	private List<Person> personList;

	public List<Branch> getBranchList() {
		return this.branchList;
	}

	public void setBranchList(List<Branch> branchList) {
		this.branchList = branchList;
	}

	public List<Person> getPersonList() {
		return this.personList;
	}

	public void setPersonList(List<Person> personList) {
		this.personList = personList;
	}
}
