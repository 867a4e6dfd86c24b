/*
 * Runs contact, follow, union, organization, user and search requests against the server without
 * blocking the caller, and delivers each result to an ActionCallbackListener. Each method builds
 * an AsyncTask whose doInBackground calls ApiManager.client.execute on a pool thread and whose
 * onPostExecute picks onSuccess or onFailure on the main thread. Each method also starts a watcher
 * thread that waits up to 15 s for the task and cancels it if it is still unfinished. Most
 * requests pass the identityId read from shared preferences, but getUnion, findUnion and
 * getUnionByImId do not. getUnionByImId also consults aCache, keyed by the MD5 of the request's
 * JSON, before going to the network, and stores successful responses there.
 */
package com.tellatec.xntalk.biz;

import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;
import com.tellatec.api.request.xntalk.BranchQueryRequest;
import com.tellatec.api.request.xntalk.BuddyGetAllListRequest;
import com.tellatec.api.request.xntalk.EmployeeDetailGetRequest;
import com.tellatec.api.request.xntalk.FollowCreateRequest;
import com.tellatec.api.request.xntalk.FollowDeleteRequest;
import com.tellatec.api.request.xntalk.FollowGetAllListRequest;
import com.tellatec.api.request.xntalk.GlobalSearchRequest;
import com.tellatec.api.request.xntalk.UnionFindRequest;
import com.tellatec.api.request.xntalk.UnionGetByImIdRequest;
import com.tellatec.api.request.xntalk.UnionGetRequest;
import com.tellatec.api.request.xntalk.UserGetRequest;
import com.tellatec.api.response.xntalk.BranchQueryResponse;
import com.tellatec.api.response.xntalk.BuddyGetAllListResponse;
import com.tellatec.api.response.xntalk.EmployeeDetailGetResponse;
import com.tellatec.api.response.xntalk.FollowCreateResponse;
import com.tellatec.api.response.xntalk.FollowDeleteResponse;
import com.tellatec.api.response.xntalk.FollowGetAllListResponse;
import com.tellatec.api.response.xntalk.GlobalSearchResponse;
import com.tellatec.api.response.xntalk.UnionFindResponse;
import com.tellatec.api.response.xntalk.UnionGetByImIdResponse;
import com.tellatec.api.response.xntalk.UnionGetResponse;
import com.tellatec.api.response.xntalk.UserGetResponse;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.uikit.common.util.string.MD5;
import com.tellatec.xntalk.utils.ACache;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;

import java.util.concurrent.TimeUnit;

/**
 * Keeps no per-call state: each method builds its own task and watcher thread, so calls can
 * overlap and several requests may be in flight at once, with callbacks arriving in completion
 * order rather than call order.
 */
public class ContactManagerImpl implements ContactManager {
    /**
     * Used only by getUnionByImId; it reads GlobalContext.appContext when the instance is
     * constructed, so the cache is built with whatever context is set at that moment.
     */
    protected ACache aCache = ACache.get(GlobalContext.appContext);

