/*
 * Reports a service call's outcome: data on success, or an error code and message on failure.
 */
package com.tellatec.xntalk.svc;

public interface ActionCallbackListener<T> {

    void onSuccess(T data);

    void onFailure(String errorCode, String message);
}
