// Stand-in for the IM SDK: sending state of a message (IMMessage.getStatus()).
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    sending, success, fail
}
