// Stand-in for the IM SDK: where the IM server is.
package com.netease.nimlib.sdk;

public class ServerAddresses {
    /** Base URL of the IM server, e.g. "http://127.0.0.1:18080/im". */
    public String defaultLink;
}
