// Stand-in for the IM SDK: kind of system message.
package com.netease.nimlib.sdk.msg.constant;

public enum SystemMessageType {
    /** A friend request or its answer; the attach object is an AddFriendNotify. */
    AddFriend
}
