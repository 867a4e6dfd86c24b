/*
 * Holds the list of ApplicationInstallBean items for a user's applications and exposes it through
 * getResult and setResult on top of XiniuResponse.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.ApplicationInstallBean;

import java.util.List;

/**
 * Applications of the user.
 */
public class ApplicationGetAllListByUserIdResponse extends XiniuResponse {

	/**
	 * Fixed serialization version; changing it stops instances serialized under the old value from
	 * being read back.
	 */
	private static final long serialVersionUID = 1L;

	/** applications */
	private List<ApplicationInstallBean> result;

	public List<ApplicationInstallBean> getResult() {
		return this.result;
	}

	public void setResult(List<ApplicationInstallBean> result) {
		this.result = result;
	}
}
