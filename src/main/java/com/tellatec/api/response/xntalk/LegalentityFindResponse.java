/*
 * Carries a list of Legalentity entries in result. The list is stored by reference without
 * copying, and it is null when never set.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.Legalentity;

import java.util.List;

/**
 * 查询开票单位响应
 */
public class LegalentityFindResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

	// 开票单位列表
	private List<Legalentity> result;

	public List<Legalentity> getResult() {
		return result;
	}

	public void setResult(List<Legalentity> result) {
		this.result = result;
	}

}
