// Stand-in for the IM SDK: transfer state of a message's attachment.
package com.netease.nimlib.sdk.msg.constant;

public enum AttachStatusEnum {
    /** Not transferred yet. */
    def,
    transferring,
    transferred,
    fail
}
