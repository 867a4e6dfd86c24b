// Stand-in for the IM SDK: login and logout against the IM server.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.ImClient;
import com.netease.nimlib.sdk.InvocationFuture;

public class AuthService {
    private AuthService() {
    }

    /** Logs in (the account must be known to the server), loads the caches and starts polling. */
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        return ImClient.login(info);
    }

    /** Stops polling, forgets the session and clears the caches. */
    public void logout() {
        ImClient.logout();
    }
}
