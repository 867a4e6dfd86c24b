package com.tellatec.api.enumeration;

/** 步点代办类型 */
public enum FlowStepAssignTypeEnum {

    /** 系统自动（节点已处理，代办生成时由系统自动签收） */
    AUTO,
    /** 转办 */
    TRANSFER,
    /** 加签 */
    ADD,
    /** 前加签 */
    ADD_BEFORE,
    /** 后加签 */
    ADD_AFTER,
    /** 退回 */
    UNTREAD
}
