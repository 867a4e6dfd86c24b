package com.tellatec.xntalk;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.tellatec.xntalk.common.activity.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Launches the app from its launcher entry in Robolectric, against the stub server that README starts,
 * then does the steps given in -Dapp.steps (";"-separated: "type:ID=TEXT" ("type:=TEXT": the text field of the
 * newest window, a dialog's), "keys:ID=TEXT" on the soft keyboard,
 * "sms:ID=PHONE" keys the SMS code the stub server sent to that phone, "click:TEXT" (dialogs too),
 * "tab:LABEL" (the main screen's tab), "item:TEXT" (taps the list row showing it), "hold:TEXT" (long-presses
 * that row), "swipe" to the next page, "tap" in the middle, "back", "wait"),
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
                if (idAndText[0].isEmpty()) {
                    host.typeInWindows(idAndText[1]);
                } else {
                    host.typeInWindows(id(host.current(), idAndText[0]), idAndText[1]);
                }
            } else if (step.startsWith("keys:")) {
                String[] idAndText = step.substring(5).split("=", 2);
                keys(host, idAndText[0], idAndText[1]);
            } else if (step.startsWith("sms:")) {
                String[] idAndPhone = step.substring(4).split("=", 2);
                keys(host, idAndPhone[0], inbox(idAndPhone[1]));
            } else if (step.startsWith("click:")) {
                host.clickTextInWindows(step.substring(6));
            } else if (step.startsWith("tab:")) {
                host.clickTab(step.substring(4));
            } else if (step.startsWith("item:")) {
                host.clickListItem(step.substring(5));
            } else if (step.startsWith("hold:")) {
                host.longClickListItem(step.substring(5));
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

    /** Types on the soft keyboard into a view of the screen in front (fields that are not an EditText too). */
    private static void keys(AppHost host, String id, String text) {
        View view = host.current().findViewById(id(host.current(), id));
        view.requestFocus();
        view.onCreateInputConnection(new EditorInfo()).commitText(text, 1);
        host.settle(2000);
    }

    /** The last SMS code that the stub server sent to this phone (its stand-in for the phone's inbox). */
    private static String inbox(String phone) throws Exception {
        String url = "http://127.0.0.1:18080/sms?object=" + URLEncoder.encode(phone, "UTF-8");
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }
}
