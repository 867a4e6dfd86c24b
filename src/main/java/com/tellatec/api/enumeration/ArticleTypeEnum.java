/*
 * Article review states, from unsubmitted through reviewing to approved or failed.
 */
package com.tellatec.api.enumeration;

public enum ArticleTypeEnum {
    /**
     * 未提交
     */
    UN_SUBMIT,
    /**
     * 在审批
     */
    REVIEWING,
    /**
     * 已发布
     */
    APPROVED,
    /**
     * 审批失败
     */
    APPROVE_FAIL

}
