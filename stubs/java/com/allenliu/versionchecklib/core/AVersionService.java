// Stand-in for the version-check library's AVersionService (com.allenliu.versionchecklib.core): the
// Service base class the app's update service extends. onResponses is the app's callback for an
// update server's answer; the stand-in AllenChecker never starts the service, so it is not called.
// showVersionDialog offers no update here: it only logs what it was given.
package com.allenliu.versionchecklib.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public abstract class AVersionService extends Service {

    public abstract void onResponses(AVersionService service, String response);

    public void showVersionDialog(String downloadUrl, String title, String updateMsg) {
        Log.i("AVersionService", "update dialog is not available in this build: " + title + " " + downloadUrl);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
