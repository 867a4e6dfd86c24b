package com.tellatec.api.enumeration;

/** 请求消息类型 */
public class RequestType {

    /** 邀请加入群 */
    public static final String INVITE_JOIN_GROUP= "INVITE_JOIN_GROUP";

    /** 请求加入群 */
    public static final String APPLY_JOIN_GROUP = "APPLY_JOIN_GROUP";

}
