// Stand-in for the IM SDK: friends of the logged-in account — requests, aliases, mute flags.
// The blocking calls answer from the cache loaded at login and refreshed on friend events.
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.ImClient;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.friend.model.Friend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FriendService {
    private FriendService() {
    }

    /** DIRECT_ADD befriends both at once; VERIFY_REQUEST sends the other account a system message. */
    public InvocationFuture<Void> addFriend(final AddFriendData data) {
        return ImClient.async(new ImClient.Work<Void>() {
            @Override
            public Void run() throws Exception {
                ImClient.call("addFriend", "account", data.getAccount(),
                        "verifyType", data.getVerifyType().name(), "msg", data.getMsg());
                ImClient.loadFriends();
                return null;
            }
        });
    }

    /** Accepts (agree=true) or declines the friend request that account sent. */
    public InvocationFuture<Void> ackAddFriendRequest(final String account, final boolean agree) {
        return ImClient.async(new ImClient.Work<Void>() {
            @Override
            public Void run() throws Exception {
                ImClient.call("ackFriend", "account", account, "agree", agree);
                ImClient.loadFriends();
                return null;
            }
        });
    }

    /** Ends the friendship on both sides. */
    public InvocationFuture<Void> deleteFriend(final String account) {
        return ImClient.async(new ImClient.Work<Void>() {
            @Override
            public Void run() throws Exception {
                ImClient.call("deleteFriend", "account", account);
                ImClient.friends.remove(account);
                return null;
            }
        });
    }

    public List<String> getFriendAccounts() {
        synchronized (ImClient.friends) {
            return new ArrayList<>(ImClient.friends.keySet());
        }
    }

    public boolean isMyFriend(String account) {
        return account != null && ImClient.friends.containsKey(account);
    }

    /** The friend, or null if account is not a friend. */
    public Friend getFriendByAccount(String account) {
        return account == null ? null : ImClient.friends.get(account);
    }

    /** Changes the friend's fields (ALIAS: a String). */
    public InvocationFuture<Void> updateFriendFields(final String account, final Map<FriendFieldEnum, Object> fields) {
        return ImClient.async(new ImClient.Work<Void>() {
            @Override
            public Void run() throws Exception {
                Object alias = fields.get(FriendFieldEnum.ALIAS);
                ImClient.call("updateFriend", "account", account, "alias", alias == null ? "" : String.valueOf(alias));
                ImClient.loadFriends();
                return null;
            }
        });
    }

    /** notify=false mutes the conversation with account. */
    public InvocationFuture<Void> setMessageNotify(final String account, final boolean notify) {
        if (notify) {
            ImClient.mutedAccounts.remove(account);
        } else {
            ImClient.mutedAccounts.add(account);
        }
        return ImClient.async(new ImClient.Work<Void>() {
            @Override
            public Void run() throws Exception {
                ImClient.call("setNotify", "account", account, "notify", notify);
                return null;
            }
        });
    }

    /** False when the conversation with account is muted. */
    public boolean isNeedMessageNotify(String account) {
        return account == null || !ImClient.mutedAccounts.contains(account);
    }
}
