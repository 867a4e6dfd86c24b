/*
 * Runs each account, profile, file and legal-entity API operation as a background request whose
 * result is delivered to an ActionCallbackListener. Every public method follows the same path: it
 * builds an anonymous RequestTask, starts it on AsyncTask.THREAD_POOL_EXECUTOR, and returns at
 * once. The task's doInBackground calls ApiManager.client.execute on a pool thread. Its
 * onPostExecute, on the main thread, sends the response to onSuccess or onFailure. A separate
 * plain thread per call waits up to 15 s on the task and cancels it if it has not finished. The
 * calls share only ApiManager.client and, for all but the account lookup, the identityId value
 * read through SharedPreferenceUtils, so the methods need no particular call order.
 */
package com.tellatec.xntalk.biz;

import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;
import com.tellatec.api.request.xntalk.EmployeeProfileGetRequest;
import com.tellatec.api.request.xntalk.FileUploadRequest;
import com.tellatec.api.request.xntalk.LegalEntityGetByUnionIdRequest;
import com.tellatec.api.request.xntalk.LegalentityCreateRequest;
import com.tellatec.api.request.xntalk.LegalentityDeleteRequest;
import com.tellatec.api.request.xntalk.LegalentityFindRequest;
import com.tellatec.api.request.xntalk.LegalentityListImportRequest;
import com.tellatec.api.request.xntalk.LoginPasswordChangeRequest;
import com.tellatec.api.request.xntalk.UnionGetByAccountRequest;
import com.tellatec.api.request.xntalk.UnionUpdateAreaRequest;
import com.tellatec.api.request.xntalk.UnionUpdateBirthDateRequest;
import com.tellatec.api.request.xntalk.UnionUpdateGenderRequest;
import com.tellatec.api.request.xntalk.UnionUpdateMobilePhoneRequest;
import com.tellatec.api.request.xntalk.UnionUpdateNickNameRequest;
import com.tellatec.api.response.xntalk.EmployeeProfileGetResponse;
import com.tellatec.api.response.xntalk.FileUploadResponse;
import com.tellatec.api.response.xntalk.LegalEntityGetByUnionIdResponse;
import com.tellatec.api.response.xntalk.LegalentityCreateResponse;
import com.tellatec.api.response.xntalk.LegalentityDeleteResponse;
import com.tellatec.api.response.xntalk.LegalentityFindResponse;
import com.tellatec.api.response.xntalk.LegalentityListImportResponse;
import com.tellatec.api.response.xntalk.LoginPasswordChangeResponse;
import com.tellatec.api.response.xntalk.UnionGetByAccountResponse;
import com.tellatec.api.response.xntalk.UnionUpdateAreaResponse;
import com.tellatec.api.response.xntalk.UnionUpdateBirthDateResponse;
import com.tellatec.api.response.xntalk.UnionUpdateGenderResponse;
import com.tellatec.api.response.xntalk.UnionUpdateMobilePhoneResponse;
import com.tellatec.api.response.xntalk.UnionUpdateNickNameResponse;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;

import java.util.concurrent.TimeUnit;

/**
 * Holds no fields of its own. All per-call state lives in the final parameters captured by each
 * anonymous task and watchdog, so calls to different methods do not interfere through this object.
 */
