/*
 * A checked exception that carries either a string code or a list of errors. The constructors set
 * one or the other, and the copy constructor carries both across.
 */
package com.tellatec.android.framework.exception;

import java.util.ArrayList;
import java.util.List;

/**
 * 异常基类：带错误码或一组错误
 */
public class BaseException extends Exception {

    private String code;

    /**
     * Starts empty, so getErrorList is never null. The returned list is the live field.
     */
    private List<Error> errorList = new ArrayList<>();

    public BaseException() {
        super();
    }

    /**
     * Copies the code and errors and keeps the source exception as the cause.
     */
    public BaseException(BaseException e) {
        super(e.getMessage(), e);
        this.code = e.code;
        this.errorList.addAll(e.errorList);
    }

    public BaseException(String code, String message) {
        super(message);
        this.code = code;
    }

    /**
     * The error's message becomes this exception's message. The error is also recorded as the
     * cause.
     */
    public BaseException(Error error) {
        super(error.getMessage(), error);
        this.errorList.add(error);
    }

    public BaseException(List<Error> errorList) {
        // The message is taken from the first error. An empty list leaves the message null.
        super(errorList.isEmpty() ? null : errorList.get(0).getMessage());
        this.errorList.addAll(errorList);
    }

    public String getCode() {
        return code;
    }

    public List<Error> getErrorList() {
        return errorList;
    }
}
