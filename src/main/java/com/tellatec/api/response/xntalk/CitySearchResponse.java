/*
 * Holds a list of City entries on top of the data XiniuResponse carries. The setter stores the
 * caller's list reference and the getter returns that same reference unchanged.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.City;

import java.util.List;

/**
 * Matching cities.
 */
public class CitySearchResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

	/** cities */
	private List<City> result;

	public List<City> getResult() {
		return this.result;
	}

	public void setResult(List<City> result) {
		this.result = result;
	}
}
