package com.tellatec.xntalk.app;

import java.io.File;

/**
 * The app's Application as Robolectric's host starts it: a device gives every app a native library
 * folder (Fresco's SoLoader reads it at start), which Robolectric leaves unset.
 */
public class TestGlobalContext extends GlobalContext {

    @Override
    public void onCreate() {
        File natives = new File(getFilesDir().getParentFile(), "lib");
        natives.mkdirs();
        getApplicationInfo().nativeLibraryDir = natives.getPath();
        super.onCreate();
        // nor has this JVM Fresco's native image library, so Fresco's decoding threads fail here only: that is
        // no crash of the app, and its crash handler (the error screen) does not see it
        final Thread.UncaughtExceptionHandler app = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                if (thread.getName().startsWith("Fresco")) {
                    e.printStackTrace();
                } else {
                    app.uncaughtException(thread, e);
                }
            }
        });
    }
}
