// Stand-in for the IM SDK: options given to NIMClient.init.
package com.netease.nimlib.sdk;

public class SDKOptions {
    /** The IM server; null means http://127.0.0.1:18080/im. */
    public ServerAddresses serverConfig;
}
