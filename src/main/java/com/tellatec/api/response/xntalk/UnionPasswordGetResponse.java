/*
 * Carries one UnionPassword on top of XiniuResponse; the getter returns the stored reference
 * itself, which stays null until setUnionPassword is called.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.UnionPassword;

/**
 * 商贸账户密码读取响应
 * 
 * 
 */
public class UnionPasswordGetResponse extends XiniuResponse {

	
	private static final long serialVersionUID = 1L;
	
	private UnionPassword unionPassword;

	public UnionPassword getUnionPassword() {
		return unionPassword;
	}

	public void setUnionPassword(UnionPassword unionPassword) {
		this.unionPassword = unionPassword;
	}

	
}
