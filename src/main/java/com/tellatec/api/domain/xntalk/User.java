/*
 * Holds one tenant user record: its own id, the tenant and union ids it links to, an IM account,
 * names, phone and email, a source type and id, and an active flag. All fields are boxed or string
 * values behind plain accessors with no validation, so each starts as null and may stay so.
 */
package com.tellatec.api.domain.xntalk;

import com.tellatec.api.XiniuDomain;

/**
 * 租户用户
 */
public class User extends XiniuDomain {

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

    //昵称
    private String nickName;

    //手机号
    private String mobilePhone;

    //邮箱
    private String email;

    //来源类型
    private String sourceType;

    //来源ID
    private Long sourceId;

    //是否激活
    private Boolean isActive;

    public Long getId() {
        return id;
    }

    /**
     * id and unionId are independent fields; setting one leaves the other unchanged.
     */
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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSourceType() {
        return sourceType;
    }

    /**
     * Source type and source id are set separately; nothing here keeps the pair consistent.
     */
    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * Returns the boxed flag, so code that unboxes it must handle null, the value until
     * setIsActive is called.
     */
    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }
}
