/*
 * Serializable feed entry holding a time value, a flow step and comment info; time is a primitive
 * long, so it reads 0 until set.
 */
package com.tellatec.api.domain.xntalk;

import com.tellatec.api.XiniuDomain;

public class FC extends XiniuDomain{

	//该Feed被添加到你的好友动态时间
	private long time;
	
	//动作
	private FlowStep flowStep;
	
	//评论信息
	private CommentInfo commentInfo;

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public FlowStep getFlowStep() {
		return flowStep;
	}

	public void setFlowStep(FlowStep flowStep) {
		this.flowStep = flowStep;
	}

	public CommentInfo getCommentInfo() {
		return commentInfo;
	}

	public void setCommentInfo(CommentInfo commentInfo) {
		this.commentInfo = commentInfo;
	}
}
