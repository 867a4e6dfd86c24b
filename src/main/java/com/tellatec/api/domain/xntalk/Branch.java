/*
 * Holds one department for display: id, name, member count and a selection flag, each stored and
 * returned as given with no checks.
 */
package com.tellatec.api.domain.xntalk;

import com.tellatec.api.XiniuDomain;

/**
 * 部门
 */
public class Branch extends XiniuDomain {

    //ID
    private Long id;

    //部门名称
    private String name;

    //人数
    private Long count;

    //是否选中（界面使用）
    private boolean check;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Count is a boxed Long, so it stays null until set, and unboxing it into a long throws
     * NullPointerException.
     */
    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }

    /**
     * The flag is a primitive boolean, so a new Branch starts unchecked (false).
     */
    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
