/*
 * Holds a location as three id and name pairs, for country, province and city, and getTextParams
 * writes all six before merging extra pairs. Each id and its name are set separately and nothing
 * in the class links them, so keeping them consistent is up to the caller. The paired response
 * class is UnionUpdateAreaResponse.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.UnionUpdateAreaResponse;

import java.util.Map;

/**
 * 修改云用户地区
 */
public class UnionUpdateAreaRequest implements XiniuRequest<UnionUpdateAreaResponse> {

	/** 国家标识 */
	private Long countryId;

	/** 国家名称 */
	private String countryName;

	/** 省份标识 */
	private Long provinceId;

	/** 省份名称 */
	private String provinceName;

	/** 城市标识 */
	private Long cityId;

	/** 城市名称 */
	private String cityName;

	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.unionArea.update";
	}

	public Long getCountryId() {
		return this.countryId;
	}

	public void setCountryId(Long countryId) {
		this.countryId = countryId;
	}

	public String getCountryName() {
		return this.countryName;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public Long getProvinceId() {
		return this.provinceId;
	}

	public void setProvinceId(Long provinceId) {
		this.provinceId = provinceId;
	}

	public String getProvinceName() {
		return this.provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public Long getCityId() {
		return this.cityId;
	}

	public void setCityId(Long cityId) {
		this.cityId = cityId;
	}

	public String getCityName() {
		return this.cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		// The ids go in as Long objects and the names as strings; XiniuHashMap gives the ids their
		// text form.
		txtParams.put("countryId", this.countryId);
		txtParams.put("countryName", this.countryName);
		txtParams.put("provinceId", this.provinceId);
		txtParams.put("provinceName", this.provinceName);
		txtParams.put("cityId", this.cityId);
		txtParams.put("cityName", this.cityName);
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
		return UnionUpdateAreaResponse.class;
	}

	/**
	 * Nothing is validated, so a map with only the city pair set is built as readily as one with
	 * all six fields.
	 */
	public void check() throws ApiRuleException {

	}

	public Map<String, String> getHeaderMap() {
		return null;
	}

	/**
	 * For example, putOtherTextParam("cityName", "x") replaces whatever setCityName stored,
	 * because these pairs are merged last.
	 */
	public void putOtherTextParam(String key, String value) {
		this.udfParams.put(key, value);
	}
}
