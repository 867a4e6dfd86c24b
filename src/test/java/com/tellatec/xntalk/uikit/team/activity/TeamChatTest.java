/*
 * Exercises a team chat and the screens reached from its chat info. Most tests start from
 * teamWithAMessage, where Bob creates a team with Alice and Carol and posts one text, and then
 * Alice logs in. openChatInfo goes from the conversation list to the chat info screen. Each test
 * checks both what the screens show and what the test server recorded, such as message contents,
 * the announcement and the creator. The ownership test makes Alice the creator instead, so that
 * the transfer row appears.
 */
package com.tellatec.xntalk.uikit.team.activity;

import com.tellatec.xntalk.AppTest;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.uikit.chat.activity.TeamChatInfoActivity;
import com.tellatec.xntalk.uikit.chat.activity.TeamMessageActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The team chat and its chat info screen, which starts the announcement, member, nickname, files,
 * history search and owner-transfer screens.
 */
public class TeamChatTest extends AppTest {

    /**
     * Team id from the server, read back for the contents, announcement and creator checks.
     */
    private String team;

    private void teamWithAMessage() {
        // Created by im1002 with im1001 and im1003 as members, so Bob owns it and Alice does not
        // see owner-only rows.
        team = server.im().createTeam("im1002", "Project", null, Arrays.asList("im1001", "im1003"));
        server.im().sendTeamText("im1002", team, "hi team", null, null);
        logIn(ALICE, ALICE_PASSWORD);
    }

    /** The team from the conversation list, then its chat info from the title bar. */
    private void openChatInfo() {
        host.clickListItem("Project");
        assertTrue(host.describe(), host.clickText("聊天信息") instanceof TeamChatInfoActivity);
    }

    @Test
    public void openTheTeamFromTheListAndSend() {
        teamWithAMessage();
        assertTrue(host.describe(), host.texts().containsAll(Arrays.asList("Project", "hi team")));
        // The list row already shows the last message; clicking it opens the chat itself.
        assertTrue(host.describe(), host.clickListItem("Project") instanceof TeamMessageActivity);
        assertTrue(host.describe(), host.texts().contains("hi team"));
        host.type(R.id.message_input, "hello team");
        host.click(R.id.message_send);
        assertTrue(host.describe(), host.texts().contains("hello team"));
        // Carol's copy holds both messages in order, so the sent one reached the server.
        assertEquals(Arrays.asList("hi team", "hello team"), server.im().contents("im1003", team));
    }

    @Test
    public void chatInfoRowsReachTheTeamScreens() {
        teamWithAMessage();
        openChatInfo();
        assertFalse(host.describe(), host.texts().contains("转让群主")); // Bob owns the team
        // The two arrays are parallel: row i must open screens[i], and back must return to chat
        // info before the next row is tried.
        Class<?>[] screens = {TeamAllMemberActitity.class, GroupFilesActivity.class, SearchChattingMassageActivity.class};
        String[] rows = {"全部成员", "群文件", "查找聊天记录"};
        for (int i = 0; i < rows.length; i++) {
            assertTrue(host.describe(), screens[i].isInstance(host.clickText(rows[i])));
            assertTrue(host.describe(), host.back() instanceof TeamChatInfoActivity);
        }
        host.clickText("清空聊天记录");
        // Clearing is confirmed in a separate window; afterwards Alice's server history for the
        // team is empty.
        host.clickTextInWindows("确定");
        assertEquals(Collections.emptyList(), server.im().contents("im1001", team));
    }

    @Test
    public void publishAnAnnouncementAndReadIt() {
        teamWithAMessage();
        openChatInfo();
        assertTrue(host.describe(), host.clickText("群公告") instanceof CreateGonggaoActivity);
        host.type(R.id.gonggao_et, "Meeting at 3");
        host.clickText("完成");
        // Publishing is confirmed in a dialog, after which the server's announcement holds the
        // text.
        host.clickTextInWindows("发布");
        assertEquals("发布成功", lastToast());
        // The check uses containment, so any extra content stored with the text does not fail it.
        assertTrue(server.im().team(team).getString("announcement"), server.im().team(team).getString("announcement").contains("Meeting at 3"));
        // read it, as a member does, from the team as the app knows it now
        assertTrue(host.describe(), host.clickText("群公告") instanceof EditViewGonggaoActivity);
        assertTrue(host.describe(), host.texts().containsAll(Arrays.asList("群公告", "Alice", "Meeting at 3")));
        assertFalse(host.describe(), host.texts().contains("编辑")); // only the owner edits
    }

