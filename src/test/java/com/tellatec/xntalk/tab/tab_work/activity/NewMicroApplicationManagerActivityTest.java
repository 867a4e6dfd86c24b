package com.tellatec.xntalk.tab.tab_work.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tellatec.xntalk.AppTest;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.tab.tab_work.activity.common.CommonWebViewActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class NewMicroApplicationManagerActivityTest extends AppTest {

    @Test
    public void removingACommonApplicationIsSavedToTheServer() {
        logIn(ALICE, ALICE_PASSWORD);
        host.clickTab("工作");
        assertTrue(host.clickListItem("更多") instanceof NewMicroApplicationManagerActivity);
        host.clickText("编辑");
        tapDeleteOf("Leave Requests");
        host.clickText("完成");
        assertEquals("操作成功", lastToast());
        // the PC web app (8803) is not of the types the screen manages and stays
        assertEquals(List.of(8803L, 8801L), server.backend().installedApplications(1001, 2001));
    }

    @Test
    public void searchFindsAnApplicationAndOpensItsWebPage() {
        logIn(ALICE, ALICE_PASSWORD);
        host.clickTab("工作");
        host.clickListItem("更多");
        assertTrue(host.click(R.id.ll_search) instanceof SearchApplicationActivity);
        host.type(R.id.view_search, "leave");
        assertTrue(host.describe(), host.texts().contains("Leave Requests"));
        assertTrue(!host.texts().contains("Expense Claims"));
        assertTrue(host.clickListItem("Leave Requests") instanceof CommonWebViewActivity);
        assertTrue(host.describe(), host.texts().contains("Leave Requests"));
        assertEquals("https://apps.example.org/leave",
                org.robolectric.Shadows.shadowOf((android.webkit.WebView) host.current().findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /** Taps the delete mark on the tile of the common grid that shows this name (edit mode). */
    private void tapDeleteOf(String name) {
        RecyclerView grid = host.current().findViewById(R.id.rv_common_application);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            if (name.contentEquals(((android.widget.TextView) tile.findViewById(R.id.tv_application_name)).getText())) {
                tile.findViewById(R.id.iv_delete).performClick();
                host.settle(5000);
                return;
            }
        }
        throw new AssertionError("no tile " + name + " on " + host.describe());
    }
}
