/*
 * Pairs a user id with a buddy's user id and display name; all three are stored as given, and
 * nothing ties the name to the buddy id.
 */
package com.tellatec.api.domain.xntalk;

import com.tellatec.api.XiniuDomain;

/**
 * 好友
 */
public class Buddy extends XiniuDomain {

    //用户ID
    private Long unionId;

    //好友用户ID
    private Long buddyUnionId;

    //好友名称
    private String buddyUnionName;

    public Long getUnionId() {
        return unionId;
    }

    public void setUnionId(Long unionId) {
        this.unionId = unionId;
    }

    /**
     * Both ids are boxed Longs, null until set, and nothing stops a record from naming the user as
     * their own buddy.
     */
    public Long getBuddyUnionId() {
        return buddyUnionId;
    }

    public void setBuddyUnionId(Long buddyUnionId) {
        this.buddyUnionId = buddyUnionId;
    }

    public String getBuddyUnionName() {
        return buddyUnionName;
    }

    public void setBuddyUnionName(String buddyUnionName) {
        this.buddyUnionName = buddyUnionName;
    }
}
