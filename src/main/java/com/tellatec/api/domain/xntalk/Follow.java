/*
 * Follow relation record holding its own ID, the following user's ID, and the followed user's ID,
 * nickname and IM account. Unlike the import classes, it carries an id field, and all its boxed
 * fields stay null until set.
 */
package com.tellatec.api.domain.xntalk;

import com.tellatec.api.XiniuDomain;

public class Follow extends XiniuDomain {
    /**
     * Primitive long that hides the inherited rowVersion and has no accessor here, so
     * getRowVersion reads the XiniuDomain field instead.
     */
    private long rowVersion;

    //ID
    private Long id;

    //用户ID
    private Long unionId;

    //关注用户ID
    private Long followUnionId;

    //关注用户昵称
    private String followUnionName;

    //关注用户的IM账号
    private String followImId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUnionId() {
        return unionId;
    }

    public void setUnionId(Long unionId) {
        this.unionId = unionId;
    }

    public Long getFollowUnionId() {
        return followUnionId;
    }

    public void setFollowUnionId(Long followUnionId) {
        this.followUnionId = followUnionId;
    }

    public String getFollowUnionName() {
        return followUnionName;
    }

    public void setFollowUnionName(String followUnionName) {
        this.followUnionName = followUnionName;
    }

    public String getFollowImId() {
        return followImId;
    }

    public void setFollowImId(String followImId) {
        this.followImId = followImId;
    }
}
