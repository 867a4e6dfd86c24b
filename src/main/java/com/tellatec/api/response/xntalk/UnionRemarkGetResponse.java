/*
 * Carries one UnionRemark beside XiniuResponse's data; getUnionRemark returns null until
 * setUnionRemark has stored a value, and then that same object.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.UnionRemark;

/**
 * 读取单个备注名称信息响应
 * 
 */
public class UnionRemarkGetResponse extends XiniuResponse {
	
	private static final long serialVersionUID = 1L;
	
	private UnionRemark unionRemark;

	public UnionRemark getUnionRemark() {
		return unionRemark;
	}

	public void setUnionRemark(UnionRemark unionRemark) {
		this.unionRemark = unionRemark;
	}
		
}
