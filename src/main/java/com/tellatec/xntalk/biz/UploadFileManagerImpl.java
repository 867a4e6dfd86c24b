/*
 * Runs each application and workflow API call off the main thread and reports its outcome to an
 * ActionCallbackListener. Every public method follows one path: it builds an AsyncTask whose
 * doInBackground passes the caller's request and the identityId read from shared preferences (0
 * when none is stored) to ApiManager.client.execute. The task runs on
 * AsyncTask.THREAD_POOL_EXECUTOR, and a separate watcher thread cancels it if no result has
 * arrived within 15 seconds. onPostExecute calls onSuccess for a non-null response without errors
 * and otherwise calls onFailure with the get_data_fail string. searchUserApplication differs: it
 * also stores the passport id and reports the server's first error message.
 */
package com.tellatec.xntalk.biz;

import android.os.AsyncTask;

import com.tellatec.api.request.xntalk.ApplicationGetAllListByUserIdRequest;
import com.tellatec.api.request.xntalk.CommentRecordCreateRequest;
import com.tellatec.api.request.xntalk.FlowFormGetRequest;
import com.tellatec.api.request.xntalk.FlowGetRequest;
import com.tellatec.api.request.xntalk.FlowStepAndCommentRecordGetRequest;
import com.tellatec.api.request.xntalk.FlowStepApproveRequest;
import com.tellatec.api.request.xntalk.FlowStepFindRequest;
import com.tellatec.api.request.xntalk.FlowStepGetRequest;
import com.tellatec.api.request.xntalk.FlowStepRejectRequest;
import com.tellatec.api.request.xntalk.FlowStepTransferRequest;
import com.tellatec.api.request.xntalk.MyCreatedTaskFindRequest;
import com.tellatec.api.request.xntalk.MyFinishedTaskFindRequest;
import com.tellatec.api.request.xntalk.MyToDoTaskFindRequest;
import com.tellatec.api.request.xntalk.UserApplicationSearchRequest;
import com.tellatec.api.request.xntalk.UserApplicationUpdateRequest;
import com.tellatec.api.response.xntalk.ApplicationGetAllListByUserIdResponse;
import com.tellatec.api.response.xntalk.CommentRecordCreateResponse;
import com.tellatec.api.response.xntalk.FlowFormGetResponse;
import com.tellatec.api.response.xntalk.FlowGetResponse;
import com.tellatec.api.response.xntalk.FlowStepAndCommentRecordGetResponse;
import com.tellatec.api.response.xntalk.FlowStepApproveResponse;
import com.tellatec.api.response.xntalk.FlowStepFindResponse;
import com.tellatec.api.response.xntalk.FlowStepGetResponse;
import com.tellatec.api.response.xntalk.FlowStepRejectResponse;
import com.tellatec.api.response.xntalk.FlowStepTransferResponse;
import com.tellatec.api.response.xntalk.MyCreatedTaskFindResponse;
import com.tellatec.api.response.xntalk.MyFinishedTaskFindResponse;
import com.tellatec.api.response.xntalk.MyToDoTaskFindResponse;
import com.tellatec.api.response.xntalk.UserApplicationSearchResponse;
import com.tellatec.api.response.xntalk.UserApplicationUpdateResponse;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;

import java.util.concurrent.TimeUnit;

/**
 * Keeps no fields of its own, so one instance can serve overlapping calls. Each call builds its
 * own AsyncTask and its own watcher thread, and no call waits for another. The calls share the
 * identityId preference and GlobalContext.
 */
