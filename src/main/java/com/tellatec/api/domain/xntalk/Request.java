/*
 * Plain data holder for one friend or group request: who sent it, who received it, who was
 * invited, which group, and how and when it was answered. Unlike RequestImport, it does not extend
 * XiniuDomain and is not Serializable, and it keeps its own primitive rowVersion with long
 * accessors. All other fields are boxed or object types and stay null until set.
 */
package com.tellatec.api.domain.xntalk;

import java.util.Date;

public class Request {
	//ID
	private Long id;
	
	//请求时间
	private Date time;
	
	//请求类型 
	private String type;
	
	//邀请用户ID
	private Long inviteUnionId;
	
	//请求用户ID
	private Long fromUnionId;
	
	//请求用户昵称
	private String fromUnionName;
	
	//加入的讨论组ID
	private Long groupId;
	
	//接受请求用户ID
	private Long toUnionId;
	
	//接受请求用户昵称
	private String toUnionName;
	
	//回复号码
	private Long replyUnionId;
	
	//回复号码名称
	private String replyUnionName;
	
	//回复内容
	private String replyType;
	
	//回复时间
	private Date replyTime;
	
	//行版本
	private long rowVersion;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Returns the stored Date itself rather than a copy, so a caller that changes it changes this
	 * request too.
	 */
	public Date getTime() {
		return time;
	}

	/**
	 * Keeps the caller's Date object by reference, null included.
	 */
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

	/**
	 * Same as getTime: the stored Date is handed out directly, so edits made through it reach this
	 * record.
	 */
	public Date getReplyTime() {
		return replyTime;
	}

	public void setReplyTime(Date replyTime) {
		this.replyTime = replyTime;
	}

	/**
	 * Primitive return type, so it gives 0 rather than null when no version was set.
	 */
	public long getRowVersion() {
		return rowVersion;
	}

	public void setRowVersion(long rowVersion) {
		this.rowVersion = rowVersion;
	}
}
