package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.domain.xntalk.LegalentityImport;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.LegalentityListImportResponse;

import java.util.List;
import java.util.Map;

/**
 * 批量导入开票单位请求
 */
public class LegalentityListImportRequest implements XiniuRequest<LegalentityListImportResponse> {

	// 导入列表
	private List<LegalentityImport> list;

	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.legalentityList.import";
	}

	public List<LegalentityImport> getList() {
		return this.list;
	}

	public void setList(List<LegalentityImport> list) {
		this.list = list;
	}

	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		txtParams.put("list", this.list);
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
		return LegalentityListImportResponse.class;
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
