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
    }
}
