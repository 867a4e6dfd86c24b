// Stand-in for the IM SDK: events about system messages (friend requests and answers).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.ImClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

public class SystemMessageObserver {
    private SystemMessageObserver() {
    }

    public void observeReceiveSystemMsg(Observer<SystemMessage> observer, boolean register) {
        ImClient.observe(ImClient.SYSTEM_MESSAGE, observer, register);
    }
}
