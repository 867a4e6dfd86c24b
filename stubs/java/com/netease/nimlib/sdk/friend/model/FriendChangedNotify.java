// Stand-in for the IM SDK: the logged-in account's friend list changed.
package com.netease.nimlib.sdk.friend.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class FriendChangedNotify {
    private final List<Friend> addedOrUpdatedFriends = new ArrayList<>();
    private final List<String> deletedFriends = new ArrayList<>();

    private FriendChangedNotify() {
    }

    /** Friends that were added or whose alias changed. */
    public List<Friend> getAddedOrUpdatedFriends() {
        return addedOrUpdatedFriends;
    }

    /** Accounts that are no longer friends (empty when friends were added or changed). */
    public List<String> getDeletedFriends() {
        return deletedFriends;
    }

    /** Internal: from the server's {"addedOrUpdated": [{"account", "alias"}...], "deleted": [...]}. */
    public static FriendChangedNotify fromJson(JSONObject o) {
        FriendChangedNotify n = new FriendChangedNotify();
        JSONArray c = o.getJSONArray("addedOrUpdated");
        for (int i = 0; c != null && i < c.size(); i++) {
            n.addedOrUpdatedFriends.add(Friend.fromJson(c.getJSONObject(i)));
        }
        JSONArray a = o.getJSONArray("deleted");
        for (int i = 0; a != null && i < a.size(); i++) {
            n.deletedFriends.add(a.getString(i));
        }
        return n;
    }
}
