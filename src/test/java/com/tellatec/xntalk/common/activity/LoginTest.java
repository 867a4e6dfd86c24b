/*
 * Tests password login against the stub server's seed data through AppTest.logIn. That helper
 * marks the guide seen, launches the app, types the account and password and clicks login. Each
 * test then checks the activity the app ends on, the latest toast, or the values login stored in
 * shared preferences.
 */
package com.tellatec.xntalk.common.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tellatec.xntalk.AppTest;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.common.activity.main.MainActivity;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTest {

    @Test
    public void loginByPasswordLandsOnTheMainScreen() {
        assertTrue(host.describe(), logIn(ALICE, ALICE_PASSWORD) instanceof MainActivity);
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() {
        assertTrue(logIn(ALICE, "wrong") instanceof LoginActivity);
        assertEquals("wrong account or password", lastToast());
    }

    @Test
    public void loginStoresTheAccountAndItsFirstTenant() {
        logIn(ALICE, ALICE_PASSWORD);
        Context app = RuntimeEnvironment.getApplication();
        // These values come from the seeded account: union id 1001, IM id im1001 and tenant 2001.
        // Each getValue default only comes back if nothing was stored.
        assertEquals(1001L, (long) SharedPreferenceUtils.getValue(app, "unionId", 0L));
        assertEquals("im1001", SharedPreferenceUtils.getValue(app, "imId", ""));
        assertEquals(2001L, (long) SharedPreferenceUtils.getValue(app, "tenantId", 0L));
        assertEquals("Alice", JSON.parseObject(SharedPreferenceUtils.getValue(app, "union", "{}")).getString("nickName"));
        // The default passed here is true, so reading false shows that login wrote the switch
        // itself.
        assertEquals(false, SharedPreferenceUtils.getValue(app, "UNION_BIND_SWITCH", true));
    }

    @Test
    public void accountAndPasswordAreRequired() {
        // With both fields empty the account message comes first. Typing only the account then
        // brings the password message, so the two toasts check the order of the checks.
        assertTrue(logIn("", "") instanceof LoginActivity);
        assertEquals("账号不能为空", lastToast());
        host.type(R.id.et_account, ALICE);
        host.click(R.id.btn_login);
        assertEquals("密码不能为空", lastToast());
    }

    @Test
    public void countryCodePickedIsUsedOnTheLoginScreen() {
        logIn("", "");
        assertTrue(host.click(R.id.tv_login_country_code) instanceof CountryCodeActivity);
        assertTrue(host.clickText("中国香港") instanceof LoginActivity);
        // Seeing 852 on the login screen shows that the picked country code came back with the
        // return from CountryCodeActivity.
        assertTrue(host.texts().toString(), host.texts().contains("852"));

        // alice's digits and password under another country code are another account
        host.type(R.id.et_account, ALICE);
        host.type(R.id.et_password, ALICE_PASSWORD);
        // The login now carries the picked code, so the stub server finds no such account and the
        // app stays on LoginActivity.
        assertTrue(host.click(R.id.btn_login) instanceof LoginActivity);
        assertEquals("account does not exist", lastToast());
    }
}
