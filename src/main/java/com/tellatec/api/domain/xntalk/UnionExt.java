/*
 * Extra user data holding a real name; its private rowVersion hides the inherited one and has no
 * accessor.
 */
package com.tellatec.api.domain.xntalk;

import com.tellatec.api.XiniuDomain;

public class UnionExt extends XiniuDomain {
	private long rowVersion;

	// 真实姓名
	private String realName;

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}
}
