/*
 * Lists, filters and opens small programs from the discover tab. The backend gets two applications
 * of type XN_SMALL_PROGRAM, built by WorkHomeTest's app helper. The list must show only those two,
 * keep filtering as a keyword is typed, and stay on the list with a failure toast when the opened
 * program cannot load.
 */
package com.tellatec.xntalk.tab.tab_found.fragment.activity;

import com.tellatec.xntalk.AppTest;
import com.tellatec.xntalk.R;

import org.junit.Test;

import static com.tellatec.xntalk.tab.tab_work.fragment.WorkHomeTest.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SmallProgramActivityTest extends AppTest {

    @Test
    public void smallProgramsAreListedSearchedAndOpened() {
        // The XN_SMALL_PROGRAM type is what puts these entries in this list. The web app "Expense
        // Claims", which the backend also serves, must stay out of it.
        server.backend().addApplication(app(8020, 2001, "Meeting Rooms", "XN_SMALL_PROGRAM", "http://127.0.0.1:18080/oss/rn/rooms/"));
        server.backend().addApplication(app(8021, 2001, "Visitors", "XN_SMALL_PROGRAM", "http://127.0.0.1:18080/oss/rn/visitors/"));
        logIn(ALICE, ALICE_PASSWORD);
        host.clickTab("发现");
        assertTrue(host.click(R.id.rl_found_sp) instanceof SmallProgramActivity);
        assertTrue(host.describe(), host.texts().containsAll(java.util.List.of("Meeting Rooms", "Visitors")));
        assertFalse("a web app is no small program", host.texts().contains("Expense Claims"));
        // "vis" still matches "Visitors", whose first letter is a capital, so the filter ignores
        // case; the click below depends on that row still being shown.
        host.type(R.id.view_search, "vis");
        assertFalse(host.describe(), host.texts().contains("Meeting Rooms"));
        // opened in the loader (LoadRNActivityTest follows it further); nothing is published at its location here
        host.clickListItem("Visitors");
        // "加载失败" ("load failed") is shown, and the activity check below confirms the list screen
        // stays in front.
        assertEquals("加载失败", lastToast());
        assertTrue(host.describe(), host.current() instanceof SmallProgramActivity);
    }
}
