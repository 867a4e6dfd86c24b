/*
 * Tests phone registration and SMS-code login, which is reached through the reset link on the
 * login screen. toLoginScreen marks the guide seen and launches the app. sendCodeTo types the
 * phone, confirms the dialog and reads the code that the stub server's backend recorded for "86-"
 * plus that phone. It enters the code through the boxes' input connection and moves on to
 * SetPasswordActivity, where each test finishes its own way. passwordLogin skips the UI and calls
 * the API client directly, to check which password the server now accepts.
 */
package com.tellatec.xntalk.common.activity;

import android.view.inputmethod.EditorInfo;

import com.tellatec.api.request.xntalk.LoginRequest;
import com.tellatec.xntalk.AppTest;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.biz.ApiManager;
import com.tellatec.xntalk.common.activity.main.MainActivity;
import com.tellatec.xntalk.utils.EncryptUtil;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RegisterOrFindPasswordTest extends AppTest {

    /**
     * This phone is absent from the seed data, so it can register. Tests can reuse it because
     * AppTest starts the server from the seed file before each test.
     */
    private static final String NEW_PHONE = "13900000009";

    @Test
    public void registerByPhoneThenLogIn() {
        toLoginScreen();
        host.click(R.id.tv_register);
        sendCodeTo(NEW_PHONE);
        host.type(R.id.et_password_nickName, "Neo");
        host.type(R.id.et_password_password, "neo12345");
        host.type(R.id.et_password_confirm, "neo12345");
        // Finishing registration returns to LoginActivity instead of logging in, so the test then
        // logs in with the new password to prove it was stored.
        assertTrue(host.describe(), host.click(R.id.btn_password_complete) instanceof LoginActivity);
        assertEquals("注册成功", lastToast());
        host.type(R.id.et_account, NEW_PHONE);
        host.type(R.id.et_password, "neo12345");
        assertTrue(host.describe(), host.click(R.id.btn_login) instanceof MainActivity);
    }

    @Test
    public void loginBySmsCodeWithANewPassword() {
        toLoginScreen();
        host.click(R.id.tv_reset);
        sendCodeTo(ALICE);
        host.type(R.id.et_password_password, "alice999");
        host.type(R.id.et_password_confirm, "alice999");
        assertTrue(host.describe(), host.click(R.id.btn_password_complete) instanceof MainActivity);
        // passwordLogin sends the account as "+86-" plus the phone. The new password succeeds and
        // the seeded one now fails, which shows the server's password changed.
        assertFalse(passwordLogin("+86-" + ALICE, "alice999").hasError());
        assertTrue(passwordLogin("+86-" + ALICE, ALICE_PASSWORD).hasError());
    }

    @Test
    public void loginBySmsCodeSkippingTheNewPassword() {
        toLoginScreen();
        host.click(R.id.tv_reset);
        sendCodeTo(ALICE);
        assertTrue(host.describe(), host.clickText("跳过") instanceof MainActivity);
    }

    @Test
    public void aRegisteredPhoneCannotRegisterAgain() {
        toLoginScreen();
        host.click(R.id.tv_register);
        host.type(R.id.et_register_mobilePhone, ALICE);
        host.click(R.id.btn_register_next);
        // For a phone already registered, confirming the dialog keeps the app on the phone screen
        // with a toast instead of opening CheckCodeActivity.
        assertTrue(host.clickTextInWindows("确认") instanceof RegisterOrFindPasswordActivity);
        assertEquals("该手机号已注册", lastToast());
    }

    @Test
    public void registerNeedsANickname() {
        toLoginScreen();
        host.click(R.id.tv_register);
        sendCodeTo(NEW_PHONE);
        host.type(R.id.et_password_password, "neo12345");
        host.type(R.id.et_password_confirm, "neo12345");
        // Without a nickname the complete button leaves the app on SetPasswordActivity.
        assertTrue(host.click(R.id.btn_password_complete) instanceof SetPasswordActivity);
        assertEquals("昵称不能为空", lastToast());
    }

    @Test
    public void aWrongSmsCodeIsRefused() {
        toLoginScreen();
        host.click(R.id.tv_register);
        host.type(R.id.et_register_mobilePhone, NEW_PHONE);
        host.click(R.id.btn_register_next);
        host.clickTextInWindows("确认");
        String code = server.backend().lastCode("86-" + NEW_PHONE);
        // This picks a code sure to differ from the one sent: 1111 when the sent code is 0000,
        // otherwise 0000. For example, a sent code of 4821 gets 0000.
        enterCode(code.equals("0000") ? "1111" : "0000");
        assertTrue(host.click(R.id.btn_checkcode_next) instanceof CheckCodeActivity);
        assertEquals("验证码校验失败", lastToast());
    }

    private void toLoginScreen() {
        SharedPreferenceUtils.putValue(RuntimeEnvironment.getApplication(), "isFirstEmergencyRun", true);
        assertTrue(host.describe(), launch() instanceof LoginActivity);
    }

    /** On the phone screen: types the phone, confirms the dialog, enters the SMS code and goes on. */
    private void sendCodeTo(String phone) {
        host.type(R.id.et_register_mobilePhone, phone);
        host.click(R.id.btn_register_next);
        assertTrue(host.describe(), host.clickTextInWindows("确认") instanceof CheckCodeActivity);
        // The backend keys codes by the country code 86, a hyphen and the phone, so this key must
        // match that form.
        enterCode(server.backend().lastCode("86-" + phone));
        assertTrue(host.describe(), host.click(R.id.btn_checkcode_next) instanceof SetPasswordActivity);
    }

    /** Types digits into the code boxes as the soft keyboard does. */
    private void enterCode(String code) {
        // This works as a soft keyboard would: it focuses the code view, opens its input
        // connection and commits all digits in one call. settle then lets the view react before
        // the next click.
        android.view.View boxes = host.current().findViewById(R.id.pswView);
        boxes.requestFocus();
        boxes.onCreateInputConnection(new EditorInfo()).commitText(code, 1);
        host.settle(2000);
    }

    private static com.tellatec.api.response.xntalk.LoginResponse passwordLogin(String account, String password) {
        LoginRequest request = new LoginRequest();
        request.setAccount(account);
        // The password is hashed with the app's EncryptUtil.MD5 before sending, and the request
        // goes through ApiManager.client.
        request.setPassword(EncryptUtil.MD5(password));
        return ApiManager.client.execute(request);
    }
}
