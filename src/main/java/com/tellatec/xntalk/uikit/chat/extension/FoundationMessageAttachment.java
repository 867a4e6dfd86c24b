/*
 * Carries a FoundationMessage as a custom attachment. parse builds this class for
 * TYPE_FOUNDATION_MESSAGE envelopes, and toJson writes the bean back under the same type, so a
 * round trip returns this class.
 */
package com.tellatec.xntalk.uikit.chat.extension;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.tellatec.api.domain.xntalk.FoundationMessage;

/**
 * 自定义消息附件 — 基座消息：应用推送的业务消息；附件 JSON 的 data 即 FoundationMessage 的 JSON（见 CustomAttachParser）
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
		// The send flag is ignored; sending and storing produce the same JSON.
		return CustomAttachParser.packData(CustomAttachParser.TYPE_FOUNDATION_MESSAGE, foundationMessage);
	}
}
