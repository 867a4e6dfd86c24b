/*
 * Holds a lookup of cloud users by numeric ids and/or IM account ids, with an optional page size,
 * and flattens it into a parameter map. Callers fill fields through setters, may add extra pairs
 * with putOtherTextParam, and then read getTextParams. That method builds a new map on every call,
 * so a setter called later shows up in the next map. getResponseClass pairs the request with
 * UnionFindResponse.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.UnionFindResponse;

import java.util.List;
import java.util.Map;

/**
 * 查询云用户列表
 */
public class UnionFindRequest implements XiniuRequest<UnionFindResponse> {

	/** 云用户标识列表 */
	private List<Long> ids;

	/** IM账号列表 */
	private List<String> imIdList;

	/** 每页条数，0为不分页 */
	private Integer pageSize;

	/**
	 * Holds the extra pairs from putOtherTextParam; getTextParams copies them into each map it
	 * builds and never hands this map out.
	 */
	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.union.find";
	}

	public List<Long> getIds() {
		return this.ids;
	}

	public void setIds(List<Long> ids) {
		this.ids = ids;
	}

	public List<String> getImIdList() {
		return this.imIdList;
	}

	public void setImIdList(List<String> imIdList) {
		this.imIdList = imIdList;
	}

	public Integer getPageSize() {
		return this.pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		// The list object itself goes to XiniuHashMap rather than a joined string, so that map
		// decides the text form.
		txtParams.put("ids", this.ids);
		txtParams.put("imIdList", this.imIdList);
		txtParams.put("pageSize", this.pageSize);
		// extras go in last and win on a shared key
		if (this.udfParams != null) {
			txtParams.putAll(this.udfParams);
		}
		return txtParams;
	}

	/** No timestamp is kept. */
	public Long getTimestamp() {
		return null;
	}

	public void setTimestamp(Long timestamp) {

	}

	public Class getResponseClass() {
		return UnionFindResponse.class;
	}

	public void check() throws ApiRuleException {

	}

	public Map<String, String> getHeaderMap() {
		return null;
	}

	/**
	 * Example: setPageSize(0) followed by putOtherTextParam("pageSize", "20") sends "20", because
	 * these pairs are merged after the fields.
	 */
	public void putOtherTextParam(String key, String value) {
		this.udfParams.put(key, value);
	}
}
