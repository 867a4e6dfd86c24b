// Stand-in for the IM SDK: an image attachment; its thumbnail is a downloaded copy of the image.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.File;

public class ImageAttachment extends FileAttachment {
    public ImageAttachment() {
    }

    @Override
    public String getThumbPath() {
        if (getUrl() == null) {
            return getPath(); // not uploaded yet: the local image is its own thumbnail
        }
        String p = savePath(true);
        return new File(p).exists() ? p : null;
    }
}
