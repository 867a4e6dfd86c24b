// Stand-in for the IM SDK: receives events registered through the observe* methods, on the main thread.
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T event);
}
