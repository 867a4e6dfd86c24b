/*
 * Runs each cloud-disk request declared by YunTaskManager off the main thread and reports the
 * result through the caller's ActionCallbackListener. Every method builds a RequestTask. Its
 * doInBackground sends the request through ApiManager.client along with the identityId read from
 * shared preferences. Its onPostExecute runs on the main thread and turns a null or error response
 * into onFailure and anything else into onSuccess. Each task runs on AsyncTask's shared thread
 * pool, so several calls can be in flight at once. A second plain thread then waits up to 15
 * seconds for the task and cancels it if it is still unfinished.
 */
package com.tellatec.xntalk.biz;

import android.os.AsyncTask;

import com.tellatec.api.request.xntalk.DiskByObjectIdRequest;
import com.tellatec.api.request.xntalk.DiskGetByTeamIdRequest;
import com.tellatec.api.request.xntalk.FolderCreateRequest;
import com.tellatec.api.request.xntalk.FolderFileCreateRequest;
import com.tellatec.api.request.xntalk.FolderFileDeleteByIdsRequest;
import com.tellatec.api.request.xntalk.FolderFileFindRequest;
import com.tellatec.api.response.xntalk.DiskByObjectIdResponse;
import com.tellatec.api.response.xntalk.DiskGetByTeamIdResponse;
import com.tellatec.api.response.xntalk.FolderCreateResponse;
import com.tellatec.api.response.xntalk.FolderFileCreateResponse;
import com.tellatec.api.response.xntalk.FolderFileDeleteByIdsResponse;
import com.tellatec.api.response.xntalk.FolderFileFindResponse;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;

import java.util.concurrent.TimeUnit;

/**
 * 云任务
 */
public class YunTaskManagerImpl implements YunTaskManager {

