/*
 * Describes one group as a list item: conversation id, name, avatar, owner's IM account and user
 * id, and a type. The conversation id and type are strings, not numbers or enums, so any value is
 * accepted as given.
 */
package com.tellatec.api.domain.xntalk;

import com.tellatec.api.XiniuDomain;

/**
 * 群组（界面列表项）
 */
public class Group extends XiniuDomain {

    //会话ID
    private String conversationId;

    //名称
    private String name;

    //头像
    private String avatar;

    //群主IM账号
    private String ownerImId;

    //群主用户ID
    private Long ownerUnionId;

    //类型
    private String type;

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * The owner is held twice, as an IM account string and as a user id; nothing here keeps the
     * two pointing to the same person.
     */
    public String getOwnerImId() {
        return ownerImId;
    }

    public void setOwnerImId(String ownerImId) {
        this.ownerImId = ownerImId;
    }

    public Long getOwnerUnionId() {
        return ownerUnionId;
    }

    public void setOwnerUnionId(Long ownerUnionId) {
        this.ownerUnionId = ownerUnionId;
    }

    /**
     * Because type is free text, tests against it need equals rather than ==, and must allow for
     * null.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
