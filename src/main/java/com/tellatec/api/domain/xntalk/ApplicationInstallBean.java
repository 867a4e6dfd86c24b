/*
 * A data holder for one installed application, linking a tenant to an application with its name,
 * code, type, description, icon, address and two flags. It extends XiniuDomain and exposes every
 * field through a plain getter and setter, so each value is read and written as-is with no checks.
 * The flags and ids are boxed types, so each can be null when the source leaves it out.
 */
package com.tellatec.api.domain.xntalk;

import com.tellatec.api.XiniuDomain;
import com.tellatec.api.enumeration.ApplicationTypeEnum;

/**
 * 应用安装信息
 */
public class ApplicationInstallBean extends XiniuDomain {

    //ID
    private Long id;

    //租户ID
    private Long tenantId;

    //应用ID
    private Long applicationId;

    //应用名称
    private String applicationName;

    //应用编码
    private String applicationCode;

    //应用类型
    private ApplicationTypeEnum applicationType;

    //应用描述
    private String description;

    //图标地址
    private String iconUrl;

    //应用地址
    private String url;

    //是否需要校验交易密码
    private Boolean checkTransactionPassword;

    //是否处于删除状态
    private Boolean isDelete;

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

    public Long getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(Long applicationId) {
        this.applicationId = applicationId;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public String getApplicationCode() {
        return applicationCode;
    }

    public void setApplicationCode(String applicationCode) {
        this.applicationCode = applicationCode;
    }

    /**
     * The type is an enum value, not a string. It stays null when unset.
     */
    public ApplicationTypeEnum getApplicationType() {
        return applicationType;
    }

    public void setApplicationType(ApplicationTypeEnum applicationType) {
        this.applicationType = applicationType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * This is a boxed Boolean. A null value throws if it is unboxed into a boolean without a
     * check.
     */
    public Boolean getCheckTransactionPassword() {
        return checkTransactionPassword;
    }

    public void setCheckTransactionPassword(Boolean checkTransactionPassword) {
        this.checkTransactionPassword = checkTransactionPassword;
    }

    /**
     * The getter keeps the "is" prefix from the field, so JavaBean introspection sees the property
     * as isDelete. As with the other flag, a null value throws on unboxing.
     */
    public Boolean getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Boolean isDelete) {
        this.isDelete = isDelete;
    }
}
