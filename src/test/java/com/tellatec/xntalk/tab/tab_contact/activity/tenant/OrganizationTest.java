/*
 * Browses the company directory from a tenant row on the contact tab. The test goes through the
 * organisation, a branch and a department down to the employee list. From there it opens a
 * person's profile and sends a message that must arrive on the IM server.
 */
package com.tellatec.xntalk.tab.tab_contact.activity.tenant;

import com.tellatec.xntalk.AppTest;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.tab.tab_contact.activity.position.PositionActivity;
import com.tellatec.xntalk.uikit.chat.activity.P2PMessageActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OrganizationTest extends AppTest {

    /** A tenant opens its organisation; branches lead down, with breadcrumbs, to the people, who open their profile. */
    @Test
    public void browseDownToAPersonsProfile() {
        logIn(ALICE, ALICE_PASSWORD);
        host.clickTab("通讯录");
        assertTrue(host.describe(), host.clickListItem("Acme") instanceof OrganizationFragmentActivity);
        assertTrue(host.describe(), host.clickListItem("Head Office") instanceof OrganizationChildFragmentActivity);
        assertTrue(host.describe(), host.clickListItem("Sales") instanceof PositionEmployeeFragmentActivity);
        // The list mixes the people in Sales with the breadcrumb trail "企业通讯录 / Acme / Head Office
        // / Sales", so both are checked together.
        assertTrue(host.describe(), host.texts().containsAll(Arrays.asList(
                "Alice Zhang", "Carol Wang", "企业通讯录", "Acme", "Head Office", "Sales")));
        assertTrue(host.describe(), host.clickListItem("Carol Wang") instanceof PositionActivity);
        // The profile has to show the person's email, which confirms that PositionActivity loaded
        // Carol Wang's details and not just the name.
        assertTrue(host.describe(), host.texts().contains("carol@acme.example"));

        assertTrue(host.describe(), host.clickText("发消息") instanceof P2PMessageActivity);
        host.type(R.id.message_input, "hi carol");
        host.click(R.id.message_send);
        // Exactly one message, the typed text, must be stored between im1003 and im1001. A second
        // send or an empty message would change this list.
        assertEquals(Collections.singletonList("hi carol"), server.im().contents("im1003", "im1001"));
    }
}
