/*
 * One-method callback reporting a success flag together with its result value.
 */
package com.tellatec.xntalk.uikit.cache;

/**
 * 简单回调，适用于操作结果只有成功或失败两种状态的情况。
 * 
 */
public interface SimpleCallback<T> {

    void onResult(boolean success, T result);
}
