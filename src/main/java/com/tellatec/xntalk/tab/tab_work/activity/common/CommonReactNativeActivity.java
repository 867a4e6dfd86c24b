/*
 * Hosts one React Native module that LoadRNActivity has already unpacked. onCreate copies the
 * component name, bundle file path, version and tenant out of the launching Intent into public
 * fields, and the three overridden getters hand the first three back to PreLoadReactActivity.
 */
package com.tellatec.xntalk.tab.tab_work.activity.common;

import android.os.Bundle;

import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.tab.tab_work.activity.common.preloadreact.PreLoadReactActivity;

import javax.annotation.Nullable;

/**
 * 运行已下载并解压的ReactNative模块
 */
public class CommonReactNativeActivity extends PreLoadReactActivity {


    public String componentName;
    public String path;
    public String version;
    public Tenant tenant;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        GlobalContext.getInstance().setActivity(this);
        componentName = getIntent().getStringExtra("componentName");
        path = getIntent().getStringExtra("path");
        version = getIntent().getStringExtra("version");
        tenant = (Tenant) getIntent().getSerializableExtra("tenant");
        // The fields are filled before super.onCreate so they already hold the Intent values if
        // the base class calls the getters while it starts.
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    protected String getMainComponentName() {
        return componentName;
    }

    @Override
    protected String getJSBundleFile() {
        return  path;
    }

    @Nullable
    @Override
    protected String getJSBundleVersion() {
        return version;
    }

}
