// Stand-in for the IM SDK: a command sent to a client outside the chat history (e.g. "typing").
package com.netease.nimlib.sdk.msg.model;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;

public class CustomNotification implements Serializable {
    private String sessionId;
    private SessionTypeEnum sessionType;
    private String content;

    public CustomNotification() {
    }

    /** The sender (P2P) or the team id. */
    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public String getContent() {
        return content;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSessionType(SessionTypeEnum sessionType) {
        this.sessionType = sessionType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** Internal: from the server's {"sessionId", "sessionType", "content"}. */
    public static CustomNotification fromJson(JSONObject o) {
        CustomNotification n = new CustomNotification();
        n.sessionId = o.getString("sessionId");
        n.sessionType = SessionTypeEnum.valueOf(o.getString("sessionType"));
        n.content = o.getString("content");
        return n;
    }
}
