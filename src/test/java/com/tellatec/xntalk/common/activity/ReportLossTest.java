/*
 * Tests reporting an account as lost. The path runs from the login screen's more menu to
 * ReportLossActivity, then to ReportLossNextActivity, where an account and password are entered. A
 * correct pair leads to the success screen and afterwards blocks that account's login. A wrong
 * password keeps the app on the same screen with a toast.
 */
package com.tellatec.xntalk.common.activity;

import com.tellatec.xntalk.AppTest;
import com.tellatec.xntalk.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ReportLossTest extends AppTest {

    @Test
    public void aReportedAccountCannotLogIn() {
        // Calling logIn with empty fields only serves to reach the login screen with the guide
        // marked seen.
        logIn("", "");
        host.click(R.id.tx_more);
        assertTrue(host.describe(), host.clickTextInWindows("账号挂失") instanceof ReportLossActivity);
        assertTrue(host.click(R.id.bt_guashi) instanceof ReportLossNextActivity);
        host.type(R.id.et_account, ALICE);
        host.type(R.id.et_password, ALICE_PASSWORD);
        assertTrue(host.describe(), host.click(R.id.bt_next) instanceof ReportLossSuccessActivity);
        assertTrue(host.describe(), host.click(R.id.bt_back) instanceof LoginActivity);
        host.type(R.id.et_account, ALICE);
        host.type(R.id.et_password, ALICE_PASSWORD);
        host.click(R.id.btn_login);
        // The click's return value is not used here; current() is read afterwards to check that
        // the app stayed on the login screen.
        assertTrue(host.current() instanceof LoginActivity);
        assertEquals("this account has been reported lost and is deactivated", lastToast());
    }

    @Test
    public void aWrongPasswordReportsNothing() {
        logIn("", "");
        host.click(R.id.tx_more);
        host.clickTextInWindows("账号挂失");
        host.click(R.id.bt_guashi);
        host.type(R.id.et_account, ALICE);
        host.type(R.id.et_password, "wrong");
        assertTrue(host.click(R.id.bt_next) instanceof ReportLossNextActivity);
        assertEquals("wrong account or password", lastToast());
    }
}
