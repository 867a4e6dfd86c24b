/*
 * Compares the server's versionCode in the update response with the installed versionCode. It asks
 * the service to show its dialog only for a newer build.
 */
package com.tellatec.xntalk.app;

import android.content.pm.PackageManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allenliu.versionchecklib.core.AVersionService;

/**
 * 版本检查：读更新地址返回的 JSON
 * {"versionCode":12,"title":"...","updateMsg":"...","downloadUrl":"..."}，
 * 比本机版本号新时弹出更新对话框
 */
public class XNVersionService extends AVersionService {

    @Override
    public void onResponses(AVersionService service, String response) {
        JSONObject json = JSON.parseObject(response);
        // A null parse result or a missing versionCode shows nothing.
        if (json == null || json.getInteger("versionCode") == null) {
            return;
        }
        int currentCode;
        try {
            currentCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        // The check is strictly greater: server 12 against installed 12 shows nothing, while 13
        // shows the dialog.
        if (json.getInteger("versionCode") > currentCode) {
            service.showVersionDialog(json.getString("downloadUrl"), json.getString("title"), json.getString("updateMsg"));
        }
    }
}
