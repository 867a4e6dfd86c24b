/*
 * Checks how the app reacts to the network going away and coming back. The test reaches the login
 * screen, then uses Robolectric's ConnectivityManager shadow to report no active network and later
 * the original one again. After each change it broadcasts CONNECTIVITY_ACTION and checks the
 * latest toast.
 */
package com.tellatec.xntalk.base;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tellatec.xntalk.AppTest;
import com.tellatec.xntalk.common.activity.LoginActivity;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BaseNetworkActivityTest extends AppTest {

    @Test
    public void losingAndRegainingTheNetworkShowsAToast() {
        Context app = RuntimeEnvironment.getApplication();
        // Marking the guide as seen makes the launch skip the guide, so it lands on LoginActivity
        // as the next assertion expects.
        SharedPreferenceUtils.putValue(app, "isFirstEmergencyRun", true);
        assertTrue(launch() instanceof LoginActivity);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The original network info is kept here; restoring it later is what makes the second
        // broadcast a reconnect.
        NetworkInfo network = connectivity.getActiveNetworkInfo();

        // Changing the shadow alone sends nothing to the app; the broadcast notifies receivers,
        // and settle lets queued work run before the toast is read.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        host.settle(5000);
        assertEquals("网络不可用，请检查网络设置", lastToast());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        host.settle(5000);
        assertEquals("网络已连接", lastToast());
    }
}
