package com.tellatec.xntalk.tab.tab_mine.fragment;

import com.tellatec.xntalk.AppTest;
import com.tellatec.xntalk.R;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class MineFragmentTest extends AppTest {

    @Test
    public void mineTabShowsTheAccountAndItsQrCard() {
        logIn(ALICE, ALICE_PASSWORD);
        host.clickTab("我的");
        assertTrue(host.describe(), host.texts().contains("Alice") && host.texts().contains(ALICE));
        host.click(R.id.iv_qrcode);
        assertTrue(host.windowTexts().toString(), host.windowTexts().lastIndexOf("Alice") > host.texts().indexOf("Alice"));
    }
}
