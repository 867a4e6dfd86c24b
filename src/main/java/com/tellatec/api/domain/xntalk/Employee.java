/*
 * Holds a brief employee record: its own id, tenant id, user id, IM account, name and mobile
 * phone, each stored as given; nothing checks that the ids agree with one another or that the
 * phone is well formed.
 */
package com.tellatec.api.domain.xntalk;

import com.tellatec.api.XiniuDomain;

/**
 * 员工
 */
public class Employee extends XiniuDomain {

    //ID
    private Long id;

    //租户ID
    private Long tenantId;

    //用户ID
    private Long unionId;

    //IM账号
    private String imId;

    //姓名
    private String name;

    //手机号
    private String mobilePhone;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Tenant and user ids are boxed Longs, null until set, so code that unboxes them must test for
     * null first.
     */
    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getUnionId() {
        return unionId;
    }

    public void setUnionId(Long unionId) {
        this.unionId = unionId;
    }

    /**
     * The IM account is text, unlike the numeric ids, and may be null or empty.
     */
    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }
}
