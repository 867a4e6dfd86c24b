/*
 * Describes a tenant: id and a separate number, full and short name, IM account, phone, user
 * count, and the name and picture link for its application page. Every field is stored as given.
 */
package com.tellatec.api.domain.xntalk;

import com.tellatec.api.XiniuDomain;

/**
 * 租户
 */
public class Tenant extends XiniuDomain {

    //ID
    private Long id;

    //租户编号
    private Long number;

    //名称
    private String name;

    //简称
    private String nameAlt;

    //IM账号
    private String imId;

    //电话
    private String phone;

    //用户数
    private Long userCount;

    //应用菜单名称
    private String appMenuName;

    //应用页图片地址
    private String appPictureUrl;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * id and number are two distinct Longs; nothing here derives one from the other or checks that
     * either is unique.
     */
    public Long getNumber() {
        return number;
    }

    public void setNumber(Long number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * nameAlt is its own string, not computed from name, so it may be null while name is set.
     */
    public String getNameAlt() {
        return nameAlt;
    }

    public void setNameAlt(String nameAlt) {
        this.nameAlt = nameAlt;
    }

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * userCount is stored, not counted from any list, so it is only as current as the last setter
     * call; it is null until set.
     */
    public Long getUserCount() {
        return userCount;
    }

    public void setUserCount(Long userCount) {
        this.userCount = userCount;
    }

    public String getAppMenuName() {
        return appMenuName;
    }

    public void setAppMenuName(String appMenuName) {
        this.appMenuName = appMenuName;
    }

    /**
     * The picture link is plain text with no URL check.
     */
    public String getAppPictureUrl() {
        return appPictureUrl;
    }

    public void setAppPictureUrl(String appPictureUrl) {
        this.appPictureUrl = appPictureUrl;
    }
}
