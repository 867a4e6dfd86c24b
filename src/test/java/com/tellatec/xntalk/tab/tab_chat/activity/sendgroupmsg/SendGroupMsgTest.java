/*
 * Sends one message to several receivers picked from the tenant's organisation, as text or as
 * recorded voice. Each test checks on the IM server that every receiver got it. openSendGroupMsg
 * logs in and opens the screen from the chat menu. Receivers are chosen in the same contact picker
 * used for groups, and sending returns to the main screen with a success toast. Without receivers,
 * sending stays on the screen.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.sendgroupmsg;

import com.alibaba.fastjson.JSONObject;
import com.tellatec.xntalk.AppTest;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.common.activity.main.MainActivity;

import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SendGroupMsgTest extends AppTest {

    @Test
    public void aTextGoesToEachChosenReceiver() {
        openSendGroupMsg();
        host.click(R.id.select_reciver_ly);
        host.clickListItem("Acme");
        host.clickText("下级");          // Head Office
        host.clickText("下级");          // Sales
        host.clickText("Carol Wang");
        host.clickListItem("Head Office");
        host.clickListItem("Engineering(2)");
        assertTrue(host.click(R.id.bt_select) instanceof SendGroupMsgActivity);
        // "2人" counts the two receivers, Carol and the one person taken through Engineering.
        assertTrue(host.texts().contains("2人"));

        host.click(R.id.text_ly);
        host.type(R.id.text_et, "Meeting at three");
        assertTrue(host.clickText("发送") instanceof MainActivity);
        assertEquals("发送成功", lastToast());
        // Each receiver gets a separate one-to-one message from Alice's account.
        assertEquals(Collections.singletonList("Meeting at three"), server.im().contents("im1002", "im1001"));
        assertEquals(Collections.singletonList("Meeting at three"), server.im().contents("im1003", "im1001"));
    }

    @Test
    public void aRecordedVoiceIsUploadedAndSentToTheReceiver() throws Exception {
        openSendGroupMsg();
        host.click(R.id.select_reciver_ly);
        host.clickListItem("Acme");
        host.clickText("下级");          // Head Office
        host.clickText("下级");          // Sales
        host.clickText("Carol Wang");
        assertTrue(host.click(R.id.bt_select) instanceof SendGroupMsgActivity);

        host.click(R.id.video_ly);
        host.hold(R.id.voice_iv, 2600);  // hold to talk
        // For this hold, the screen shows the recording as "2″".
        assertTrue(host.texts().contains("2″"));
        assertTrue(host.clickText("发送") instanceof MainActivity);
        assertEquals("发送成功", lastToast());
        List<JSONObject> got = server.im().messages("im1003", "im1001");
        assertEquals(1, got.size());
        assertEquals("audio", got.get(0).getString("msgType"));
        JSONObject voice = got.get(0).getJSONObject("attach");
        // Only a lower bound is checked, because the recorded length depends on timing.
        assertTrue(voice.toString(), voice.getLongValue("duration") >= 2000);
        // A 200 response shows the voice file was uploaded and its URL can be fetched.
        assertEquals(200, ((HttpURLConnection) new URL(voice.getString("url")).openConnection()).getResponseCode());
    }

    @Test
    public void sendingNeedsReceivers() {
        openSendGroupMsg();
        host.click(R.id.text_ly);
        host.type(R.id.text_et, "hello");
        assertTrue(host.clickText("发送") instanceof SendGroupMsgActivity);
        // The toast asks for receivers, and nothing is sent.
        assertEquals("请选择接收人", lastToast());
    }

    private void openSendGroupMsg() {
        logIn(ALICE, ALICE_PASSWORD);
        host.click(R.id.ib_fctitlebar_right);
        host.clickTextInWindows("群发消息");
    }
}
