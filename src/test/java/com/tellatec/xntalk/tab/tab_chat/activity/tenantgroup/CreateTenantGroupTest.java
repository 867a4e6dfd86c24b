package com.tellatec.xntalk.tab.tab_chat.activity.tenantgroup;

import com.alibaba.fastjson.JSONObject;
import com.tellatec.xntalk.AppTest;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.uikit.chat.activity.TeamMessageActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CreateTenantGroupTest extends AppTest {

    @Test
    public void tenantGroupWithAPresetHeadIsCreatedWithItsIcon() {
        logIn(ALICE, ALICE_PASSWORD);
        host.click(R.id.ib_fctitlebar_right);
        host.clickTextInWindows("发起群聊");
        host.clickText("企业群");
        host.clickListItem("Acme");       // the tenant popup
        host.type(R.id.group_name_et, "Acme Sales Team");
        host.click(R.id.next_bt);
        host.clickListItem(R.id.head_gv, 3); // a preset head
        host.clickText("确定");           // uploads it, then the picker opens inside Acme
        host.clickText("下级");          // Head Office
        host.clickText("下级");          // Sales
        host.clickText("Carol Wang");
        host.clickListItem("Head Office");
        host.clickListItem("Engineering(2)");
        assertTrue(host.click(R.id.bt_select) instanceof TeamMessageActivity);
        assertTrue(host.texts().contains("Acme Sales Team"));
        JSONObject team = server.im().team("1001");
        assertEquals("Acme Sales Team", team.getString("name"));
        assertEquals(3, team.getJSONArray("members").size());
        assertTrue(team.getString("icon"), team.getString("icon").startsWith("http://127.0.0.1:18080/files/"));
    }
}
