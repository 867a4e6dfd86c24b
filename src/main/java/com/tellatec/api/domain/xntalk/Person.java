/*
 * Describes a selectable contact for the interface: user, tenant-user and employee ids, IM
 * account, name, avatar, sort letters, an activation flag and a check flag. The ids are
 * independent fields, so any of them may be null.
 */
package com.tellatec.api.domain.xntalk;

import com.tellatec.api.XiniuDomain;

/**
 * 联系人（界面选择项）
 */
public class Person extends XiniuDomain {

    //用户ID
    private Long unionId;

    //租户用户ID
    private Long userId;

    //员工ID
    private Long employeeId;

    //IM账号
    private String imId;

    //姓名
    private String name;

    //头像
    private String avatar;

    //拼音首字母
    private String sortLetters;

    //用户是否已激活
    private Boolean isUnionActived;

    //是否选中（界面使用）
    private boolean check;

    public Long getUnionId() {
        return unionId;
    }

    public void setUnionId(Long unionId) {
        this.unionId = unionId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Sort letters are stored as given and not computed from the name, so they must be set before
     * a list is sorted by them.
     */
    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    /**
     * isUnionActived is a boxed Boolean with three states; using it directly in an if throws
     * NullPointerException when unset, while Boolean.TRUE.equals(...) treats null as false.
     */
    public Boolean getIsUnionActived() {
        return isUnionActived;
    }

    public void setIsUnionActived(Boolean isUnionActived) {
        this.isUnionActived = isUnionActived;
    }

    /**
     * check is a primitive boolean, so it starts false and needs no null test, unlike
     * isUnionActived.
     */
    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
