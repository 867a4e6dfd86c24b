// Stand-in for the IM SDK: events about the logged-in account's friends.
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.ImClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify;

public class FriendServiceObserve {
    private FriendServiceObserve() {
    }

    /** Called when friends are added, changed or deleted (also by another client or account). */
    public void observeFriendChangedNotify(Observer<FriendChangedNotify> observer, boolean register) {
        ImClient.observe(ImClient.FRIEND_CHANGED, observer, register);
    }
}
