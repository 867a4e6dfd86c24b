/*
 * Plain data holder for one employee-profile row: the id, positionId, tenantId and userId columns,
 * plus the whole record as a JSON string. Values are stored exactly as passed, with no checks.
 */
package com.tellatec.xntalk.greendao.bean;

/**
 * EmployeeDetail as JSON, with its ids as text columns. All fields are Strings and may be null.
 */
public class EmployeeProfileTable extends BaseTable {
    private String id;
    private String positionId;
    private String tenantId;
    private String userId;
    private String jsondata;


    public EmployeeProfileTable() {
    }

    /**
     * EmployeeProfileTableDao.readEntity calls this constructor with cursor columns in this order.
     * All five parameters share the String type, so reordering them compiles but mixes up the ids.
     */
    public EmployeeProfileTable(String id, String positionId, String tenantId, String userId, String jsondata) {
        this.id = id;
        this.positionId = positionId;
        this.tenantId = tenantId;
        this.userId = userId;
        this.jsondata = jsondata;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getJsondata() {
        return jsondata;
    }

    /**
     * Replacing the JSON leaves the id fields as they were. They match the JSON only when the
     * caller sets both.
     */
    public void setJsondata(String jsondata) {
        this.jsondata = jsondata;
    }
}
