/*
 * Carries one message pushed for an application: tenant and application ids, application name,
 * title, author, summary, picture and mobile links, and a time. It shares six fields with
 * NimAttachMessage, which has a link, an application type and an unread count in place of author,
 * mobile link and application name.
 */
package com.tellatec.api.domain.xntalk;

import com.tellatec.api.XiniuDomain;

/**
 * 平台推送消息
 */
public class FoundationMessage extends XiniuDomain {

    //租户ID
    private Long tenantId;

    //应用ID
    private Long applicationId;

    //应用名称
    private String applicationName;

    //标题
    private String title;

    //作者
    private String author;

    //摘要
    private String summary;

    //图片地址
    private String pictureUrl;

    //移动端地址
    private String mobileUrl;

    //时间（毫秒数文本）
    private String time;

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * applicationId and applicationName are separate fields and are not kept in step with each
     * other.
     */
    public Long getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(Long applicationId) {
        this.applicationId = applicationId;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Links are plain strings; nothing checks that they parse as URLs.
     */
    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getMobileUrl() {
        return mobileUrl;
    }

    public void setMobileUrl(String mobileUrl) {
        this.mobileUrl = mobileUrl;
    }

    /**
     * The time stays text, so comparing or sorting messages needs a parse first, for example
     * Long.parseLong("1000") gives 1000; a null or non-numeric value makes that parse throw.
     */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
