/*
 * Plain value that pairs an id with its stored colour string.
 */
package com.tellatec.xntalk.bean;

/**
 * 头像背景色：按 id（联系人、群等的 id）记下随机生成的颜色，存入 ColorTable
 */
public class Color {

    private String id;
    private String userId;
    private String unionId;
    private String employeeId;
    private String color;

    /**
     * Only id and color are set here, so userId, unionId and employeeId stay null on objects built
     * with this constructor.
     */
    public Color(String id, String color) {
        this.id = id;
        this.color = color;
    }

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getColor() {
        return color;
    }
}
