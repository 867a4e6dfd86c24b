/*
 * Serializable base for REST requests that holds a request index and a method name, both null
 * until set.
 */
package com.tellatec.android.framework.base;

import java.io.Serializable;

/**
 * Rest 基础类
 */
public class BaseRequest implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Boxed Long, so it stays null until setRequestIndex is called.
     */
    private Long requestIndex;
    /**
     * Public as well as exposed through the getter and setter, so a direct write skips setMethod.
     */
    public String method;

    public Long getRequestIndex() {
        return requestIndex;
    }

    public void setRequestIndex(Long requestIndex) {
        this.requestIndex = requestIndex;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
