// Stand-in for the IM SDK: the result of an asynchronous call; the callback runs on the main thread,
// also when it is set after the call has finished.
package com.netease.nimlib.sdk;

public class InvocationFuture<T> {
    private RequestCallback<T> callback;
    private boolean done;
    private T result;
    private int code = 200;
    private Throwable error;

    InvocationFuture() {
    }

    public synchronized void setCallback(RequestCallback<T> callback) {
        this.callback = callback;
        if (done) {
            deliver();
        }
    }

    synchronized void finish(T result, int code, Throwable error) {
        this.result = result;
        this.code = code;
        this.error = error;
        this.done = true;
        if (callback != null) {
            deliver();
        }
    }

    private void deliver() {
        final RequestCallback<T> cb = callback;
        final T r = result;
        final int c = code;
        final Throwable e = error;
        callback = null; // each result is delivered once
        ImClient.post(new Runnable() {
            @Override
            public void run() {
                if (e != null) {
                    cb.onException(e);
                } else if (c != 200) {
                    cb.onFailed(c);
                } else {
                    cb.onSuccess(r);
                }
            }
        });
    }
}
