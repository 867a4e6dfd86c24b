/*
 * Drives the work tab's application manager through the screen host as a logged-in user. One test
 * edits the common applications and checks both the list saved on the server and the work tab. The
 * other searches applications and opens one in a web view. Each test starts from logIn and the
 * work tab, and every step acts on whatever screen the previous click left in front, so the steps
 * only work in the order written.
 */
package com.tellatec.xntalk.tab.tab_work.activity;

import com.tellatec.xntalk.AppTest;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.common.activity.main.MainActivity;
import com.tellatec.xntalk.tab.tab_work.activity.common.CommonWebViewActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class NewMicroApplicationManagerActivityTest extends AppTest {

    /** 编辑: a common application's 删除 moves it under 更多应用, 完成 saves it and the work tab leaves it out; 添加 brings it back. */
    @Test
    public void removingAndAddingBackACommonApplicationIsSavedAndShownOnTheWorkTab() {
        logIn(ALICE, ALICE_PASSWORD);
        host.clickTab("工作");
        assertTrue(host.describe(), host.texts().contains("Expense Claims"));
        // The click returns the screen now in front, so the type check shows that "更多" opened the
        // manager and not some other page.
        assertTrue(host.clickListItem("更多") instanceof NewMicroApplicationManagerActivity);
        host.clickText("编辑");
        host.clickText("删除");
        List<String> texts = host.texts();
        // Compares positions in the on-screen text list. For example, if the "更多应用" heading is at
        // 5 and the application has moved to 7, then 7 > 5 holds. A missing entry gives indexOf
        // −1, which fails the check.
        assertTrue(host.describe(), texts.indexOf("Expense Claims") > texts.indexOf("更多应用"));
        host.clickText("完成");
        assertEquals("操作成功", lastToast());
        // the PC web app (8803) is not of the types the screen manages and stays
        assertEquals(List.of(8803L, 8802L), server.backend().installedApplications(1001, 2001));
        // Going back returns to the main screen, which shows the work tab again, so the next
        // assertion sees the saved change there.
        assertTrue(host.back() instanceof MainActivity);
        assertFalse(host.describe(), host.texts().contains("Expense Claims"));

        // A second round on the same login puts the application back. Only the work tab is checked
        // afterwards, not the server list.
        host.clickListItem("更多");
        host.clickText("编辑");
        host.clickText("添加");
        host.clickText("完成");
        host.back();
        assertTrue(host.describe(), host.texts().contains("Expense Claims"));
    }

    @Test
    public void searchFindsAnApplicationAndOpensItsWebPage() {
        logIn(ALICE, ALICE_PASSWORD);
        host.clickTab("工作");
        host.clickListItem("更多");
        assertTrue(host.click(R.id.ll_search) instanceof SearchApplicationActivity);
        host.type(R.id.view_search, "leave");
        assertTrue(host.describe(), host.texts().contains("Leave Requests"));
        // The keyword "leave" must filter the results, not just add to them, so an application it
        // does not match must be absent.
        assertTrue(!host.texts().contains("Expense Claims"));
        assertTrue(host.clickListItem("Leave Requests") instanceof CommonWebViewActivity);
        assertTrue(host.describe(), host.texts().contains("Leave Requests"));
        // Robolectric's WebView shadow records the last URL passed to it. This shows the tapped
        // application's url was loaded without rendering any page.
        assertEquals("https://apps.example.org/leave",
                org.robolectric.Shadows.shadowOf((android.webkit.WebView) host.current().findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
