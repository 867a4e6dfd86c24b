/*
 * Holds a sticker's catalog and chartlet names and serialises them as the data of a TYPE_STICKER
 * envelope.
 */
package com.tellatec.xntalk.uikit.chat.extension;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 自定义消息附件 — 贴图：贴图目录与贴图名
 */
public class StickerAttachment implements MsgAttachment {

	private final String catalog;
	private final String chartlet;

	public StickerAttachment(String catalog, String chartlet) {
		this.catalog = catalog;
		this.chartlet = chartlet;
	}

	@Override
	public String toJson(boolean send) {
		// The keys must stay "catalog" and "chartlet", the names parse reads, or stickers come
		// back with null fields.
		JSONObject data = new JSONObject();
		data.put("catalog", catalog);
		data.put("chartlet", chartlet);
		return CustomAttachParser.packData(CustomAttachParser.TYPE_STICKER, data);
	}
}
