package com.tellatec.api.enumeration;

/** 步骤提交动作枚举 */
public enum FlowStepSubmitActionEnum {

    /** 签收 */
    TAKE,
    /** 转办 */
    TRANSFER,
    /** 撤回 */
    WITHDRAW,
    /** 不同意 */
    REJECT,
    /** 同意 */
    APPROVE,
    /** 空（不需要处理） */
    NONE,
    /** 退回 */
    UNTREAD
}
