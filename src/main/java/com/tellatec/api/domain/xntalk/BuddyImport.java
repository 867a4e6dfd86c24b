/*
 * Import record linking a user to a buddy by the buddy's ID and account name; all boxed fields are
 * null until set.
 */
package com.tellatec.api.domain.xntalk;

import com.tellatec.api.XiniuDomain;

/**
 * 会员好友关系 导入类
 */
public class BuddyImport extends XiniuDomain {
    /**
     * Primitive long that hides the inherited rowVersion and has no accessor of its own, so
     * getRowVersion and setRowVersion work on the Long field in XiniuDomain instead.
     */
    private long rowVersion;

    //所属用户
    private Long unionId;

    //好友用户ID
    private Long buddyUnionId;

    //好友用户账号
    private String buddyUnionName;

    public Long getUnionId() {
        return unionId;
    }

    public void setUnionId(Long unionId) {
        this.unionId = unionId;
    }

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
