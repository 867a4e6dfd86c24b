package com.tellatec.xntalk.greendao.bean;

/**
 * Chat counter per union id and IM id. TAG holds a decimal integer as text. All fields are Strings
 * and may be null.
 */
public class FrequentUserTable extends BaseTable {
    private String id;
    private String unionId;
    private String imId;
    private String tag;


    public FrequentUserTable() {
    }

    public FrequentUserTable(String id, String unionId, String imId, String tag) {
        this.id = id;
        this.unionId = unionId;
        this.imId = imId;
        this.tag = tag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
