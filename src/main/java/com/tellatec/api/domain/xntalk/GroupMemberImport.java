/*
 * Import record for one group member: group ID, admin flag, and the member's user ID, account and
 * nickname, all null until set.
 */
package com.tellatec.api.domain.xntalk;

import com.tellatec.api.XiniuDomain;

/**
 * 信息接收群成员导入类
 */
public class GroupMemberImport extends XiniuDomain {
	/**
	 * Hides the inherited rowVersion and has no accessor, so version reads go to the XiniuDomain
	 * field.
	 */
	private long rowVersion;

	// 群ID
	private Long groupId;

	// 是否管理员
	private Boolean isAdministrator;

	// 成员用户ID
	private Long unionId;

	// 账号
	private String unionName;

	// 用户昵称
	private String nickName;

	public Long getGroupId() {
		return groupId;
	}

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	/**
	 * Returns a Boolean that is null when never set, so unboxing it directly into a boolean throws
	 * NullPointerException.
	 */
	public Boolean getIsAdministrator() {
		return isAdministrator;
	}

	public void setIsAdministrator(Boolean isAdministrator) {
		this.isAdministrator = isAdministrator;
	}

	public Long getUnionId() {
		return unionId;
	}

	public void setUnionId(Long unionId) {
		this.unionId = unionId;
	}

	public String getUnionName() {
		return unionName;
	}

	public void setUnionName(String unionName) {
		this.unionName = unionName;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
}
