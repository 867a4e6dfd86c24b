/*
 * Exercises the contact-tab search screen. The search helper opens SearchActivity, types a keyword
 * and waits for results. The tests then check which sections appear (users, colleagues, follows,
 * tenants, teams), which screen each row opens, and the empty view when nothing matches.
 */
package com.tellatec.xntalk.tab.tab_contact.activity.search;

import com.tellatec.xntalk.AppTest;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.tab.tab_contact.activity.position.PositionActivity;
import com.tellatec.xntalk.tab.tab_contact.activity.union.UnionActivity;
import com.tellatec.xntalk.tab.tab_contact.activity.user.UserActivity;
import com.tellatec.xntalk.uikit.chat.activity.TeamMessageActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SearchActivityTest extends AppTest {

    private void search(String keyword) {
        host.clickTab("通讯录");
        assertTrue(host.describe(), host.click(R.id.ib_fctitlebar_search) instanceof SearchActivity);
        host.type(R.id.view_search, keyword);
        // Lets the app run for 3000 ms so that results for the typed keyword are on screen before
        // the tests read texts().
        host.settle(3000);
    }

    /** A keyword lists users, colleagues and follows under their headings; each row opens its profile. */
    @Test
    public void resultsAreGroupedAndOpenTheirProfiles() {
        logIn(ALICE, ALICE_PASSWORD);
        search("Bob");
        List<String> texts = host.texts();
        // The sublist starts at the first "联系人" heading, which drops the title bar and search box
        // texts. Comparing a whole list fixes the section order, and it fixes that each section
        // holds exactly one "Bob" row.
        assertEquals(host.describe(), Arrays.asList("联系人", "Bob Li", "同事", "Bob Li", "特别关注", "Bob"),
                texts.subList(texts.indexOf("联系人"), texts.size()));

        // Rows are picked by list id and position because "Bob Li" appears in two lists, and a
        // click by text could hit either one. Each list opens a different screen: UserActivity,
        // PositionActivity and UnionActivity.
        assertTrue(host.describe(), host.clickListItem(R.id.lv_user, 0) instanceof UserActivity);
        host.back();
        assertTrue(host.describe(), host.clickListItem(R.id.lv_employee, 0) instanceof PositionActivity);
        host.back();
        assertTrue(host.describe(), host.clickListItem(R.id.lv_follow, 0) instanceof UnionActivity);
    }

    /** Tenants and local teams are found too; a team opens its chat. */
    @Test
    public void tenantsAndTeamsAreFound() {
        server.im().createTeam("im1001", "Acme launch", null, Arrays.asList("im1002"));
        logIn(ALICE, ALICE_PASSWORD);
        search("Acme");
        // The "企业" (tenant) and "群聊" (group chat) headings must appear, each with its match for
        // "Acme".
        assertTrue(host.describe(), host.texts().containsAll(Arrays.asList("企业", "Acme", "群聊", "Acme launch")));
        assertTrue(host.describe(), host.clickListItem("Acme launch") instanceof TeamMessageActivity);
    }

    /** A keyword that matches nothing shows the empty view. */
    @Test
    public void noMatchShowsTheEmptyView() {
        logIn(ALICE, ALICE_PASSWORD);
        search("zzz");
        // "暂无数据" ("no data") is the empty view's text. It appears only when the keyword "zzz"
        // matches nothing in any section.
        assertTrue(host.describe(), host.texts().contains("暂无数据"));
    }
}
