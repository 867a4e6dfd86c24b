/*
 * Holds the full employee record: own, tenant, user and tenant-user ids, a position id, the name
 * split into last and first parts, birth date and three contact fields. Values pass through
 * unchanged and none is derived from another, so a full name has to be put together by the caller.
 */
package com.tellatec.api.domain.xntalk;

import com.tellatec.api.XiniuDomain;
import java.util.Date;

/**
 * 员工详情
 */
public class EmployeeDetail extends XiniuDomain {

    //ID
    private Long id;

    //租户ID
    private Long tenantId;

    //用户ID
    private Long unionId;

    //租户用户ID
    private Long userId;

    //职位ID
    private Long positionId;

    //姓
    private String lastName;

    //名
    private String firstName;

    //出生日期
    private Date birthDate;

    //手机号
    private String mobilePhone;

    //工作电话
    private String workPhone;

    //工作邮箱
    private String workEmail;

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

    public Long getUnionId() {
        return unionId;
    }

    public void setUnionId(Long unionId) {
        this.unionId = unionId;
    }

    /**
     * userId and unionId are separate fields; nothing here keeps them consistent with each other
     * or with tenantId.
     */
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Only the position id is kept here; the organization and job names live in Position, not in
     * this class.
     */
    public Long getPositionId() {
        return positionId;
    }

    public void setPositionId(Long positionId) {
        this.positionId = positionId;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * birthDate is a Date here, while Union keeps its birth date as a String, so moving a value
     * between the two needs a conversion by the caller.
     */
    public Date getBirthDate() {
        return birthDate;
    }

    /**
     * The setter keeps the caller's Date object itself, so later changes to that object show
     * through this record.
     */
    public void setBirthDate(Date birthDate) {
        this.birthDate = birthDate;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getWorkPhone() {
        return workPhone;
    }

    public void setWorkPhone(String workPhone) {
        this.workPhone = workPhone;
    }

    public String getWorkEmail() {
        return workEmail;
    }

    public void setWorkEmail(String workEmail) {
        this.workEmail = workEmail;
    }
}
