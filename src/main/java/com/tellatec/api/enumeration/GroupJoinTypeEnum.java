/*
 * Group join policies: open joining, confirmation required, or joining refused.
 */
package com.tellatec.api.enumeration;

public enum GroupJoinTypeEnum {

    /** 无需验证 */
    WITHOUT_CONFIRM,
    /** 需要验证 */
    NEED_CONFIRM,
    /** 拒绝加入 */
    REJECT_JOIN
}
