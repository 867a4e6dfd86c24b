/*
 * Describes one organization unit: id, tenant id, parent id, owner id and name. Parent ids link
 * units into a tree by value only; nothing here stops a unit from naming itself as its parent.
 */
package com.tellatec.api.domain.xntalk;

import com.tellatec.api.XiniuDomain;

/**
 * 组织
 */
public class Organization extends XiniuDomain {

    //ID
    private Long id;

    //租户ID
    private Long tenantId;

    //上级组织ID
    private Long parentId;

    //负责人ID
    private Long ownerId;

    //组织名称
    private String name;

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

    /**
     * A null parent is accepted; what it stands for is left to callers.
     */
    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    /**
     * ownerId is only a number; it is not checked against any employee or user.
     */
    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
