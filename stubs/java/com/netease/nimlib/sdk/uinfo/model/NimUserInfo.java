// Stand-in for the IM SDK: an account's public profile.
package com.netease.nimlib.sdk.uinfo.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class NimUserInfo implements Serializable {
    private String account;
    private String name;
    private String avatar;
    private String mobile;
    private String extension;

    private NimUserInfo() {
    }

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    /** Avatar URL, or null/"". */
    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    /** Free-form extension text (JSON), or null. */
    public String getExtension() {
        return extension;
    }

    /** Internal: from the server's JSON form. */
    public static NimUserInfo fromJson(JSONObject o) {
        NimUserInfo u = new NimUserInfo();
        u.account = o.getString("account");
        u.name = o.getString("name");
        u.avatar = o.getString("avatar");
        u.mobile = o.getString("mobile");
        u.extension = o.getString("extension");
        return u;
    }
}
