// Stand-in for the IM SDK: a friend of the logged-in account, with the alias given to it.
package com.netease.nimlib.sdk.friend.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class Friend implements Serializable {
    private String account;
    private String alias;

    private Friend() {
    }

    public String getAccount() {
        return account;
    }

    /** The alias, or "" if none was set. */
    public String getAlias() {
        return alias == null ? "" : alias;
    }

    /** Internal: from the server's {"account", "alias"}. */
    public static Friend fromJson(JSONObject o) {
        Friend f = new Friend();
        f.account = o.getString("account");
        f.alias = o.getString("alias");
        return f;
    }
}
