/*
 * Base class for screens that run a React Native bundle loaded from a file. It keeps one
 * ReactInstanceManager per bundle path and version in a static map, so reopening a screen reuses
 * the already-loaded JavaScript. On a map miss, every cached manager for the same path is
 * destroyed before a new one is built. Each activity forwards its lifecycle, activity results and
 * back presses to the shared manager. onDestroy only detaches its root view, leaving the manager
 * cached. Subclasses supply the component name, bundle path and version.
 */
package com.tellatec.xntalk.tab.tab_work.activity.common.preloadreact;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.LifecycleState;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.react.uimanager.ViewManager;
import com.tellatec.xntalk.utils.react.SecurityModule;
import com.tellatec.xntalk.utils.react.SystemModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * 运行本地ReactNative包的页面。同一个包（路径+版本）的ReactInstanceManager加载后留在内存里，
 * 再次打开时不必重新加载JS；版本变了则丢弃旧的重新加载。
 */
public abstract class PreLoadReactActivity extends Activity implements DefaultHardwareBackBtnHandler {

    /** key: 包路径@版本 */
    private static final Map<String, ReactInstanceManager> managers = new HashMap<String, ReactInstanceManager>();

    /**
     * This manager is shared with any other activity using the same bundle path and version. It is
     * not owned by this activity.
     */
    private ReactInstanceManager reactInstanceManager;
    private ReactRootView reactRootView;

    /** 要启动的组件名 */
    @Nullable
    protected abstract String getMainComponentName();

    /** JS包文件路径 */
    protected abstract String getJSBundleFile();

    /** JS包版本 */
    @Nullable
    protected abstract String getJSBundleVersion();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager must exist before startReactApplication attaches the root view to it.
        reactInstanceManager = obtainManager(getJSBundleFile(), getJSBundleVersion());
        reactRootView = new ReactRootView(this);
        reactRootView.startReactApplication(reactInstanceManager, getMainComponentName());
        setContentView(reactRootView);
    }

    private ReactInstanceManager obtainManager(String bundleFile, String version) {
        // For example, path "a.bundle" and version "2" give the key "a.bundle@2". A null version
        // gives "a.bundle@null".
        String key = bundleFile + "@" + version;
        ReactInstanceManager manager = managers.get(key);
        if (manager == null) {
            // 同一路径的旧版本不再使用
            for (String oldKey : new ArrayList<String>(managers.keySet())) {
                // Appending "@" makes the match exact on the path. "a.bundle@1" matches path
                // "a.bundle", but "a.bundle2@1" does not.
                if (oldKey.startsWith(bundleFile + "@")) {
                    // remove returns the old manager, which is destroyed rather than just dropped.
                    managers.remove(oldKey).onDestroy();
                }
            }
            // Developer support is off, so the JavaScript always comes from the bundle file. The
            // manager starts in the RESUMED state.
            manager = ReactInstanceManager.builder()
                    .setApplication(getApplication())
                    .setJSBundleFile(bundleFile)
                    .addPackage(new MainReactPackage())
                    .addPackage(new AppReactPackage())
                    .setUseDeveloperSupport(false)
                    .setInitialLifecycleState(LifecycleState.RESUMED)
                    .build();
            managers.put(key, manager);
        }
        return manager;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passing this activity as the back-button handler routes any back press that JavaScript
        // does not handle to invokeDefaultOnBackPressed.
        reactInstanceManager.onResume(this, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        reactInstanceManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 只卸下界面，实例留给下次打开
        reactInstanceManager.detachRootView(reactRootView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        reactInstanceManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // JavaScript gets the first chance at the back press. If it does not handle it, React
        // calls invokeDefaultOnBackPressed.
        reactInstanceManager.onBackPressed();
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // Falls through to Activity's default back behaviour, which finishes the screen.
        super.onBackPressed();
    }

    /**
     * 应用自己的原生模块
     */
    private static class AppReactPackage implements ReactPackage {
        @Override
        public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
            // Every manager built here gets these two app modules alongside the main React
            // package.
            return Arrays.<NativeModule>asList(new SystemModule(reactContext), new SecurityModule(reactContext));
        }

        @Override
        public List<Class<? extends JavaScriptModule>> createJSModules() {
            return Collections.emptyList();
        }

        @Override
        public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
            return Collections.emptyList();
        }
    }
}
