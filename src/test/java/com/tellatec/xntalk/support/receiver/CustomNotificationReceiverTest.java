package com.tellatec.xntalk.support.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.tellatec.xntalk.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CustomNotificationReceiverTest extends AppTest {

    /** A custom notification from IM (as a friend request sends it) shows its message as a system notification. */
    @Test
    public void customNotificationShowsASystemNotification() throws Exception {
        logIn(ALICE, ALICE_PASSWORD);
        server.im().sendCustomNotification("im1002", "im1001", "{\"id\":\"1\",\"message\":\"Bob 请求添加您为好友\"}");
        Thread.sleep(1500); // the IM client asks the server each second
        host.settle(5000);

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Bob 请求添加您为好友", shadowOf(shown.get(0)).getContentText().toString());
    }
}
