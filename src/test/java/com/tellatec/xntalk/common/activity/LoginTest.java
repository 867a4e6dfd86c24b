package com.tellatec.xntalk.common.activity;

import com.tellatec.xntalk.AppTest;
import com.tellatec.xntalk.common.activity.main.MainActivity;

import org.junit.Test;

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
}
