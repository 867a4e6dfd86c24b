/*
 * Carries a NimAttachMessage as a custom attachment. parse creates it for TYPE_SYSTEM_TENANT
 * envelopes, and toJson writes the bean back as that envelope's data.
 */
package com.tellatec.xntalk.uikit.chat.extension;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.tellatec.api.domain.xntalk.NimAttachMessage;

/**
 * 自定义消息附件 — 系统消息：承租人发来的系统通知；附件 JSON 的 data 即 NimAttachMessage 的 JSON（见 CustomAttachParser）
 */
public class SystemTenantAttachment implements MsgAttachment {

	private final NimAttachMessage nimAttachMessage;

	public SystemTenantAttachment(NimAttachMessage nimAttachMessage) {
		this.nimAttachMessage = nimAttachMessage;
	}

	public NimAttachMessage getNimAttachMessage() {
		return nimAttachMessage;
	}

	@Override
	public String toJson(boolean send) {
		// A null bean leaves the envelope without usable data, so parse would return null for it
		// on the way back.
		return CustomAttachParser.packData(CustomAttachParser.TYPE_SYSTEM_TENANT, nimAttachMessage);
	}
}