public class UploadFileManagerImpl implements ApplicationManager {
    /**
     * Loads the full application list for the stored identity. Unlike the other methods, it builds
     * its task from RequestTask with the listener. Its doInBackground catches any exception from
     * execute and returns null, so a network or parsing failure reaches the listener as onFailure
     * with get_data_fail instead of escaping the background thread.
     */
    @Override
    public void getApplicationAllList(final ApplicationGetAllListByUserIdRequest request, final ActionCallbackListener<ApplicationGetAllListByUserIdResponse> listener) {
        // Kept in a final local so the watcher thread below can wait on and cancel this exact
        // instance. executeOnExecutor returns the task it started, which is why the chained call
        // can be assigned here.
        final AsyncTask<String, Void, ApplicationGetAllListByUserIdResponse> task =
                new RequestTask<ApplicationGetAllListByUserIdResponse>(listener) {
                    // executeOnExecutor is given no arguments, so params is always empty. The
                    // request comes from the enclosing method's final parameter instead.
                    @Override
                    protected ApplicationGetAllListByUserIdResponse doInBackground(String... params) {
                        ApplicationGetAllListByUserIdResponse response;
                        // The identityId preference is read on the worker thread for every call,
                        // so a value saved after an earlier request is used by the next one. When
                        // none is stored, the request is sent with 0.
                        try {
                            response = ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                        } catch (Exception e) {
                            // Catching Exception here turns any failure inside execute into a null
                            // result, which onPostExecute reports as get_data_fail.
                            return null;
                        }
                        // Reached only after execute has returned, because the catch above returns
                        // first. It reads the preference a second time instead of reusing the
                        // value that was sent.
                        System.out.println("========IDENTITY_ID>"+SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                        return response;
                    }

                    // This runs on the main thread, so listeners may update views directly.
                    // AsyncTask skips it once the task has been cancelled and calls onCancelled
                    // instead, which tells the listener it failed.
                    @Override
                    protected void onPostExecute(ApplicationGetAllListByUserIdResponse response) {
                        // A response with no errors goes to onSuccess. One carrying errors, or the
                        // null left by the catch above, goes to onFailure with an empty first
                        // argument and the get_data_fail text. With a null listener nothing is
                        // reported at all.
                        if (listener != null && response != null) {
                            if (!response.hasError()) {
                                listener.onSuccess(response);
                            } else {
                                listener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                            }
                        } else if (listener != null) {
                            listener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                        }
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // cancel the request if it has not finished within 15 seconds
        new Thread(new Runnable() {
            // get blocks, so the wait runs on a thread of its own. One such thread is created per
            // request and ends as soon as get returns or throws.
            @Override
            public void run() {
                try {
                    // get blocks only this watcher, never the main thread. The 15000 ms count from
                    // executeOnExecutor; the thread pool starts the request at once, so no time
                    // spent waiting behind earlier requests counts against this one.
                    task.get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    // This catch runs on a TimeoutException after 15 s. It also runs when get
                    // throws for other reasons, such as ExecutionException if doInBackground threw
                    // or CancellationException if the task was cancelled elsewhere, so the status
                    // check keeps a finished task from being cancelled. Example: a reply after 3 s
                    // makes get return normally and this block never runs; no reply by 15 s leaves
                    // the status RUNNING and cancel follows.
                    if(task != null && task.getStatus() != AsyncTask.Status.FINISHED){
                        // true interrupts the worker thread if the request is already running.
                        task.cancel(true);
                    }
                }
            }
        }).start();
    }

    /**
     * Searches the user's applications. On success it stores the passport id from the response in
     * GlobalContext before calling onSuccess, so the listener can already read the new value
     * there. Its doInBackground has no try/catch, so an exception from execute propagates out of
     * doInBackground instead of becoming a null response as in getApplicationAllList.
     */
    @Override
    public void searchUserApplication(final UserApplicationSearchRequest request, final ActionCallbackListener<UserApplicationSearchResponse> listener) {
        final AsyncTask<String, Void, UserApplicationSearchResponse> task =
                new AsyncTask<String, Void, UserApplicationSearchResponse>() {
                    @Override
                    protected UserApplicationSearchResponse doInBackground(String... params) {
                        // The stored identityId, or 0 when none is saved, goes with every request
                        // as the second argument to execute.
                        UserApplicationSearchResponse response = ApiManager.client.execute(request,SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                        return response;
                    }

                    @Override
                    protected void onPostExecute(UserApplicationSearchResponse response) {
                        // The listener is checked before the response, so a null listener skips
                        // both branches. The request is still sent either way.
                        if (listener != null && response != null) {
                            if (!response.hasError()) {
                                // A missing passport id is stored as 0 rather than passed on as
                                // null.
                                GlobalContext.getInstance().setPassportId(response.getPassportId()!=null?response.getPassportId():0l);
                                listener.onSuccess(response);
                            } else {
                                // Unlike every other method here, an error response is reported
                                // with the message of the first entry in getErrors, so the caller
                                // sees the server's own wording instead of get_data_fail.
                                listener.onFailure("", response.getErrors().get(0).getMessage());
                            }
                        } else if (listener != null) {
                            // Only a null response ends here. With no error list to read, the
                            // generic get_data_fail text is used.
                            listener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                        }
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // cancel the request if it has not finished within 15 seconds
        new Thread(new Runnable() {
            // If the wait ends in cancel, AsyncTask calls onCancelled instead of onPostExecute.
            // This anonymous class does not override onCancelled, so a timed-out search reaches
            // neither onSuccess nor onFailure, and no passport id is stored.
            @Override
            public void run() {
                try {
                    task.get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if(task != null && task.getStatus() != AsyncTask.Status.FINISHED){
                        // cancel(true) interrupts the pool thread running execute. Whether the
                        // call actually stops depends on execute responding to the interrupt, and
                        // any result it returns afterwards is dropped because the task is marked
                        // cancelled.
                        task.cancel(true);
                    }
                }
            }
        }).start();
    }

    /**
     * Sends an application update. An error response is reported with the generic get_data_fail
     * text rather than the server's message. The response object itself reaches the listener only
     * through onSuccess.
     */
    @Override
    public void updateUserApplication(final UserApplicationUpdateRequest request, final ActionCallbackListener<UserApplicationUpdateResponse> listener) {
        final AsyncTask<String, Void, UserApplicationUpdateResponse> task =
                new AsyncTask<String, Void, UserApplicationUpdateResponse>() {
                    @Override
                    protected UserApplicationUpdateResponse doInBackground(String... params) {
                        UserApplicationUpdateResponse response = ApiManager.client.execute(request,SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                        return response;
                    }

                    @Override
                    protected void onPostExecute(UserApplicationUpdateResponse response) {
                        // A null response and an error response end in the same onFailure call
                        // with the same arguments, so the listener cannot tell them apart.
                        if (listener != null && response != null) {
                            if (!response.hasError()) {
                                listener.onSuccess(response);
                            } else {
                                listener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                            }
                        } else if (listener != null) {
                            listener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                        }
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // cancel the request if it has not finished within 15 seconds
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Every method in this class uses the same 15000 ms bound. Changing it means
                    // changing each copy, since the watcher code is repeated per method rather
                    // than shared.
                    task.get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if(task != null && task.getStatus() != AsyncTask.Status.FINISHED){
                        task.cancel(true);
                    }
                }
            }
        }).start();
    }

    /**
     * Sends a MyCreatedTaskFindRequest and hands the typed response to onSuccess unchanged when it
     * has no error. Nothing is filtered, cached or stored here.
     */
    @Override
    public void findMyCreated(final MyCreatedTaskFindRequest request,final ActionCallbackListener<MyCreatedTaskFindResponse> listener) {
        final AsyncTask<String, Void, MyCreatedTaskFindResponse> task =
                new AsyncTask<String, Void, MyCreatedTaskFindResponse>() {
                    @Override
                    protected MyCreatedTaskFindResponse doInBackground(String... params) {
                        // execute runs synchronously on the pool thread, which stays busy until
                        // the server replies or the watcher interrupts it.
                        MyCreatedTaskFindResponse response = ApiManager.client.execute(request,SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                        return response;
                    }

                    @Override
                    protected void onPostExecute(MyCreatedTaskFindResponse response) {
                        if (listener != null && response != null) {
                            if (!response.hasError()) {
                                listener.onSuccess(response);
                            } else {
                                listener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                            }
                        } else if (listener != null) {
                            listener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                        }
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // cancel the request if it has not finished within 15 seconds
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Waiting with get does not take the result away from onPostExecute. If the
                    // reply comes within 15 s, it is still delivered on the main thread as usual.
                    task.get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if(task != null && task.getStatus() != AsyncTask.Status.FINISHED){
                        task.cancel(true);
                    }
                }
            }
        }).start();
    }

    /**
     * Sends a MyToDoTaskFindRequest with the same flow as findMyCreated. The two differ only in
     * their request and response types.
     */
    @Override
    public void findMyToDoTask(final MyToDoTaskFindRequest request, final ActionCallbackListener<MyToDoTaskFindResponse> listener) {
        final AsyncTask<String, Void, MyToDoTaskFindResponse> task =
                new AsyncTask<String, Void, MyToDoTaskFindResponse>() {
                    @Override
                    protected MyToDoTaskFindResponse doInBackground(String... params) {
                        MyToDoTaskFindResponse response = ApiManager.client.execute(request,SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                        return response;
                    }

                    @Override
                    protected void onPostExecute(MyToDoTaskFindResponse response) {
                        // Both failure branches pass an empty string as the first argument, so
                        // callers cannot key on an error code from this class.
                        if (listener != null && response != null) {
                            if (!response.hasError()) {
                                listener.onSuccess(response);
                            } else {
                                listener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                            }
                        } else if (listener != null) {
                            listener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                        }
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // cancel the request if it has not finished within 15 seconds
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // get throws InterruptedException if this watcher thread is interrupted. That
                    // also lands in the catch and cancels a task that is still running.
                    task.get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if(task != null && task.getStatus() != AsyncTask.Status.FINISHED){
                        // A task cancelled here is not restarted. The caller gets no callback and
                        // must issue a new request itself.
                        task.cancel(true);
                    }
                }
            }
        }).start();
    }

    /**
     * Sends a MyFinishedTaskFindRequest. Each call starts its own task and watcher, so two quick
     * calls both run, and a listener passed to both receives two callbacks in whichever order the
     * replies arrive.
     */
    @Override
    public void findfinishedTask(final MyFinishedTaskFindRequest request, final ActionCallbackListener<MyFinishedTaskFindResponse> listener) {
        final AsyncTask<String, Void, MyFinishedTaskFindResponse> task =
                new AsyncTask<String, Void, MyFinishedTaskFindResponse>() {
                    @Override
                    protected MyFinishedTaskFindResponse doInBackground(String... params) {
                        MyFinishedTaskFindResponse response = ApiManager.client.execute(request,SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                        return response;
                    }

                    @Override
                    protected void onPostExecute(MyFinishedTaskFindResponse response) {
                        if (listener != null && response != null) {
                            if (!response.hasError()) {
                                listener.onSuccess(response);
                            } else {
                                listener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                            }
                        } else if (listener != null) {
                            listener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                        }
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // cancel the request if it has not finished within 15 seconds
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if(task != null && task.getStatus() != AsyncTask.Status.FINISHED){
                        task.cancel(true);
                    }
                }
            }
        }).start();
    }

    /**
     * Fetches a flow step with FlowStepGetRequest. The result or the failure reaches the listener
     * on the main thread, unless the task was cancelled first.
     */
    @Override
    public void getFlowStep(final FlowStepGetRequest request, final ActionCallbackListener<FlowStepGetResponse> listener) {
        final AsyncTask<String, Void, FlowStepGetResponse> task =
                new AsyncTask<String, Void, FlowStepGetResponse>() {
                    @Override
                    protected FlowStepGetResponse doInBackground(String... params) {
                        // The request object is sent as given; nothing besides the identityId is
                        // added to it here.
                        FlowStepGetResponse response = ApiManager.client.execute(request,SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                        return response;
                    }

                    @Override
                    protected void onPostExecute(FlowStepGetResponse response) {
                        if (listener != null && response != null) {
                            if (!response.hasError()) {
                                listener.onSuccess(response);
                            } else {
                                listener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                            }
                        } else if (listener != null) {
                            listener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                        }
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // cancel the request if it has not finished within 15 seconds
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if(task != null && task.getStatus() != AsyncTask.Status.FINISHED){
                        task.cancel(true);
                    }
                }
            }
        }).start();
    }

    /**
     * Sends a FlowFormGetRequest. The flow matches getFlowStep, with a FlowFormGetResponse
     * delivered on success.
     */
    @Override
    public void flowFromGet(final FlowFormGetRequest request, final ActionCallbackListener<FlowFormGetResponse> listener) {
        final AsyncTask<String, Void, FlowFormGetResponse> task =
                new AsyncTask<String, Void, FlowFormGetResponse>() {
                    @Override
                    protected FlowFormGetResponse doInBackground(String... params) {
                        FlowFormGetResponse response = ApiManager.client.execute(request,SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                        return response;
                    }

                    @Override
                    protected void onPostExecute(FlowFormGetResponse response) {
                        if (listener != null && response != null) {
                            if (!response.hasError()) {
                                listener.onSuccess(response);
                            } else {
                                listener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                            }
                        } else if (listener != null) {
                            listener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                        }
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // cancel the request if it has not finished within 15 seconds
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if(task != null && task.getStatus() != AsyncTask.Status.FINISHED){
                        task.cancel(true);
                    }
                }
            }
        }).start();
    }

