/*
 * Binds an employee account to a user through the work tab's bind screen. A correct password links
 * the account on the server and makes its tenant appear. A wrong password keeps the bind screen
 * open and shows the server's message.
 */
package com.tellatec.xntalk.tab.tab_work.activity.bindtenant;

import com.tellatec.xntalk.AppTest;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.common.activity.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AddTenantActivityTest extends AppTest {

    @Test
    public void bindingAnEmployeeAccountBringsItsTenantToTheWorkTab() {
        // Both tests log in as this user, whose work tab shows the bind button they press next.
        logIn("13800000004", "dave1234");
        host.clickTab("工作");
        assertTrue(host.click(R.id.btn_bind) instanceof AddTenantActivity);
        host.type(R.id.edt_union_account, "acme.erin");
        host.type(R.id.edt_union_password, "erin1234");
        assertTrue(host.clickText("绑定") instanceof MainActivity);
        assertEquals("绑定成功", lastToast());
        // The backend now maps the bound union account "acme.erin" to 1004.
        assertEquals(Long.valueOf(1004), server.backend().userUnion("acme.erin"));
        // the host leaves the main screen started under another screen, so the work tab is entered again to start it
        host.clickTab("发现");
        host.clickTab("工作");
        assertTrue(host.describe(), host.texts().contains("Acme"));
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() {
        logIn("13800000004", "dave1234");
        host.clickTab("工作");
        host.click(R.id.btn_bind);
        host.type(R.id.edt_union_account, "acme.erin");
        host.type(R.id.edt_union_password, "wrong");
        // After a failed bind the click leaves the bind screen in front. The toast shows the
        // server's text as it was sent.
        assertTrue(host.clickText("绑定") instanceof AddTenantActivity);
        assertEquals("wrong account or password", lastToast());
    }
}
