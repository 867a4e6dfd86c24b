/*
 * Plain data holder for one position row, which ties an employee, a job, an organization and a
 * tenant together by id. It also keeps the full record as JSON text and stores every value exactly
 * as given.
 */
package com.tellatec.xntalk.greendao.bean;

/**
 * Position as JSON, with its ids as text columns. All fields are Strings and may be null.
 */
public class PositionTable extends BaseTable {
    private String id;
    private String employeeId;
    private String jobId;
    private String organizationId;
    private String tenantId;
    private String jsondata;


    public PositionTable() {
    }

    /**
     * The six parameters are all Strings, so position is their only distinction. A swapped
     * employeeId and jobId would compile and join the wrong records.
     */
    public PositionTable(String id, String employeeId, String jobId, String organizationId, String tenantId, String jsondata) {
        this.id = id;
        this.employeeId = employeeId;
        this.jobId = jobId;
        this.organizationId = organizationId;
        this.tenantId = tenantId;
        this.jsondata = jsondata;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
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
     * The four id columns are separate fields. Replacing the JSON leaves them unchanged until each
     * is set on its own.
     */
    public void setJsondata(String jsondata) {
        this.jsondata = jsondata;
    }
}
