/*
 * Carries one UnionLocation on top of XiniuResponse; getUnionLocation returns the reference last
 * passed to setUnionLocation, or null if none was.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.UnionLocation;

/**
 * 获取商贸账户位置对象响应
 */
public class UnionLocationGetResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

	private UnionLocation unionLocation;

	public UnionLocation getUnionLocation() {
		return unionLocation;
	}

	public void setUnionLocation(UnionLocation unionLocation) {
		this.unionLocation = unionLocation;
	}

}
