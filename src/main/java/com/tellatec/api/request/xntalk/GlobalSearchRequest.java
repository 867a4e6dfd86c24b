package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.GlobalSearchResponse;

import java.util.Map;

/**
 * 全局搜索请求
 */
public class GlobalSearchRequest implements XiniuRequest<GlobalSearchResponse> {

	// 搜索关键字
	private String keyword;

	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.global.search";
	}

	public String getKeyword() {
		return this.keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		txtParams.put("keyword", this.keyword);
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
		return GlobalSearchResponse.class;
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
