// Stand-in for the IM SDK: kind of message.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    undef, text, image, audio, video, file, custom, notification, tip
}
