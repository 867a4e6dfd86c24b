/*
 * Runs one typed API request per call as an AsyncTask on the shared thread pool, showing a
 * cancelable loading dialog on the current activity meanwhile. onPreExecute shows the dialog,
 * doInBackground sends the request with the stored identityId, and onPostExecute closes the dialog
 * and reports success or failure to the listener. A separate thread waits up to 10 seconds, then
 * closes the dialog and cancels an unfinished task. Each call overwrites both fields.
 */
package com.tellatec.xntalk.biz;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.XiniuResponse;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;

import java.util.concurrent.TimeUnit;

/**
 * 基本的数据获取从
 */
public class BaseManagerImpl<Req extends XiniuRequest<Resp>, Resp extends XiniuResponse> implements BaseManager<Req, Resp> {

    /**
     * 请求对话框
     */
    private ProgressDialog progressDialog;

    /**
     * 异步任务
     */
    private AsyncTask<String, Void, Resp> asyncTask = null;

    /*
     * (non-Javadoc)
     * @see
     * com.tellatec.xntalk.biz.BaseManager#request(Req,ActionCallbackListener
     * <Resp>)
     */
    @Override
    public void request(final Req request, final ActionCallbackListener<Resp> listener) {
        // Kept in the field as the latest task. The cancel listener and the timeout thread act
        // on the task and dialog of this request call.
        asyncTask = new RequestTask<Resp>(listener) {
            // This task's own dialog, so the dismiss after the result is unaffected when a later
            // call replaces progressDialog.
            private ProgressDialog taskDialog;

            @Override
            protected void onPreExecute() {
                // The two true flags make the dialog indeterminate and cancelable, so the back key
                // fires the cancel listener set below.
                taskDialog = ProgressDialog.show(GlobalContext.getInstance().getActivity(), null, GlobalContext.getInstance()
                        .getString(R.string.read_loading), true, true);
                // executeOnExecutor runs onPreExecute synchronously on the calling thread, so this
                // assignment is done before shownDialog copies the field below.
                progressDialog = taskDialog;
                taskDialog.show();
                taskDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                        if (getStatus() != AsyncTask.Status.FINISHED) {
                            // Cancelling with true interrupts the worker, and AsyncTask then skips
                            // onPostExecute and runs onCancelled instead.
                            cancel(true);
                        }
                    }
                });
            }

            @Override
            protected Resp doInBackground(String... params) {
                XiniuResponse response = null;
                try {
                    // identityId falls back to 0 when shared preferences hold none; any exception
                    // leaves response null.
                    response = ApiManager.client.execute(request,
                            SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", Long.valueOf(0L)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return (Resp) response;
            }

            @Override
            protected void onPostExecute(Resp result) {

                try {
                    // A failed dismiss is only logged, so the listener below is still told the
                    // outcome.
                    taskDialog.dismiss();
                } catch (Exception e) {
                    Log.e("Error", e.toString());
                }

                if (listener != null) {
                    if (result != null) {
                        // A response whose hasError() is true and a null response both give the
                        // same get_data_fail text with an empty code; with no listener the text is
                        // only logged.
                        if (!result.hasError()) {
                            listener.onSuccess(result);
                        } else {
                            listener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                        }
                    } else {
                        listener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                    }
                } else {
                    Log.e("Error", GlobalContext.getInstance().getString(R.string.get_data_fail));
                }
            }

        };
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        final AsyncTask<String, Void, Resp> task = asyncTask;
        final ProgressDialog shownDialog = progressDialog;
        // 开启异步处理，设置超时时间
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // Blocks this helper thread for at most 10 000 ms. A timeout, a cancel from
                    // the dialog or an interrupt reaches the catch, while a normal finish just
                    // ends the thread.
                    task.get(1000 * 10, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if (shownDialog != null && shownDialog.isShowing()) {
                        shownDialog.dismiss();
                    }
                    if (task.getStatus() != AsyncTask.Status.FINISHED) {
                        task.cancel(true);
                    }
                }
            }
        }).start();
    }
}
