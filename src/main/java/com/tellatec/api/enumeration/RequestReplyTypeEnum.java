package com.tellatec.api.enumeration;

/**
 * Reply choices for a request. The string constants class also has UNKNOWN.
 */
public enum RequestReplyTypeEnum {

    /** 同意 */
    AGREE,
    /** 拒绝 */
    DISAGREE,
    /** 忽略 */
    IGNORE

}
