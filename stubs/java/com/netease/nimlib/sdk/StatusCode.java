// Stand-in for the IM SDK: the client's login state.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN, LOGINING, LOGINED, NET_BROKEN, PWD_ERROR;

    /** Not logged in (never, or the connection was lost): the app should call login. */
    public boolean shouldReLogin() {
        return this == UNLOGIN || this == NET_BROKEN;
    }

    /** The server refused the last login; the client will not retry by itself. */
    public boolean wontAutoLogin() {
        return this == PWD_ERROR;
    }
}