    /**
     * Sends a FlowGetRequest and delivers the FlowGetResponse. Error responses and null responses
     * both become get_data_fail.
     */
    @Override
    public void getFlows(final FlowGetRequest request, final ActionCallbackListener<FlowGetResponse> listener) {
        final AsyncTask<String, Void, FlowGetResponse> task =
                new AsyncTask<String, Void, FlowGetResponse>() {
                    @Override
                    protected FlowGetResponse doInBackground(String... params) {
                        FlowGetResponse response = ApiManager.client.execute(request,SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                        return response;
                    }

                    @Override
                    protected void onPostExecute(FlowGetResponse response) {
                        if (listener != null && response != null) {
                            if (!response.hasError()) {
                                listener.onSuccess(response);
                            } else {
                                listener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                            }
                        } else if (listener != null) {
                            listener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                        }
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // cancel the request if it has not finished within 15 seconds
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if(task != null && task.getStatus() != AsyncTask.Status.FINISHED){
                        task.cancel(true);
                    }
                }
            }
        }).start();
    }

    /**
     * Sends an approval for a flow step. If the watcher cancels the task after the request has
     * gone out, the listener hears nothing, so the caller cannot tell from this class whether the
     * server received the approval.
     */
    @Override
    public void approveFlowStep(final FlowStepApproveRequest request, final ActionCallbackListener<FlowStepApproveResponse> listener) {
        final AsyncTask<String, Void, FlowStepApproveResponse> task =
                new AsyncTask<String, Void, FlowStepApproveResponse>() {
                    @Override
                    protected FlowStepApproveResponse doInBackground(String... params) {
                        FlowStepApproveResponse response = ApiManager.client.execute(request,SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                        return response;
                    }

                    @Override
                    protected void onPostExecute(FlowStepApproveResponse response) {
                        if (listener != null && response != null) {
                            // hasError is the only check on the response; its other fields are
                            // passed to onSuccess without inspection.
                            if (!response.hasError()) {
                                listener.onSuccess(response);
                            } else {
                                listener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                            }
                        } else if (listener != null) {
                            listener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                        }
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // cancel the request if it has not finished within 15 seconds
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if(task != null && task.getStatus() != AsyncTask.Status.FINISHED){
                        task.cancel(true);
                    }
                }
            }
        }).start();
    }

    /**
     * Sends a rejection for a flow step. Success and failure are reported the same way as for
     * approveFlowStep, including no callback after a cancel.
     */
    @Override
    public void rejectFlowStep(final FlowStepRejectRequest request, final ActionCallbackListener<FlowStepRejectResponse> listener) {
        final AsyncTask<String, Void, FlowStepRejectResponse> task =
                new AsyncTask<String, Void, FlowStepRejectResponse>() {
                    @Override
                    protected FlowStepRejectResponse doInBackground(String... params) {
                        FlowStepRejectResponse response = ApiManager.client.execute(request,SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                        return response;
                    }

                    @Override
                    protected void onPostExecute(FlowStepRejectResponse response) {
                        if (listener != null && response != null) {
                            if (!response.hasError()) {
                                listener.onSuccess(response);
                            } else {
                                listener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                            }
                        } else if (listener != null) {
                            listener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                        }
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // cancel the request if it has not finished within 15 seconds
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if(task != null && task.getStatus() != AsyncTask.Status.FINISHED){
                        task.cancel(true);
                    }
                }
            }
        }).start();
    }

    /**
     * Sends a FlowStepTransferRequest. Every field the request needs must already be set by the
     * caller, since nothing besides the identityId is added here.
     */
    @Override
    public void transferFlowStep(final FlowStepTransferRequest request, final ActionCallbackListener<FlowStepTransferResponse> listener) {
        final AsyncTask<String, Void, FlowStepTransferResponse> task =
                new AsyncTask<String, Void, FlowStepTransferResponse>() {
                    @Override
                    protected FlowStepTransferResponse doInBackground(String... params) {
                        FlowStepTransferResponse response = ApiManager.client.execute(request,SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                        return response;
                    }

                    @Override
                    protected void onPostExecute(FlowStepTransferResponse response) {
                        if (listener != null && response != null) {
                            if (!response.hasError()) {
                                listener.onSuccess(response);
                            } else {
                                listener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                            }
                        } else if (listener != null) {
                            listener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                        }
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // cancel the request if it has not finished within 15 seconds
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if(task != null && task.getStatus() != AsyncTask.Status.FINISHED){
                        task.cancel(true);
                    }
                }
            }
        }).start();
    }

    /**
     * Sends a FlowStepFindRequest. A response with errors is reported only as get_data_fail, and
     * its error list is not passed on.
     */
    @Override
    public void findFlowStep(final FlowStepFindRequest request, final ActionCallbackListener<FlowStepFindResponse> listener) {
        final AsyncTask<String, Void, FlowStepFindResponse> task =
                new AsyncTask<String, Void, FlowStepFindResponse>() {
                    @Override
                    protected FlowStepFindResponse doInBackground(String... params) {
                        FlowStepFindResponse response = ApiManager.client.execute(request,SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                        return response;
                    }

                    @Override
                    protected void onPostExecute(FlowStepFindResponse response) {
                        if (listener != null && response != null) {
                            if (!response.hasError()) {
                                listener.onSuccess(response);
                            } else {
                                listener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                            }
                        } else if (listener != null) {
                            listener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                        }
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // cancel the request if it has not finished within 15 seconds
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if(task != null && task.getStatus() != AsyncTask.Status.FINISHED){
                        task.cancel(true);
                    }
                }
            }
        }).start();
    }

    /**
     * Sends a CommentRecordCreateRequest. The listener's onSuccess receives the
     * CommentRecordCreateResponse. An error response yields the generic get_data_fail text, the
     * same as for the read calls above.
     */
    @Override
    public void commentRecordCreate(final CommentRecordCreateRequest request, final ActionCallbackListener<CommentRecordCreateResponse> listener) {
        final AsyncTask<String, Void, CommentRecordCreateResponse> task =
                new AsyncTask<String, Void, CommentRecordCreateResponse>() {
                    @Override
                    protected CommentRecordCreateResponse doInBackground(String... params) {
                        CommentRecordCreateResponse response = ApiManager.client.execute(request,SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                        return response;
                    }

                    @Override
                    protected void onPostExecute(CommentRecordCreateResponse response) {
                        if (listener != null && response != null) {
                            if (!response.hasError()) {
                                listener.onSuccess(response);
                            } else {
                                listener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                            }
                        } else if (listener != null) {
                            listener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                        }
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // cancel the request if it has not finished within 15 seconds
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if(task != null && task.getStatus() != AsyncTask.Status.FINISHED){
                        task.cancel(true);
                    }
                }
            }
        }).start();
    }

    /**
     * Sends a FlowStepAndCommentRecordGetRequest as one call, so a single 15 s watcher and a
     * single callback cover the whole response.
     */
    @Override
    public void getFlowStepAndCommentRecord(final FlowStepAndCommentRecordGetRequest request, final ActionCallbackListener<FlowStepAndCommentRecordGetResponse> listener) {
        final AsyncTask<String, Void, FlowStepAndCommentRecordGetResponse> task =
                new AsyncTask<String, Void, FlowStepAndCommentRecordGetResponse>() {
                    @Override
                    protected FlowStepAndCommentRecordGetResponse doInBackground(String... params) {
                        // The stored identityId is read at the moment the worker runs this, not
                        // when the enclosing method was called.
                        FlowStepAndCommentRecordGetResponse response = ApiManager.client.execute(request,SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                        return response;
                    }

                    @Override
                    protected void onPostExecute(FlowStepAndCommentRecordGetResponse response) {
                        if (listener != null && response != null) {
                            if (!response.hasError()) {
                                listener.onSuccess(response);
                            } else {
                                listener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                            }
                        } else if (listener != null) {
                            listener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                        }
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // cancel the request if it has not finished within 15 seconds
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if(task != null && task.getStatus() != AsyncTask.Status.FINISHED){
                        // This cancel, like the others, happens only while the status is not
                        // FINISHED, so a task that has already delivered its result is left alone.
                        task.cancel(true);
                    }
                }
            }
        }).start();
    }
}
