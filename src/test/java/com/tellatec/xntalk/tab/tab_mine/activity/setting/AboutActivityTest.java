/*
 * Opens the about screen from settings and checks three of its entries: the privacy policy page,
 * the tools page with its server check, and update checking.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.setting;

import android.webkit.WebView;

import com.tellatec.xntalk.AppTest;
import com.tellatec.xntalk.R;

import org.junit.Test;

import java.io.InputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AboutActivityTest extends AppTest {

    private void openAbout() {
        logIn(ALICE, ALICE_PASSWORD);
        host.clickTab("我的");
        host.click(R.id.ll_setting);
        host.click(R.id.rl_about);
    }

    @Test
    public void privacyPolicyShowsItsPage() throws Exception {
        openAbout();
        assertTrue(host.describe(), host.click(R.id.ll_privacy) instanceof AboutStatementActivity);
        assertTrue(host.describe(), host.texts().contains("隐私政策"));
        // The WebView is not rendered in these tests, so the test checks the URL it was asked to
        // load and then reads that asset directly.
        String url = shadowOf((WebView) host.current().findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals("file:///android_asset/xntalk_policy.html", url);
        try (InputStream page = host.current().getAssets().open("xntalk_policy.html")) {
            // The packaged page must contain the heading text "隐私政策" ("privacy policy").
            assertTrue(new String(page.readAllBytes(), "UTF-8").contains("隐私政策"));
        }
    }

    @Test
    public void toolsShowTheServerTestAndTheLocalIp() {
        openAbout();
        assertTrue(host.describe(), host.click(R.id.ll_tools) instanceof ToolActivity);
        String result = ((android.widget.TextView) host.current().findViewById(R.id.tv_tools)).getText().toString();
        // The tools text must start with the server status "ok", followed by the label for the
        // device IP; the address itself varies, so only the prefix is checked.
        assertTrue(result, result.startsWith("当前连接服务器状态：ok\n当前设备IP地址："));
    }

    @Test
    public void checkForUpdateFindsNoNewVersion() {
        openAbout();
        int windows = host.windowTexts().size();
        assertTrue(host.click(R.id.rl_check_update) instanceof AboutActivity);
        // An unchanged window count means the update check opened no new dialog, which is how "no
        // new version" shows here.
        assertEquals(host.windowTexts().toString(), windows, host.windowTexts().size());
    }
}
