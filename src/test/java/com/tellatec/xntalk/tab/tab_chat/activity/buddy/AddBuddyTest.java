/*
 * Covers the add-friend screen reached from the chat tab's top-right menu. The tests show Alice's
 * own account and QR code, find another user by phone number, and send a friend request to someone
 * picked from contacts. Results are checked on screen, in the latest dialog and toast, and in the
 * test IM server's record of friend requests.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.buddy;

import android.widget.ImageView;

import com.tellatec.xntalk.AppTest;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.tab.tab_contact.activity.union.UnionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class AddBuddyTest extends AppTest {

    @Test
    public void myQrCodeThenSearchByAccountOpensTheProfile() {
        logIn(ALICE, ALICE_PASSWORD);
        host.click(R.id.ib_fctitlebar_right);
        host.clickTextInWindows("添加好友");
        assertTrue(host.describe(), host.texts().contains("我的账号：+86-13800000001"));

        host.clickText("我的二维码");
        assertTrue(host.windowTexts().contains("Alice"));
        // The QR code is in a dialog, so it is read from the latest dialog; a non-null drawable
        // means an image was produced.
        ImageView qr = ShadowDialog.getLatestDialog().findViewById(R.id.iv_qrcode);
        assertNotNull(qr.getDrawable());
        // Dismissed so the search box underneath can be clicked.
        ShadowDialog.getLatestDialog().dismiss();

        host.click(R.id.view_search);
        host.type(R.id.view_search, "13800000002");
        // Clicking the search box opens SearchUnionActivity, where typing Bob's number lists him.
        assertTrue(host.describe(), host.current() instanceof SearchUnionActivity && host.texts().contains("Bob"));
        assertTrue(host.click(R.id.rl_search_item) instanceof UnionActivity);
        assertTrue(host.texts().contains("+86-13800000002"));
    }

    @Test
    public void fromContactsSendsAFriendRequestToTheChosenPerson() {
        logIn(ALICE, ALICE_PASSWORD);
        host.click(R.id.ib_fctitlebar_right);
        host.clickTextInWindows("添加好友");
        host.clickText("从通讯录添加");
        assertTrue(host.describe(), host.texts().contains("Bob"));
        host.clickInListItem("Bob", R.id.checkbox);
        assertTrue(host.clickText("确定") instanceof AddBuddyActivity);
        assertEquals("请求已发送", lastToast());
        // The server records exactly one request to Bob's account, sent from Alice's.
        assertEquals(Collections.singletonList("im1001"), server.im().friendRequestsTo("im1002"));
    }
}
