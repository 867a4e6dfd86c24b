/*
 * Checks the mine tab's header, the QR card dialog and the unread count in the title. The count
 * adds unread messages to friend requests, and it must update while the tab is shown.
 */
package com.tellatec.xntalk.tab.tab_mine.fragment;

import com.tellatec.xntalk.AppTest;
import com.tellatec.xntalk.R;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class MineFragmentTest extends AppTest {

    @Test
    public void mineTabShowsTheAccountAndItsQrCard() {
        logIn(ALICE, ALICE_PASSWORD);
        host.clickTab("我的");
        // The header must show both the nickname and the ALICE account.
        assertTrue(host.describe(), host.texts().contains("Alice") && host.texts().contains(ALICE));
        host.click(R.id.iv_qrcode);
        // The QR card's window repeats the nickname. An occurrence later than the screen's own
        // shows the card is open and shows it.
        assertTrue(host.windowTexts().toString(), host.windowTexts().lastIndexOf("Alice") > host.texts().indexOf("Alice"));
    }

    /** The title counts unread messages and friend requests, and follows new ones while shown. */
    @Test
    public void titleShowsTheUnreadCount() throws Exception {
        server.im().sendText("im1002", "im1001", "hello");
        server.im().requestFriend("im1003", "im1001", "VERIFY_REQUEST", "I am Carol");
        logIn(ALICE, ALICE_PASSWORD);
        host.clickTab("我的");
        // One message and one friend request make 2 in "XNTalk(2)".
        assertTrue(host.describe(), host.texts().contains("XNTalk(2)"));

        server.im().sendText("im1002", "im1001", "again");
        Thread.sleep(1500); // the IM client asks the server each second
        // Runs the app for up to 5000 ms so the title can pick up the new message.
        host.settle(5000);
        // The extra message raises the count from 2 to 3.
        assertTrue(host.describe(), host.texts().contains("XNTalk(3)"));
    }
}
