// Stand-in for the IM SDK: another client logged in with the same account.
package com.netease.nimlib.sdk.auth;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class OnlineClient implements Serializable {
    private int clientType;
    private String os;

    private OnlineClient() {
    }

    /** A ClientType constant. */
    public int getClientType() {
        return clientType;
    }

    public String getOs() {
        return os;
    }

    /** Internal: from the server's {"type", "os"}. */
    public static OnlineClient fromJson(JSONObject o) {
        OnlineClient c = new OnlineClient();
        c.clientType = o.getIntValue("type");
        c.os = o.getString("os");
        return c;
    }
}
