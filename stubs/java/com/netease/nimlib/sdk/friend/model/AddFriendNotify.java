// Stand-in for the IM SDK: what an AddFriend system message says (its attach object).
package com.netease.nimlib.sdk.friend.model;

import java.io.Serializable;

public class AddFriendNotify implements Serializable {
    public enum Event {
        /** The sender added this account directly. */
        RECV_ADD_FRIEND_DIRECT,
        /** The sender asks to become friends. */
        RECV_ADD_FRIEND_VERIFY_REQUEST,
        /** The sender accepted this account's request. */
        RECV_AGREE_ADD_FRIEND,
        /** The sender declined this account's request. */
        RECV_REJECT_ADD_FRIEND
    }

    private final Event event;

    public AddFriendNotify(Event event) {
        this.event = event;
    }

    public Event getEvent() {
        return event;
    }
}
