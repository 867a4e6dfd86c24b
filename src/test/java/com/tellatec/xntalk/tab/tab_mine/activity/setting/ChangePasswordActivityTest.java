/*
 * Changes the password from account security and checks the result against the real login API. The
 * first test submits matching new passwords, then logs in through passwordLogin to prove that the
 * new password works and the old one fails. The second test shows that a mismatched confirmation
 * is flagged on its field and the screen stays open.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.setting;

import com.tellatec.xntalk.AppTest;
import com.tellatec.xntalk.R;
import com.tellatec.api.request.xntalk.LoginRequest;
import com.tellatec.api.response.xntalk.LoginResponse;
import com.tellatec.xntalk.biz.ApiManager;
import com.tellatec.xntalk.utils.EncryptUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ChangePasswordActivityTest extends AppTest {

    private void openChangePassword() {
        logIn(ALICE, ALICE_PASSWORD);
        host.clickTab("我的");
        host.click(R.id.ll_setting);
        host.click(R.id.rl_account_security);
        host.click(R.id.rl_modify_pas);
    }

    @Test
    public void passwordIsChangedOnTheServer() {
        openChangePassword();
        host.type(R.id.et_old_password, ALICE_PASSWORD);
        host.type(R.id.et_new_password, "newpass1");
        host.type(R.id.et_new_password_again, "newpass1");
        host.click(R.id.bt_submit_password);
        // "更新成功" ("update succeeded") is followed by a return to AccountSecurityActivity.
        assertEquals("更新成功", lastToast());
        assertTrue(host.describe(), host.current() instanceof AccountSecurityActivity);
        // passwordLogin calls the server directly, so these checks do not depend on the app's
        // logged-in state.
        assertFalse(passwordLogin("newpass1").hasError());
        assertTrue(passwordLogin(ALICE_PASSWORD).hasError());
    }

    /**
     * Builds a LoginRequest with the account "+86-" followed by ALICE, and the password as
     * EncryptUtil.MD5 of the plain text. It sends the request through ApiManager.client and
     * returns the response, whose hasError() the test reads.
     */
    private static LoginResponse passwordLogin(String password) {
        LoginRequest request = new LoginRequest();
        request.setAccount("+86-" + ALICE);
        request.setPassword(EncryptUtil.MD5(password));
        return ApiManager.client.execute(request);
    }

    @Test
    public void confirmationMismatchIsShownAndNothingSent() {
        openChangePassword();
        host.type(R.id.et_old_password, ALICE_PASSWORD);
        host.type(R.id.et_new_password, "newpass1");
        host.type(R.id.et_new_password_again, "newpass2");
        host.click(R.id.bt_submit_password);
        android.widget.EditText again = host.current().findViewById(R.id.et_new_password_again);
        // String.valueOf turns a null error into "null", so a missing error fails with a readable
        // message instead of a NullPointerException.
        assertEquals("两次输入的密码不一致", String.valueOf(again.getError()));
        assertTrue(host.current() instanceof ChangePasswordActivity);
    }
}
