/*
 * Holds a passport id and the user id it belongs to, both boxed Longs that stay null until set and
 * are stored without checks.
 */
package com.tellatec.api.domain.xntalk;

import com.tellatec.api.XiniuDomain;

/**
 * 登录凭证
 */
public class Passport extends XiniuDomain {

    //ID
    private Long id;

    //用户ID
    private Long userId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
