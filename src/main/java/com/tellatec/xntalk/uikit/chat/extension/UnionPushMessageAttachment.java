/*
 * Carries a UnionPushMessage as a custom attachment. parse creates it for TYPE_UNION_PUSH_MESSAGE
 * envelopes, and toJson writes the bean back under that type.
 */
package com.tellatec.xntalk.uikit.chat.extension;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.tellatec.xntalk.bean.UnionPushMessage;

/**
 * 自定义消息附件 — 推送通知消息；附件 JSON 的 data 即 UnionPushMessage 的 JSON（见 CustomAttachParser）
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
		// The send flag is ignored, so the stored and sent JSON are identical.
		return CustomAttachParser.packData(CustomAttachParser.TYPE_UNION_PUSH_MESSAGE, unionPushMessage);
	}
}
