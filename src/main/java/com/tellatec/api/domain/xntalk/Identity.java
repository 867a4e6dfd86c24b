/*
 * Holds an id and an expiry time, both stored as given.
 */
package com.tellatec.api.domain.xntalk;

import com.tellatec.api.XiniuDomain;
import java.util.Date;

/**
 * 接入标识
 */
public class Identity extends XiniuDomain {

    //ID
    private Long id;

    //过期时间
    private Date expireTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Nothing here compares expireTime with the current time; callers decide whether it has
     * passed, and null means no time was set.
     */
    public Date getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(Date expireTime) {
        this.expireTime = expireTime;
    }
}
