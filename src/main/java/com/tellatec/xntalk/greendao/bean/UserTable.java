/*
 * Plain data holder for one user row: the record as JSON text beside separate text columns for
 * names, tenant, source, union, active flag and colour. Each field is set and read independently,
 * with no validation, parsing or defaults. The columns therefore mirror the JSON only while the
 * caller keeps them in step.
 */
package com.tellatec.xntalk.greendao.bean;

/**
 * User as JSON plus the text columns used as query filters. isActive is "1" or "0". All fields are
 * Strings and may be null.
 */
public class UserTable extends BaseTable {
    private String id;
    private String nickName;
    private String name;
    private String tenantId;
    private String sourceType;
    private String sourceId;
    private String unionId;
    private String isActive;
    private String jsondata;
    private String color;


    public UserTable() {
    }

    /**
     * The ten String parameters come in a fixed order and share one type. A swap such as name for
     * nickName, or sourceType for sourceId, compiles and goes unnoticed.
     */
    public UserTable(String id, String nickName, String name, String tenantId, String sourceType, String sourceId, String unionId, String isActive, String jsondata, String color) {
        this.id = id;
        this.nickName = nickName;
        this.name = name;
        this.tenantId = tenantId;
        this.sourceType = sourceType;
        this.sourceId = sourceId;
        this.unionId = unionId;
        this.isActive = isActive;
        this.jsondata = jsondata;
        this.color = color;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getIsActive() {
        return isActive;
    }

    /**
     * Any text is accepted; nothing here limits the value to "1" or "0". A query that compares
     * against those two values will miss rows set to anything else.
     */
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getJsondata() {
        return jsondata;
    }

    public void setJsondata(String jsondata) {
        this.jsondata = jsondata;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
