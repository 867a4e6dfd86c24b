/*
 * Returns two separate lists on top of XiniuResponse: legalEntityName holding strings and result
 * holding Legalentity objects.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.Legalentity;

import java.util.List;

/**
 * 通过统一账号ID获取相关法人对象响应
 * 
 */

public class LegalEntityGetByUnionIdResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;
	/**
	 * Set independently of result, so its length and order are not tied to that list by this
	 * class.
	 */
	private List<String> legalEntityName;
	private List<Legalentity> result;
	
	public List<String> getLegalEntityName() {
		return legalEntityName;
	}
	public void setLegalEntityName(List<String> legalEntityName) {
		this.legalEntityName = legalEntityName;
	}
	public List<Legalentity> getResult() {
		return result;
	}
	public void setResult(List<Legalentity> result) {
		this.result = result;
	}
	
	
}
