// Stand-in for the version-check library's AllenChecker (com.allenliu.versionchecklib.core): the
// check this app starts. The stand-in contacts no update server and starts no service, so the
// app's AVersionService.onResponses is never called: the outcome is always "no new version".
package com.allenliu.versionchecklib.core;

import android.content.Context;
import android.util.Log;

public final class AllenChecker {

    private AllenChecker() {
    }

    public static void startVersionCheck(Context context, VersionParams params) {
        Log.i("AllenChecker", "update check is not available in this build: no new version");
    }
}
