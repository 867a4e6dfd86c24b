// Stand-in for the IM SDK: events about the logged-in account's teams.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.ImClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.List;

public class TeamServiceObserver {
    private TeamServiceObserver() {
    }

    /** Teams that were created, joined or changed (name, announcement, owner, members...), as they are now. */
    public void observeTeamUpdate(Observer<List<Team>> observer, boolean register) {
        ImClient.observe(ImClient.TEAM_UPDATE, observer, register);
    }
}
