// Stand-in for the IM SDK: teams (groups) — create, look up, list, members, update fields, my nickname.
package com.netease.nimlib.sdk.team;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.ImClient;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TeamService {
    private TeamService() {
    }

    /** Creates a team owned by the logged-in account with it and members in it. */
    public InvocationFuture<CreateTeamResult> createTeam(final Map<TeamFieldEnum, Serializable> fields,
                                                         final TeamTypeEnum type, String postscript,
                                                         final List<String> members) {
        return ImClient.async(new ImClient.Work<CreateTeamResult>() {
            @Override
            public CreateTeamResult run() throws Exception {
                JSONObject f = new JSONObject();
                for (Map.Entry<TeamFieldEnum, Serializable> e : fields.entrySet()) {
                    f.put(e.getKey().name(), e.getValue() == null ? null : String.valueOf(e.getValue()));
                }
                JSONObject t = ImClient.callObject("createTeam", "fields", f, "type", type.name(),
                        "members", members);
                return new CreateTeamResult(Team.fromJson(t));
            }
        });
    }

    /** Any team by id (isMyTeam tells membership); fails with 404 if there is none. */
    public InvocationFuture<Team> queryTeam(final String teamId) {
        return team(teamId);
    }

    /** Same as queryTeam: looks a team up on the server. */
    public InvocationFuture<Team> searchTeam(final String teamId) {
        return team(teamId);
    }

    /** The logged-in account's teams. */
    public InvocationFuture<List<Team>> queryTeamList() {
        return ImClient.async(new ImClient.Work<List<Team>>() {
            @Override
            public List<Team> run() throws Exception {
                JSONArray a = ImClient.callArray("teams");
                List<Team> list = new ArrayList<>();
                for (int i = 0; i < a.size(); i++) {
                    list.add(Team.fromJson(a.getJSONObject(i)));
                }
                return list;
            }
        });
    }

    public InvocationFuture<List<TeamMember>> queryMemberList(final String teamId) {
        return ImClient.async(new ImClient.Work<List<TeamMember>>() {
            @Override
            public List<TeamMember> run() throws Exception {
                JSONArray a = ImClient.callArray("members", "id", teamId);
                List<TeamMember> list = new ArrayList<>();
                for (int i = 0; i < a.size(); i++) {
                    list.add(TeamMember.fromJson(a.getJSONObject(i)));
                }
                return list;
            }
        });
    }

    /** Sets one field (members may; the server refuses others with 403). */
    public InvocationFuture<Void> updateTeam(final String teamId, final TeamFieldEnum field, final Serializable value) {
        return ImClient.async(new ImClient.Work<Void>() {
            @Override
            public Void run() throws Exception {
                ImClient.call("updateTeam", "id", teamId, "field", field.name(),
                        "value", value == null ? null : String.valueOf(value));
                ImClient.pollNow(); // let the team update reach the observers soon
                return null;
            }
        });
    }

    /** Sets the logged-in account's nickname in a team; the members hear of it as a team update. */
    public InvocationFuture<Void> updateMyTeamNick(final String teamId, final String nick) {
        return ImClient.async(new ImClient.Work<Void>() {
            @Override
            public Void run() throws Exception {
                ImClient.call("updateMyTeamNick", "id", teamId, "nick", nick);
                ImClient.pollNow(); // let the team update reach the observers soon
                return null;
            }
        });
    }

    private InvocationFuture<Team> team(final String teamId) {
        return ImClient.async(new ImClient.Work<Team>() {
            @Override
            public Team run() throws Exception {
                return Team.fromJson(ImClient.callObject("team", "id", teamId));
            }
        });
    }
}
