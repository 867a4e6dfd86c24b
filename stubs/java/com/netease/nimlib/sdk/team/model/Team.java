// Stand-in for the IM SDK: a team (group) as the logged-in account sees it.
package com.netease.nimlib.sdk.team.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class Team implements Serializable {
    private String id;
    private String name;
    private String icon;
    private String announcement;
    private String creator;
    private String extServer;
    private int memberCount;
    private boolean myTeam;

    private Team() {
    }

    /** The team id (digits). */
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** Icon URL, or null. */
    public String getIcon() {
        return icon;
    }

    public String getAnnouncement() {
        return announcement;
    }

    /** The owner's account. */
    public String getCreator() {
        return creator;
    }

    /** Server-side extension text; null for teams made through this SDK. */
    public String getExtServer() {
        return extServer;
    }

    public int getMemberCount() {
        return memberCount;
    }

    /** Whether the logged-in account is a member. */
    public boolean isMyTeam() {
        return myTeam;
    }

    /** Team messages are never muted in this stand-in. */
    public boolean mute() {
        return false;
    }

    /** Internal: from the server's JSON form. */
    public static Team fromJson(JSONObject o) {
        Team t = new Team();
        t.id = o.getString("id");
        t.name = o.getString("name");
        t.icon = o.getString("icon");
        t.announcement = o.getString("announcement");
        t.creator = o.getString("creator");
        t.extServer = o.getString("extServer");
        t.memberCount = o.getIntValue("memberCount");
        t.myTeam = o.getBooleanValue("myTeam");
        return t;
    }
}
