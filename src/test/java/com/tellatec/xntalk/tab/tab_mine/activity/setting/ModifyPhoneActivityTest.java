/*
 * Changes the account's phone number from account security. First the password is confirmed in a
 * dialog, then the number is entered on the registration screen and the SMS code is entered. The
 * app then sends the user back to login, where the new number and the old password must work. A
 * wrong password in the first dialog must stop the flow.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.setting;

import android.view.inputmethod.EditorInfo;

import com.tellatec.xntalk.AppTest;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.common.activity.CheckCodeActivity;
import com.tellatec.xntalk.common.activity.LoginActivity;
import com.tellatec.xntalk.common.activity.RegisterOrFindPasswordActivity;
import com.tellatec.xntalk.common.activity.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ModifyPhoneActivityTest extends AppTest {

    private void openModifyPhone() {
        logIn(ALICE, ALICE_PASSWORD);
        host.clickTab("我的");
        host.click(R.id.ll_setting);
        host.click(R.id.rl_account_security);
        host.click(R.id.rl_modify_phone);
        // bt_modify opens the password dialog that both tests fill in.
        host.click(R.id.bt_modify);
    }

    @Test
    public void phoneIsChangedAndTheAccountLogsInWithIt() {
        openModifyPhone();
        host.typeInWindows(R.id.psw_et, ALICE_PASSWORD);
        // After the password is accepted, the registration screen is reused to enter the new
        // number.
        assertTrue(host.describe(), host.clickTextInWindows("确定") instanceof RegisterOrFindPasswordActivity);
        host.type(R.id.et_register_mobilePhone, "13900000011");
        host.click(R.id.btn_register_next);
        // "确认" ("confirm") in the send-code dialog leads to CheckCodeActivity.
        assertTrue(host.describe(), host.clickTextInWindows("确认") instanceof CheckCodeActivity);
        android.view.View boxes = host.current().findViewById(R.id.pswView);
        boxes.requestFocus();
        // The code boxes are a custom view without a plain text field, so the code is typed
        // through its input connection. The code is the one the backend last issued for
        // "86-13900000011".
        boxes.onCreateInputConnection(new EditorInfo()).commitText(server.backend().lastCode("86-13900000011"), 1);
        // Gives the code entry 2000 ms to be processed before the next button is pressed.
        host.settle(2000);
        // After the change the session ends, and the app opens LoginActivity instead of returning
        // to settings.
        assertTrue(host.describe(), host.click(R.id.btn_checkcode_next) instanceof LoginActivity);
        assertEquals("更换手机号码成功", lastToast());
        host.type(R.id.et_account, "13900000011");
        host.type(R.id.et_password, ALICE_PASSWORD);
        // Reaching MainActivity proves the account now logs in with the new number.
        assertTrue(host.describe(), host.click(R.id.btn_login) instanceof MainActivity);
    }

    @Test
    public void wrongPasswordStopsTheChange() {
        openModifyPhone();
        host.typeInWindows(R.id.psw_et, "wrong");
        assertTrue(host.describe(), host.clickTextInWindows("确定") instanceof ModifyPhoneActivity);
        // "密码错误" ("wrong password") is shown and the screen stays on ModifyPhoneActivity.
        assertEquals("密码错误", lastToast());
    }
}
