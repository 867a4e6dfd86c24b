// Stand-in for the IM SDK: events about messages, filled by the client's poll of the IM server.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.ImClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public class MsgServiceObserve {
    private MsgServiceObserve() {
    }

    /** New messages to the logged-in account (not its own sends). */
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        ImClient.observe(ImClient.RECEIVE_MESSAGE, observer, register);
    }

    /** Recent contacts that changed (new message, unread count, tag). */
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        ImClient.observe(ImClient.RECENT_CONTACT, observer, register);
    }

    /** A recent contact that was deleted. */
    public void observeRecentContactDeleted(Observer<RecentContact> observer, boolean register) {
        ImClient.observe(ImClient.RECENT_DELETED, observer, register);
    }

    /** Custom notifications (they also go out as a broadcast, see ImClient). */
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        ImClient.observe(ImClient.CUSTOM_NOTIFICATION, observer, register);
    }
}
