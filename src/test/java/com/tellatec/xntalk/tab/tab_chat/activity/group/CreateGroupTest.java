/*
 * Creates a discussion group through the contact picker and checks the team the IM server records.
 * openDiscussionGroupPicker logs in, goes from the chat menu into the tenant and down one level,
 * so both tests start in the same branch. Either single people or a whole branch can be chosen.
 * Confirming with too few chosen stays on the picker.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.group;

import com.alibaba.fastjson.JSONObject;
import com.tellatec.xntalk.AppTest;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.uikit.chat.activity.TeamMessageActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CreateGroupTest extends AppTest {

    @Test
    public void ordinaryGroupWithAColleagueAndABranchOpensItsChat() {
        openDiscussionGroupPicker();
        host.clickText("下级");          // Sales
        host.clickText("Carol Wang");
        host.clickListItem("Head Office"); // back through the breadcrumb
        host.clickListItem("Engineering(2)"); // the whole branch: Bob (Erin has no account)
        assertTrue(host.texts().contains("确定(3/199)"));

        assertTrue(host.click(R.id.bt_select) instanceof TeamMessageActivity);
        assertTrue(host.texts().contains("Carol Wang、Bob Li、Alice"));
        JSONObject team = server.im().team("1001");
        assertEquals("im1001", team.getString("creator"));
        // Members are listed with the creator first, then the picks in the order they were made:
        // Carol before Bob.
        assertEquals(Arrays.asList("im1001", "im1003", "im1002"), team.getJSONArray("members"));
    }

    @Test
    public void aGroupNeedsAtLeastTwoChosenMembers() {
        openDiscussionGroupPicker();
        host.clickText("下级");
        host.clickText("Carol Wang");
        assertTrue(host.click(R.id.bt_select) instanceof ContactSelectorActivity);
        assertEquals("请至少选择两位成员", lastToast());
        // No team exists under 1001, the id that the group in the other test gets.
        assertNull(server.im().team("1001"));
    }

    /** Chat tab menu → new group → discussion group → Acme → its head office. */
    private void openDiscussionGroupPicker() {
        logIn(ALICE, ALICE_PASSWORD);
        host.click(R.id.ib_fctitlebar_right);
        host.clickTextInWindows("发起群聊");
        host.clickText("讨论组");
        host.clickListItem("Acme");
        host.clickText("下级");
    }
}
