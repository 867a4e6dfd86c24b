package com.tellatec.api.enumeration;

/** 步点状态 */
public enum FlowStepStatusEnum {

    /** 待执行 */
    WAITING,
    /** 正在执行 */
    RUNNING,
    /** 已执行 */
    EXECUTED,
    /** 已取消 */
    CANCEL
}
