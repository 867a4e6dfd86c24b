package com.tellatec.xntalk;

import android.app.Activity;
import android.content.Intent;

import com.tellatec.xntalk.common.activity.splash.SplashActivity;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * A job test: the app as a person uses it, from its launcher, against the stub server started in this
 * JVM on the port that the app's settings name.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final String ALICE = "13800000001";
    protected static final String ALICE_PASSWORD = "alice123";

    protected StubServer server;
    protected AppHost host;

    @Before
    public void startServerAndHost() throws Exception {
        server = StubServer.start(18080, "stubs/seed.json");
        host = new AppHost();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Starts the app from its launcher entry. */
    protected Activity launch() {
        return host.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class));
    }

    /** Starts the app as after its first run (the guide seen) and logs in on the login screen. */
    protected Activity logIn(String phone, String password) {
        SharedPreferenceUtils.putValue(RuntimeEnvironment.getApplication(), "isFirstEmergencyRun", true);
        launch();
        host.type(R.id.et_account, phone);
        host.type(R.id.et_password, password);
        return host.click(R.id.btn_login);
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
