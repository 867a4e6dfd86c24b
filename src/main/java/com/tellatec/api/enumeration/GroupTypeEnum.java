package com.tellatec.api.enumeration;

/**
 * Kinds of chat group, from company-wide to one-off temporary groups.
 */
public enum GroupTypeEnum {

    /** 公司群 */
    TENANT,
    /** 业务群 */
    NORMAL,
    /** 讨论组 */
    DISCUSSION,
    /** 临时群（一次性群组） */
    TEMPORARY
}
