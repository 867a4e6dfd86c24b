package com.tellatec.api.enumeration;

/** 步点节点类型 */
public enum FlowStepNodeTypeEnum {

    /** 开始节点 */
    BEGIN,
    /** 结束节点 */
    END,
    /** 决策节点 */
    DECISION,
    /** 任务节点 */
    TASK,
    /** 分叉节点 */
    FORK,
    /** 合并节点 */
    JOIN,
    /** 普通任务（顺序执行） */
    SEQUENCE,
    /** 普通任务（并行执行） */
    PARALLEL,
    /** 引用子流程 */
    SUB_PROCESS,
    /** 循环节点 */
    LOOP,
    /** 自动任务 */
    AUTO,
    /** 共享任务 */
    SHARE,
    /** 层级节点 */
    LEVEL
}
