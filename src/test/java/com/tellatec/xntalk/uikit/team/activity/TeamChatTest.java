package com.tellatec.xntalk.uikit.team.activity;

import android.app.Activity;
import android.content.Intent;

import com.tellatec.xntalk.AppTest;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.uikit.chat.activity.TeamMessageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
        // read it, as a member does, from the team as the app knows it now
        host.launch(new Intent(RuntimeEnvironment.getApplication(), EditViewGonggaoActivity.class).putExtra("teamId", team));
        assertTrue(host.describe(), host.current() instanceof EditViewGonggaoActivity);
        assertTrue(host.describe(), host.texts().containsAll(Arrays.asList("群公告", "Alice", "Meeting at 3")));
    }

    @Test
    public void aBlankAnnouncementIsNotPublished() {
        teamWithAMessage();
        host.launch(new Intent(RuntimeEnvironment.getApplication(), CreateGonggaoActivity.class).putExtra("teamId", team));
        host.type(R.id.gonggao_et, "   ");
        host.clickText("完成");
        assertEquals("请输入公告内容", lastToast());
        assertTrue(host.describe(), host.current() instanceof CreateGonggaoActivity);
        assertEquals(null, server.im().team(team).getString("announcement"));
    }

    @Test
    public void allMembersAndFindOneByName() {
        teamWithAMessage();
        host.launch(new Intent(RuntimeEnvironment.getApplication(), TeamAllMemberActitity.class).putExtra("teamId", team)
                .putExtra("numCount", "3")
                .putExtra("teamMemberItemList", "[{\"account\":\"im1002\"},{\"account\":\"im1001\"},{\"account\":\"im1003\"}]"));
        assertTrue(host.describe(), host.texts().containsAll(Arrays.asList("聊天成员(3)", "Bob", "Carol")));
        host.type(R.id.editText, "Carol");
        assertTrue(host.describe(), host.texts().contains("Carol"));
        assertTrue(host.describe(), !host.texts().contains("Bob"));
    }

    @Test
    public void setMyTeamNickname() {
        logIn(ALICE, ALICE_PASSWORD);
        Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), SetNickNameActivity.class).putExtra("nickname", "Alice"));
        assertTrue(host.describe(), host.texts().contains("Alice"));
        host.type(R.id.et_nick_name, "  Boss  ");
        host.click(R.id.tv_sure);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("Boss", shadowOf(screen).getResultIntent().getStringExtra("nickname"));
    }

    @Test
    public void transferTheOwnership() {
        team = server.im().createTeam("im1001", "Project", null, Arrays.asList("im1002", "im1003"));
        logIn(ALICE, ALICE_PASSWORD);
        host.launch(new Intent(RuntimeEnvironment.getApplication(), SelectTeamMerberActivity.class).putExtra("teamId", team)
                .putExtra("fromType", "transfer").putExtra("title", "转让群主"));
        assertTrue(host.describe(), host.texts().containsAll(Arrays.asList("转让群主", "Bob", "Carol")));
        assertTrue(host.describe(), !host.texts().contains("Alice")); // not oneself
        host.clickListItem("Bob");
        assertTrue(host.windowTexts().toString(), host.windowTexts().contains("确定将群主转让给:"));
        host.clickTextInWindows("确定");
        assertEquals("群主转让成功", lastToast());
        assertEquals("im1002", server.im().team(team).getString("creator"));
    }
}
