/*
 * Plain data holder for one employee row: three id columns and the record's JSON text. Values are
 * stored as given, with no validation or defaults.
 */
package com.tellatec.xntalk.greendao.bean;

/**
 * Employee as JSON, with its ids as text columns. All fields are Strings and may be null.
 */
public class EmployeeTable extends BaseTable {
    private String id;
    private String tenantId;
    private String unionId;
    private String jsondata;


    public EmployeeTable() {
    }

    /**
     * The argument order must match what EmployeeTableDao.readEntity passes (id, tenantId,
     * unionId, jsondata). All are Strings, so the compiler would not catch a swap.
     */
    public EmployeeTable(String id, String tenantId, String unionId, String jsondata) {
        this.id = id;
        this.tenantId = tenantId;
        this.unionId = unionId;
        this.jsondata = jsondata;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getJsondata() {
        return jsondata;
    }

    public void setJsondata(String jsondata) {
        this.jsondata = jsondata;
    }
}
