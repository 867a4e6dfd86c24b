// Stand-in for the IM SDK: a system message, here a friend request or its answer.
package com.netease.nimlib.sdk.msg.model;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.friend.model.AddFriendNotify;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;

import java.io.Serializable;

public class SystemMessage implements Serializable {
    private long messageId;
    private SystemMessageType type;
    private String fromAccount;
    private String content;
    private boolean unread;
    private Object attachObject;

    private SystemMessage() {
    }

    public SystemMessageType getType() {
        return type;
    }

    /** Who sent it (the account asking or answering). */
    public String getFromAccount() {
        return fromAccount;
    }

    /** The words sent with a friend request. */
    public String getContent() {
        return content;
    }

    /** For AddFriend: an AddFriendNotify. */
    public Object getAttachObject() {
        return attachObject;
    }

    // ---- internal ----

    public long messageId() {
        return messageId;
    }

    public boolean unread() {
        return unread;
    }

    public void markRead() {
        unread = false;
    }

    /** Internal: from the server's JSON form. */
    public static SystemMessage fromJson(JSONObject o) {
        SystemMessage m = new SystemMessage();
        m.messageId = o.getLongValue("id");
        m.type = SystemMessageType.valueOf(o.getString("type"));
        m.fromAccount = o.getString("from");
        m.content = o.getString("content");
        m.unread = o.getBooleanValue("unread");
        if (o.getString("event") != null) {
            m.attachObject = new AddFriendNotify(AddFriendNotify.Event.valueOf(o.getString("event")));
        }
        return m;
    }
}
