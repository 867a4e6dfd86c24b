package com.tellatec.xntalk.greendao.bean;

/**
 * Union as JSON, keyed by its id as text. All fields are Strings and may be null.
 */
public class UnionTable extends BaseTable {
    private String id;
    private String jsondata;


    public UnionTable() {
    }

    public UnionTable(String id, String jsondata) {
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
