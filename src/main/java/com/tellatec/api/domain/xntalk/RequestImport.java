/*
 * Import form of a friend or group request, with the same sender, receiver, invitee, group and
 * reply fields as Request but no id of its own. Because it extends XiniuDomain, its row version
 * comes from the inherited Long accessors rather than a field declared here.
 */
package com.tellatec.api.domain.xntalk;

import com.tellatec.api.XiniuDomain;

import java.util.Date;

/**
 * 会员好友消息请求 导入类
 */
public class RequestImport extends XiniuDomain {
	/**
	 * Primitive field that hides XiniuDomain's rowVersion and has no accessor here, so it stays 0
	 * and getRowVersion never reads it.
	 */
	private long rowVersion;

	// 请求时间
	private Date time;

	// 请求类型
	private String type;

	// 邀请用户ID
	private Long inviteUnionId;

	// 请求用户ID
	private Long fromUnionId;

	// 请求用户昵称
	private String fromUnionName;

	// 接受请求用户ID
	private Long toUnionId;

	// 接受请求用户昵称
	private String toUnionName;

	// 加入的讨论组ID
	private Long groupId;

	// 回复号码
	private Long replyUnionId;

	// 回复号码名称
	private String replyUnionName;

	// 回复内容
	private String replyType;

	// 回复时间
	private Date replyTime;

	/**
	 * Returns the stored Date object itself, so edits made by the caller reach this record.
	 */
	public Date getTime() {
		return time;
	}

	public void setTime(Date time) {
		this.time = time;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Long getInviteUnionId() {
		return inviteUnionId;
	}

	public void setInviteUnionId(Long inviteUnionId) {
		this.inviteUnionId = inviteUnionId;
	}

	public Long getFromUnionId() {
		return fromUnionId;
	}

	public void setFromUnionId(Long fromUnionId) {
		this.fromUnionId = fromUnionId;
	}

	public String getFromUnionName() {
		return fromUnionName;
	}

	public void setFromUnionName(String fromUnionName) {
		this.fromUnionName = fromUnionName;
	}

	public Long getToUnionId() {
		return toUnionId;
	}

	public void setToUnionId(Long toUnionId) {
		this.toUnionId = toUnionId;
	}

	public String getToUnionName() {
		return toUnionName;
	}

	public void setToUnionName(String toUnionName) {
		this.toUnionName = toUnionName;
	}

	public Long getGroupId() {
		return groupId;
	}

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	public Long getReplyUnionId() {
		return replyUnionId;
	}

	public void setReplyUnionId(Long replyUnionId) {
		this.replyUnionId = replyUnionId;
	}

	public String getReplyUnionName() {
		return replyUnionName;
	}

	public void setReplyUnionName(String replyUnionName) {
		this.replyUnionName = replyUnionName;
	}

	public String getReplyType() {
		return replyType;
	}

	public void setReplyType(String replyType) {
		this.replyType = replyType;
	}

	public Date getReplyTime() {
		return replyTime;
	}

	/**
	 * Stores the given Date by reference, null included, so later changes to that object show up
	 * here.
	 */
	public void setReplyTime(Date replyTime) {
		this.replyTime = replyTime;
	}
}
