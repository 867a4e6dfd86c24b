// Stand-in for the IM SDK: kinds of client (OnlineClient.getClientType()).
package com.netease.nimlib.sdk.auth;

public final class ClientType {
    public static final int Android = 1;
    public static final int Web = 16;

    private ClientType() {
    }
}
