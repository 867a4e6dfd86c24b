package com.tellatec.api.enumeration;

/** 通知消息类型 */
public enum NotifyEnum {

    /** 邀请加入群 */
    INVITE_JOIN_GROUP,
    /** 请求加入群 */
    APPLY_JOIN_GROUP,
    /** 有人加入群 */
    JOIN_GROUP,
    /** 群成员移除 */
    REMOVED_GROUP,
    /** 有人退出群 */
    QUIT_GROUP,
    /** 修改群成员昵称 */
    CHANGE_GROUP_NICKNAME,
    /** 群解散 */
    DISMISSED_GROUP,
    /** 群发布公告 */
    PUBLISH_ANNOUNCEMENT,
    /** 申请添加好友 */
    APPLY_BUDDY,
    /** 好友同意 */
    AGREE_ADD_BUDDY,
    /** 好友拒绝 */
    DISAGREE_ADD_BUDDY,
    /** 忽略请求 */
    IGNORE_ADD_BUDDY,
    /** 屏蔽请求 */
    BLOCK_ADD_BUDDY,
    /** 删除好友 */
    DELETE_BUDDY,
    /** 消息目标为单聊 */
    NOTIFY_SINGLE,
    /** 消息目标为租户 */
    NOTIFY_TENANT,
    /** 消息目标为全局 */
    NOTIFY_GLOBAL,
    /** 震屏 */
    SHAKE,
    /** 组织架构修改 */
    CHANGE_ORGANIZATION,
    /** 用户修改信息 */
    CHANGE_USER

}
