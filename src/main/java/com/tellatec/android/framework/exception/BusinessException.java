/*
 * Marks business-rule failures; each constructor passes its arguments unchanged to BaseException,
 * so code, message and error-list handling all live there.
 */
package com.tellatec.android.framework.exception;

import java.util.List;

/**
 * 业务异常
 */
public class BusinessException extends BaseException {

    public BusinessException() {
        super();
    }

    public BusinessException(BaseException e) {
        super(e);
    }

    public BusinessException(String code, String message) {
        super(code, message);
    }

    public BusinessException(Error error) {
        super(error);
    }

    public BusinessException(List<Error> errorList) {
        super(errorList);
    }
    

}
