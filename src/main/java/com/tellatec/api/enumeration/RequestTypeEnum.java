/*
 * Request kinds: group invitation, group join application, or buddy request.
 */
package com.tellatec.api.enumeration;

public enum RequestTypeEnum {

    /** 邀请加入群组 */
    INVITE_JOIN_GROUP,
    /** 申请加入群组 */
    APPLY_JOIN_GROUP,
    /** 请求添加好友 */
    APPLY_BUDDY
}
