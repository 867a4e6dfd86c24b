/*
 * Runs one API call on a new worker thread and blocks the caller until that worker ends, then
 * keeps the result for getResponse. The worker writes either the response field or the error slot,
 * and join orders those writes before the caller reads them. On an ApiException the response stays
 * null. When an activity was given, the error message is also shown as a short toast on that
 * activity's UI thread.
 */
package com.tellatec.xntalk.utils;

import android.app.Activity;
import android.widget.Toast;

import com.tellatec.api.ApiException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.XiniuResponse;
import com.tellatec.xntalk.biz.ApiManager;

/**
 * 同步请求：在工作线程上执行请求并等待结果，调用方在 post 返回后用 getResponse() 取结果
 */
public class XNHttpRequest2<T extends XiniuResponse> {

    private final Activity activity;
    private T response;

    /**
     * @param activity 可为 null；不为 null 时请求失败会提示
     */
    public XNHttpRequest2(Activity activity) {
        this.activity = activity;
    }

    public void post(XiniuRequest<T> request) {
        post(request, null);
    }

    /**
     * @param sessionId 身份 id 或通行证 id，可为 null
     */
    public void post(final XiniuRequest<T> request, final Long sessionId) {
        // Cleared first so that a failed call never leaves the previous call's result readable.
        response = null;
        // A one-element array lets the anonymous Runnable hand the exception back, since it can
        // only capture effectively final locals.
        final ApiException[] error = new ApiException[1];
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    response = sessionId == null ? ApiManager.client.execute(request)
                            : ApiManager.client.execute(request, sessionId);
                } catch (ApiException e) {
                    error[0] = e;
                }
            }
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            // If the wait is interrupted, the flag is restored and post goes on without waiting
            // further, so the response may still be null.
            Thread.currentThread().interrupt();
        }
        if (error[0] != null && activity != null) {
            final String msg = error[0].getMessage();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * 同 post，完成后把请求与结果交给回调
     */
    public void post2(XiniuRequest<T> request, Long sessionId, PostCallBack<T> callBack) {
        post(request, sessionId);
        if (callBack != null) {
            callBack.onResponse(request, response);
        }
    }

    public T getResponse() {
        return response;
    }

    public interface PostCallBack<T> {
        void onResponse(XiniuRequest request, T response);
    }
}
