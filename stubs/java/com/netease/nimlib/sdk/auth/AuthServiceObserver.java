// Stand-in for the IM SDK: events about the login, here the account's other online clients.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.ImClient;
import com.netease.nimlib.sdk.Observer;

import java.util.List;

public class AuthServiceObserver {
    private AuthServiceObserver() {
    }

    /** Called with the account's other logged-in clients whenever that list changes. */
    public void observeOtherClients(Observer<List<OnlineClient>> observer, boolean register) {
        ImClient.observe(ImClient.OTHER_CLIENTS, observer, register);
    }
}
