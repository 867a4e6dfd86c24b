package com.tellatec.xntalk.exception;

import com.tellatec.xntalk.AppTest;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class EMMSubServiceTest extends AppTest {

    @Test
    public void reportingAnErrorRunsASubmitPassThatKeepsTheRowsNothingTook() throws Exception {
        logIn(ALICE, ALICE_PASSWORD);
        ErrorDetailActivityTest.crashInTheBackground("out of memory");
        host.settle(5000);
        assertTrue(host.describe(), host.clickText("上报错误") instanceof ErrorDetailActivity);
        // sendReq has no server method to call and answers "not sent": after three failures the pass ends, the row stays
        ErrorDetailActivityTest.storedError("out of memory");
    }
}
