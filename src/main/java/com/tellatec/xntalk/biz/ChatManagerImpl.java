/*
 * Runs each chat and group operation as a RequestTask on AsyncTask's shared thread pool, paired
 * with a watchdog thread that waits a fixed time for the task and cancels it if it is still
 * unfinished. In doInBackground, ApiManager.client.execute sends the request. It adds the stored
 * identityId for the six person and group calls, but not for the three message and upload calls.
 * onPostExecute runs on the main thread. It calls onSuccess for a non-null result without errors,
 * and otherwise onFailure with an empty code and a localized message. Having no fields, the class
 * shares no state between calls.
 */
package com.tellatec.xntalk.biz;

import android.os.AsyncTask;

import com.tellatec.api.request.xntalk.GroupApplyRequest;
import com.tellatec.api.request.xntalk.GroupCreateRequest;
import com.tellatec.api.request.xntalk.GroupFileUrlSendRequest;
import com.tellatec.api.request.xntalk.GroupOwnerChangeRequest;
import com.tellatec.api.request.xntalk.MessageBatchAttachSendRequest;
import com.tellatec.api.request.xntalk.MessageBatchSendRequest;
import com.tellatec.api.request.xntalk.NimServerUploadRequest;
import com.tellatec.api.request.xntalk.PersonFindByBranchRequest;
import com.tellatec.api.request.xntalk.TeamUpgradeRequest;
import com.tellatec.api.response.xntalk.GroupApplyResponse;
import com.tellatec.api.response.xntalk.GroupCreateResponse;
import com.tellatec.api.response.xntalk.GroupFileUrlSendResponse;
import com.tellatec.api.response.xntalk.GroupOwnerChangeResponse;
import com.tellatec.api.response.xntalk.MessageBatchAttachSendResponse;
import com.tellatec.api.response.xntalk.MessageBatchSendResponse;
import com.tellatec.api.response.xntalk.NimServerUploadResponse;
import com.tellatec.api.response.xntalk.PersonFindByBranchResponse;
import com.tellatec.api.response.xntalk.TeamUpgradeResponse;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;

import java.util.concurrent.TimeUnit;

/**
 * 对话操作业务层类
 */
