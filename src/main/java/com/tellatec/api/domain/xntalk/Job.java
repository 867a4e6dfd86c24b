/*
 * Holds only a job id and its tenant id; no name is kept here, while Position stores jobName
 * beside jobId.
 */
package com.tellatec.api.domain.xntalk;

import com.tellatec.api.XiniuDomain;

/**
 * 职务
 */
public class Job extends XiniuDomain {

    //ID
    private Long id;

    //租户ID
    private Long tenantId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }
}
