/*
 * Checks the group entry on the contact tab end to end: a team that already exists on the IM
 * server when the account logs in must show in the group list, and tapping its row opens the team
 * chat.
 */
package com.tellatec.xntalk.tab.tab_contact.activity.group;

import com.tellatec.xntalk.AppTest;
import com.tellatec.xntalk.uikit.chat.activity.TeamMessageActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertTrue;

public class GroupActivityTest extends AppTest {

    /** My groups lists the teams one is in; a tap opens the team chat. */
    @Test
    public void groupsListTeamsAndOpenTheChat() {
        // The team is created before logIn, so the list has to show teams that exist before the
        // session starts, not only teams that appear during it.
        server.im().createTeam("im1002", "Weekend hike", null, Arrays.asList("im1001"));
        logIn(ALICE, ALICE_PASSWORD);
        host.clickTab("通讯录");
        host.clickText("我的群聊");
        assertTrue(host.describe(), host.texts().contains("Weekend hike"));
        assertTrue(host.describe(), host.clickListItem("Weekend hike") instanceof TeamMessageActivity);
    }
}
