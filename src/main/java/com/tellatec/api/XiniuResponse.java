/*
 * Base for API responses. Business errors travel inside the response body rather than as
 * exceptions, and callers check hasError after parsing.
 */
package com.tellatec.api;

import com.tellatec.api.error.Error;
import com.tellatec.api.error.ErrorType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 响应的基类：业务错误随响应一起返回
 */
public class XiniuResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Stays null until addError or setErrors is called. Both null and empty mean no errors.
     */
    private List<Error> errors;

    private String errorCode;

    private String msg;

    public List<Error> getErrors() {
        return errors;
    }

    public void setErrors(List<Error> errors) {
        this.errors = errors;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * 是否有错误
     * @return 有错误时为true
     */
    public boolean hasError() {
        // Null and empty lists both count as no error.
        return errors != null && !errors.isEmpty();
    }

    /**
     * 添加一个错误
     * @param type    错误类型
     * @param message 错误信息
     */
    public void addError(ErrorType type, String message) {
        // The list is created lazily on the first error, so responses without errors keep the
        // field null.
        if (errors == null) {
            errors = new ArrayList<Error>();
        }
        errors.add(new Error(type, message));
    }
}
