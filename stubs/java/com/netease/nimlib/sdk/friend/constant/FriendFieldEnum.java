// Stand-in for the IM SDK: friend fields that FriendService.updateFriendFields can change.
package com.netease.nimlib.sdk.friend.constant;

public enum FriendFieldEnum {
    /** The name this account gives the friend (a String). */
    ALIAS
}
