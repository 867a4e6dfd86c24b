// Stand-in for the Umeng share SDK's UMImage (com.umeng.socialize.media): an image by URL for a
// share; it is only held, never loaded.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
