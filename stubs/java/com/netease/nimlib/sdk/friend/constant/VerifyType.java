// Stand-in for the IM SDK: how a friend is added.
package com.netease.nimlib.sdk.friend.constant;

public enum VerifyType {
    /** Both become friends at once. */
    DIRECT_ADD,
    /** The other account gets a request (a system message) to accept or decline. */
    VERIFY_REQUEST
}
