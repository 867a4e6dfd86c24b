package com.tellatec.api.error;

/**
 * Error categories. OTHER is the catch-all, and STACK_DUMP carries stack trace text.
 */
public enum ErrorType {

    /**
     * 唯一性错误
     */
    UNIQUENESS_ERROR,

    /**
     * 期望的实体不存在。
     */
    EXPECTATION_NULL,

    /**
     * 业务异常。
     */
    BUSINESS_ERROR,

    /**
     * 系统异常。
     */
    SYSTEM_ERROR,

    /**
     * 参数错误。
     */
    INVALID_PARAMETER,

    /** 未知异常 */
    OTHER,

    /** 堆栈错误信息 */
    STACK_DUMP
}
