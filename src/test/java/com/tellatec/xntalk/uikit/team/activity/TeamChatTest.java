package com.tellatec.xntalk.uikit.team.activity;

import android.content.Intent;

import com.tellatec.xntalk.AppTest;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.uikit.chat.activity.TeamMessageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The team chat and its screens. The team info screen that would start the announcement, member,
 * nickname, transfer and files screens is not in the app, so those are started by their Intent.
 */
public class TeamChatTest extends AppTest {

    private String team;

    private void teamWithAMessage() {
        team = server.im().createTeam("im1002", "Project", null, Arrays.asList("im1001", "im1003"));
        server.im().sendTeamText("im1002", team, "hi team", null, null);
        logIn(ALICE, ALICE_PASSWORD);
    }


    @Test
    public void openTheTeamFromTheListAndSend() {
        teamWithAMessage();
        assertTrue(host.describe(), host.texts().containsAll(Arrays.asList("Project", "hi team")));
        assertTrue(host.describe(), host.clickListItem("Project") instanceof TeamMessageActivity);
        assertTrue(host.describe(), host.texts().contains("hi team"));
        host.type(R.id.message_input, "hello team");
        host.click(R.id.message_send);
        assertTrue(host.describe(), host.texts().contains("hello team"));
        assertEquals(Arrays.asList("hi team", "hello team"), server.im().contents("im1003", team));
    }

    @Test
    public void publishAnAnnouncement() {
        teamWithAMessage();
        host.launch(new Intent(RuntimeEnvironment.getApplication(), CreateGonggaoActivity.class).putExtra("teamId", team));
        host.type(R.id.gonggao_et, "Meeting at 3");
        host.clickText("完成");
        host.clickTextInWindows("发布");
        assertEquals("发布成功", lastToast());
        assertTrue(server.im().team(team).getString("announcement"), server.im().team(team).getString("announcement").contains("Meeting at 3"));

    }
}
