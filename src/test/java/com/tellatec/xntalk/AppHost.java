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
import android.view.KeyEvent;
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

    private static final long QUIET_MILLIS = 1000;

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
        /** Its start went through; one whose start failed (the React Native engine here) is not paused or stopped. */
        boolean started;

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

    /** Taps the visible view showing this text (the control it labels, or its nearest clickable parent). */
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
        if (view.getLabelFor() != View.NO_ID) {
            view = ((View) view.getParent()).findViewById(view.getLabelFor());
        }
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

    /** Presses back: the back key goes down and up on the screen in front, as on a device. */
    public Activity back() {
        Activity activity = current();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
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

    /** Draws the screen in front, with the dialogs and popups over it, into a PNG file. */
    public void screenshot(File png) throws IOException {
        View root = root();
        int width = 720;
        int height = 1280;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // the dialogs and popups over the screen, oldest first, each centred
        List<View> roots = windowRoots();
        for (View window : roots.subList(roots.indexOf(root) + 1, roots.size())) {
            window.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
            canvas.save();
            canvas.translate((width - window.getWidth()) / 2f, (height - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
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
            Entry under = stack.isEmpty() || !stack.getFirst().started ? null : stack.getFirst();
            if (under != null) {
                // as a device does: the screen in front pauses, the new one comes up, then the old one stops
                under.controller.pause();
            }
            Entry entry = new Entry(controller, requestCode);
            stack.addFirst(entry);
            controller.setup().windowFocusChanged(true);
            entry.started = true;
            if (under != null) {
                under.controller.stop();
            }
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
            Activity caller = i < stack.size() && entry.requestCode >= 0 ? stack.get(i).controller.get() : null;
            if (i == 0) {
                // as on a device: the screen in front pauses, the one underneath restarts, gets the result and
                // comes back to the front, then the old one stops
                entry.controller.pause();
                if (!stack.isEmpty()) {
                    stack.getFirst().controller.restart();
                    receiveResult(caller, activity, entry);
                    stack.getFirst().controller.resume().windowFocusChanged(true);
                }
                entry.controller.stop();
            } else {
                receiveResult(caller, activity, entry);
            }
            entry.controller.destroy();
            i--;
        }
        return dropped;
    }

    private static void receiveResult(Activity caller, Activity finished, Entry entry) {
        if (caller != null) {
            shadowOf(caller).receiveResult(entry.controller.getIntent(), shadowOf(finished).getResultCode(),
                    shadowOf(finished).getResultIntent());
        }
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                || view.getContentDescription() != null && text.contentEquals(view.getContentDescription())) {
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

    /** Taps the view showing this text in the newest window that shows it (a popup or dialog over the screen included). */
    public Activity clickTextInWindows(String text) {
        List<View> roots = windowRoots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = find(roots.get(i), text);
            if (view != null) {
                return click(view);
            }
        }
        throw new AssertionError("no window shows \"" + text + "\": " + windowTexts());
    }

    /** The visible texts of every window (the screen's and those over it: popups, dialogs), oldest first. */
    public List<String> windowTexts() {
        List<String> texts = new ArrayList<>();
        for (View root : windowRoots()) {
            collect(root, texts);
        }
        return texts;
    }

    @SuppressWarnings("unchecked")
    private static List<View> windowRoots() {
        try {
            Class<?> type = Class.forName("android.view.WindowManagerGlobal");
            Object global = type.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = type.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> roots = new ArrayList<>();
            for (View view : (List<View>) views.get(global)) {
                if (view.isAttachedToWindow()) {
                    roots.add(view);
                }
            }
            return roots;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the row of a list (an AdapterView: ListView, GridView, ...) that shows this text, in the newest window showing it. */
    public Activity clickListItem(String text) {
        View view = listRow(text);
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
        int position = list.getPositionForView(view);
        list.performItemClick(view, position, list.getItemIdAtPosition(position));
        return settle(15000);
    }

    /** Presses and holds the row of a list (an AdapterView) that shows this text, in the newest window showing it. */
    public Activity longClickListItem(String text) {
        View view = listRow(text);
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
        android.widget.AdapterView.OnItemLongClickListener listener = list.getOnItemLongClickListener();
        int position = list.getPositionForView(view);
        if (listener != null) {
            listener.onItemLongClick(list, view, position, list.getItemIdAtPosition(position));
        }
        return settle(15000);
    }

    /** The row of a list that shows this text, in the newest window showing one. */
    private View listRow(String text) {
        List<View> roots = windowRoots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View row = rowOf(find(roots.get(i), text));
            if (row != null) {
                return row;
            }
        }
        throw new AssertionError("no list row shows \"" + text + "\": " + windowTexts());
    }

    /** The list row (the child of an AdapterView) that holds this view, or null. */
    private static View rowOf(View view) {
        while (view != null && !(view.getParent() instanceof android.widget.AdapterView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }

    /**
     * Taps the tab with this label in the tab bar of the screen in front. Robolectric's TabHost keeps a tab
     * given by a label as a spec without an indicator view, so the tap goes to the tab host as the
     * indicator's would.
     */
    @SuppressWarnings("unchecked")
    public Activity clickTab(String label) {
        android.widget.TabHost tabHost = findTabHost(root());
        if (tabHost == null) {
            throw new AssertionError("no tab bar on " + describe());
        }
        try {
            java.lang.reflect.Field specs = org.robolectric.shadows.ShadowTabHost.class.getDeclaredField("tabSpecs");
            specs.setAccessible(true);
            List<android.widget.TabHost.TabSpec> tabs = (List<android.widget.TabHost.TabSpec>) specs.get(shadowOf(tabHost));
            for (int i = 0; i < tabs.size(); i++) {
                if (label.equals(shadowOf(tabs.get(i)).getIndicatorLabel())) {
                    tabHost.setCurrentTab(i);
                    return settle(15000);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        throw new AssertionError("no tab \"" + label + "\" on " + describe());
    }

    private static android.widget.TabHost findTabHost(View view) {
        if (view instanceof android.widget.TabHost) {
            return (android.widget.TabHost) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.TabHost found = findTabHost(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row at this position of a list (an AdapterView) of the screen in front, e.g. a grid of pictures. */
    public Activity clickListItem(int listId, int position) {
        android.widget.AdapterView<?> list = current().findViewById(listId);
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        return settle(15000);
    }

    /**
     * Answers, as a screen outside the app (a system chooser, another app) does, the request the screen in
     * front started with an intent like this one (same action, type, data and categories).
     */
    public Activity answer(Intent request, int resultCode, Intent data) {
        shadowOf(current()).receiveResult(request, resultCode, data);
        return settle(15000);
    }

    /** Types into the text field with this id in the newest window that has it (a dialog over the screen included). */
    public void typeInWindows(int id, String text) {
        List<View> roots = windowRoots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View field = roots.get(i).findViewById(id);
            if (field instanceof EditText && field.isShown()) {
                field.requestFocus();
                ((EditText) field).setText(text);
                settle(2000);
                return;
            }
        }
        throw new AssertionError("no window has field " + id + ": " + windowTexts());
    }

    private float[] middle(int viewId) {
        View view = current().findViewById(viewId);
        if (view == null) {
            throw new AssertionError("no view " + viewId + " on " + describe());
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new float[] {at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f};
    }

    /**
     * Drags a finger up (dy < 0) or down (dy > 0) by dy pixels over the middle of a view of the screen in
     * front, as a pull to load more or to refresh does.
     */
    public Activity drag(int viewId, float dy) {
        float[] middle = middle(viewId);
        float x = middle[0];
        float y = middle[1];
        View root = root();
        long down = SystemClock.uptimeMillis();
        touch(root, down, MotionEvent.ACTION_DOWN, x, y, 0);
        for (int i = 1; i <= 10; i++) {
            touch(root, down, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 10 * i);
        }
        touch(root, down, MotionEvent.ACTION_UP, x, y + dy, 110);
        return settle(15000);
    }

    /** Types into the text field of the newest window that has one (a dialog's input box included). */
    public void typeInWindows(String text) {
        List<View> roots = windowRoots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            EditText field = findField(roots.get(i));
            if (field != null) {
                field.requestFocus();
                field.setText(text);
                settle(2000);
                return;
            }
        }
        throw new AssertionError("no window has a text field: " + windowTexts());
    }

    private static EditText findField(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findField(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a view (by id) inside the row of a list that shows this text, on the screen in front (a row's checkbox, button). */
    public Activity clickInListItem(String text, int id) {
        View row = rowOf(find(root(), text));
        if (row == null || row.findViewById(id) == null) {
            throw new AssertionError("no list row shows \"" + text + "\" with view " + id + " on " + describe());
        }
        return click(row.findViewById(id));
    }

    /**
     * Presses a view of the screen in front with a finger and holds it for this long (the app runs
     * meanwhile, e.g. a hold-to-talk button records), then lifts the finger.
     */
    public Activity hold(int viewId, long millis) {
        float[] middle = middle(viewId);
        float x = middle[0];
        float y = middle[1];
        View root = root();
        long down = SystemClock.uptimeMillis();
        touch(root, down, MotionEvent.ACTION_DOWN, x, y, 0);
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        touch(root, down, MotionEvent.ACTION_UP, x, y, millis);
        return settle(15000);
    }
}
