/*
 * Tests where the start screen sends the user. A first run goes to the guide. A later start with
 * stored login data goes straight to MainActivity, refreshing an expired identity or falling back
 * to login. A launch carrying m_package and m_sign goes to BindUnionActivity, and ACTION_SEND
 * intents go to share handling. Each test sets up state through logging in, preferences or stub
 * server settings, relaunches with host.launch and checks the activity reached, the stored
 * preferences or the IM status.
 */
package com.tellatec.xntalk.common.activity.splash;

import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.tellatec.xntalk.AppTest;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.common.activity.BindUnionActivity;
import com.tellatec.xntalk.common.activity.ExternalShareActivity;
import com.tellatec.xntalk.common.activity.LoginActivity;
import com.tellatec.xntalk.common.activity.main.MainActivity;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class SplashActivityTest extends AppTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void firstStartShowsTheGuideThenTheLoginScreen() {
        assertTrue(host.describe(), launch() instanceof GuideActivity);
        // After two swipes, a tap in the middle leaves the guide for LoginActivity.
        host.swipe();
        host.swipe();
        assertTrue(host.describe(), host.tap(0.5f, 0.5f) instanceof LoginActivity);
        // A second launch in the same test goes straight to login, so finishing the guide stored
        // that it had been seen.
        assertTrue("the guide is shown once", launch() instanceof LoginActivity);
    }

    @Test
    public void aShareWithNothingInItIsRefused() {
        // A share with a type but neither EXTRA_TEXT nor EXTRA_STREAM ends with only a toast.
        host.launch(new Intent(Intent.ACTION_SEND).setClass(app, SplashActivity.class).setType("text/plain"));
        assertEquals("暂不支持该类型分享", lastToast());
    }

    @Test
    public void laterStartLogsInByItselfWithTheStoredImId() {
        logIn(ALICE, ALICE_PASSWORD);
        // Logging out of IM means the next launch must log in to IM again with the stored IM id;
        // LOGINED afterwards shows that it did.
        NIMClient.getService(AuthService.class).logout(); // the app was closed: no IM login any more
        assertTrue(host.describe(), launch() instanceof MainActivity);
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
    }

    @Test
    public void anExpiredIdentityIsRefreshedAtStart() {
        // A TTL of 0 makes the identity issued at login expire at once. The TTL is then set to one
        // hour (3600_000 ms), so the identity fetched at start gets a new id and an expiry time
        // later than now.
        server.backend().setIdentityTtl(0);
        logIn(ALICE, ALICE_PASSWORD);
        long expired = SharedPreferenceUtils.getValue(app, "identityId", 0L);
        server.backend().setIdentityTtl(3600_000);
        assertTrue(host.describe(), launch() instanceof MainActivity);
        assertNotEquals(expired, (long) SharedPreferenceUtils.getValue(app, "identityId", 0L));
        assertTrue(SharedPreferenceUtils.getValue(app, "expireTime", 0L) > System.currentTimeMillis());
    }

    @Test
    public void anExpiredIdentityTheServerNoLongerKnowsGoesToTheLoginScreen() throws Exception {
        server.backend().setIdentityTtl(0);
        logIn(ALICE, ALICE_PASSWORD);
        // The freshly started server knows no identity issued before, so refreshing the expired
        // one fails. The app goes back to LoginActivity with a toast.
        server.stop(); // the server restarts and forgets its identities
        server = StubServer.start(18080, "stubs/seed.json");
        assertTrue(host.describe(), launch() instanceof LoginActivity);
        assertEquals("获取数据失败", lastToast());
    }

    @Test
    public void thirdPartyLaunchBindsAPhoneThenLogsInDirectly() {
        // These two extras mark a launch by another app. The first such launch must bind a phone
        // using an SMS code, a nickname and a password.
        Intent launch = new Intent(Intent.ACTION_MAIN).setClass(app, SplashActivity.class)
                .putExtra("m_package", "edu.example.school").putExtra("m_sign", "sign-42");
        assertTrue(host.describe(), host.launch(launch) instanceof BindUnionActivity);
        host.type(R.id.et_register_mobilePhone, "13900000007");
        host.click(R.id.send_code_bt);
        // Here the backend's code is keyed by the bare phone, unlike the "86-" key used on the
        // register screen.
        host.type(R.id.et_code, server.backend().lastCode("13900000007"));
        host.type(R.id.et_register_name, "Stu");
        host.type(R.id.et_password, "stu12345");
        assertTrue(host.describe(), host.click(R.id.btn_sure) instanceof MainActivity);

        // A second launch with the same extras skips binding and lands on MainActivity, with the
        // bound phone stored as the login account.
        assertTrue(host.describe(), host.launch(launch) instanceof MainActivity);
        assertEquals("13900000007", SharedPreferenceUtils.getValue(app, "loginAccount", ""));
    }

    @Test
    public void sharedTextIsCarriedThroughLoginToTheMainScreenAndSent() {
        // The team holds the logged-in account and im1002; the contents im1002 received are
        // checked at the end.
        String team = server.im().createTeam("im1001", "Readers", null, Arrays.asList("im1001", "im1002"));
        SharedPreferenceUtils.putValue(app, "isFirstEmergencyRun", true);
        Intent send = new Intent(Intent.ACTION_SEND).setClass(app, SplashActivity.class)
                .setType("text/plain").putExtra(Intent.EXTRA_TEXT, "hello from outside");
        // Without a login the share first goes to LoginActivity. After login the app opens
        // ExternalShareActivity, so the shared text has survived the login.
        assertTrue(host.describe(), host.launch(send) instanceof LoginActivity);
        host.type(R.id.et_account, ALICE);
        host.type(R.id.et_password, ALICE_PASSWORD);
        assertTrue(host.describe(), host.click(R.id.btn_login) instanceof ExternalShareActivity);
        host.clickListItem("Readers");
        assertEquals(Collections.singletonList("hello from outside"), server.im().contents("im1002", team));
    }
}
