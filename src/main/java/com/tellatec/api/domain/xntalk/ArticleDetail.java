/*
 * A data holder for an article's detail: title, category, photo address, approver name and submit
 * time. The category is a nested XiniuDomain that holds only a name. All fields are plain
 * properties without checks, so any of them may be null.
 */
package com.tellatec.api.domain.xntalk;

import com.tellatec.api.XiniuDomain;

/**
 * 文章详情
 */
public class ArticleDetail extends XiniuDomain {

    //标题
    private String title;

    //分类
    private Category category;

    //图片地址
    private String photoUrl;

    //发布人姓名
    private String approveUserName;

    //提交时间（毫秒）
    private Long submitTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getApproveUserName() {
        return approveUserName;
    }

    public void setApproveUserName(String approveUserName) {
        this.approveUserName = approveUserName;
    }

    /**
     * Boxed Long in milliseconds. Check it for null before unboxing or passing it to date APIs.
     */
    public Long getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(Long submitTime) {
        this.submitTime = submitTime;
    }

    /**
     * 文章分类
     */
    public static class Category extends XiniuDomain {

        //分类名称
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
