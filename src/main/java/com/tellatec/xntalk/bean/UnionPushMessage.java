/*
 * Mutable JSON binding for an app push message. A pair of boolean flags says whether the link
 * fields and the picture field apply.
 */
package com.tellatec.xntalk.bean;

import com.tellatec.api.domain.xntalk.Field;

import java.util.List;

/**
 * 推送给用户的应用消息（JSON 解析而来）
 */
public class UnionPushMessage {

    /**
     * 10：无图，20：有图
     */
    private Integer type;
    private String sourceName;
    private String title;
    private String summary;
    /**
     * 毫秒时间戳文本
     */
    private String time;
    /**
     * Each entry is a Field from the API domain, and the order is kept as received.
     */
    private List<Field> fieldList;
    /**
     * When this is false, linkName and linkUrl carry no meaning; nothing here enforces that
     * pairing.
     */
    private boolean hasLink;
    private String linkName;
    private String linkUrl;
    /**
     * Both this flag and type (20 means with a picture) describe the picture, and nothing here
     * keeps them consistent.
     */
    private boolean hasPicture;
    private String picture;

    /**
     * Boxed Integer, so it is null when the JSON omits type; check for null before comparing with
     * 10 or 20 as an int.
     */
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Text of a millisecond timestamp. Long.parseLong gives the number, for example "1000" is one
     * second after the epoch; null or empty text throws there.
     */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<Field> getFieldList() {
        return fieldList;
    }

    public void setFieldList(List<Field> fieldList) {
        this.fieldList = fieldList;
    }

    /**
     * The bean-style name maps to the property hasLink for JavaBeans-based JSON binding;
     * isHasPicture maps to hasPicture the same way.
     */
    public boolean isHasLink() {
        return hasLink;
    }

    public void setHasLink(boolean hasLink) {
        this.hasLink = hasLink;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public boolean isHasPicture() {
        return hasPicture;
    }

    public void setHasPicture(boolean hasPicture) {
        this.hasPicture = hasPicture;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
