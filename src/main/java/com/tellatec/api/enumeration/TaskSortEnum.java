package com.tellatec.api.enumeration;

/**
 * Fields a task list can be ordered by when querying.
 */
public enum TaskSortEnum {

    /** 工作流ID */
    FLOW_ID,
    /** 流程编号 */
    FLOW_NUMBER,
    /** 提交时间 */
    SUBMIT_TIME
}
