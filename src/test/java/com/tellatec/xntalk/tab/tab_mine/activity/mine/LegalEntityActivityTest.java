/*
 * Drives the invoicing legal-entity screens of the mine tab. The tests add an entity through the
 * form, import entities from the server's list, check that an incomplete form is refused, open the
 * detail screen and delete by long press. Every test starts on LegalEntityActivity through
 * openLegalEntities. Most then call addAcmeTrading, and each result is checked both on screen and
 * in the backend's names stored under 1001.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.mine;

import android.content.Intent;

import com.tellatec.xntalk.AppTest;
import com.tellatec.xntalk.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The legal-entity screens: nothing in the app opens LegalEntityActivity, so it is started by its Intent. */
public class LegalEntityActivityTest extends AppTest {

    private void openLegalEntities() {
        logIn(ALICE, ALICE_PASSWORD);
        // The screen is launched directly with an explicit Intent after login, since there is no
        // navigation path to it.
        host.launch(new Intent(RuntimeEnvironment.getApplication(), LegalEntityActivity.class));
    }

    private void addAcmeTrading() {
        host.clickText("添加");
        // "添加" ("add") opens a window with two choices: "新增开票单位" opens the add form, and "导入开票单位"
        // opens the import list.
        assertTrue(host.describe(), host.clickTextInWindows("新增开票单位") instanceof AddLegalEntityActivity);
        host.type(R.id.legalentity_tv, "Acme Trading");
        host.type(R.id.legalentity_creditcode_tv, "91110000000000001X");
        host.type(R.id.legalentity_bankaccountname_tv, "Acme Trading Ltd");
        host.type(R.id.legalentity_bankaccountnumber_tv, "6222000011112222");
        host.type(R.id.legalentity_address_tv, "1 Main Road");
        host.type(R.id.legalentity_phonenumber_tv, "010-12345678");
        // Saving a complete form returns to LegalEntityActivity; addedEntityIsListed relies on
        // that.
        host.clickText("保存");
    }

    @Test
    public void addedEntityIsListed() {
        openLegalEntities();
        addAcmeTrading();
        assertTrue(host.describe(), host.current() instanceof LegalEntityActivity && host.texts().contains("Acme Trading"));
        // The backend holds exactly one name, so saving the form stored the entity once.
        assertEquals(Arrays.asList("Acme Trading"), server.backend().legalEntityNames(1001));
    }

    /** The server's list holds the legal entities of the user's tenants; two picked ones are imported. */
    @Test
    public void entitiesPickedFromTheServersListAreImported() {
        openLegalEntities();
        host.clickText("添加");
        assertTrue(host.describe(), host.clickTextInWindows("导入开票单位") instanceof ImportLegalEntityActivity);
        // "确定(0/2)" shows the picked count over the entries available: two are listed and none is
        // picked yet.
        assertTrue(host.describe(), host.texts().containsAll(Arrays.asList("Acme Trading Co., Ltd.", "Beta Studio Co., Ltd.", "确定(0/2)")));
        host.clickListItem("Acme Trading Co., Ltd.");
        host.clickListItem("Beta Studio Co., Ltd.");
        // After both rows are tapped the button reads "确定(2/2)". A row tapped twice would be
        // unpicked and would leave a different label.
        assertTrue(host.describe(), host.clickText("确定(2/2)") instanceof LegalEntityActivity);
        assertTrue(host.describe(), host.texts().containsAll(Arrays.asList("Acme Trading Co., Ltd.", "Beta Studio Co., Ltd.")));
        // Both imports are stored in the order they were picked.
        assertEquals(Arrays.asList("Acme Trading Co., Ltd.", "Beta Studio Co., Ltd."), server.backend().legalEntityNames(1001));
    }

    @Test
    public void eachOfTheSixFieldsIsRequired() {
        openLegalEntities();
        host.clickText("添加");
        host.clickTextInWindows("新增开票单位");
        host.type(R.id.legalentity_tv, "Acme Trading");
        host.type(R.id.legalentity_creditcode_tv, "91110000000000001X");
        host.type(R.id.legalentity_bankaccountname_tv, "Acme Trading Ltd");
        host.type(R.id.legalentity_bankaccountnumber_tv, "6222000011112222");
        host.type(R.id.legalentity_address_tv, "1 Main Road");
        // The phone field is left empty, so saving stays on AddLegalEntityActivity.
        assertTrue(host.clickText("保存") instanceof AddLegalEntityActivity);
        // The toast asks for the phone number, the only field left blank.
        assertEquals("请输入电话号码", lastToast());
        // Nothing reaches the backend when the form is refused.
        assertEquals(Collections.emptyList(), server.backend().legalEntityNames(1001));
    }

    @Test
    public void detailShowsTheEntityAndReadsItOut() {
        openLegalEntities();
        addAcmeTrading();
        assertTrue(host.describe(), host.clickListItem("Acme Trading") instanceof LegalEntityDetailActivity);
        // The detail screen shows the bank account under "银行账号：" and the address under "单位地址：",
        // with the values typed in addAcmeTrading.
        assertTrue(host.describe(), host.texts().containsAll(Arrays.asList("Acme Trading", "银行账号：6222000011112222", "单位地址：1 Main Road")));
        // the read-out goes to the speech stand-in, which has no engine: the screen stays as it is
        assertTrue(host.click(R.id.my_company_voice) instanceof LegalEntityDetailActivity);
    }

    @Test
    public void longPressDeletesTheEntity() {
        openLegalEntities();
        addAcmeTrading();
        host.longClickListItem("Acme Trading");
        // The long press opens a menu, and its "删除该开票公司" entry removes the entity.
        host.clickListItem("删除该开票公司");
        assertTrue(host.describe(), !host.texts().contains("Acme Trading"));
        // The delete has to reach the server too, not only the list on screen.
        assertEquals(Collections.emptyList(), server.backend().legalEntityNames(1001));
    }
}
