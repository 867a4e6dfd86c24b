/*
 * Plain data holder for one attachment-message row: id, tenantId and applicationId columns, an
 * isRead value kept as text, and the message as JSON. All values are stored as given.
 */
package com.tellatec.xntalk.greendao.bean;

/**
 * Attachment message as JSON. isRead holds the unread count as text. All fields are Strings and may
 * be null.
 */
public class NimAttachMessageTable extends BaseTable {
    private String id;
    private String tenantId;
    private String applicationId;
    private String isRead;
    private String jsondata;


    public NimAttachMessageTable() {
    }

    /**
     * All five parameters are Strings, so the compiler cannot catch swapped arguments. Only their
     * position decides which field each value lands in.
     */
    public NimAttachMessageTable(String id, String tenantId, String applicationId, String isRead, String jsondata) {
        this.id = id;
        this.tenantId = tenantId;
        this.applicationId = applicationId;
        this.isRead = isRead;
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

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    /**
     * The value is returned as raw text and never parsed here. A caller that needs a number has to
     * convert it and deal with null.
     */
    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getJsondata() {
        return jsondata;
    }

    public void setJsondata(String jsondata) {
        this.jsondata = jsondata;
    }
}
