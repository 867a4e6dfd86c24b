/*
 * Converts custom message attachments between objects and JSON. Each attachment's toJson wraps its
 * payload with packData as {"type", "data"}. parse reads that envelope back and chooses the
 * attachment class by the type number. The constants are the contract shared by both directions,
 * so a new attachment needs a constant, a packData call and a case here.
 */
package com.tellatec.xntalk.uikit.chat.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.tellatec.api.domain.xntalk.FoundationMessage;
import com.tellatec.api.domain.xntalk.NimAttachMessage;
import com.tellatec.xntalk.bean.UnionPushMessage;

/**
 * 自定义消息附件解析：附件 JSON 为 {"type": 类型, "data": 内容}，按类型还原成对应附件；未知类型为 null
 */
public class CustomAttachParser implements MsgAttachmentParser {

	public static final int TYPE_STICKER = 3;
	public static final int TYPE_SYSTEM_TENANT = 10;
	public static final int TYPE_FOUNDATION_MESSAGE = 11;
	public static final int TYPE_UNION_PUSH_MESSAGE = 12;

	@Override
	public MsgAttachment parse(String attach) {
		JSONObject o = JSON.parseObject(attach);
		JSONObject data = o.getJSONObject("data");
		// An envelope without a data object yields no attachment, whatever its type.
		if (data == null) {
			return null;
		}
		// getIntValue gives 0 for a missing type, which matches no case and falls through to null.
		switch (o.getIntValue("type")) {
			case TYPE_STICKER:
				return new StickerAttachment(data.getString("catalog"), data.getString("chartlet"));
			case TYPE_SYSTEM_TENANT:
				// toJavaObject fills the bean from the data fields, matching them by name.
				return new SystemTenantAttachment(data.toJavaObject(NimAttachMessage.class));
			case TYPE_FOUNDATION_MESSAGE:
				return new FoundationMessageAttachment(data.toJavaObject(FoundationMessage.class));
			case TYPE_UNION_PUSH_MESSAGE:
				return new UnionPushMessageAttachment(data.toJavaObject(UnionPushMessage.class));
			default:
				return null;
		}
	}

	/** 附件的 JSON：类型加内容 */
	public static String packData(int type, Object data) {
		JSONObject o = new JSONObject();
		o.put("type", type);
		// data can be a JSONObject, as for stickers, or a bean; fastjson serialises the bean
		// through its getters when the envelope is written.
		o.put("data", data);
		return JSON.toJSONString(o);
	}
}
