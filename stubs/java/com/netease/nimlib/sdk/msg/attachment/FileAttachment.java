// Stand-in for the IM SDK: a file attachment (also the base of image, audio and video ones): the
// file's URL on the server, name, size, md5, and its local copy.
package com.netease.nimlib.sdk.msg.attachment;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;

import java.io.File;

public class FileAttachment implements MsgAttachment {
    private String path;
    private String displayName;
    private String url;
    private long size;
    private String md5;

    public FileAttachment() {
    }

    /** The local file, or null while it is not on this device. */
    public String getPath() {
        String p = path != null ? path : url != null ? savePath(false) : null;
        return p != null && new File(p).exists() ? p : null;
    }

    /** The local thumbnail, or null; only images have one (made by downloadAttachment(msg, true)). */
    public String getThumbPath() {
        return null;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /** The display name's suffix after the last dot, lower case ("" if none). */
    public String getExtension() {
        String n = displayName != null ? displayName : path;
        if (n == null || n.lastIndexOf('.') < 0) {
            return "";
        }
        return n.substring(n.lastIndexOf('.') + 1).toLowerCase();
    }

    /** Internal: where downloadAttachment puts the file (thumb=true: its thumbnail). */
    public String savePath(boolean thumb) {
        if (path != null && !thumb) {
            return path;
        }
        String id = md5 != null && !md5.isEmpty() ? md5 : Integer.toHexString(String.valueOf(url).hashCode());
        String ext = getExtension();
        return NIMClient.getSdkStorageDirPath() + "/file/" + id + (thumb ? "_thumb" : "") + (ext.isEmpty() ? "" : "." + ext);
    }

    @Override
    public String toJson(boolean send) {
        return toJsonObject(send).toJSONString();
    }

    protected JSONObject toJsonObject(boolean send) {
        JSONObject o = new JSONObject();
        o.put("name", displayName);
        o.put("url", url);
        o.put("size", size);
        o.put("md5", md5);
        if (!send) {
            o.put("path", path);
        }
        return o;
    }

    protected void read(JSONObject o) {
        path = o.getString("path");
        displayName = o.getString("name");
        url = o.getString("url");
        size = o.getLongValue("size");
        md5 = o.getString("md5");
    }

    /** Internal: the attachment of a message of the given type from its JSON. */
    public static FileAttachment fromJson(String msgType, JSONObject o) {
        FileAttachment a;
        if ("image".equals(msgType)) {
            a = new ImageAttachment();
        } else if ("audio".equals(msgType)) {
            a = new AudioAttachment();
        } else if ("video".equals(msgType)) {
            a = new VideoAttachment();
        } else {
            a = new FileAttachment();
        }
        a.read(o);
        return a;
    }
}