    @Test
    public void aBlankAnnouncementIsNotPublished() {
        teamWithAMessage();
        openChatInfo();
        host.clickText("群公告");
        // Whitespace only counts as blank: a toast is shown, the create screen stays, and nothing
        // is stored on the server.
        host.type(R.id.gonggao_et, "   ");
        host.clickText("完成");
        assertEquals("请输入公告内容", lastToast());
        assertTrue(host.describe(), host.current() instanceof CreateGonggaoActivity);
        assertEquals(null, server.im().team(team).getString("announcement"));
    }

    @Test
    public void allMembersAndFindOneByName() {
        teamWithAMessage();
        openChatInfo();
        host.clickText("全部成员");
        // The header count of 3 covers Alice, Bob and Carol.
        assertTrue(host.describe(), host.texts().containsAll(Arrays.asList("聊天成员(3)", "Bob", "Carol")));
        // Filtering by name keeps Carol and drops Bob.
        host.type(R.id.editText, "Carol");
        assertTrue(host.describe(), host.texts().contains("Carol"));
        assertTrue(host.describe(), !host.texts().contains("Bob"));
    }

    /** My nickname in the team is kept: the info screen shows it when reopened, and the others see it on my messages. */
    @Test
    public void myTeamNicknameIsKeptAndTheOthersSeeIt() {
        teamWithAMessage();
        openChatInfo();
        assertTrue(host.describe(), host.clickText("我在本群的昵称") instanceof SetNickNameActivity);
        assertTrue(host.describe(), host.texts().contains("Alice"));
        // The nickname is typed with spaces on both sides, and the later checks look for it only
        // by containment.
        host.type(R.id.et_nick_name, "  Boss  ");
        assertTrue(host.describe(), host.click(R.id.tv_sure) instanceof TeamChatInfoActivity);
        assertTrue(host.describe(), host.texts().contains("Boss"));
        // Reopening chat info from the chat shows the nickname again, so it was stored and not
        // only held on screen.
        assertTrue(host.describe(), host.back() instanceof TeamMessageActivity);
        host.clickText("聊天信息");
        assertTrue(host.describe(), host.texts().contains("Boss"));
        host.back();
        host.type(R.id.message_input, "hello team");
        host.click(R.id.message_send);

        // Bob, on the same phone after Alice logs out
        host.back();
        host.clickTab("我的");
        host.click(R.id.ll_setting);
        host.click(R.id.bt_logout);
        // Two successive windows each need a click on the same text.
        host.clickTextInWindows("退出登录");
        host.clickTextInWindows("退出登录");
        // Bob's phone number and password go into the login form.
        host.type(R.id.et_account, "13800000002");
        host.type(R.id.et_password, "bob12345");
        host.click(R.id.btn_login);
        host.clickListItem("Project");
        List<String> texts = host.texts();
        // In Bob's view the text just before "hello team" is the sender label, which must begin
        // with "Boss ", so Bob sees Alice's team nickname.
        assertTrue(host.describe(), texts.get(texts.indexOf("hello team") - 1).startsWith("Boss "));
    }

    @Test
    public void transferTheOwnership() throws Exception {
        // Here im1001, Alice, is the creator, so the transfer row shows for her.
        team = server.im().createTeam("im1001", "Project", null, Arrays.asList("im1002", "im1003"));
        server.im().sendTeamText("im1002", team, "hi team", null, null);
        logIn(ALICE, ALICE_PASSWORD);
        openChatInfo();
        host.clickText("转让群主");
        assertTrue(host.describe(), host.texts().containsAll(Arrays.asList("转让群主", "Bob", "Carol")));
        assertTrue(host.describe(), !host.texts().contains("Alice")); // not oneself
        host.clickListItem("Bob");
        // The confirmation dialog asks about the transfer to the picked member, Bob.
        assertTrue(host.windowTexts().toString(), host.windowTexts().contains("确定将群主转让给:"));
        host.clickTextInWindows("确定");
        assertEquals("群主转让成功", lastToast());
        // The server now records Bob's account, im1002, as the creator.
        assertEquals("im1002", server.im().team(team).getString("creator"));
        Thread.sleep(1500); // the IM client asks the server each second
        assertTrue(host.describe(), host.settle(5000) instanceof TeamChatInfoActivity);
        // Once the client has caught up, Alice is no longer owner and the transfer row is gone.
        assertFalse(host.describe(), host.texts().contains("转让群主"));
    }
}
