package com.tellatec.xntalk;

import android.app.Activity;
import android.content.Intent;

import com.tellatec.xntalk.common.activity.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Launches the app from its launcher entry in Robolectric, against the stub server that README starts,
 * then does the steps given in -Dapp.steps (";"-separated: "type:ID=TEXT", "click:TEXT", "swipe" to the next page, "tap" in the
 * middle, "back", "wait"),
 * prints the screen it reaches (activity and visible texts) and saves it as a PNG (-Dapp.screenshot,
 * default target/screen.png). It is run by name only (see README), not with the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        AppHost host = new AppHost();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        host.launch(intent);
        System.out.println("started: " + host.describe());
        String steps = System.getProperty("app.steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            if (step.startsWith("type:")) {
                String[] idAndText = step.substring(5).split("=", 2);
                host.type(id(host.current(), idAndText[0]), idAndText[1]);
            } else if (step.startsWith("click:")) {
                host.clickText(step.substring(6));
            } else if ("swipe".equals(step)) {
                host.swipe();
            } else if ("tap".equals(step)) {
                host.tap(0.5f, 0.5f);
            } else if ("back".equals(step)) {
                host.back();
            } else {
                host.settle(5000);
            }
            System.out.println(step + " -> " + host.describe());
        }
        File png = new File(System.getProperty("app.screenshot", "target/screen.png"));
        host.screenshot(png);
        System.out.println("screen: " + host.describe());
        System.out.println("picture: " + png.getAbsolutePath());
    }

    private static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }
}
