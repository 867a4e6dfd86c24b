// Stand-in for the IM SDK: one conversation in the recent list — its last message, unread count and tag.
package com.netease.nimlib.sdk.msg.model;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;

public class RecentContact implements Serializable {
    private String contactId;
    private SessionTypeEnum sessionType;
    private String content;
    private String fromAccount;
    private String fromNick;
    private MsgTypeEnum msgType;
    private long time;
    private int unreadCount;
    private long tag;
    private MsgAttachment attachment;

    private RecentContact() {
    }

    /** The other account (P2P) or the team id. */
    public String getContactId() {
        return contactId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    /** The last message's text (for attachments a short label such as "[文件]"). */
    public String getContent() {
        return content;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    /** The last sender's name. */
    public String getFromNick() {
        return fromNick;
    }

    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    public long getTime() {
        return time;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    /** The last message's attachment, or null. */
    public MsgAttachment getAttachment() {
        return attachment;
    }

    /** App-defined flags; kept on the server by MsgService.updateRecent. */
    public long getTag() {
        return tag;
    }

    public void setTag(long tag) {
        this.tag = tag;
    }

    /** Internal: sets the members present in o. */
    public void applyJson(JSONObject o) {
        if (o.containsKey("contactId")) contactId = o.getString("contactId");
        if (o.containsKey("sessionType")) sessionType = SessionTypeEnum.valueOf(o.getString("sessionType"));
        if (o.containsKey("content")) content = o.getString("content");
        if (o.containsKey("from")) fromAccount = o.getString("from");
        if (o.containsKey("fromNick")) fromNick = o.getString("fromNick");
        if (o.containsKey("msgType")) msgType = MsgTypeEnum.valueOf(o.getString("msgType"));
        if (o.containsKey("time")) time = o.getLongValue("time");
        if (o.containsKey("unread")) unreadCount = o.getIntValue("unread");
        if (o.containsKey("tag")) tag = o.getLongValue("tag");
        if (o.get("attach") instanceof JSONObject && msgType != null) {
            attachment = com.netease.nimlib.sdk.msg.MsgService.attachment(msgType.name(), o.getJSONObject("attach"));
        }
    }

    /** Internal: from the server's JSON form. */
    public static RecentContact fromJson(JSONObject o) {
        RecentContact r = new RecentContact();
        r.applyJson(o);
        return r;
    }
}
