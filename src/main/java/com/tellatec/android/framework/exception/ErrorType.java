package com.tellatec.android.framework.exception;

/**
 * 异常类型枚举
 */
public enum ErrorType {

    /**
     * 唯一性检查错误
     */
    UNIQUENESS_ERROR,

    /**
     * 期望不为空的错误
     */
    EXPECTATION_NULL,

    /**
     * 业务异常错误
     */
    BUSINESS_ERROR,

    /**
     * 系统异常错误
     */
    SYSTEM_ERROR,

    /**
     * 非法参数异常错误
     */
    INVALID_PARAMETER,

    /**
     * 其它错误
     */
    OTHER,

    /**
     * 运行时异常
     */
    STACK_DUMP;
}
