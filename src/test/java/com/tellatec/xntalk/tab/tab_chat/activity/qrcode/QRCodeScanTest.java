/*
 * Feeds decoded QR text straight into the scan screen's success callback and checks where each
 * kind of text leads: team codes, user codes, login codes, URLs and anything else. The prefixes
 * xn_team_qrcode_, xn_union_qrcode_ and xn_login_scan_qrcode_ choose the branch, and the rest of
 * the text is a team id, an IM account or a login number. scan() casts the current activity to
 * QRCodeScanActivity, so openScanner must run first. It returns whatever activity is in front
 * after settling.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.qrcode;

import com.tellatec.xntalk.AppTest;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.tab.tab_chat.activity.group.AddToGroupActivity;
import com.tellatec.xntalk.tab.tab_work.activity.common.CommonWebViewActivity;
import com.tellatec.xntalk.uikit.chat.activity.TeamMessageActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class QRCodeScanTest extends AppTest {

    @Test
    public void aTeamCodeLeadsToJoiningTheTeamAndItsChat() {
        String team = server.im().createTeam("im1002", "Bob's Team", null, Collections.singletonList("im1003"));
        openScanner();
        assertTrue(scan("xn_team_qrcode_" + team) instanceof AddToGroupActivity);
        // "共2人" counts Bob and Carol, because Alice joins only when she presses add.
        assertTrue(host.describe(), host.texts().containsAll(Arrays.asList("Bob's Team", "共2人")));

        assertTrue(host.click(R.id.add_bt) instanceof TeamMessageActivity);
        assertTrue(host.texts().contains("Bob's Team"));
        // Joining adds Alice's account to the team's members on the server.
        assertTrue(server.im().team(team).getJSONArray("members").contains("im1001"));
    }

    @Test
    public void aUserCodeAsksThenSendsAFriendRequest() {
        openScanner();
        scan("xn_union_qrcode_im1002");
        // A user code first asks for confirmation in a dialog.
        assertTrue(host.windowTexts().contains("确定添加对方为好友吗？"));
        host.clickTextInWindows("是");
        assertEquals("请求已发送", lastToast());
        assertEquals(Collections.singletonList("im1001"), server.im().friendRequestsTo("im1002"));
    }

    @Test
    public void oneOwnCodeIsRefused() {
        openScanner();
        // Alice's own account keeps her on the scanner with a refusal toast, and no request is
        // stored.
        assertTrue(scan("xn_union_qrcode_im1001") instanceof QRCodeScanActivity);
        assertEquals("不能添加自己为好友", lastToast());
        assertTrue(server.im().friendRequestsTo("im1001").isEmpty());
    }

    @Test
    public void aLoginCodeIsConfirmedOnItsOwnScreen() {
        openScanner();
        assertTrue(scan("xn_login_scan_qrcode_123456789012345678") instanceof QRScanLoginActivity);
        host.clickText("确认登录");
        // Confirming records on the backend that Alice's user id 1001 approved this login number.
        assertEquals(Long.valueOf(1001), server.backend().scanLoginUnion(123456789012345678L));
    }

    @Test
    public void aUrlOpensTheWebScreen() {
        openScanner();
        assertTrue(scan("http://127.0.0.1:18080/files/none.html") instanceof CommonWebViewActivity);
    }

    @Test
    public void otherTextIsShownAsItIs() {
        openScanner();
        // Text with no known prefix and no URL is only shown as a toast.
        assertTrue(scan("just some words") instanceof QRCodeScanActivity);
        assertEquals("just some words", lastToast());
    }

    private void openScanner() {
        logIn(ALICE, ALICE_PASSWORD);
        host.click(R.id.ib_fctitlebar_right);
        host.clickTextInWindows("扫一扫");
    }

    /** The camera's part: hands the decoded text to the screen's scan callback. */
    private android.app.Activity scan(String text) {
        ((QRCodeScanActivity) host.current()).onScanQRCodeSuccess(text);
        // Settles for up to 15000, which gives time for the network calls some branches make
        // before a screen opens.
        return host.settle(15000);
    }
}
