/*
 * Import record linking a user to a user they block, by ID and nickname; all boxed fields are null
 * until set.
 */
package com.tellatec.api.domain.xntalk;

import com.tellatec.api.XiniuDomain;

/**
 * 会员屏蔽关系 导入类
 */
public class BlockImport extends XiniuDomain {
	/**
	 * Primitive long that hides the inherited rowVersion and has no accessor here, so
	 * getRowVersion and setRowVersion still use the Long field in XiniuDomain.
	 */
	private long rowVersion;

	// 所属用户
	private Long unionId;

	// 屏蔽用户ID
	private Long blockUnionId;

	// 屏蔽用户昵称
	private String blockUnionName;

	public Long getUnionId() {
		return unionId;
	}

	public void setUnionId(Long unionId) {
		this.unionId = unionId;
	}

	public Long getBlockUnionId() {
		return blockUnionId;
	}

	public void setBlockUnionId(Long blockUnionId) {
		this.blockUnionId = blockUnionId;
	}

	public String getBlockUnionName() {
		return blockUnionName;
	}

	public void setBlockUnionName(String blockUnionName) {
		this.blockUnionName = blockUnionName;
	}
}
