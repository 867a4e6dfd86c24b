package com.tellatec.xntalk.greendao.bean;

/**
 * ErrorBean as JSON, keyed by its id as text. All fields are Strings and may be null.
 */
public class ErrorTable extends BaseTable {
    private String id;
    private String jsondata;


    public ErrorTable() {
    }

    public ErrorTable(String id, String jsondata) {
        this.id = id;
        this.jsondata = jsondata;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJsondata() {
        return jsondata;
    }

    public void setJsondata(String jsondata) {
        this.jsondata = jsondata;
    }
}
