// Stand-in for the IM SDK: an audio attachment with its duration (ms).
package com.netease.nimlib.sdk.msg.attachment;

import com.alibaba.fastjson.JSONObject;

public class AudioAttachment extends FileAttachment {
    private long duration;

    public AudioAttachment() {
    }

    @Override
    protected JSONObject toJsonObject(boolean send) {
        JSONObject o = super.toJsonObject(send);
        o.put("duration", duration);
        return o;
    }

    @Override
    protected void read(JSONObject o) {
        super.read(o);
        duration = o.getLongValue("duration");
    }
}
