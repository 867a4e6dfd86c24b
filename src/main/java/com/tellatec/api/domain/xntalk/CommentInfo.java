/*
 * Holds one comment as author name, post time and text, each kept as given with no validation.
 */
package com.tellatec.api.domain.xntalk;

import com.tellatec.api.XiniuDomain;
import java.util.Date;

/**
 * 评论信息
 */
public class CommentInfo extends XiniuDomain {

    //评论人姓名
    private String userName;

    //评论时间
    private Date postTime;

    //评论内容
    private String content;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * The getter hands back the same Date object the setter received, so changing it through
     * either reference changes this comment's time.
     */
    public Date getPostTime() {
        return postTime;
    }

    public void setPostTime(Date postTime) {
        this.postTime = postTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
