/*
 * Holds a single Union beside XiniuResponse's data, null until setUnion is called; getUnion
 * returns that same reference.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.Union;

/**
 * 获取一个商贸账户对象接口响应
 * 
 * 
 */
public class UnionGetResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

	private Union union;

	public Union getUnion() {
		return union;
	}

	public void setUnion(Union union) {
		this.union = union;
	}


}
