package com.tellatec.xntalk.greendao.bean;

/**
 * Job as JSON, with its ids as text columns. All fields are Strings and may be null.
 */
public class JobTable extends BaseTable {
    private String id;
    private String tenantId;
    private String jsondata;


    public JobTable() {
    }

    public JobTable(String id, String tenantId, String jsondata) {
        this.id = id;
        this.tenantId = tenantId;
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

    public String getJsondata() {
        return jsondata;
    }

    public void setJsondata(String jsondata) {
        this.jsondata = jsondata;
    }
}
