// Stand-in for the IM SDK: the callback of an asynchronous call, run on the main thread.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    /** The server refused the call; code is its result code (e.g. 404, 408, 500). */
    void onFailed(int code);

    /** The call broke (no connection, bad answer...). */
    void onException(Throwable exception);
}
