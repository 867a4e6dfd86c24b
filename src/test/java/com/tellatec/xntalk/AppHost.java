package com.tellatec.xntalk;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tellatec.xntalk.support.service.NetWorkBaseService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of running the app in Robolectric, as a device does it: it starts the activities the
 * app asks for, keeps the back stack, hands results back, lets the main thread and the app's background
 * work run, and passes taps and typing to the screen in front. It decides nothing for the app.
 */
public class AppHost {

    private static final long QUIET_MILLIS = 600;

    private final LinkedList<Entry> stack = new LinkedList<>();

    public AppHost() {
        // the service the base screens bind to watch the network: the device creates it and hands its binder
        Application app = RuntimeEnvironment.getApplication();
        NetWorkBaseService service = Robolectric.buildService(NetWorkBaseService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, NetWorkBaseService.class),
                service.onBind(new Intent(app, NetWorkBaseService.class)));
    }

    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    /** Starts an activity as the launcher does, and lets the app run until it is quiet. */
    public Activity launch(Intent intent) {
        start(intent, -1);
        return settle(15000);
    }

    /** The activity in front. */
    public Activity current() {
        return stack.isEmpty() ? null : stack.getFirst().controller.get();
    }

    /** Lets the app run (main thread and its background threads) until nothing changes for a while. */
    public Activity settle(long maxMillis) {
        long end = System.currentTimeMillis() + maxMillis;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            boolean changed = false;
            // the device's clock goes on too, so delayed work, animations and frames come due
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            changed |= followStarts();
            changed |= runStartedServices();
            changed |= dropFinished();
            if (changed) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > QUIET_MILLIS) {
                break;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        return current();
    }

    /** Taps the visible view showing this text (or its nearest clickable parent). */
    public Activity clickText(String text) {
        View view = find(root(), text);
        if (view == null) {
            throw new AssertionError("no view shows \"" + text + "\" on " + describe());
        }
        return click(view);
    }

    /** Taps a view of the screen in front. */
    public Activity click(int id) {
        View view = current().findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + id + " on " + describe());
        }
        return click(view);
    }

    private Activity click(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        return settle(15000);
    }

    /** Touches the screen in front at a point given as fractions of its width and height. */
    public Activity tap(float x, float y) {
        View root = root();
        long down = SystemClock.uptimeMillis();
        touch(root, down, MotionEvent.ACTION_DOWN, x * root.getWidth(), y * root.getHeight(), 0);
        touch(root, down, MotionEvent.ACTION_UP, x * root.getWidth(), y * root.getHeight(), 50);
        return settle(15000);
    }

    /** Swipes from right to left across the middle of the screen in front (the next page). */
    public Activity swipe() {
        View root = root();
        float y = root.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(root, down, MotionEvent.ACTION_DOWN, root.getWidth() * 0.9f, y, 0);
        for (int i = 1; i <= 8; i++) {
            touch(root, down, MotionEvent.ACTION_MOVE, root.getWidth() * (0.9f - 0.1f * i), y, 10 * i);
        }
        touch(root, down, MotionEvent.ACTION_UP, root.getWidth() * 0.1f, y, 90);
        // the device draws frames while the page settles; drawing is what moves a scroll animation on
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(new Canvas(frame));
        }
        return settle(5000);
    }

    private static void touch(View root, long down, int action, float x, float y, long after) {
        MotionEvent event = MotionEvent.obtain(down, down + after, action, x, y, 0);
        root.dispatchTouchEvent(event);
        event.recycle();
        ShadowLooper.idleMainLooper();
    }

    /** Types into a text field of the screen in front. */
    public void type(int id, String text) {
        EditText field = current().findViewById(id);
        field.requestFocus();
        field.setText(text);
        settle(2000);
    }

    /** Presses back. */
    public Activity back() {
        current().onBackPressed();
        return settle(15000);
    }

    /** The texts that are visible on the screen in front, top to bottom. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(root(), texts);
        return texts;
    }

    public String describe() {
        return current() == null ? "(no activity)" : current().getClass().getSimpleName() + " " + texts();
    }

    /** Draws the screen in front into a PNG file. */
    public void screenshot(File png) throws IOException {
        View root = root();
        int width = 720;
        int height = 1280;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private View root() {
        return current().getWindow().getDecorView();
    }

    private void start(Intent intent, int requestCode) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            stack.addFirst(new Entry(controller, requestCode));
            controller.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean followStarts() {
        boolean started = false;
        Application app = RuntimeEnvironment.getApplication();
        ShadowActivity.IntentForResult next;
        while (current() != null && (next = shadowOf(current()).getNextStartedActivityForResult()) != null) {
            shadowOf(app).getNextStartedActivity();
            if (next.intent.getComponent() != null) {
                start(next.intent, next.requestCode);
                started = true;
            }
        }
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null) {
                start(intent, -1);
                started = true;
            }
        }
        return started;
    }

    private boolean runStartedServices() {
        boolean started = false;
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
                Robolectric.buildService(type, intent).create().startCommand(0, 1);
                started = true;
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return started;
    }

    private boolean dropFinished() {
        boolean dropped = false;
        for (int i = 0; i < stack.size(); i++) {
            Entry entry = stack.get(i);
            Activity activity = entry.controller.get();
            if (!activity.isFinishing()) {
                continue;
            }
            stack.remove(i);
            dropped = true;
            if (i < stack.size() && entry.requestCode >= 0) {
                Activity caller = stack.get(i).controller.get();
                shadowOf(caller).receiveResult(entry.controller.getIntent(), shadowOf(activity).getResultCode(),
                        shadowOf(activity).getResultIntent());
            }
            entry.controller.pause().stop().destroy();
            if (i == 0 && !stack.isEmpty()) {
                stack.getFirst().controller.restart().resume();
            }
            i--;
        }
        return dropped;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
