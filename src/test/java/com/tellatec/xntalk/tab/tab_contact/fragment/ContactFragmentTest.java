/*
 * Covers the contact tab's home screen. It lists the tenants and fixed entry rows, and a contact
 * shows up as frequent once a chat with them is opened from their profile. The second test checks
 * that the tab's title counts unread messages received before login.
 */
package com.tellatec.xntalk.tab.tab_contact.fragment;

import com.tellatec.xntalk.AppTest;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.common.activity.main.MainActivity;
import com.tellatec.xntalk.tab.tab_contact.activity.union.UnionActivity;
import com.tellatec.xntalk.uikit.chat.activity.P2PMessageActivity;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ContactFragmentTest extends AppTest {

    /** The contact tab lists the tenants and its rows; a contact one opened a chat with from a profile becomes frequent. */
    @Test
    public void contactHomeShowsTenantsRowsAndAFrequentContact() {
        logIn(ALICE, ALICE_PASSWORD);
        host.clickTab("通讯录");
        assertTrue(host.describe(), host.texts().containsAll(java.util.Arrays.asList(
                "Acme", "Beta", "手机通讯录", "我的好友", "我的群聊", "特别关注")));
        // Bob must not be listed before the chat is opened; otherwise the later appearance would
        // prove nothing.
        assertFalse(host.texts().contains("Bob"));

        host.clickText("特别关注");
        assertTrue(host.describe(), host.clickListItem("Bob") instanceof UnionActivity);
        // iv_do_message on the follow profile opens the one-to-one chat. Opening it is the event
        // that makes Bob a frequent contact.
        assertTrue(host.describe(), host.click(R.id.iv_do_message) instanceof P2PMessageActivity);
        host.back();
        host.back();
        // The three backs close the chat, the profile and the follow list, ending on MainActivity.
        assertTrue(host.describe(), host.back() instanceof MainActivity);
        host.clickTab("消息");
        // Switching to the messages tab and back makes the contact tab show again, so the frequent
        // list is read after the chat was opened.
        host.clickTab("通讯录");

        assertTrue(host.describe(), host.texts().contains("Bob"));
        assertTrue(host.describe(), host.clickListItem("Bob") instanceof UnionActivity);
    }

    /** An unread message shows its count in the contact tab's title. */
    @Test
    public void unreadCountShowsInTheTitle() {
        server.im().sendText("im1002", "im1001", "hello");
        logIn(ALICE, ALICE_PASSWORD);
        host.clickTab("通讯录");
        // One text sent to im1001 before login gives the count 1 in "XNTalk(1)".
        assertTrue(host.describe(), host.texts().contains("XNTalk(1)"));
    }
}
