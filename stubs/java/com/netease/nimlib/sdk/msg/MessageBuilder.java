// Stand-in for the IM SDK: builds outgoing messages (and empty anchor messages for history queries).
package com.netease.nimlib.sdk.msg;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.ImClient;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.UUID;

public class MessageBuilder {
    private MessageBuilder() {
    }

    /** An anchor for history queries: nothing to send; time 0 means "from the newest". */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum type, long time) {
        return IMMessage.create(null, ImClient.account(), sessionId, type, MsgTypeEnum.undef, null, null, time);
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum type, String text) {
        return message(sessionId, type, MsgTypeEnum.text, text, null);
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum type, File file) {
        return message(sessionId, type, MsgTypeEnum.image, null, attach(MsgTypeEnum.image, file, file.getName(), null));
    }

    /** duration in ms. */
    public static IMMessage createAudioMessage(String sessionId, SessionTypeEnum type, File file, long duration) {
        JSONObject a = attach(MsgTypeEnum.audio, file, file.getName(), null);
        a.put("duration", duration);
        return message(sessionId, type, MsgTypeEnum.audio, null, a);
    }

    /** duration in ms; md5 may be null (then it is computed). */
    public static IMMessage createVideoMessage(String sessionId, SessionTypeEnum type, File file, long duration,
                                               int width, int height, String md5) {
        JSONObject a = attach(MsgTypeEnum.video, file, file.getName(), md5);
        a.put("duration", duration);
        a.put("width", width);
        a.put("height", height);
        return message(sessionId, type, MsgTypeEnum.video, null, a);
    }

    public static IMMessage createFileMessage(String sessionId, SessionTypeEnum type, File file, String displayName) {
        return message(sessionId, type, MsgTypeEnum.file, null, attach(MsgTypeEnum.file, file, displayName, null));
    }

    /** A copy of message for another conversation; null for kinds that cannot be forwarded. */
    public static IMMessage createForwardMessage(IMMessage message, String sessionId, SessionTypeEnum type) {
        MsgTypeEnum t = message.getMsgType();
        if (t != MsgTypeEnum.text && t != MsgTypeEnum.image && t != MsgTypeEnum.audio
                && t != MsgTypeEnum.video && t != MsgTypeEnum.file) {
            return null;
        }
        MsgAttachment a = message.getAttachment();
        JSONObject attach = a == null ? null : JSON.parseObject(a.toJson(false));
        return message(sessionId, type, t, message.getContent(), attach);
    }

    private static IMMessage message(String sessionId, SessionTypeEnum type, MsgTypeEnum msgType, String text,
                                     JSONObject attach) {
        MsgAttachment a = attach == null ? null : FileAttachment.fromJson(msgType.name(), attach);
        return IMMessage.create(UUID.randomUUID().toString(), ImClient.account(), sessionId, type, msgType, text, a,
                System.currentTimeMillis());
    }

    private static JSONObject attach(MsgTypeEnum type, File file, String name, String md5) {
        JSONObject o = new JSONObject();
        o.put("path", file.getAbsolutePath());
        o.put("name", name != null ? name : file.getName());
        o.put("size", file.length());
        o.put("md5", md5 != null ? md5 : md5(file));
        return o;
    }

    private static String md5(File file) {
        try {
            MessageDigest d = MessageDigest.getInstance("MD5");
            InputStream in = new FileInputStream(file);
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                d.update(buf, 0, n);
            }
            in.close();
            StringBuilder sb = new StringBuilder();
            for (byte b : d.digest()) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null; // unreadable file: sending it will fail
        }
    }
}
