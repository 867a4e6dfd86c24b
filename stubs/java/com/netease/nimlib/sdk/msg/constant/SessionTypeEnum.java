// Stand-in for the IM SDK: kind of conversation.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    /** No conversation (used with setChattingAccount). */
    None,
    /** One-to-one. */
    P2P,
    /** Team (group). */
    Team
}
