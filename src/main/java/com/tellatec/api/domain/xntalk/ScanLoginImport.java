/*
 * Import record of a scan login that pairs a user ID with an access identity ID, both null until
 * set.
 */
package com.tellatec.api.domain.xntalk;

import com.tellatec.api.XiniuDomain;

/**
 * 扫码登录导入类
 */
public class ScanLoginImport extends XiniuDomain {
    /**
     * Hides the inherited rowVersion and is unused here, so version reads go to XiniuDomain.
     */
    private long rowVersion;

    //用户ID
    private Long unionId;

    //接入标识ID
    private Long identityId;

    public Long getUnionId() {
        return unionId;
    }

    public void setUnionId(Long unionId) {
        this.unionId = unionId;
    }

    public Long getIdentityId() {
        return identityId;
    }

    public void setIdentityId(Long identityId) {
        this.identityId = identityId;
    }
}
