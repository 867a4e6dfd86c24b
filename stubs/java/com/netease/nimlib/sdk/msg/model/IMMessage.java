// Stand-in for the IM SDK: one chat message (text or with an attachment), as the app reads it.
package com.netease.nimlib.sdk.msg.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class IMMessage implements Serializable {
    private String uuid;
    private String sessionId;
    private SessionTypeEnum sessionType = SessionTypeEnum.P2P;
    private String fromAccount;
    private MsgTypeEnum msgType = MsgTypeEnum.text;
    private String content;
    private long time;
    private MsgStatusEnum status = MsgStatusEnum.success;
    private AttachStatusEnum attachStatus = AttachStatusEnum.def;
    private MsgAttachment attachment;
    private HashMap<String, Object> remoteExtension;
    private MemberPushOption memberPushOption;

    private IMMessage() {
    }

    public String getUuid() {
        return uuid;
    }

    /** The other account (P2P) or the team id. */
    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    public String getContent() {
        return content;
    }

    /** Server time in ms (for a message built here: its creation time, or the anchor time). */
    public long getTime() {
        return time;
    }

    public MsgStatusEnum getStatus() {
        return status;
    }

    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    public AttachStatusEnum getAttachStatus() {
        return attachStatus;
    }

    public void setAttachStatus(AttachStatusEnum attachStatus) {
        this.attachStatus = attachStatus;
    }

    public MsgAttachment getAttachment() {
        return attachment;
    }

    /** Extension fields set by the sender, or null. */
    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    /** Accounts the sender singled out (e.g. @ mentions), or null. */
    public MemberPushOption getMemberPushOption() {
        return memberPushOption;
    }

    /** This stand-in has no read receipts. */
    public boolean isRemoteRead() {
        return false;
    }

    // ---- internal: JSON form used with the IM server ----

    /** Internal: the message as sent to the server (no local paths). */
    public JSONObject toJson() {
        JSONObject o = new JSONObject();
        o.put("uuid", uuid);
        o.put("sessionId", sessionId);
        o.put("sessionType", sessionType.name());
        o.put("from", fromAccount);
        o.put("msgType", msgType.name());
        o.put("content", content);
        o.put("time", time);
        if (attachment != null) {
            o.put("attach", JSON.parseObject(attachment.toJson(true)));
        }
        if (remoteExtension != null) {
            o.put("ext", new JSONObject(remoteExtension));
        }
        if (memberPushOption != null && memberPushOption.getForcePushList() != null) {
            o.put("push", new JSONArray(new java.util.ArrayList<Object>(memberPushOption.getForcePushList())));
        }
        return o;
    }

    /** Internal: sets the members present in o (see toJson). */
    public void applyJson(JSONObject o) {
        if (o.containsKey("uuid")) uuid = o.getString("uuid");
        if (o.containsKey("sessionId")) sessionId = o.getString("sessionId");
        if (o.containsKey("sessionType")) sessionType = SessionTypeEnum.valueOf(o.getString("sessionType"));
        if (o.containsKey("from")) fromAccount = o.getString("from");
        if (o.containsKey("msgType")) msgType = MsgTypeEnum.valueOf(o.getString("msgType"));
        if (o.containsKey("content")) content = o.getString("content");
        if (o.containsKey("time")) time = o.getLongValue("time");
        if (o.containsKey("status")) status = MsgStatusEnum.valueOf(o.getString("status"));
        if (o.get("attach") instanceof JSONObject) {
            attachment = com.netease.nimlib.sdk.msg.MsgService.attachment(msgType.name(), o.getJSONObject("attach"));
        }
        if (o.get("ext") instanceof JSONObject) {
            remoteExtension = new HashMap<String, Object>(o.getJSONObject("ext"));
        }
        if (o.get("push") instanceof JSONArray) {
            java.util.List<String> list = new java.util.ArrayList<>();
            for (Object a : o.getJSONArray("push")) {
                list.add(String.valueOf(a));
            }
            memberPushOption = new MemberPushOption(list);
        }
    }

    /** Internal: a message from its JSON form. */
    public static IMMessage fromJson(JSONObject o) {
        IMMessage m = new IMMessage();
        m.applyJson(o);
        return m;
    }

    /** Internal: a new outgoing message (MessageBuilder). */
    public static IMMessage create(String uuid, String from, String sessionId, SessionTypeEnum type,
                                   MsgTypeEnum msgType, String content, MsgAttachment attachment, long time) {
        IMMessage m = new IMMessage();
        m.uuid = uuid;
        m.fromAccount = from;
        m.sessionId = sessionId;
        m.sessionType = type;
        m.msgType = msgType;
        m.content = content;
        m.attachment = attachment;
        m.time = time;
        m.status = MsgStatusEnum.sending;
        return m;
    }
}
