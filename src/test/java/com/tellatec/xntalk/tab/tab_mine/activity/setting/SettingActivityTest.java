/*
 * Drives the settings screen: the new-message switch, logging out, closing the app and switching
 * the language. Every test logs in and opens settings through openSettings. The checks read stored
 * preferences and the cached union record, as well as the screen.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.setting;

import com.tellatec.xntalk.AppTest;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.common.activity.LoginActivity;
import com.tellatec.xntalk.common.activity.main.MainActivity;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SettingActivityTest extends AppTest {

    private void openSettings() {
        logIn(ALICE, ALICE_PASSWORD);
        host.clickTab("我的");
        host.click(R.id.ll_setting);
    }

    @Test
    public void newMessageSwitchTurnsNotificationsOffAndStaysOff() {
        openSettings();
        host.click(R.id.new_message_notification);
        host.back();
        host.click(R.id.ll_setting);
        // Settings is closed and opened again before the switch is read, so the switch must
        // reflect the stored setting and not just the tapped view.
        assertFalse(((com.tellatec.xntalk.uikit.common.ui.widget.SwitchButton) host.current().findViewById(R.id.new_message_notification)).isChoose());
    }

    @Test
    public void logoutReturnsToLoginWithTheDataCleared() {
        openSettings();
        host.click(R.id.bt_logout);
        host.clickTextInWindows("退出登录");
        // The first "退出登录" ("log out") is the bottom menu entry; the second is the confirmation,
        // which ends on LoginActivity.
        assertTrue(host.describe(), host.clickTextInWindows("退出登录") instanceof LoginActivity);
        // The default -1 tells a missing key apart from a cleared one: logging out must leave
        // unionId stored as 0.
        assertEquals(Long.valueOf(0L), SharedPreferenceUtils.getValue(RuntimeEnvironment.getApplication(), "unionId", -1L));
        // The cached union record must be gone as well.
        assertNull(com.tellatec.xntalk.support.db.UnionTask.getInstance().get());
    }

    @Test
    public void closeEndsTheApp() {
        openSettings();
        host.click(R.id.bt_logout);
        host.clickTextInWindows("关闭应用");
        // "关闭应用" ("close app") is followed by the confirmation "关闭XNTalk". A null current activity
        // means nothing is left open.
        host.clickTextInWindows("关闭XNTalk");
        assertNull(host.describe(), host.current());
    }

    @Test
    public void englishRestartsTheAppInEnglishAndChineseBringsChineseBack() {
        openSettings();
        host.click(R.id.rl_lanugage_setting);
        host.click(R.id.rl_lanugage_english);
        // Choosing English restarts on MainActivity, with the "mine" tab selected.
        assertTrue(host.describe(), host.current() instanceof MainActivity);
        android.widget.TabHost tabs = host.current().findViewById(android.R.id.tabhost);
        assertEquals("mine", tabs.getCurrentTabTag());
        // The tab label is now "Me", which shows the English resources are in use.
        host.clickTab("Me");
        host.click(R.id.ll_setting);
        host.click(R.id.rl_lanugage_setting);
        host.click(R.id.rl_lanugage_china);
        // After switching back to Chinese, the tab is found again by its Chinese label "我的".
        host.clickTab("我的");
    }
}
