/*
 * Describes a position: id and tenant, the organization and job it sits in, and its holder, with
 * names stored beside the organization and job ids plus the holder's last and first name. These
 * names are plain copies, so a renamed organization or job leaves the old text here until the
 * setter is called again.
 */
package com.tellatec.api.domain.xntalk;

import com.tellatec.api.XiniuDomain;

/**
 * 职位
 */
public class Position extends XiniuDomain {

    //ID
    private Long id;

    //租户ID
    private Long tenantId;

    //组织ID
    private Long organizationId;

    //组织名称
    private String organizationName;

    //职务ID
    private Long jobId;

    //职务名称
    private String jobName;

    //员工ID
    private Long employeeId;

    //租户用户ID
    private Long userId;

    //姓
    private String lastName;

    //名
    private String firstName;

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

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    /**
     * jobId matches a Job by value; Job holds no name, so jobName here is the only job name text
     * among these classes.
     */
    public Long getJobId() {
        return jobId;
    }

    public void setJobId(Long jobId) {
        this.jobId = jobId;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    /**
     * employeeId and userId both identify the holder; nothing ties them together, and either may
     * be null.
     */
    public Long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * As in EmployeeDetail, name parts are separate and no full name is built here.
     */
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
}
