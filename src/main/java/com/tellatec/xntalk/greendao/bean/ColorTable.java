/*
 * Plain data holder for one colour row: five String fields are set through the constructor or the
 * setters and read back through the getters. Nothing is validated, defaulted or derived.
 */
package com.tellatec.xntalk.greendao.bean;

/**
 * Avatar colour per user, union or employee id. No JSONDATA column. All fields are Strings and may
 * be null.
 */
public class ColorTable extends BaseTable {
    private String id;
    private String userId;
    private String unionId;
    private String employeeId;
    private String color;


    public ColorTable() {
    }

    /**
     * ColorTableDao.readEntity passes cursor columns in exactly this order (id, userId, unionId,
     * employeeId, color). Every parameter is a String, so a swapped argument compiles and silently
     * stores a value in the wrong field.
     */
    public ColorTable(String id, String userId, String unionId, String employeeId, String color) {
        this.id = id;
        this.userId = userId;
        this.unionId = unionId;
        this.employeeId = employeeId;
        this.color = color;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
