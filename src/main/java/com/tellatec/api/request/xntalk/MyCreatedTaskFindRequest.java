/*
 * Carries tenant, keyword and paging fields for the xntalk.myCreatedTask.find call and turns them
 * into a new parameter map whenever getTextParams is called, with any extra pairs laid on top
 * last. Only getTextParams reads the fields; check accepts any values, including null or a page
 * number below one, and getTimestamp and getHeaderMap both return null.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.MyCreatedTaskFindResponse;

import java.util.Map;

/**
 * 查询我发起的任务请求
 */
public class MyCreatedTaskFindRequest implements XiniuRequest<MyCreatedTaskFindResponse> {

	// 租户标识
	private Long tenantId;

	// 关键字
	private String keyword;

	// 每页条数
	private Integer pageSize;

	// 页码，从1开始
	private Integer pageNumber;

	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.myCreatedTask.find";
	}

	public Long getTenantId() {
		return this.tenantId;
	}

	public void setTenantId(Long tenantId) {
		this.tenantId = tenantId;
	}

	public String getKeyword() {
		return this.keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public Integer getPageSize() {
		return this.pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public Integer getPageNumber() {
		return this.pageNumber;
	}

	public void setPageNumber(Integer pageNumber) {
		this.pageNumber = pageNumber;
	}

	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		txtParams.put("tenantId", this.tenantId);
		txtParams.put("keyword", this.keyword);
		// Example: after setPageSize(20) and putOtherTextParam("pageSize", "50"), the map holds
		// "50" for pageSize, because the putAll below runs after this line.
		txtParams.put("pageSize", this.pageSize);
		txtParams.put("pageNumber", this.pageNumber);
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
		// Matches the type argument given to XiniuRequest in the class declaration.
		return MyCreatedTaskFindResponse.class;
	}

	/**
	 * Empty body, so no field is required and nothing throws ApiRuleException here.
	 */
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
