/*
 * Checks the work home fragment: its tile order and to-do badge, switching tenant from the popup,
 * pull-to-refresh picking up a new application, and overflow into "更多" once the nine tiles are
 * full. It also supplies app(), which other tests use to seed tenant applications into the
 * backend.
 */
package com.tellatec.xntalk.tab.tab_work.fragment;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tellatec.xntalk.AppTest;
import com.tellatec.xntalk.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class WorkHomeTest extends AppTest {

    /** An application of a tenant, as the seed writes one. */
    public static JSONObject app(long id, long tenantId, String name, String type, String url) {
        // Derives the other fields from the id. For example, app(8021, ...) gives applicationId
        // 9021 and applicationCode "code8021". The values are placed into the JSON text as they
        // are, so names and urls must not contain a double quote or backslash.
        return JSON.parseObject("{\"id\":" + id + ",\"tenantId\":" + tenantId + ",\"applicationId\":" + (id + 1000)
                + ",\"applicationName\":\"" + name + "\",\"applicationCode\":\"code" + id + "\",\"applicationType\":\"" + type
                + "\",\"url\":\"" + url + "\",\"checkTransactionPassword\":false}");
    }

    @Test
    public void workTabShowsTheTenantsApplicationsNewsAndToDoBadge() {
        logIn(ALICE, ALICE_PASSWORD);
        host.clickTab("工作");
        List<String> texts = host.texts();
        // the search row, fixed tiles by the build flags, the badge of alice's one to-do, the tenant's mobile apps, then "more"
        assertEquals(host.describe(), List.of("搜索", "待审批", "1", "任务中心", "云盘", "Expense Claims", "Leave Requests", "更多", "Acme"),
                texts.subList(0, 9));
        assertTrue(texts.contains("Welcome to the new office"));
        assertFalse("a PC web app is not shown", texts.contains("Notice Board"));
    }

    @Test
    public void tenantPopupSwitchesToTheOtherTenantsApplications() {
        logIn(ALICE, ALICE_PASSWORD);
        host.clickTab("工作");
        host.click(R.id.iv_more);
        // The tenant popup is a separate window, so its texts are read with windowTexts.
        assertTrue(host.windowTexts().containsAll(List.of("Acme", "Beta", "绑定企业", "知道", "问题反馈")));
        // Choosing Beta reloads the tiles with Beta's applications, and Acme's no longer show.
        host.clickListItem("Beta");
        List<String> texts = host.texts();
        assertTrue(host.describe(), texts.containsAll(List.of("Projects", "Timesheets", "Beta")));
        assertFalse(texts.contains("Expense Claims"));
    }

    @Test
    public void pullToRefreshShowsANewlyInstalledApplication() {
        logIn(ALICE, ALICE_PASSWORD);
        host.clickTab("工作");
        // Added after the tab has loaded, so only a refresh can show it.
        server.backend().addApplication(app(8004, 2001, "Car Booking", "MOBILE_WEB", "https://apps.example.org/car"));
        pullDown(host.current().findViewById(R.id.refreshLayout));
        assertTrue(host.describe(), host.texts().contains("Car Booking"));
    }

    @Test
    public void applicationsBeyondTheNinthTileGoToMore() {
        // Five more mobile applications join the two seeded ones, which makes seven.
        for (int i = 0; i < 5; i++) {
            server.backend().addApplication(app(8010 + i, 2001, "App " + i, "MOBILE_WEB", "https://apps.example.org/" + i));
        }
        logIn(ALICE, ALICE_PASSWORD);
        host.clickTab("工作");
        List<String> texts = host.texts();
        // three fixed tiles and six applications fill nine tiles; the seventh application waits under "more"
        assertTrue(host.describe(), texts.containsAll(List.of("Expense Claims", "Leave Requests", "App 0", "App 3", "更多")));
        assertFalse(texts.contains("App 4"));
        host.clickListItem("更多");
        assertTrue(host.describe(), host.texts().contains("App 4"));
    }

    private void pullDown(View view) {
        long down = SystemClock.uptimeMillis();
        // A drag from y 0 to 1000 in ten 100 px steps, all sharing one down time so the view
        // treats it as one gesture.
        dispatch(view, down, MotionEvent.ACTION_DOWN, 0);
        for (int i = 1; i <= 10; i++) {
            dispatch(view, down, MotionEvent.ACTION_MOVE, 100 * i);
        }
        dispatch(view, down, MotionEvent.ACTION_UP, 1000);
        // Allows up to 15000 ms for the refresh to reload the list.
        host.settle(15000);
    }

    private static void dispatch(View view, long down, int action, float y) {
        // Touches at x 10 with no meta keys. The event is recycled once dispatched, returning it
        // to the pool.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 10, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        // Runs pending main-thread work after each event, so the refresh layout handles every move
        // before the next one.
        ShadowLooper.idleMainLooper();
    }
}
