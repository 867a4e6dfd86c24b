// Stand-in for the IM SDK: a video attachment with duration (ms) and size in pixels.
package com.netease.nimlib.sdk.msg.attachment;

import com.alibaba.fastjson.JSONObject;

public class VideoAttachment extends FileAttachment {
    private long duration;
    private int width;
    private int height;

    public VideoAttachment() {
    }

    /** The server makes no thumbnails: this is the video's own URL. */
    public String getThumbUrl() {
        return getUrl();
    }

    @Override
    protected JSONObject toJsonObject(boolean send) {
        JSONObject o = super.toJsonObject(send);
        o.put("duration", duration);
        o.put("width", width);
        o.put("height", height);
        return o;
    }

    @Override
    protected void read(JSONObject o) {
        super.read(o);
        duration = o.getLongValue("duration");
        width = o.getIntValue("width");
        height = o.getIntValue("height");
    }
}
