// Stand-in for the Umeng share SDK (com.umeng.socialize): the share result callbacks. The
// stand-in ShareAction only ever calls onError, because no sharing service is available.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {
    void onStart(SHARE_MEDIA share_media);

    void onResult(SHARE_MEDIA share_media);

    void onError(SHARE_MEDIA share_media, Throwable throwable);

    void onCancel(SHARE_MEDIA share_media);
}