public class MineManagerImpl implements MineManager {
    /**
     * Looks up the union record for an account. The result goes to the listener on the main
     * thread, as a failure if the 15 s watchdog cancels the task.
     */
    @Override
    public void getUnionByAccount(final UnionGetByAccountRequest request, final ActionCallbackListener<UnionGetByAccountResponse> listener) {
        // The anonymous RequestTask captures request and listener, which is why both parameters
        // are final, and also receives the listener through its constructor. executeOnExecutor
        // returns the same task instance, so task is the running request that the watchdog below
        // waits on.
        AsyncTask<String, Void, UnionGetByAccountResponse> task = new RequestTask<UnionGetByAccountResponse>(listener) {

            @Override
            protected UnionGetByAccountResponse doInBackground(String... params) {
                // Unlike every other method in this class, this call passes only the request,
                // without the identityId value from shared preferences. Nothing here catches an
                // exception from execute; if one is thrown, doInBackground ends and onPostExecute
                // is not run for this task.
                UnionGetByAccountResponse response = ApiManager.client.execute(request);
                return response;
            }

            @Override
            protected void onPostExecute(UnionGetByAccountResponse response) {
                // There are three outcomes on the main thread. A non-null response without errors
                // goes to onSuccess. A response with errors goes to onFailure with the
                // get_data_fail string, and so does a null response; both use an empty first
                // argument. When listener is null, nothing is reported at all.
                if (listener != null && response != null) {
                    if (!response.hasError()) {
                        // 结果处理
                        KLog.json("response:", JSON.toJSONString(response));
                        listener.onSuccess(response);
                    } else {
                        // A response whose hasError() is true gets the generic string here. The
                        // server's own error messages are forwarded only by changeLoginPassword,
                        // createLegalEntity and importLegalEntityList.
                        listener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                    }
                } else if (listener != null) {
                    // Reached when execute returned null. The listener sees the same message as
                    // for a server-side error, so it cannot tell the two cases apart.
                    listener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // Each request gets its own watchdog thread. It blocks in get so that the calling thread
        // never does. If the task completes within the limit, get returns the response, the value
        // is ignored, and the thread simply ends.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The 15000 ms limit (15 s) counts from the call to executeOnExecutor. The
                    // task runs at once on AsyncTask's thread pool, not queued behind earlier
                    // requests, so the limit is the request's own time.
                    task.get(15000L, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    // Reached for any exception from get: TimeoutException after 15 s,
                    // ExecutionException if doInBackground threw, CancellationException if the
                    // task was already cancelled, or InterruptedException. The status check keeps
                    // a task that already reached FINISHED from being cancelled.
                    if (task != null) {
                        if (task.getStatus() != AsyncTask.Status.FINISHED) {
                            // cancel(true) interrupts the background thread. A cancelled AsyncTask
                            // runs onCancelled instead of onPostExecute, and onCancelled reports
                            // the timed-out request to the listener through onFailure.
                            task.cancel(true);
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * Fetches the employee profile using the stored identityId. This is the only method here that
     * turns an exception from the API call into a response object instead of letting it end the
     * task.
     */
    @Override
    public void getEmployeeProfile(final EmployeeProfileGetRequest request, final ActionCallbackListener<EmployeeProfileGetResponse> listener) {
        AsyncTask<String, Void, EmployeeProfileGetResponse> task = new RequestTask<EmployeeProfileGetResponse>(listener) {

            @Override
            protected EmployeeProfileGetResponse doInBackground(String... params) {
                EmployeeProfileGetResponse response;
                try {
                    // identityId is read through GlobalContext on the pool thread when the task
                    // runs, not when getEmployeeProfile is called, and 0l is passed as the default
                    // argument. A value saved in between is therefore the one that is sent.
                    response = ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                } catch (Exception ex) {
                    // Replaces the thrown exception with a freshly built response and drops the
                    // exception itself. onPostExecute then receives a non-null object from this
                    // branch, and the reported outcome depends only on what hasError() says for
                    // that empty object.
                    response = new EmployeeProfileGetResponse();
                }
                return response;
            }

            @Override
            protected void onPostExecute(EmployeeProfileGetResponse response) {
                // When the catch branch ran, the response is never null. The null branch below is
                // reached only if execute itself returned null.
                if (listener != null && response != null) {
                    if (!response.hasError()) {
                        // 结果处理
                        KLog.json("response:", JSON.toJSONString(response));
                        listener.onSuccess(response);
                    } else {
                        listener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                    }
                } else if (listener != null) {
                    listener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Because doInBackground catches exceptions from the API call, they do not
                    // surface here as ExecutionException. get fails mainly by timeout,
                    // interruption or cancellation.
                    task.get(15000L, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if (task != null) {
                        if (task.getStatus() != AsyncTask.Status.FINISHED) {
                            task.cancel(true);
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * Sends a FileUploadRequest with the stored identityId. The upload shares the same 15 s limit
     * as every other call, so a transfer still running at that point is cancelled by the watchdog
     * even if the server is still receiving data.
     */
    @Override
    public void updateFile(final FileUploadRequest request, final ActionCallbackListener<FileUploadResponse> fileResponseListener) {
        AsyncTask<String, Void, FileUploadResponse> task = new RequestTask<FileUploadResponse>(fileResponseListener) {

            @Override
            protected FileUploadResponse doInBackground(String... params) {
                // Unlike getEmployeeProfile, exceptions from execute are not caught here. A failed
                // upload that throws ends doInBackground, and onPostExecute never reports it.
                FileUploadResponse response = ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                return response;
            }

            @Override
            protected void onPostExecute(FileUploadResponse response) {
                // fileResponseListener is checked before each use. With a null listener the upload
                // still runs, but its outcome goes nowhere.
                if (fileResponseListener != null && response != null) {
                    if (!response.hasError()) {
                        // 结果处理
                        KLog.json("response:", JSON.toJSONString(response));
                        fileResponseListener.onSuccess(response);
                    } else {
                        fileResponseListener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                    }
                } else if (fileResponseListener != null) {
                    fileResponseListener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The limit covers the full upload: connection, transfer and the server's
                    // reply together.
                    task.get(15000L, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if (task != null) {
                        if (task.getStatus() != AsyncTask.Status.FINISHED) {
                            task.cancel(true);
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * Sends the nickname change with the stored identityId. Success means only that hasError() was
     * false, and the listener receives the response object itself.
     */
    @Override
    public void updateUnionNickName(final UnionUpdateNickNameRequest request, final ActionCallbackListener<UnionUpdateNickNameResponse> actionCallbackListener) {
        AsyncTask<String, Void, UnionUpdateNickNameResponse> task = new RequestTask<UnionUpdateNickNameResponse>(actionCallbackListener) {

            @Override
            protected UnionUpdateNickNameResponse doInBackground(String... params) {
                // The request object is read on the pool thread, so the caller should leave it
                // unchanged after this method returns.
                UnionUpdateNickNameResponse response = ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                return response;
            }

            @Override
            protected void onPostExecute(UnionUpdateNickNameResponse response) {
                if (actionCallbackListener != null && response != null) {
                    if (!response.hasError()) {
                        // 结果处理
                        KLog.json("response:", JSON.toJSONString(response));
                        actionCallbackListener.onSuccess(response);
                    } else {
                        // A rejected nickname is reported with the generic get_data_fail text, so
                        // the listener cannot show the server's reason.
                        actionCallbackListener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                    }
                } else if (actionCallbackListener != null) {
                    actionCallbackListener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000L, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if (task != null) {
                        if (task.getStatus() != AsyncTask.Status.FINISHED) {
                            task.cancel(true);
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * Sends the birth-date change with the stored identityId. Whatever date form the request
     * object carries is sent as is; nothing here checks or converts it.
     */
    @Override
    public void updateUnionBirthDate(final UnionUpdateBirthDateRequest request, final ActionCallbackListener<UnionUpdateBirthDateResponse> actionCallbackListener) {
        AsyncTask<String, Void, UnionUpdateBirthDateResponse> task = new RequestTask<UnionUpdateBirthDateResponse>(actionCallbackListener) {

            @Override
            protected UnionUpdateBirthDateResponse doInBackground(String... params) {
                // Runs on a pool thread, not the main thread. That is why the blocking network
                // call can sit here and not in the calling method.
                UnionUpdateBirthDateResponse response = ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                return response;
            }

            @Override
            protected void onPostExecute(UnionUpdateBirthDateResponse response) {
                if (actionCallbackListener != null && response != null) {
                    if (!response.hasError()) {
                        // 结果处理
                        KLog.json("response:", JSON.toJSONString(response));
                        actionCallbackListener.onSuccess(response);
                    } else {
                        actionCallbackListener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                    }
                } else if (actionCallbackListener != null) {
                    actionCallbackListener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Same 15 s watchdog as the other methods. Its timer starts only once this
                    // thread calls get, which comes just after the task has been started.
                    task.get(15000L, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if (task != null) {
                        if (task.getStatus() != AsyncTask.Status.FINISHED) {
                            task.cancel(true);
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * Sends the gender change with the stored identityId. Errors map to the generic get_data_fail
     * text even though this is a write, so the listener cannot show the server's reason.
     */
    @Override
    public void updateUnionGender(final UnionUpdateGenderRequest request, final ActionCallbackListener<UnionUpdateGenderResponse> actionCallbackListener) {
        AsyncTask<String, Void, UnionUpdateGenderResponse> task = new RequestTask<UnionUpdateGenderResponse>(actionCallbackListener) {

            @Override
            protected UnionUpdateGenderResponse doInBackground(String... params) {
                UnionUpdateGenderResponse response = ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                return response;
            }

            @Override
            protected void onPostExecute(UnionUpdateGenderResponse response) {
                // Only hasError() decides success. No other field of the response is inspected
                // before onSuccess.
                if (actionCallbackListener != null && response != null) {
                    if (!response.hasError()) {
                        // 结果处理
                        KLog.json("response:", JSON.toJSONString(response));
                        actionCallbackListener.onSuccess(response);
                    } else {
                        actionCallbackListener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                    }
                } else if (actionCallbackListener != null) {
                    actionCallbackListener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000L, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if (task != null) {
                        if (task.getStatus() != AsyncTask.Status.FINISHED) {
                            task.cancel(true);
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * Sends the area change with the stored identityId. The result is routed three ways, as in the
     * other update methods: success, error response, or null response.
     */
    @Override
    public void updateUnionArea(final UnionUpdateAreaRequest request, final ActionCallbackListener<UnionUpdateAreaResponse> actionCallbackListener) {
        AsyncTask<String, Void, UnionUpdateAreaResponse> task = new RequestTask<UnionUpdateAreaResponse>(actionCallbackListener) {

            @Override
            protected UnionUpdateAreaResponse doInBackground(String... params) {
                UnionUpdateAreaResponse response = ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                return response;
            }

            @Override
            protected void onPostExecute(UnionUpdateAreaResponse response) {
                if (actionCallbackListener != null && response != null) {
                    if (!response.hasError()) {
                        // 结果处理
                        KLog.json("response:", JSON.toJSONString(response));
                        actionCallbackListener.onSuccess(response);
                    } else {
                        actionCallbackListener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                    }
                } else if (actionCallbackListener != null) {
                    actionCallbackListener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // For example, a response that arrives 14 s after the call makes get return
                    // normally, and nothing is cancelled. A call still pending at 15 s makes get
                    // throw TimeoutException, the status is not FINISHED, and cancel(true)
                    // follows.
                    task.get(15000L, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if (task != null) {
                        if (task.getStatus() != AsyncTask.Status.FINISHED) {
                            task.cancel(true);
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * Sends the password change with the stored identityId. On a server error, the listener
     * receives the first error's message text instead of the generic string, so the user can see
     * why the change was refused.
     */
    @Override
    public void changeLoginPassword(final LoginPasswordChangeRequest request, final ActionCallbackListener<LoginPasswordChangeResponse> actionCallbackListener) {
        AsyncTask<String, Void, LoginPasswordChangeResponse> task = new RequestTask<LoginPasswordChangeResponse>(actionCallbackListener) {

            @Override
            protected LoginPasswordChangeResponse doInBackground(String... params) {
                LoginPasswordChangeResponse response = ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                return response;
            }

            @Override
            protected void onPostExecute(LoginPasswordChangeResponse response) {
                if (actionCallbackListener != null && response != null) {
                    if (!response.hasError()) {
                        // 结果处理
                        KLog.json("response:", JSON.toJSONString(response));
                        actionCallbackListener.onSuccess(response);
                    } else {
                        actionCallbackListener.onFailure("", response.getErrors().get(0).getMessage());
                    }
                } else if (actionCallbackListener != null) {
                    // A null response still falls back to the generic get_data_fail string,
                    // because there are no server errors to read.
                    actionCallbackListener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000L, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if (task != null) {
                        if (task.getStatus() != AsyncTask.Status.FINISHED) {
                            task.cancel(true);
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * Fetches legal-entity data with a LegalEntityGetByUnionIdRequest. Its body matches
     * getLegalEntityByUnion step for step, so a change to one should be checked against the other.
     */
    @Override
    public void getLegalEntity(final LegalEntityGetByUnionIdRequest request, final ActionCallbackListener<LegalEntityGetByUnionIdResponse> actionCallbackListener) {
        AsyncTask<String, Void, LegalEntityGetByUnionIdResponse> task = new RequestTask<LegalEntityGetByUnionIdResponse>(actionCallbackListener) {

            @Override
            protected LegalEntityGetByUnionIdResponse doInBackground(String... params) {
                // Passes the stored identityId together with the request. The union to look up is
                // whatever the request object itself carries.
                LegalEntityGetByUnionIdResponse response = ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                return response;
            }

            @Override
            protected void onPostExecute(LegalEntityGetByUnionIdResponse response) {
                if (actionCallbackListener != null && response != null) {
                    if (!response.hasError()) {
                        // 结果处理
                        KLog.json("response:", JSON.toJSONString(response));
                        actionCallbackListener.onSuccess(response);
                    } else {
                        actionCallbackListener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                    }
                } else if (actionCallbackListener != null) {
                    actionCallbackListener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // Each call to this method starts one more watchdog thread, which lives until the task
        // ends or 15 s pass.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000L, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if (task != null) {
                        if (task.getStatus() != AsyncTask.Status.FINISHED) {
                            task.cancel(true);
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * Sends the mobile-phone change with the stored identityId and reports through the same
     * three-way routing as the other update methods.
     */
    @Override
    public void updateUnionMobilePhone(final UnionUpdateMobilePhoneRequest request, final ActionCallbackListener<UnionUpdateMobilePhoneResponse> actionCallbackListener) {
        AsyncTask<String, Void, UnionUpdateMobilePhoneResponse> task = new RequestTask<UnionUpdateMobilePhoneResponse>(actionCallbackListener) {

            @Override
            protected UnionUpdateMobilePhoneResponse doInBackground(String... params) {
                UnionUpdateMobilePhoneResponse response = ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                return response;
            }

            @Override
            protected void onPostExecute(UnionUpdateMobilePhoneResponse response) {
                if (actionCallbackListener != null && response != null) {
                    if (!response.hasError()) {
                        // 结果处理
                        KLog.json("response:", JSON.toJSONString(response));
                        actionCallbackListener.onSuccess(response);
                    } else {
                        // A rejected number, for example one the server refuses, reaches the
                        // listener only as the generic get_data_fail text.
                        actionCallbackListener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                    }
                } else if (actionCallbackListener != null) {
                    actionCallbackListener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000L, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if (task != null) {
                        if (task.getStatus() != AsyncTask.Status.FINISHED) {
                            task.cancel(true);
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * Searches legal entities with the stored identityId. The listener receives the whole
     * LegalentityFindResponse and must read the results from it itself.
     */
    @Override
    public void findLegalEntity(final LegalentityFindRequest request, final ActionCallbackListener<LegalentityFindResponse> actionCallbackListener) {
        AsyncTask<String, Void, LegalentityFindResponse> task = new RequestTask<LegalentityFindResponse>(actionCallbackListener) {

            @Override
            protected LegalentityFindResponse doInBackground(String... params) {
                LegalentityFindResponse response = ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                return response;
            }

            @Override
            protected void onPostExecute(LegalentityFindResponse response) {
                if (actionCallbackListener != null && response != null) {
                    if (!response.hasError()) {
                        // 结果处理
                        KLog.json("response:", JSON.toJSONString(response));
                        actionCallbackListener.onSuccess(response);
                    } else {
                        // An error response and a null response give the same message here, so a
                        // failed search looks the same as having no reply at all.
                        actionCallbackListener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                    }
                } else if (actionCallbackListener != null) {
                    actionCallbackListener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000L, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if (task != null) {
                        if (task.getStatus() != AsyncTask.Status.FINISHED) {
                            task.cancel(true);
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * Creates a legal entity with the stored identityId. Unlike most methods here, a server error
     * forwards the server's message when one is present.
     */
    @Override
    public void createLegalEntity(final LegalentityCreateRequest request, final ActionCallbackListener<LegalentityCreateResponse> actionCallbackListener) {
        AsyncTask<String, Void, LegalentityCreateResponse> task = new RequestTask<LegalentityCreateResponse>(actionCallbackListener) {

            @Override
            protected LegalentityCreateResponse doInBackground(String... params) {
                LegalentityCreateResponse response = ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                return response;
            }

            @Override
            protected void onPostExecute(LegalentityCreateResponse response) {
                if (actionCallbackListener != null && response != null) {
                    if (!response.hasError()) {
                        // 结果处理
                        KLog.json("response:", JSON.toJSONString(response));
                        actionCallbackListener.onSuccess(response);
                    } else if (response.getErrors() != null && response.getErrors().size() > 0) {
                        actionCallbackListener.onFailure("", response.getErrors().get(0).getMessage());
                    } else {
                        actionCallbackListener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                    }
                } else if (actionCallbackListener != null) {
                    actionCallbackListener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000L, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if (task != null) {
                        if (task.getStatus() != AsyncTask.Status.FINISHED) {
                            task.cancel(true);
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * Same request type, same stored identityId and same routing as getLegalEntity. Either method
     * gives the listener a LegalEntityGetByUnionIdResponse.
     */
    @Override
    public void getLegalEntityByUnion(final LegalEntityGetByUnionIdRequest request, final ActionCallbackListener<LegalEntityGetByUnionIdResponse> actionCallbackListener) {
        AsyncTask<String, Void, LegalEntityGetByUnionIdResponse> task = new RequestTask<LegalEntityGetByUnionIdResponse>(actionCallbackListener) {

            @Override
            protected LegalEntityGetByUnionIdResponse doInBackground(String... params) {
                LegalEntityGetByUnionIdResponse response = ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                return response;
            }

            @Override
            protected void onPostExecute(LegalEntityGetByUnionIdResponse response) {
                if (actionCallbackListener != null && response != null) {
                    // hasError() false means success, whatever the response holds about the entity
                    // itself.
                    if (!response.hasError()) {
                        // 结果处理
                        KLog.json("response:", JSON.toJSONString(response));
                        actionCallbackListener.onSuccess(response);
                    } else {
                        actionCallbackListener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                    }
                } else if (actionCallbackListener != null) {
                    actionCallbackListener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000L, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if (task != null) {
                        if (task.getStatus() != AsyncTask.Status.FINISHED) {
                            task.cancel(true);
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * Imports a list of legal entities in a single call. The 15 s limit covers the whole list,
     * however many entries the request carries.
     */
    @Override
    public void importLegalEntityList(final LegalentityListImportRequest request, final ActionCallbackListener<LegalentityListImportResponse> actionCallbackListener) {
        AsyncTask<String, Void, LegalentityListImportResponse> task = new RequestTask<LegalentityListImportResponse>(actionCallbackListener) {

            @Override
            protected LegalentityListImportResponse doInBackground(String... params) {
                LegalentityListImportResponse response = ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                return response;
            }

            @Override
            protected void onPostExecute(LegalentityListImportResponse response) {
                if (actionCallbackListener != null && response != null) {
                    if (!response.hasError()) {
                        // 结果处理
                        KLog.json("response:", JSON.toJSONString(response));
                        actionCallbackListener.onSuccess(response);
                    } else if (response.getErrors() != null && response.getErrors().size() > 0) {
                        actionCallbackListener.onFailure("", response.getErrors().get(0).getMessage());
                    } else {
                        actionCallbackListener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                    }
                } else if (actionCallbackListener != null) {
                    // A null response from execute gives the generic message, with nothing about
                    // which entries, if any, were imported.
                    actionCallbackListener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000L, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if (task != null) {
                        if (task.getStatus() != AsyncTask.Status.FINISHED) {
                            task.cancel(true);
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * Deletes a legal entity with the stored identityId. The result is routed like the other
     * calls, and any error is shown as the generic get_data_fail string.
     */
    @Override
    public void deleteLegalEntity(final LegalentityDeleteRequest request, final ActionCallbackListener<LegalentityDeleteResponse> actionCallbackListener) {
        AsyncTask<String, Void, LegalentityDeleteResponse> task = new RequestTask<LegalentityDeleteResponse>(actionCallbackListener) {

            @Override
            protected LegalentityDeleteResponse doInBackground(String... params) {
                // cancel(true) acts only on this local pool thread. A delete cancelled at 15 s may
                // already have been applied by the server, and the caller cannot tell that from
                // the cancellation alone.
                LegalentityDeleteResponse response = ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                return response;
            }

            @Override
            protected void onPostExecute(LegalentityDeleteResponse response) {
                if (actionCallbackListener != null && response != null) {
                    if (!response.hasError()) {
                        // 结果处理
                        KLog.json("response:", JSON.toJSONString(response));
                        actionCallbackListener.onSuccess(response);
                    } else {
                        actionCallbackListener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                    }
                } else if (actionCallbackListener != null) {
                    actionCallbackListener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Every method in this class starts one such thread, so n calls in flight hold
                    // n extra threads, each for up to 15 s.
                    task.get(15000L, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if (task != null) {
                        if (task.getStatus() != AsyncTask.Status.FINISHED) {
                            task.cancel(true);
                        }
                    }
                }
            }
        }).start();
    }
}
