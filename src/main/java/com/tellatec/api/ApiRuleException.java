/*
 * Unchecked failure raised by a request's check(). Being an ApiException, it passes out of execute
 * unchanged.
 */
package com.tellatec.api;

/**
 * 请求校验异常，由XiniuRequest.check()抛出
 */
public class ApiRuleException extends ApiException {

    private static final long serialVersionUID = 1L;

    public ApiRuleException(String message) {
        super(message);
    }
}
