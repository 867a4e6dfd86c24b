package com.tellatec.xntalk.uikit.chat.extension;

import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.tellatec.api.domain.xntalk.FoundationMessage;

/**
 * 自定义消息附件 — 基座消息：应用推送的业务消息；附件内容即 FoundationMessage 的 JSON
 */
public class FoundationMessageAttachment implements MsgAttachment {

	private final FoundationMessage foundationMessage;

	public FoundationMessageAttachment(FoundationMessage foundationMessage) {
		this.foundationMessage = foundationMessage;
	}

	public FoundationMessage getFoundationMessage() {
		return foundationMessage;
	}

	@Override
	public String toJson(boolean send) {
		return JSON.toJSONString(foundationMessage);
	}
}
