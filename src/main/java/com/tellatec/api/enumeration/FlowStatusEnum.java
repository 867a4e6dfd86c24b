package com.tellatec.api.enumeration;

/** 流程状态 */
public enum FlowStatusEnum {

    /** 新建 */
    NEW,
    /** 正在处理 */
    IN_PROCESS,
    /** 已同意 */
    APPROVED,
    /** 不同意（已结束） */
    REJECTED,
    /** 撤回（已结束） */
    WITHDRAWN
}
