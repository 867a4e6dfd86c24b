/*
 * Returns a boxed Long result together with a Union, on top of XiniuResponse.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.Union;

public class UnionGetByAccountResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;
	/**
	 * Boxed, so it is null, not 0, when never set; it is stored independently of union.
	 */
	private Long result;
	private Union union;
	
	/**
	 * 获取返回结果
	 * @return
	 */
	public Long getResult() {
		return result;
	}
	
	/**
	 * 设置返回结果
	 * @param result
	 */
	public void setResult(Long result) {
		this.result = result;
	}
	
	/**
	 * 获取返回的商贸账户对象
	 * @return
	 */
	public Union getUnion() {
		return union;
	}
	
	/**
	 * 设置返回的商贸账户对象
	 * @param union
	 */
	public void setUnion(Union union) {
		this.union = union;
	}
}
