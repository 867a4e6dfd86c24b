/*
 * Import record of one follow relation: the user's ID and the followed user's ID and nickname, all
 * null until set.
 */
package com.tellatec.api.domain.xntalk;

import com.tellatec.api.XiniuDomain;

/**
 * 会员关注关系 导入类
 */
public class FollowImport extends XiniuDomain {
	/**
	 * Hides XiniuDomain's rowVersion and has no accessors, so the inherited getter and setter
	 * ignore this field.
	 */
	private long rowVersion;

	// 用户ID
	private Long unionId;

	// 关注的用户ID
	private Long followUnionId;

	// 关注用户昵称
	private String followUnionName;

	public Long getUnionId() {
		return unionId;
	}

	public void setUnionId(Long unionId) {
		this.unionId = unionId;
	}

	public Long getFollowUnionId() {
		return followUnionId;
	}

	public void setFollowUnionId(Long followUnionId) {
		this.followUnionId = followUnionId;
	}

	public String getFollowUnionName() {
		return followUnionName;
	}

	public void setFollowUnionName(String followUnionName) {
		this.followUnionName = followUnionName;
	}
}
