// Stand-in for the IM SDK: a member of a team.
package com.netease.nimlib.sdk.team.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class TeamMember implements Serializable {
    private String tid;
    private String account;
    private String teamNick;

    private TeamMember() {
    }

    /** The team id. */
    public String getTid() {
        return tid;
    }

    public String getAccount() {
        return account;
    }

    /** The member's nickname in this team, or null. */
    public String getTeamNick() {
        return teamNick;
    }

    /** Internal: from the server's {"tid", "account", "teamNick"}. */
    public static TeamMember fromJson(JSONObject o) {
        TeamMember m = new TeamMember();
        m.tid = o.getString("tid");
        m.account = o.getString("account");
        m.teamNick = o.getString("teamNick");
        return m;
    }
}
