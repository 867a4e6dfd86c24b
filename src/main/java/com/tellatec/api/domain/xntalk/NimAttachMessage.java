/*
 * Carries an application message sent as a custom IM attachment: tenant and application ids, a
 * type label, title, summary, picture, link, time and unread count. It shares tenant, application
 * id, title, summary, picture and time with FoundationMessage; the remaining fields differ between
 * the two.
 */
package com.tellatec.api.domain.xntalk;

import com.tellatec.api.XiniuDomain;

/**
 * 应用消息（IM自定义附件）
 */
public class NimAttachMessage extends XiniuDomain {

    //租户ID
    private Long tenantId;

    //应用ID
    private Long applicationId;

    //应用类型（显示文本）
    private String applicationType;

    //标题
    private String title;

    //摘要
    private String summary;

    //图片地址
    private String pictureUrl;

    //链接地址
    private String url;

    //时间（毫秒数文本）
    private String time;

    //未读数
    private Integer unReadNum;

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(Long applicationId) {
        this.applicationId = applicationId;
    }

    public String getApplicationType() {
        return applicationType;
    }

    public void setApplicationType(String applicationType) {
        this.applicationType = applicationType;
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

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Time is text as in FoundationMessage; string order differs from numeric order when lengths
     * differ, for example "999" sorts after "1000", so parse before comparing.
     */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * unReadNum is a boxed Integer: null until set, unboxing null throws NullPointerException, and
     * nothing here stops negative counts.
     */
    public Integer getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(Integer unReadNum) {
        this.unReadNum = unReadNum;
    }
}
