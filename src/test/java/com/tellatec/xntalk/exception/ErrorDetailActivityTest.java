/*
 * Tests the app's handling of uncaught exceptions. A background thread throws, and the test checks
 * that ErrorDetailActivity shows the stack trace and that exactly one row for it sits in
 * ErrorTask's store. storedError and crashInTheBackground are package-level helpers, also used by
 * the other error test.
 */
package com.tellatec.xntalk.exception;

import com.tellatec.xntalk.AppTest;
import com.tellatec.xntalk.bean.ErrorBean;
import com.tellatec.xntalk.support.db.ErrorTask;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ErrorDetailActivityTest extends AppTest {

    @Test
    public void aCrashIsStoredAndShownOnTheErrorScreen() throws Exception {
        logIn(ALICE, ALICE_PASSWORD);
        crashInTheBackground("disk is full");
        // settle returns the activity in front once queued work has run, which here is the error
        // screen started after the crash.
        assertTrue(host.describe(), host.settle(5000) instanceof ErrorDetailActivity);
        assertTrue(host.describe(), host.texts().contains("报错"));
        // The second visible text is the trace, beginning with the exception class and the
        // message.
        assertTrue(host.describe(), host.texts().get(1).startsWith("java.lang.IllegalStateException: disk is full"));
        ErrorBean row = storedError("disk is full");
        assertEquals("com.tellatec.xntalk", row.getAppid());
        assertEquals("Android", row.getDevice_systemname());
    }

    /** The stored error row of the crash with this message (the store lives on between tests of one run). */
    static ErrorBean storedError(String message) {
        ErrorBean found = null;
        for (ErrorBean row : ErrorTask.getInstance().getList()) {
            // Rows are matched by message prefix because the store keeps rows from earlier tests;
            // a second match fails as a duplicate.
            if (row.getException_message().startsWith("java.lang.IllegalStateException: " + message)) {
                assertEquals("one row per crash", null, found);
                found = row;
            }
        }
        assertTrue("no stored error " + message, found != null);
        return found;
    }

    /** One of the app's background threads fails with nothing to catch it. */
    static void crashInTheBackground(String message) throws InterruptedException {
        Thread worker = new Thread(() -> {
            throw new IllegalStateException(message);
        });
        worker.start();
        // join waits until the thread has died, so the default handler has run before the test
        // goes on.
        worker.join();
    }
}
