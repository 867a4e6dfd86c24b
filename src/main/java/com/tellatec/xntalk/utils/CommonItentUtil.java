/*
 * Starts one of three screens from a given Context by packing values into an Intent. The React
 * Native launchers, except the tenant overload of toCommonReactNativeActivity, first replace the
 * static LoadRNActivity.rnGlobalParams with a fresh map, so entries from an earlier launch are
 * dropped before new ones are added.
 */
package com.tellatec.xntalk.utils;

import android.content.Context;
import android.content.Intent;

import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.xntalk.tab.tab_work.activity.common.CommonReactNativeActivity;
import com.tellatec.xntalk.tab.tab_work.activity.common.CommonWebViewActivity;
import com.tellatec.xntalk.tab.tab_work.activity.common.LoadRNActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class CommonItentUtil {
    public static void toLoadRNAPP(Context context, String module, String location, Tenant tenant, String appName, String appIcon) {
        // No extra parameters reach the new map here, so it stays empty.
        LoadRNActivity.rnGlobalParams = new HashMap<>(2);
        Intent mIntent = new Intent(context, LoadRNActivity.class);
        mIntent.putExtra("RN_MODULE", module);
        mIntent.putExtra("RN_LOCATION", location);
        mIntent.putExtra("RN_APP_NAME", appName);
        mIntent.putExtra("RN_APP_ICON",appIcon);
        mIntent.putExtra("tenant", tenant);
        // With FLAG_ACTIVITY_SINGLE_TOP, if a LoadRNActivity is already on top of the task,
        // Android hands it this intent instead of creating another instance.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(mIntent);
    }
    public static void toLoadRNAPP(Context context, String module, String location, Tenant tenant, String appName, String appIcon,Map<String,String> mapParam) {
        LoadRNActivity.rnGlobalParams = new HashMap<>(2);
        Intent mIntent = new Intent(context, LoadRNActivity.class);
        mIntent.putExtra("RN_MODULE", module);
        mIntent.putExtra("RN_LOCATION", location);
        mIntent.putExtra("RN_APP_NAME", appName);
        mIntent.putExtra("RN_APP_ICON",appIcon);
        mIntent.putExtra("tenant", tenant);
        // A null map leaves rnGlobalParams empty; otherwise each key is copied over, so later
        // changes to mapParam do not reach it.
        if (mapParam != null) {
            for (String key : mapParam.keySet()) {
                LoadRNActivity.rnGlobalParams.put(key,mapParam.get(key));
            }
        }
        mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(mIntent);
    }
    public static void toCommonWebActivity(Context context, String url, String tenantName, long tenantId, String title) {
        Intent mIntent = new Intent(context, CommonWebViewActivity.class);
        mIntent.putExtra("WEB_URL", url);
        mIntent.putExtra("tenantName", tenantName);
        mIntent.putExtra("tenantId", tenantId);
        mIntent.putExtra("title", title);
        context.startActivity(mIntent);
    }

    public static void toCommonReactNativeActivity(Context context, String module, String location, String componentName, String localPath) {
        LoadRNActivity.rnGlobalParams = new HashMap<>(2);
        // Here module and location travel in the static map, not as intent extras as they do in
        // toLoadRNAPP.
        LoadRNActivity.rnGlobalParams.put("RN_MODULE", module);
        LoadRNActivity.rnGlobalParams.put("RN_LOCATION", location);
        Intent intent = new Intent(context, CommonReactNativeActivity.class);
        intent.putExtra("componentName", componentName);
        // Passing the path through File normalizes it; for example, a trailing separator is
        // removed. A null localPath throws NullPointerException.
        intent.putExtra("path", new File(localPath).getPath());
        context.startActivity(intent);

    }

    /**
     * Leaves rnGlobalParams as the last launcher set it, and adds the tenant extra only when
     * tenant is not null.
     */
    public static void toCommonReactNativeActivity(Context context, String componentName, String localPath, Tenant tenant) {
        Intent intent = new Intent(context, CommonReactNativeActivity.class);
        intent.putExtra("componentName", componentName);
        intent.putExtra("path", new File(localPath).getPath());
        if (tenant != null)
            intent.putExtra("tenant", tenant);
        context.startActivity(intent);
    }

}
