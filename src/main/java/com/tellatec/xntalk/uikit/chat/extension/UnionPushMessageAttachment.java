package com.tellatec.xntalk.uikit.chat.extension;

import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.tellatec.xntalk.bean.UnionPushMessage;

/**
 * 自定义消息附件 — 推送通知消息；附件内容即 UnionPushMessage 的 JSON
 */
public class UnionPushMessageAttachment implements MsgAttachment {

	private final UnionPushMessage unionPushMessage;

	public UnionPushMessageAttachment(UnionPushMessage unionPushMessage) {
		this.unionPushMessage = unionPushMessage;
	}

	public UnionPushMessage getUnionPushMessage() {
		return unionPushMessage;
	}

	@Override
	public String toJson(boolean send) {
		return JSON.toJSONString(unionPushMessage);
	}
}
