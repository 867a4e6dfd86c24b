/*
 * Pairs an ErrorType with a message in a serializable value that can be built through the
 * constructor or field by field via setters.
 */
package com.tellatec.api.error;

import java.io.Serializable;

/**
 * 一个业务错误
 */
public class Error implements Serializable {

    private static final long serialVersionUID = 1L;

    private ErrorType type;

    private String message;

    public Error() {
    }

    public Error(ErrorType type, String message) {
        this.type = type;
        this.message = message;
    }

    public ErrorType getType() {
        return type;
    }

    public void setType(ErrorType type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // Prints only the message, omitting the type; yields null when no message is set.
        return message;
    }
}
