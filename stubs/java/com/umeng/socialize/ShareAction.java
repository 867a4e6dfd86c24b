// Stand-in for the Umeng share SDK's ShareAction (com.umeng.socialize): the builder calls this
// app makes. No sharing service exists here: share() reports "not available" through the
// listener's onError, and open() shows no share board (it only logs), so the board listener is
// never called.
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        return this;
    }

    public void share() {
        if (callback != null) {
            callback.onError(platform, new UnsupportedOperationException("sharing is not available in this build"));
        }
    }

    public void open(ShareBoardConfig config) {
        Log.w("ShareAction", "share board is not available in this build");
    }
}