    /**
     * Sends the follow-create request with the stored identityId and reports on the main thread. A
     * response that carries an error is reported with an empty code and the generic get_data_fail
     * text, so the server's own error code and messages never reach the listener.
     */
    @Override
    public void createFollow(final FollowCreateRequest request, final ActionCallbackListener<FollowCreateResponse> listener) {
        // executeOnExecutor returns the task itself, which is kept in task so the watcher thread
        // below can wait on it and cancel it. THREAD_POOL_EXECUTOR lets this request run alongside
        // other tasks instead of queueing behind them on the serial default executor.
        final AsyncTask<String, Void, FollowCreateResponse> task = new RequestTask<FollowCreateResponse>(listener) {
            @Override
            protected FollowCreateResponse doInBackground(String... params) {
                // Runs on a pool thread; identityId is read when the request actually runs, not
                // when createFollow was called, and if no value is stored the default 0L is passed
                // to execute.
                FollowCreateResponse response  = ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                return response;
            }

            @Override
            protected void onPostExecute(FollowCreateResponse response) {
                // Three outcomes: a response with no error goes to onSuccess, a response with an
                // error goes to onFailure, and a null response from execute also goes to
                // onFailure; with a null listener nothing is reported at all.
                if (listener!=null&&response!=null) {
                    if(!response.hasError()) {
                        // The whole response is serialised with fastjson only for this log line,
                        // and that happens on the main thread before onSuccess is called.
                        KLog.json("response.getResult()", JSON.toJSONString(response));
                        listener.onSuccess(response);
                    } else {
                        listener.onFailure("",GlobalContext.getInstance().getString(R.string.get_data_fail));
                    }
                } else if (listener != null) {
                    listener.onFailure("",GlobalContext.getInstance().getString(R.string.get_data_fail));
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // The watcher blocks on get() in its own thread, so the caller's thread never waits. The
        // 15 s count starts after executeOnExecutor, which starts the task at once on the thread
        // pool.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // get returns normally once doInBackground has finished within 15000 ms. It
                    // throws TimeoutException after that, and it also throws when the task was
                    // cancelled or doInBackground threw; every one of these paths reaches the
                    // catch.
                    task.get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Only a task that is still pending or running is cancelled. cancel(true)
                    // interrupts the worker thread. A cancelled AsyncTask calls onCancelled
                    // instead of onPostExecute, and onCancelled reports the timeout to the
                    // listener through onFailure.
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                        task.cancel(true);
                    }
                }
            }
        }).start();
    }

    /**
     * Same flow as createFollow, but for the follow-delete request: it passes the stored
     * identityId, logs each success, and collapses every failure into an empty code plus
     * get_data_fail.
     */
    @Override
    public void deleteFollow(final FollowDeleteRequest request, final ActionCallbackListener<FollowDeleteResponse> listener) {
        final AsyncTask<String, Void, FollowDeleteResponse> task = new RequestTask<FollowDeleteResponse>(listener) {
            @Override
            protected FollowDeleteResponse doInBackground(String... params) {
                FollowDeleteResponse response  = ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                return response;
            }

            @Override
            protected void onPostExecute(FollowDeleteResponse response) {
                if (listener!=null&&response!=null) {
                    if(!response.hasError()) {
                        KLog.json("response.getResult()", JSON.toJSONString(response));
                        listener.onSuccess(response);
                    } else {
                        listener.onFailure("",GlobalContext.getInstance().getString(R.string.get_data_fail));
                    }
                } else if (listener != null) {
                    listener.onFailure("",GlobalContext.getInstance().getString(R.string.get_data_fail));
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // Same 15 s watcher as in createFollow; it acts only when get gives up or fails.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                        task.cancel(true);
                    }
                }
            }
        }).start();
    }

    /**
     * Fetches union data with the single-argument execute, so no identityId is sent. A response
     * that carries an error goes to onFailure with its own error code and the toString of its
     * errors, so callers can tell server errors apart from the null-response case, which alone
     * falls back to get_data_fail.
     */
    @Override
    public void getUnion(final UnionGetRequest request, final ActionCallbackListener<UnionGetResponse> listener) {
        final AsyncTask<String, Void, UnionGetResponse> task = new RequestTask<UnionGetResponse>(listener) {
            @Override
            protected UnionGetResponse doInBackground(String... params) {
                // Unlike the follow methods, no identityId is read from shared preferences here.
                UnionGetResponse response  = ApiManager.client.execute(request);
                return response;
            }

            @Override
            protected void onPostExecute(UnionGetResponse response) {
                if (listener!=null&&response!=null) {
                    if(!response.hasError()) {
                        KLog.json("response.getResult()", JSON.toJSONString(response));
                        listener.onSuccess(response);
                    } else {
                        listener.onFailure(response.getErrorCode(),response.getErrors().toString());
                    }
                } else if (listener != null) {
                    listener.onFailure("",GlobalContext.getInstance().getString(R.string.get_data_fail));
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                        task.cancel(true);
                    }
                }
            }
        }).start();
    }

    /**
     * Same flow as getUnion for the union-find request: no identityId, each success is logged, and
     * a server error is forwarded with its own code and errors.
     */
    @Override
    public void findUnion(final UnionFindRequest request, final ActionCallbackListener<UnionFindResponse> listener) {

        final AsyncTask<String, Void, UnionFindResponse> task = new RequestTask<UnionFindResponse>(listener) {
            @Override
            protected UnionFindResponse doInBackground(String... params) {
                UnionFindResponse response  = ApiManager.client.execute(request);
                return response;
            }

            @Override
            protected void onPostExecute(UnionFindResponse response) {
                if (listener!=null&&response!=null) {
                    if(!response.hasError()) {
                        KLog.json("response.getResult()", JSON.toJSONString(response));
                        listener.onSuccess(response);
                    } else {
                        listener.onFailure(response.getErrorCode(),response.getErrors().toString());
                    }
                } else if (listener != null) {
                    listener.onFailure("",GlobalContext.getInstance().getString(R.string.get_data_fail));
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                        task.cancel(true);
                    }
                }
            }
        }).start();
    }

    /**
     * Follows the createFollow pattern: it passes the stored identityId, logs each success, and
     * reduces both an error response and a null response to an empty code plus get_data_fail.
     */
    @Override
    public void getBuddyAllList(final BuddyGetAllListRequest request, final ActionCallbackListener<BuddyGetAllListResponse> listener) {
        final AsyncTask<String, Void, BuddyGetAllListResponse> task = new RequestTask<BuddyGetAllListResponse>(listener) {
            @Override
            protected BuddyGetAllListResponse doInBackground(String... params) {
                BuddyGetAllListResponse response  = ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                return response;
            }

            @Override
            protected void onPostExecute(BuddyGetAllListResponse response) {
                if (listener!=null&&response!=null) {
                    if(!response.hasError()) {
                        KLog.json("response.getResult()", JSON.toJSONString(response));
                        listener.onSuccess(response);
                    } else {
                        listener.onFailure("",GlobalContext.getInstance().getString(R.string.get_data_fail));
                    }
                } else if (listener != null) {
                    listener.onFailure("",GlobalContext.getInstance().getString(R.string.get_data_fail));
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                        task.cancel(true);
                    }
                }
            }
        }).start();
    }

    /**
     * Mixes the two patterns: it passes identityId like the follow methods but forwards error code
     * and errors like getUnion. Successes here are not logged.
     */
    @Override
    public void getFollowAllList(final FollowGetAllListRequest request, final ActionCallbackListener<FollowGetAllListResponse> listener) {
        final AsyncTask<String, Void, FollowGetAllListResponse> task = new RequestTask<FollowGetAllListResponse>(listener) {
            @Override
            protected FollowGetAllListResponse doInBackground(String... params) {
                FollowGetAllListResponse response  = ApiManager.client.execute(request,SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                return response;
            }

            @Override
            protected void onPostExecute(FollowGetAllListResponse response) {
                if (listener!=null&&response!=null) {
                    if(!response.hasError()) {
                        listener.onSuccess(response);
                    } else {
                        // The listener receives the server-supplied code and the string form of
                        // the errors, not a localised message, so any user-facing text has to come
                        // from the caller.
                        listener.onFailure(response.getErrorCode(),response.getErrors().toString());
                    }
                } else if (listener != null) {
                    listener.onFailure("",GlobalContext.getInstance().getString(R.string.get_data_fail));
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                        task.cancel(true);
                    }
                }
            }
        }).start();
    }

    /**
     * Same pattern as getFollowAllList, applied to the branch query request: identityId is sent,
     * successes are not logged, and server errors are forwarded as they are.
     */
    @Override
    public void queryOrganization(final BranchQueryRequest request, final ActionCallbackListener<BranchQueryResponse> listener) {
        final AsyncTask<String, Void, BranchQueryResponse> task = new RequestTask<BranchQueryResponse>(listener) {
            @Override
            protected BranchQueryResponse doInBackground(String... params) {
                BranchQueryResponse response  = ApiManager.client.execute(request,SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                return response;
            }

            @Override
            protected void onPostExecute(BranchQueryResponse response) {
                if (listener!=null&&response!=null) {
                    if(!response.hasError()) {
                        listener.onSuccess(response);
                    } else {
                        listener.onFailure(response.getErrorCode(),response.getErrors().toString());
                    }
                } else if (listener != null) {
                    listener.onFailure("",GlobalContext.getInstance().getString(R.string.get_data_fail));
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                        task.cancel(true);
                    }
                }
            }
        }).start();
    }

    /**
     * Same pattern as getFollowAllList for the user request; only the callback parameter name
     * differs, and the null checks in onPostExecute use that name.
     */
    @Override
    public void getUser(final UserGetRequest request, final ActionCallbackListener<UserGetResponse> actionCallbackListener) {
        final AsyncTask<String, Void, UserGetResponse> task = new RequestTask<UserGetResponse>(actionCallbackListener) {
            @Override
            protected UserGetResponse doInBackground(String... params) {
                UserGetResponse response  = ApiManager.client.execute(request,SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                return response;
            }

            @Override
            protected void onPostExecute(UserGetResponse response) {
                if (actionCallbackListener!=null&&response!=null) {
                    if(!response.hasError()) {
                        actionCallbackListener.onSuccess(response);
                    } else {
                        actionCallbackListener.onFailure(response.getErrorCode(),response.getErrors().toString());
                    }
                } else if (actionCallbackListener != null) {
                    actionCallbackListener.onFailure("",GlobalContext.getInstance().getString(R.string.get_data_fail));
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                        task.cancel(true);
                    }
                }
            }
        }).start();
    }

    /**
     * Same request and callback handling as getUser. Its watcher differs in printing no stack
     * trace when get fails, so a timeout here only cancels the task and leaves no log output.
     */
    @Override
    public void getEmployeeDetail(final EmployeeDetailGetRequest request, final ActionCallbackListener<EmployeeDetailGetResponse> actionCallbackListener) {
        final AsyncTask<String, Void, EmployeeDetailGetResponse> task = new RequestTask<EmployeeDetailGetResponse>(actionCallbackListener) {
            @Override
            protected EmployeeDetailGetResponse doInBackground(String... params) {
                EmployeeDetailGetResponse response  = ApiManager.client.execute(request,SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                return response;
            }

            @Override
            protected void onPostExecute(EmployeeDetailGetResponse response) {
                if (actionCallbackListener!=null&&response!=null) {
                    if(!response.hasError()) {
                        actionCallbackListener.onSuccess(response);
                    } else {
                        actionCallbackListener.onFailure(response.getErrorCode(),response.getErrors().toString());
                    }
                } else if (actionCallbackListener != null) {
                    actionCallbackListener.onFailure("",GlobalContext.getInstance().getString(R.string.get_data_fail));
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    // Reached on timeout, interruption, cancellation or a doInBackground
                    // exception; a task that has already finished is left alone.
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                        task.cancel(true);
                    }
                }
            }
        }).start();
    }

    /**
     * Same as getEmployeeDetail: identityId is sent, server errors are forwarded as they are, and
     * the watcher cancels without logging.
     */
    @Override
    public void searchGlobal(final GlobalSearchRequest request, final ActionCallbackListener<GlobalSearchResponse> actionCallbackListener) {
        final AsyncTask<String, Void, GlobalSearchResponse> task = new RequestTask<GlobalSearchResponse>(actionCallbackListener) {
            @Override
            protected GlobalSearchResponse doInBackground(String... params) {
                GlobalSearchResponse response  = ApiManager.client.execute(request,SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                return response;
            }

            @Override
            protected void onPostExecute(GlobalSearchResponse response) {
                if (actionCallbackListener!=null&&response!=null) {
                    if(!response.hasError()) {
                        actionCallbackListener.onSuccess(response);
                    } else {
                        actionCallbackListener.onFailure(response.getErrorCode(),response.getErrors().toString());
                    }
                } else if (actionCallbackListener != null) {
                    actionCallbackListener.onFailure("",GlobalContext.getInstance().getString(R.string.get_data_fail));
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                        task.cancel(true);
                    }
                }
            }
        }).start();
    }

    /**
     * The only cached call. On a hit, listener.onSuccess runs synchronously on the caller's thread
     * and no task or watcher is started. On a miss, the result arrives later on the main thread,
     * so callers must cope with both timings.
     */
    @Override
    public void getUnionByImId(final UnionGetByImIdRequest request, final ActionCallbackListener<UnionGetByImIdResponse> listener) {
        // The key is the MD5 of the fastjson text of the request, so two distinct request objects
        // whose serialised fields are equal share one entry, and the second one is answered from
        // the entry written after the first one succeeded.
        if (aCache.getAsObject(MD5.getStringMD5(JSON.toJSONString(request)))!=null) {
            // The object is cast back to UnionGetByImIdResponse, which matches the type that the
            // put on the miss path stores.
            listener.onSuccess((UnionGetByImIdResponse) aCache.getAsObject(MD5.getStringMD5(JSON.toJSONString(request))));
        } else {
            final AsyncTask<String, Void, UnionGetByImIdResponse> task = new RequestTask<UnionGetByImIdResponse>(listener) {
                @Override
                protected UnionGetByImIdResponse doInBackground(String... params) {
                    // No identityId is sent, matching getUnion and findUnion.
                    UnionGetByImIdResponse response  = ApiManager.client.execute(request);
                    return response;
                }

                @Override
                protected void onPostExecute(UnionGetByImIdResponse response) {
                    if (listener!=null&&response!=null) {
                        if(!response.hasError()) {
                            KLog.json("response.getResult()", JSON.toJSONString(response));
                            // The entry is written before onSuccess and only for error-free
                            // responses, so error and null responses are requested again on the
                            // next call. Nothing in this class removes an entry, so a stored
                            // response keeps being served for as long as the cache holds it.
                            aCache.put(MD5.getStringMD5(JSON.toJSONString(request)), response);
                            listener.onSuccess(response);
                        } else {
                            listener.onFailure(response.getErrorCode(),response.getErrors().toString());
                        }
                    } else if (listener != null) {
                        listener.onFailure("",GlobalContext.getInstance().getString(R.string.get_data_fail));
                    }
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            // The watcher exists only on the miss path, because a cache hit never starts a task
            // that could hang.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        task.get(15000, TimeUnit.MILLISECONDS);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                            task.cancel(true);
                        }
                    }
                }
            }).start();
        }
    }
}
