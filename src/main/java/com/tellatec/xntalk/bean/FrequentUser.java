/*
 * Read-only frequent-contact record. It has no setters or constructor arguments, so its fields
 * stay null unless filled field by field.
 */
package com.tellatec.xntalk.bean;

/**
 * 常用联系人：tag 为聊天次数
 */
public class FrequentUser {

    private Long id;
    private Long unionId;
    private String imId;
    /**
     * Stored as text even though it holds a count.
     */
    private String tag;

    public Long getId() {
        return id;
    }

    public Long getUnionId() {
        return unionId;
    }

    public String getImId() {
        return imId;
    }

    public String getTag() {
        return tag;
    }
}