public class ChatManagerImpl implements
        ChatManager {

    @Override
    public void sendGroupMsg(final MessageBatchSendRequest request, final ActionCallbackListener<MessageBatchSendResponse> listener) {

        // The resource id handed to RequestTask is send_msg_fail, the same text onPostExecute
        // below uses for both failure branches.
        final AsyncTask<String, Void, MessageBatchSendResponse> task = new RequestTask<MessageBatchSendResponse>(listener, R.string.send_msg_fail) {
            @Override
            protected MessageBatchSendResponse doInBackground(String... params) {
                // Whatever execute returns, null included, becomes the result handed to
                // onPostExecute.
                MessageBatchSendResponse response = ApiManager.client.execute(request);
                return response;
            }

            // Runs on the main thread only if the task was not cancelled. A null result and a
            // result whose hasError() is true both end in send_msg_fail, and with a null listener
            // nothing is called at all.
            protected void onPostExecute(MessageBatchSendResponse result) {

                if (listener != null && result != null) {
                    if (!result.hasError()) {
                        listener.onSuccess(result);
                    } else {
                        listener.onFailure("", GlobalContext.getInstance().getString(R.string.send_msg_fail));
                    }
                } else if (listener != null) {
                    listener.onFailure("", GlobalContext.getInstance().getString(R.string.send_msg_fail));
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // The wait runs on its own thread, so neither the caller nor the main thread blocks on
        // task.get.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // Waits up to 15 000 ms (15 s). Any exception, a timeout included, cancels the
                    // task if it is unfinished. A cancelled task skips onPostExecute, and
                    // onCancelled reports the failure to the listener.
                    task.get(1000 * 15, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    // The status check spares an already FINISHED task a needless cancel. If the
                    // cancel comes before the pool has started the task, doInBackground never
                    // runs.
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                        // Passing true interrupts the pool thread running doInBackground, if it
                        // has started.
                        task.cancel(true);
                    }
                }
            }
        }).start();

    }

    @Override
    public void nimUploadVedio(final NimServerUploadRequest request, final ActionCallbackListener<NimServerUploadResponse> listener) {

        // upload_voice_fail is given to RequestTask and is also the text for both failure branches
        // below.
        final AsyncTask<String, Void, NimServerUploadResponse> task = new RequestTask<NimServerUploadResponse>(listener, R.string.upload_voice_fail) {
            @Override
            protected NimServerUploadResponse doInBackground(String... params) {
                NimServerUploadResponse response = ApiManager.client.execute(request);
                return response;
            }

            // Same mapping as sendGroupMsg with upload_voice_fail as the text: success only for a
            // non-null result whose hasError() is false.
            protected void onPostExecute(NimServerUploadResponse result) {

                if (listener != null && result != null) {
                    if (!result.hasError()) {
                        listener.onSuccess(result);
                    } else {
                        listener.onFailure("", GlobalContext.getInstance().getString(R.string.upload_voice_fail));
                    }
                } else if (listener != null) {
                    listener.onFailure("", GlobalContext.getInstance().getString(R.string.upload_voice_fail));
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // Started right after executeOnExecutor, so the timeout clock runs from submission and
        // includes any wait for a free pool thread.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // Waits 1000 * 60 = 60 000 ms, four times the 15 000 ms allowed to the other
                    // calls, before the catch cancels an unfinished upload.
                    task.get(1000 * 60, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    // Only this watchdog prints what went wrong; on a timeout that is a
                    // TimeoutException from get.
                    e.printStackTrace();
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                        task.cancel(true);
                    }
                }
            }
        }).start();
    }

    @Override
    public void sendBatchAttachMessage(final MessageBatchAttachSendRequest request,
            final ActionCallbackListener<MessageBatchAttachSendResponse> listener) {

        // Constructed with data_send_error, the id that onPostExecute also uses when no response
        // came back.
        final AsyncTask<String, Void, MessageBatchAttachSendResponse> task = new RequestTask<MessageBatchAttachSendResponse>(listener, R.string.data_send_error) {
            @Override
            protected MessageBatchAttachSendResponse doInBackground(String... params) {
                // The attachment message is sent without an identityId.
                MessageBatchAttachSendResponse response = ApiManager.client.execute(request);
                return response;
            }

            // Two texts from here on: data_send_fail for a response whose hasError() is true, and
            // data_send_error for a null result, so the listener's message tells a rejected
            // request from a missing response.
            protected void onPostExecute(MessageBatchAttachSendResponse result) {

                if (listener != null && result != null) {
                    if (!result.hasError()) {
                        listener.onSuccess(result);
                    } else {
                        listener.onFailure("", GlobalContext.getInstance().getString(R.string.data_send_fail));
                    }
                } else if (listener != null) {
                    listener.onFailure("", GlobalContext.getInstance().getString(R.string.data_send_error));
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // A 15 000 ms limit. A timeout, an interrupt or a cancellation all lead to the
                    // catch, which cancels only a task not yet FINISHED.
                    task.get(1000 * 15, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                        task.cancel(true);
                    }
                }
            }
        }).start();

    }

    @Override
    public void PersonFindByBranch(final PersonFindByBranchRequest request, final ActionCallbackListener<PersonFindByBranchResponse> listener) {
        final AsyncTask<String, Void, PersonFindByBranchResponse> task = new RequestTask<PersonFindByBranchResponse>(listener, R.string.data_send_error) {
            @Override
            protected PersonFindByBranchResponse doInBackground(String... params) {
                // Passes the identityId read from shared preferences as a second argument, falling
                // back to 0 when none is stored; each method from here to the end does the same.
                PersonFindByBranchResponse response = ApiManager.client.execute(request,
                        SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", Long.valueOf(0L)));
                return response;
            }

            // As in sendBatchAttachMessage, data_send_fail marks a server-side error and
            // data_send_error a null result; both are delivered with an empty code.
            protected void onPostExecute(PersonFindByBranchResponse result) {

                if (listener != null && result != null) {
                    if (!result.hasError()) {
                        listener.onSuccess(result);
                    } else {
                        listener.onFailure("", GlobalContext.getInstance().getString(R.string.data_send_fail));
                    }
                } else if (listener != null) {
                    listener.onFailure("", GlobalContext.getInstance().getString(R.string.data_send_error));
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // As in every method here, the thread holds only the final task reference, so it outlives
        // the call that created it without touching any shared state.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // Allows a 15 000 ms wait; a lookup still running after that is cancelled.
                    task.get(1000 * 15, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                        task.cancel(true);
                    }
                }
            }
        }).start();
    }

    @Override
    public void createGroup(final GroupCreateRequest request, final ActionCallbackListener<GroupCreateResponse> listener) {
        // createGroup differs from PersonFindByBranch only in its request and response types.
        final AsyncTask<String, Void, GroupCreateResponse> task = new RequestTask<GroupCreateResponse>(listener, R.string.data_send_error) {
            @Override
            protected GroupCreateResponse doInBackground(String... params) {
                GroupCreateResponse response = ApiManager.client.execute(request,
                        SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", Long.valueOf(0L)));
                return response;
            }

            // A response with hasError() true reports data_send_fail; no response at all reports
            // data_send_error.
            protected void onPostExecute(GroupCreateResponse result) {

                if (listener != null && result != null) {
                    if (!result.hasError()) {
                        listener.onSuccess(result);
                    } else {
                        listener.onFailure("", GlobalContext.getInstance().getString(R.string.data_send_fail));
                    }
                } else if (listener != null) {
                    listener.onFailure("", GlobalContext.getInstance().getString(R.string.data_send_error));
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // Caps the creation at 15 000 ms from the moment the watchdog starts, which is
                    // right after executeOnExecutor.
                    task.get(1000 * 15, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                        task.cancel(true);
                    }
                }
            }
        }).start();
    }

    @Override
    public void changeGroupOwnor(final GroupOwnerChangeRequest request, final ActionCallbackListener<GroupOwnerChangeResponse> listener) {
        final AsyncTask<String, Void, GroupOwnerChangeResponse> task = new RequestTask<GroupOwnerChangeResponse>(listener, R.string.data_send_error) {
            @Override
            protected GroupOwnerChangeResponse doInBackground(String... params) {
                // The identityId default of 0 is sent unchanged when shared preferences hold no
                // value.
                GroupOwnerChangeResponse response = ApiManager.client.execute(request,
                        SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", Long.valueOf(0L)));
                return response;
            }

            // Unlike applayGroup, any server error here collapses into data_send_fail; a null
            // result gives data_send_error.
            protected void onPostExecute(GroupOwnerChangeResponse result) {

                if (listener != null && result != null) {
                    if (!result.hasError()) {
                        listener.onSuccess(result);
                    } else {
                        listener.onFailure("", GlobalContext.getInstance().getString(R.string.data_send_fail));
                    }
                } else if (listener != null) {
                    listener.onFailure("", GlobalContext.getInstance().getString(R.string.data_send_error));
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // If the change finishes within 15 000 ms, get returns normally and the thread
                    // simply ends.
                    task.get(1000 * 15, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                        task.cancel(true);
                    }
                }
            }
        }).start();
    }

    @Override
    public void upgradeTeam(final TeamUpgradeRequest request, final ActionCallbackListener<TeamUpgradeResponse> listener) {
        final AsyncTask<String, Void, TeamUpgradeResponse> task = new RequestTask<TeamUpgradeResponse>(listener, R.string.data_send_error) {
            @Override
            protected TeamUpgradeResponse doInBackground(String... params) {
                // The upgrade request also carries the stored identityId.
                TeamUpgradeResponse response = ApiManager.client.execute(request,
                        SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", Long.valueOf(0L)));
                return response;
            }

            // A null listener silences both outcomes; otherwise exactly one of onSuccess or
            // onFailure is called for each task that is not cancelled.
            protected void onPostExecute(TeamUpgradeResponse result) {

                if (listener != null && result != null) {
                    if (!result.hasError()) {
                        listener.onSuccess(result);
                    } else {
                        listener.onFailure("", GlobalContext.getInstance().getString(R.string.data_send_fail));
                    }
                } else if (listener != null) {
                    listener.onFailure("", GlobalContext.getInstance().getString(R.string.data_send_error));
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // For example, a server that answers after 20 s finds the task already
                    // cancelled at the 15 s mark, so onPostExecute never runs for it.
                    task.get(1000 * 15, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                        task.cancel(true);
                    }
                }
            }
        }).start();
    }

    @Override
    public void sendGroupFile(final GroupFileUrlSendRequest request, final ActionCallbackListener<GroupFileUrlSendResponse> listener) {
        final AsyncTask<String, Void, GroupFileUrlSendResponse> task = new RequestTask<GroupFileUrlSendResponse>(listener, R.string.data_send_error) {
            @Override
            protected GroupFileUrlSendResponse doInBackground(String... params) {
                GroupFileUrlSendResponse response = ApiManager.client.execute(request,
                        SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", Long.valueOf(0L)));
                return response;
            }

            // Same mapping again: hasError() true gives data_send_fail, and a null result gives
            // data_send_error.
            protected void onPostExecute(GroupFileUrlSendResponse result) {

                if (listener != null && result != null) {
                    if (!result.hasError()) {
                        listener.onSuccess(result);
                    } else {
                        listener.onFailure("", GlobalContext.getInstance().getString(R.string.data_send_fail));
                    }
                } else if (listener != null) {
                    listener.onFailure("", GlobalContext.getInstance().getString(R.string.data_send_error));
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // A watchdog that is interrupted while waiting also takes the catch and cancels the send.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // Allows 15 000 ms for sending the file URL.
                    task.get(1000 * 15, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                        task.cancel(true);
                    }
                }
            }
        }).start();
    }

    @Override
    public void applayGroup(final GroupApplyRequest request, final ActionCallbackListener<GroupApplyResponse> listener) {
        // Still built with data_send_error for RequestTask, although onPostExecute below can
        // report the server's own message.
        final AsyncTask<String, Void, GroupApplyResponse> task = new RequestTask<GroupApplyResponse>(listener, R.string.data_send_error) {
            @Override
            protected GroupApplyResponse doInBackground(String... params) {
                GroupApplyResponse response = ApiManager.client.execute(request,
                        SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", Long.valueOf(0L)));
                return response;
            }

            protected void onPostExecute(GroupApplyResponse result) {

                if (listener != null && result != null) {
                    if (!result.hasError()) {
                        listener.onSuccess(result);
                    } else {
                        // This is the only method that reports the server's own text. When
                        // getErrors() holds at least one entry, the first entry's message is
                        // passed on; for example, errors [e1, e2] give e1.getMessage(). An empty
                        // list falls back to data_send_fail.
                        if (result.getErrors().size() > 0) {
                            listener.onFailure("", result.getErrors().get(0).getMessage());
                        } else {
                            listener.onFailure("", GlobalContext.getInstance().getString(R.string.data_send_fail));
                        }
                    }
                } else if (listener != null) {
                    // A null result still gives the generic data_send_error.
                    listener.onFailure("", GlobalContext.getInstance().getString(R.string.data_send_error));
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // Like the others, this thread is not kept anywhere, so it cannot be stopped early; it
        // ends when get returns or throws.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // Last watchdog of the class, with the same 15 000 ms limit as every call
                    // except the 60 000 ms upload.
                    task.get(1000 * 15, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                        task.cancel(true);
                    }
                }
            }
        }).start();

    }

}