    @Override
    public void getDiskByObjectId(final DiskByObjectIdRequest request, final ActionCallbackListener<DiskByObjectIdResponse> callback) {
        // The task is started here, before the watcher thread below is made, so the watcher always
        // waits on a task that is already queued. executeOnExecutor with THREAD_POOL_EXECUTOR lets
        // it run alongside other requests instead of waiting behind them on AsyncTask's serial
        // default executor.
        final AsyncTask<String, Void, DiskByObjectIdResponse> task = new RequestTask<DiskByObjectIdResponse>(callback) {
            @Override
            protected DiskByObjectIdResponse doInBackground(String... params) {
                // Runs on a pool thread. The identityId is read from shared preferences on every
                // call, with 0L passed as the default argument, so a newly stored id applies to
                // the next request without rebuilding this manager.
                final DiskByObjectIdResponse response = ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
                return response;
            }

            @Override
            protected void onPostExecute(DiskByObjectIdResponse response) {
                // Runs on the main thread. A null callback means nothing is reported at all; a
                // null response with a callback present becomes onFailure with an empty error code
                // and the generic get_data_fail text.
                if (callback == null || response == null) {
                    if (callback != null) {
                        callback.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                    }
                    return;
                }
                // A response flagged by hasError is not passed on in detail: the caller gets the
                // same generic message as for a missing response.
                if (!response.hasError()) {
                    callback.onSuccess(response);
                } else {
                    callback.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // Watcher thread: task.get blocks this thread, not the caller, for at most 15000 ms. A
        // timeout, an interruption or a failure inside the task each raise an exception here, and
        // a task still pending or running is then cancelled with interruption allowed. For
        // example, a request that would answer after 20 s is cancelled at the 15 s mark, and
        // AsyncTask skips onPostExecute for a cancelled task.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception ex) {
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                        task.cancel(true);
                    }
                }
            }
        }).start();
    }

    /**
     * Same flow as getDiskByObjectId, for a file query: the request runs on a pool thread with the
     * stored identityId, null or error responses give the generic failure text, and a 15 s watcher
     * cancels an unfinished task.
     */
    @Override
    public void queryFileWithType(final FolderFileFindRequest request, final ActionCallbackListener<FolderFileFindResponse> callback) {
        final AsyncTask<String, Void, FolderFileFindResponse> task = new RequestTask<FolderFileFindResponse>(callback) {
            @Override
            protected FolderFileFindResponse doInBackground(String... params) {
                final FolderFileFindResponse response = ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
                return response;
            }

            @Override
            protected void onPostExecute(FolderFileFindResponse response) {
                if (callback == null || response == null) {
                    if (callback != null) {
                        callback.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                    }
                    return;
                }
                if (!response.hasError()) {
                    callback.onSuccess(response);
                } else {
                    callback.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception ex) {
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                        task.cancel(true);
                    }
                }
            }
        }).start();
    }

    /**
     * Follows the same pattern; only the error branch differs.
     */
    @Override
    public void uploadFolderFile(final FolderFileCreateRequest request, final ActionCallbackListener<FolderFileCreateResponse> callback) {
        final AsyncTask<String, Void, FolderFileCreateResponse> task = new RequestTask<FolderFileCreateResponse>(callback) {
            @Override
            protected FolderFileCreateResponse doInBackground(String... params) {
                final FolderFileCreateResponse response = ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
                return response;
            }

            @Override
            protected void onPostExecute(FolderFileCreateResponse response) {
                if (callback == null || response == null) {
                    if (callback != null) {
                        callback.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                    }
                    return;
                }
                if (!response.hasError()) {
                    callback.onSuccess(response);
                } else {
                    // Only the upload path passes the server's own text through. A non-null,
                    // non-empty getMsg is shown to the caller, while a null or "" message falls
                    // back to get_data_fail.
                    if (response.getMsg() != null && !"".equals(response.getMsg())) {
                        callback.onFailure("", response.getMsg());
                    } else {
                        callback.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // Uploads get the same 15 s limit as the queries. An upload still running at that point is
        // cancelled and does not reach onPostExecute.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception ex) {
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                        task.cancel(true);
                    }
                }
            }
        }).start();
    }

    /**
     * Creates a folder with the same request, result and timeout handling as getDiskByObjectId;
     * errors are reported only with the generic message.
     */
    @Override
    public void createFolder(final FolderCreateRequest request, final ActionCallbackListener<FolderCreateResponse> callback) {
        final AsyncTask<String, Void, FolderCreateResponse> task = new RequestTask<FolderCreateResponse>(callback) {
            @Override
            protected FolderCreateResponse doInBackground(String... params) {
                final FolderCreateResponse response = ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
                return response;
            }

            @Override
            protected void onPostExecute(FolderCreateResponse response) {
                if (callback == null || response == null) {
                    if (callback != null) {
                        callback.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                    }
                    return;
                }
                if (!response.hasError()) {
                    callback.onSuccess(response);
                } else {
                    callback.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception ex) {
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                        task.cancel(true);
                    }
                }
            }
        }).start();
    }

    /**
     * Deletes by ids through the same flow. A hasError response gives the generic get_data_fail
     * text, so the server's error detail is not passed to the caller.
     */
    @Override
    public void folderFileDeleteByIds(final FolderFileDeleteByIdsRequest request,
                                      final ActionCallbackListener<FolderFileDeleteByIdsResponse> callback) {
        final AsyncTask<String, Void, FolderFileDeleteByIdsResponse> task = new RequestTask<FolderFileDeleteByIdsResponse>(callback) {
            @Override
            protected FolderFileDeleteByIdsResponse doInBackground(String... params) {
                final FolderFileDeleteByIdsResponse response = ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
                return response;
            }

            @Override
            protected void onPostExecute(FolderFileDeleteByIdsResponse response) {
                if (callback == null || response == null) {
                    if (callback != null) {
                        callback.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                    }
                    return;
                }
                if (!response.hasError()) {
                    callback.onSuccess(response);
                } else {
                    callback.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception ex) {
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                        task.cancel(true);
                    }
                }
            }
        }).start();
    }

    /**
     * Team-disk lookup, same flow as getDiskByObjectId; the final modifiers on the parameters
     * change nothing at run time.
     */
    @Override
    public void getDiskByTeamId(final DiskGetByTeamIdRequest request,
                                final ActionCallbackListener<DiskGetByTeamIdResponse> callback) {
        final AsyncTask<String, Void, DiskGetByTeamIdResponse> task = new RequestTask<DiskGetByTeamIdResponse>(callback) {
            @Override
            protected DiskGetByTeamIdResponse doInBackground(final String... params) {
                final DiskGetByTeamIdResponse response = ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
                return response;
            }

            @Override
            protected void onPostExecute(final DiskGetByTeamIdResponse response) {
                if (callback == null || response == null) {
                    if (callback != null) {
                        callback.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                    }
                    return;
                }
                if (!response.hasError()) {
                    callback.onSuccess(response);
                } else {
                    callback.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // As in the other methods, this watcher only cancels; it never calls the callback itself.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000, TimeUnit.MILLISECONDS);
                } catch (final Exception ex) {
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                        task.cancel(true);
                    }
                }
            }
        }).start();
    }

}
