/*
 * Exercises the chat tab's session list against the test IM server. Each test has the server send
 * messages, friend requests or team messages to Alice, logs her in, and then checks both the list
 * and what the server stored after UI actions. Messages sent before logIn are already present when
 * the list loads. Messages sent later need arrive(), which sleeps past the IM client's
 * once-a-second poll and then settles. order() compares positions in the flat list of on-screen
 * texts, which is how pinning and sorting are checked.
 */
package com.tellatec.xntalk.tab.tab_chat;

import com.tellatec.xntalk.AppTest;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.common.activity.main.MainActivity;
import com.tellatec.xntalk.uikit.chat.activity.NormalChatInfoActivity;
import com.tellatec.xntalk.uikit.chat.activity.P2PMessageActivity;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.tellatec.xntalk.bean.RecentContactExt;
import com.tellatec.xntalk.tab.tab_chat.activity.systemmsg.SystemMessageActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ChatTabTest extends AppTest {

    @Test
    public void openAConversationFromTheListAndSendAMessage() {
        // Sent before login, so the conversation and its unread count are already there when the
        // main screen first appears.
        server.im().sendText("im1002", "im1001", "hello alice");
        logIn(ALICE, ALICE_PASSWORD);
        // "XNTalk(1)" is the title with the unread total, and "1" is the badge on Bob's row.
        assertTrue(host.describe(), host.texts().containsAll(Arrays.asList("XNTalk(1)", "Bob", "hello alice", "1")));

        assertTrue(host.describe(), host.clickListItem("Bob") instanceof P2PMessageActivity);
        assertTrue(host.describe(), host.texts().contains("hello alice"));
        host.type(R.id.message_input, "hi bob");
        host.click(R.id.message_send);
        assertTrue(host.describe(), host.texts().contains("hi bob"));
        // Both the received text and the reply are kept on the server, oldest first.
        assertEquals(Arrays.asList("hello alice", "hi bob"), server.im().contents("im1002", "im1001"));

        assertTrue(host.back() instanceof MainActivity);
        // Back on the list, the title has lost its count because the conversation was read, and
        // Bob's row previews the reply.
        assertTrue(host.describe(), host.texts().containsAll(Arrays.asList("XNTalk", "Bob", "hi bob")));
    }

    @Test
    public void chatInfoPinsMutesSearchesAndClears() {
        server.im().sendText("im1002", "im1001", "hello alice");
        server.im().sendText("im1003", "im1001", "hello from carol");
        logIn(ALICE, ALICE_PASSWORD);
        host.clickListItem("Bob");
        assertTrue(host.describe(), host.clickText("聊天信息") instanceof NormalChatInfoActivity);
        assertTrue(host.describe(), host.texts().contains("Bob"));

        host.clickText("置顶聊天");
        host.clickText("消息免打扰");
        // Carol's session also exists, so this checks that the toggle pinned only Bob's session
        // and left hers unpinned.
        for (RecentContact recent : NIMClient.getService(MsgService.class).queryRecentContactsBlock()) {
            assertEquals(recent.getContactId().equals("im1002"), RecentContactExt.getSessionTop(recent));
        }
        // Mute is read back as the friend's message-notify flag in the IM SDK.
        assertFalse(NIMClient.getService(FriendService.class).isNeedMessageNotify("im1002"));

        host.clickText("查找聊天记录");
        host.type(R.id.view_search, "hello");
        assertTrue(host.describe(), host.texts().contains("hello alice"));
        assertTrue(host.describe(), host.clickListItem("hello alice") instanceof P2PMessageActivity);
        assertTrue(host.describe(), host.texts().contains("hello alice"));
        // Two backs go from the chat opened at the hit, to the search, then to the chat info
        // screen where clearing is offered.
        host.back();
        host.back();

        host.clickText("清空聊天记录");
        host.clickTextInWindows("确定");
        // Clearing removes the history on the server as well as on the device.
        assertEquals(Collections.emptyList(), server.im().contents("im1001", "im1002"));
        host.back();
        host.back();
        // With its history cleared, Bob's session is gone from the list.
        assertFalse(host.describe(), host.texts().contains("Bob"));
    }

    @Test
    public void listMenuMarksReadAndDeletesWithItsHistory() {
        server.im().sendText("im1002", "im1001", "from bob");
        server.im().sendText("im1003", "im1001", "from carol");
        logIn(ALICE, ALICE_PASSWORD);
        // Two unread sessions with one message each give a total of 2.
        assertTrue(host.describe(), host.texts().contains("XNTalk(2)"));

        host.longClickListItem("from carol");
        host.clickListItem("标为已读");
        // Marking Carol's session read lowers the total to 1.
        assertTrue(host.describe(), host.texts().contains("XNTalk(1)"));

        host.longClickListItem("from carol");
        host.clickListItem("删除该聊天");
        host.clickTextInWindows("删除");
        assertFalse(host.describe(), host.texts().contains("Carol"));
        // Deleting through the confirm dialog also removes the session's history on the server.
        assertEquals(Collections.emptyList(), server.im().contents("im1001", "im1003"));
        assertTrue(host.describe(), host.texts().containsAll(Arrays.asList("XNTalk(1)", "Bob")));
    }

    @Test
    public void pinnedSessionsComeFirst() {
        server.im().sendText("im1002", "im1001", "from bob");
        server.im().sendText("im1003", "im1001", "from carol");
        logIn(ALICE, ALICE_PASSWORD);
        // Without pins, Carol's session, whose message was sent last, sits above Bob's.
        assertTrue(host.describe(), order("Carol", "Bob"));

        host.longClickListItem("from bob");
        host.clickListItem("置顶聊天");
        assertTrue(host.describe(), order("Bob", "Carol"));

        host.longClickListItem("from bob");
        host.clickListItem("取消置顶");
        // Unpinning puts the sessions back in time order.
        assertTrue(host.describe(), order("Carol", "Bob"));
    }

    @Test
    public void unreadTotalLeavesOutMutedSessions() throws Exception {
        server.im().sendText("im1002", "im1001", "from bob");
        logIn(ALICE, ALICE_PASSWORD);
        host.clickListItem("Bob");
        host.clickText("聊天信息");
        host.clickText("消息免打扰");
        host.back();
        host.back();

        // These arrive after login, so arrive() is needed before the list shows them.
        server.im().sendText("im1002", "im1001", "bob again");
        server.im().sendText("im1003", "im1001", "from carol");
        arrive();
        // The total counts only Carol's message: Bob's new message is left out because his session
        // was muted, though its preview still shows.
        assertTrue(host.describe(), host.texts().containsAll(Arrays.asList("XNTalk(1)", "bob again", "from carol")));
    }

    @Test
    public void anAtMentionTagsTheTeamSession() throws Exception {
        // Bob creates the team with Alice and Carol as members; the returned id addresses its
        // messages.
        String team = server.im().createTeam("im1002", "Project", null, Arrays.asList("im1001", "im1003"));
        logIn(ALICE, ALICE_PASSWORD);
        Map<String, Object> at = new HashMap<>();
        at.put("type", "@");
        // The "@" type map and the list naming Alice's account mark her as mentioned.
        server.im().sendTeamText("im1002", team, "@Alice look", at, Collections.singletonList("im1001"));
        arrive();
        // The row prefixes the preview with the mention tag "[有人@我]".
        assertTrue(host.describe(), host.texts().containsAll(Arrays.asList("Project", "[有人@我]@Alice look")));
    }

    @Test
    public void friendRequestsRowOpensTheSystemMessagesToAcceptOrDecline() {
        server.im().requestFriend("im1002", "im1001", "VERIFY_REQUEST", "I am Bob");
        server.im().requestFriend("im1003", "im1001", "VERIFY_REQUEST", "I am Carol");
        logIn(ALICE, ALICE_PASSWORD);
        assertTrue(host.describe(), host.texts().containsAll(Arrays.asList("新的朋友", "I am Carol")));

        assertTrue(host.describe(), host.clickListItem("新的朋友") instanceof SystemMessageActivity);
        assertTrue(host.describe(), host.texts().containsAll(Arrays.asList("Bob", "I am Bob", "Carol", "I am Carol")));
        host.clickText("同意"); // the newest request first: Carol's
        host.clickText("拒绝");
        assertTrue(host.describe(), host.texts().containsAll(Arrays.asList("已同意", "已拒绝")));
        // Accepting made Carol a friend on the server; declining left Bob out.
        assertTrue(server.im().friends("im1001").containsKey("im1003"));
        assertFalse(server.im().friends("im1001").containsKey("im1002"));
    }

    /** Lets a message sent on the server reach the device (the IM client asks the server each second). */
    private void arrive() throws InterruptedException {
        // 1500 leaves half a second beyond one poll before settling.
        Thread.sleep(1500);
        host.settle(5000);
    }

    /**
     * Worked example: texts [Carol, from carol, Bob] give order("Carol", "Bob") as 0 < 2, which is
     * true. If first is missing the result is false, and if second is missing its -1 index also
     * makes it false.
     */
    private boolean order(String first, String second) {
        List<String> texts = host.texts();
        return texts.indexOf(first) >= 0 && texts.indexOf(first) < texts.indexOf(second);
    }
}
