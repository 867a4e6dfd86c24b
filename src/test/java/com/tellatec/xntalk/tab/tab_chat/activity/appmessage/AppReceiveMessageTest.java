/*
 * Checks how messages pushed by a tenant's applications reach Alice's chat list and where they
 * open. push wraps one of the payload constants into an attachment with a type and a data field.
 * It then asks the backend to deliver it under tenant id 2001, the same id the payloads carry; the
 * types come from CustomAttachParser. Each test pushes before logIn and then opens the tenant's
 * row. A payload with a page URL opens the web screen, and one without a URL opens a detail
 * screen.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.appmessage;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tellatec.xntalk.AppTest;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.tab.tab_chat.activity.systemmsg.ViewSystemMessageActivity;
import com.tellatec.xntalk.tab.tab_chat.activity.systemmsg.ViewUnionPushMessageActivity;
import com.tellatec.xntalk.tab.tab_work.activity.common.CommonWebViewActivity;
import com.tellatec.xntalk.uikit.chat.extension.CustomAttachParser;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AppReceiveMessageTest extends AppTest {

    /**
     * Read once when the class loads, so every payload carries the current time in milliseconds as
     * a string.
     */
    private static final String NOW = String.valueOf(System.currentTimeMillis());
    /**
     * The payloads use unquoted keys and single quotes, which fastjson's JSON.parseObject in
     * attach accepts.
     */
    private static final String CLAIM = "{tenantId:2001,applicationId:8801,applicationType:'Expense Claims',title:'Claim approved',"
            + "summary:'Taxi 42.00',url:'http://127.0.0.1:18080/files/claim?id=7',time:'" + NOW + "'}";
    private static final String LEAVE = "{tenantId:2001,applicationId:8802,applicationName:'Leave Requests',title:'Leave approved',"
            + "author:'HR desk',summary:'Enjoy your days off',time:'" + NOW + "'}";
    /**
     * A notice with hasLink false and no linkUrl; NEWS is the same kind of notice with a link.
     */
    private static final String NOTICE = "{type:10,sourceName:'Acme',title:'Welcome aboard',summary:'Glad to have you',time:'" + NOW + "',hasLink:false}";
    private static final String NEWS = "{type:10,sourceName:'Acme',title:'In the news',summary:'Read it',time:'" + NOW + "',hasLink:true,"
            + "linkUrl:'https://news.example.org/today?id=3'}";

    /** One of Acme's applications pushes a message to Alice (type: the app's custom attachment type). */
    private void push(int type, String data) {
        server.backend().pushAppMessage(2001, 1001, attach(type, data));
    }

    /**
     * Parses the data string so the attachment nests it as a JSON object rather than a quoted
     * string.
     */
    private static JSONObject attach(int type, String data) {
        JSONObject o = new JSONObject();
        o.put("type", type);
        o.put("data", JSON.parseObject(data));
        return o;
    }

    @Test
    public void theTenantRowListsItsAppMessagesFiltersThemByApplicationAndOpensThePage() {
        push(CustomAttachParser.TYPE_FOUNDATION_MESSAGE, LEAVE);
        push(CustomAttachParser.TYPE_SYSTEM_TENANT, CLAIM);
        logIn(ALICE, ALICE_PASSWORD);
        assertTrue(host.describe(), host.clickListItem("Acme Trading") instanceof AppReceiveMessageActivity);
        // Both messages are listed, and the claim carries its application type as a label.
        assertTrue(host.describe(), host.texts().containsAll(Arrays.asList("Acme Trading", "Expense Claims", "Claim approved", "Leave approved")));

        host.click(R.id.tv_doChoiceAppMessage);
        // The filter menu has an all-messages entry and one entry per application: "Expense
        // Claims" from CLAIM's applicationType and "Leave Requests" from LEAVE's applicationName.
        assertTrue(host.windowTexts().toString(), host.windowTexts().containsAll(Arrays.asList("全部消息", "Expense Claims", "Leave Requests")));
        host.clickListItem("Expense Claims");
        assertTrue(host.describe(), host.texts().contains("Claim approved"));
        // After filtering by the claims application, the leave message is hidden.
        assertFalse(host.describe(), host.texts().contains("Leave approved"));

        // CLAIM has a url, so it opens the web screen titled with its application name.
        assertTrue(host.describe(), host.clickText("Claim approved") instanceof CommonWebViewActivity);
        assertTrue(host.describe(), host.texts().contains("Expense Claims"));
    }

    @Test
    public void messagesWithoutAPageOpenTheirDetail() {
        push(CustomAttachParser.TYPE_UNION_PUSH_MESSAGE, NOTICE);
        push(CustomAttachParser.TYPE_FOUNDATION_MESSAGE, LEAVE);
        logIn(ALICE, ALICE_PASSWORD);
        host.clickListItem("Acme Trading");
        // LEAVE has no url, so it opens the system-message detail showing its author and summary.
        assertTrue(host.describe(), host.clickText("Leave approved") instanceof ViewSystemMessageActivity);
        assertTrue(host.describe(), host.texts().containsAll(Arrays.asList("Leave approved", "HR desk", "Enjoy your days off")));
        host.back();
        // A notice without a link opens the union-push detail screen.
        assertTrue(host.describe(), host.clickText("Welcome aboard") instanceof ViewUnionPushMessageActivity);
        assertTrue(host.describe(), host.texts().containsAll(Arrays.asList("Welcome aboard", "Glad to have you")));
    }

    @Test
    public void aNoticeLinkingToAnotherSiteOpensWithoutThePassport() {
        push(CustomAttachParser.TYPE_UNION_PUSH_MESSAGE, NEWS);
        logIn(ALICE, ALICE_PASSWORD);
        host.clickListItem("Acme Trading");
        assertTrue(host.describe(), host.clickText("In the news") instanceof CommonWebViewActivity);
        // The link is passed unchanged as the WEB_URL extra.
        assertEquals("https://news.example.org/today?id=3", host.current().getIntent().getStringExtra("WEB_URL"));
    }
}
