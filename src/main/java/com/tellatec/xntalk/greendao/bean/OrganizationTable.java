/*
 * Plain data holder for one organization row: id, parentId, ownerId and tenantId columns, plus the
 * record as JSON text. Values are set and read without checks or conversion.
 */
package com.tellatec.xntalk.greendao.bean;

/**
 * Organization as JSON, with its ids as text columns. All fields are Strings and may be null.
 */
public class OrganizationTable extends BaseTable {
    private String id;
    private String parentId;
    private String ownerId;
    private String tenantId;
    private String jsondata;


    public OrganizationTable() {
    }

    /**
     * The five String parameters come in a fixed order. Passing parentId and ownerId the other way
     * round compiles and silently links the row to the wrong parent or owner.
     */
    public OrganizationTable(String id, String parentId, String ownerId, String tenantId, String jsondata) {
        this.id = id;
        this.parentId = parentId;
        this.ownerId = ownerId;
        this.tenantId = tenantId;
        this.jsondata = jsondata;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getJsondata() {
        return jsondata;
    }

    /**
     * Changing the JSON does not refresh the id columns. They agree with it only if the caller
     * updates both.
     */
    public void setJsondata(String jsondata) {
        this.jsondata = jsondata;
    }
}
