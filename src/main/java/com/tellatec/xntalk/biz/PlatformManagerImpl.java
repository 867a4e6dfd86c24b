/*
 * Runs platform API requests on background AsyncTasks and handles each result on the UI thread,
 * either by passing it to a listener or by writing it into local tables through the *Task
 * singletons. Each method pairs its task with a separate watchdog thread. The watchdog blocks on
 * the task's result for a fixed time, 15 seconds in most methods and 60 seconds for picture upload
 * and tenant lookup, and cancels the task if it has not finished. loadTenant starts a chained
 * sync: when tenants arrive, initData starts five tenant-scoped loads per tenant and sets the
 * shared stack counter to that number. Each of those loads that succeeds calls isLoadComplete,
 * which counts stack down under a lock and broadcasts a loadComplete intent at zero.
 */
package com.tellatec.xntalk.biz;

import android.content.Intent;
import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;
import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.api.error.ErrorType;
import com.tellatec.api.request.xntalk.AttachmentGetByBizInfoRequest;
import com.tellatec.api.request.xntalk.AttachmentUploadByFileIdRequest;
import com.tellatec.api.request.xntalk.AttachmentUploadRequest;
import com.tellatec.api.request.xntalk.CitySearchRequest;
import com.tellatec.api.request.xntalk.EmployeeGetAllListRequest;
import com.tellatec.api.request.xntalk.EmployeeProfileGetRequest;
import com.tellatec.api.request.xntalk.FollowGetAllListRequest;
import com.tellatec.api.request.xntalk.JobGetAllListRequest;
import com.tellatec.api.request.xntalk.MemberProfileGetRequest;
import com.tellatec.api.request.xntalk.OrganizationGetAllListRequest;
import com.tellatec.api.request.xntalk.PassportGetRequest;
import com.tellatec.api.request.xntalk.PictureUploadSingleRequest;
import com.tellatec.api.request.xntalk.PositionGetAllListRequest;
import com.tellatec.api.request.xntalk.TenantGetAllListByUnionIdRequest;
import com.tellatec.api.request.xntalk.TestRequest;
import com.tellatec.api.request.xntalk.UserGetAllListRequest;
import com.tellatec.api.request.xntalk.VefificationCodeCheckRequest;
import com.tellatec.api.request.xntalk.VefificationCodeCreateRequest;
import com.tellatec.api.response.xntalk.AttachmentGetByBizInfoResponse;
import com.tellatec.api.response.xntalk.AttachmentUploadByFileIdResponse;
import com.tellatec.api.response.xntalk.AttachmentUploadResponse;
import com.tellatec.api.response.xntalk.CitySearchResponse;
import com.tellatec.api.response.xntalk.EmployeeGetAllListResponse;
import com.tellatec.api.response.xntalk.EmployeeProfileGetResponse;
import com.tellatec.api.response.xntalk.FollowGetAllListResponse;
import com.tellatec.api.response.xntalk.JobGetAllListResponse;
import com.tellatec.api.response.xntalk.OrganizationGetAllListResponse;
import com.tellatec.api.response.xntalk.PassportGetResponse;
import com.tellatec.api.response.xntalk.PictureUploadSingleResponse;
import com.tellatec.api.response.xntalk.PositionGetAllListResponse;
import com.tellatec.api.response.xntalk.TenantGetAllListByUnionIdResponse;
import com.tellatec.api.response.xntalk.TestResponse;
import com.tellatec.api.response.xntalk.UserGetAllListResponse;
import com.tellatec.api.response.xntalk.VefificationCodeCheckResponse;
import com.tellatec.api.response.xntalk.VefificationCodeCreateResponse;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.support.db.EmployeeProfileTask;
import com.tellatec.xntalk.support.db.EmployeeTask;
import com.tellatec.xntalk.support.db.FollowTask;
import com.tellatec.xntalk.support.db.JobTask;
import com.tellatec.xntalk.support.db.OrganizationTask;
import com.tellatec.xntalk.support.db.PositionTask;
import com.tellatec.xntalk.support.db.TenantTask;
import com.tellatec.xntalk.support.db.UserTask;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The only mutable state is the stack counter, which is shared by every tenant-scoped load started
 * through this instance. The request and callback methods keep nothing else between calls, so
 * apart from that counter, calls on one instance do not affect each other.
 */
public class PlatformManagerImpl implements PlatformManager {
    /**
     * Number of tenant-scoped loads still expected to succeed before the final broadcast. It is
     * seeded from GlobalContext, replaced by initData with five per tenant, and changed otherwise
     * only by isLoadComplete, which never takes it below zero. Example: two tenants give 10, and
     * the tenth successful load brings it to 0 and sends loadComplete.
     */
    private int stack;

    /**
     * Runs the tenant-scoped loads in parallel, so none waits in a queue while its watchdog runs.
     */
    private static final Executor LOAD_EXECUTOR = Executors.newCachedThreadPool();

    /**
     * Takes the starting count from GlobalContext. That value only matters for isLoadComplete
     * calls made before initData sets a fresh count, for example when a caller invokes loadUser
     * directly.
     */
    public PlatformManagerImpl() {
        stack = GlobalContext.getInstance().getStack();
    }

    /**
     * Fetches the tenants for the stored identity. On a response without error it stores them,
     * starts the per-tenant loads, notifies the listener and broadcasts loadComplete. On an error
     * or null response nothing happens at all: the listener is not called and no per-tenant load
     * starts. The listener may be null.
     */
    @Override
    public void loadTenant(final TenantGetAllListByUnionIdRequest request, final ActionCallbackListener<List<Tenant>> listener) {
        final AsyncTask<String, Void, TenantGetAllListByUnionIdResponse> task = new AsyncTask<String, Void, TenantGetAllListByUnionIdResponse>() {

            @Override
            protected TenantGetAllListByUnionIdResponse doInBackground(String... strings) {
                // Runs on a worker thread, so the blocking network call is allowed here. The
                // identityId preference is read when the task runs, not when loadTenant is called;
                // 0L is passed as the fallback value.
                TenantGetAllListByUnionIdResponse response = ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                return response;
            }

            @Override
            protected void onPostExecute(TenantGetAllListByUnionIdResponse response) {
                // Null is tested first so hasError is never called on a missing response.
                if (response != null && !response.hasError()) {
                    KLog.json("tenantList:", JSON.toJSONString(response.getResult()));
                    // The tenant rows are written before initData runs. Per-tenant results are
                    // handled in later UI-thread callbacks, so the tenants are already stored by
                    // the time any of them arrives.
                    TenantTask.getInstance().insertOrReplace(response.getResult());
                    // initData resets stack and starts the per-tenant loads on LOAD_EXECUTOR.
                    // Their results come back later through isLoadComplete, after this callback
                    // has returned.
                    initData(response.getResult());
                    if (listener != null) {
                        listener.onSuccess(response.getResult());
                    }
                    // This broadcast goes out as soon as the tenant list is stored, before the
                    // per-tenant loads report back. isLoadComplete sends the same action again
                    // when the last counted load succeeds.
                    Intent intent = new Intent();
                    intent.setAction("loadComplete");
                    GlobalContext.getInstance().sendBroadcast(intent);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // cancel the task if it has not finished within the timeout
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // get blocks only this helper thread, never the caller or the UI thread, for
                    // up to 15000 ms. If the task completes in time, get returns normally and the
                    // catch block is skipped, so the task is left alone.
                    task.get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    // On a TimeoutException the task is still running, so cancel(true) interrupts
                    // its worker thread. AsyncTask then calls onCancelled instead of
                    // onPostExecute, so nothing from the cancelled request is stored or reported.
                    // The status check keeps an already finished task from being cancelled.
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                        task.cancel(true);
                    }
                }
            }
        }).start();

    }

    /**
     * Rebuilds the follow table from the server's list. deleteAll runs before insertOrReplace,
     * inside the same UI-thread callback. This load has no listener, is not counted in stack, and
     * runs on AsyncTask.THREAD_POOL_EXECUTOR rather than LOAD_EXECUTOR.
     */
    @Override
    public void loadFollow(final FollowGetAllListRequest request) {
        final AsyncTask<String, Void, FollowGetAllListResponse> task = new AsyncTask<String, Void, FollowGetAllListResponse>() {

            @Override
            protected FollowGetAllListResponse doInBackground(String... strings) {
                FollowGetAllListResponse response = ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));

                return response;
            }

            @Override
            protected void onPostExecute(FollowGetAllListResponse response) {
                if (response != null && !response.hasError()) {
                    KLog.json("response.getResult()", JSON.toJSONString(response.getResult()));
                    if (!response.hasError()) {
                        // The delete and the insert happen one after the other on the UI thread,
                        // so no other callback in this class runs between them.
                        FollowTask.getInstance().deleteAll();
                        FollowTask.getInstance().insertOrReplace(response.getResult());
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // Same 15-second watchdog as in loadTenant. If it cancels the task, the existing follow
        // rows survive, because deleteAll is reached only from onPostExecute.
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
     * Fetches one tenant's organizations and merges them into the local table with
     * insertOrReplace, with no delete first. Only a response without error counts down stack. An
     * error, a null response or a cancelled task does not, so stack stays above zero and the final
     * loadComplete broadcast is not sent.
     */
    @Override
    public void loadOrganization(final OrganizationGetAllListRequest request) {

        final AsyncTask<String, Void, OrganizationGetAllListResponse> task = new AsyncTask<String, Void, OrganizationGetAllListResponse>() {

            @Override
            protected OrganizationGetAllListResponse doInBackground(String... strings) {
                OrganizationGetAllListResponse response = ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                return response;
            }

            @Override
            protected void onPostExecute(OrganizationGetAllListResponse response) {
                if (response != null && !response.hasError()) {
                    OrganizationTask.getInstance().insertOrReplace(response.getResult());
                    KLog.json("response.getOrganizationList()", JSON.toJSONString(response.getResult()));
                    // The rows are written before the countdown, so when the count reaches zero
                    // every counted load has already stored its data.
                    isLoadComplete();
                }
            }
        }.executeOnExecutor(LOAD_EXECUTOR);

        // One watchdog thread is started per load. A sync of three tenants therefore runs fifteen
        // loads and fifteen watchdog threads at the same time, each with its own 15-second limit
        // measured from when it starts waiting.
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
     * Loads one tenant's users, using the tenant id that initData put in the request. It follows
     * the same store-then-count pattern as loadOrganization.
     */
    @Override
    public void loadUser(final UserGetAllListRequest request) {

        final AsyncTask<String, Void, UserGetAllListResponse> task = new AsyncTask<String, Void, UserGetAllListResponse>() {

            @Override
            protected UserGetAllListResponse doInBackground(String... strings) {
                UserGetAllListResponse response = ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                return response;
            }

            @Override
            protected void onPostExecute(UserGetAllListResponse response) {
                if (response != null && !response.hasError()) {
                    // Written before isLoadComplete, so a decrement always stands for data that is
                    // already in the table.
                    UserTask.getInstance().insertOrReplace(response.getResult());
                    KLog.json("response.getUserList()", JSON.toJSONString(response.getResult()));
                    isLoadComplete();
                }
            }
        }.executeOnExecutor(LOAD_EXECUTOR);

        // The watchdog cancels the task only when it has not finished; a task cancelled this way
        // skips onPostExecute and never decrements stack.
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
     * Loads one tenant's jobs: on a response without error it logs, calls insertOrReplace, then
     * decrements stack once. An error, null or cancelled load leaves the count unchanged.
     */
    @Override
    public void loadJob(final JobGetAllListRequest request) {

        final AsyncTask<String, Void, JobGetAllListResponse> task = new AsyncTask<String, Void, JobGetAllListResponse>() {

            @Override
            protected JobGetAllListResponse doInBackground(String... strings) {
                JobGetAllListResponse response = ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                return response;
            }

            @Override
            protected void onPostExecute(JobGetAllListResponse response) {
                if (response != null && !response.hasError()) {
                    KLog.json("response.getJobList()", JSON.toJSONString(response.getResult()));
                    JobTask.getInstance().insertOrReplace(response.getResult());
                    isLoadComplete();
                }
            }
        }.executeOnExecutor(LOAD_EXECUTOR);

        // The 15-second limit is the same for every tenant-scoped load, whichever tenant it
        // serves.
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
     * Loads one tenant's positions, with the same success-only countdown as the other four loads
     * that initData starts.
     */
    @Override
    public void loadPosition(final PositionGetAllListRequest request) {

        final AsyncTask<String, Void, PositionGetAllListResponse> task = new AsyncTask<String, Void, PositionGetAllListResponse>() {

            @Override
            protected PositionGetAllListResponse doInBackground(String... strings) {
                PositionGetAllListResponse response = ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                return response;
            }

            @Override
            protected void onPostExecute(PositionGetAllListResponse response) {
                if (response != null && !response.hasError()) {
                    KLog.json("response.getPositionList()", JSON.toJSONString(response.getResult()));
                    PositionTask.getInstance().insertOrReplace(response.getResult());
                    isLoadComplete();
                }
            }
        }.executeOnExecutor(LOAD_EXECUTOR);

        // Runs on its own thread, so the loop in initData does not wait for any of these
        // watchdogs.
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
     * Loads one tenant's employees. This is the fifth load started per tenant, and it is included
     * in the count of five that initData sets.
     */
    @Override
    public void loadEmployee(final EmployeeGetAllListRequest request) {

        final AsyncTask<String, Void, EmployeeGetAllListResponse> task = new AsyncTask<String, Void, EmployeeGetAllListResponse>() {

            @Override
            protected EmployeeGetAllListResponse doInBackground(String... strings) {
                EmployeeGetAllListResponse response = ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                return response;
            }

            @Override
            protected void onPostExecute(EmployeeGetAllListResponse response) {
                if (response != null && !response.hasError()) {
                    KLog.json("response.getEmployeeList()", JSON.toJSONString(response.getResult()));
                    EmployeeTask.getInstance().insertOrReplace(response.getResult());
                    isLoadComplete();
                }
            }
        }.executeOnExecutor(LOAD_EXECUTOR);

        // A cancelled employee load leaves stack above zero, just like a failed one.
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
     * Rebuilds the employee profile table in the same way loadFollow rebuilds the follow table:
     * deleteAll, then insertOrReplace, with no listener and no countdown. initData does not start
     * this load.
     */
    @Override
    public void loadEmployeeProfile(final EmployeeProfileGetRequest request) {

        final AsyncTask<String, Void, EmployeeProfileGetResponse> task = new AsyncTask<String, Void, EmployeeProfileGetResponse>() {

            @Override
            protected EmployeeProfileGetResponse doInBackground(String... strings) {
                EmployeeProfileGetResponse response = ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                return response;
            }

            @Override
            protected void onPostExecute(EmployeeProfileGetResponse response) {
                if (response != null && !response.hasError()) {
                    KLog.json("response.getEmployeeProfileList()", JSON.toJSONString(response.getResult()));
                    EmployeeProfileTask.getInstance().deleteAll();
                    EmployeeProfileTask.getInstance().insertOrReplace(response.getResult());
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // If the watchdog cancels the task, the stored profiles stay in place, because deleteAll
        // is reached only from onPostExecute.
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

    @Override
    public void loadMemberProfile(MemberProfileGetRequest request) {
    }

    /**
     * Starts five loads per tenant in this order: user, organization, job and position, then
     * employee. All of them run at once on LOAD_EXECUTOR and may finish in any order. stack is
     * assigned before any load starts. onPostExecute runs on the UI thread, as this method does,
     * so no load can report back until initData has returned. A null or empty list leaves stack
     * unchanged and starts nothing.
     */
    private void initData(List<Tenant> tenantList) {
        if (tenantList != null && tenantList.size() > 0) {
            // The factor five equals the number of loads started per tenant in the loop. Example:
            // two tenants give 10. If a load is added to or removed from the loop, this factor
            // must change with it, or the broadcast fires early or never.
            stack = tenantList.size() * 5;
            KLog.e("stack", stack + "");
            for (Tenant tenant : tenantList) {
                UserGetAllListRequest userGetAllListRequest = new UserGetAllListRequest();
                userGetAllListRequest.setTenantId(tenant.getId());
                loadUser(userGetAllListRequest);

                OrganizationGetAllListRequest organizationGetAllListRequest = new OrganizationGetAllListRequest();
                organizationGetAllListRequest.setTenantId(tenant.getId());
                loadOrganization(organizationGetAllListRequest);

                JobGetAllListRequest jobGetAllListRequest = new JobGetAllListRequest();
                jobGetAllListRequest.setTenantId(tenant.getId());
                loadJob(jobGetAllListRequest);

                PositionGetAllListRequest positionGetAllListRequest = new PositionGetAllListRequest();
                positionGetAllListRequest.setTenantId(tenant.getId());
                loadPosition(positionGetAllListRequest);

                EmployeeGetAllListRequest employeeGetAllListRequest = new EmployeeGetAllListRequest();
                employeeGetAllListRequest.setTenantId(tenant.getId());
                loadEmployee(employeeGetAllListRequest);
            }
        }
    }

    // counts down the pending loads and broadcasts once the last one has finished
    private void isLoadComplete() {
        // Locks on the instance so the test, the decrement and the zero check act as one step. The
        // stack > 0 guard stops extra calls from pushing the count negative or broadcasting twice;
        // such calls can come from loads started outside initData after the count has hit zero.
        // Example: 1 becomes 0 and sends loadComplete, and a later call finds 0 and does nothing.
        synchronized (PlatformManagerImpl.this) {
            if (stack > 0) {
                stack--;
                KLog.e("stack", stack + "");
                // Only the call that lands exactly on zero broadcasts. The intent carries no data,
                // so receivers learn only that loading ended and must read the tables themselves.
                if (stack == 0) {
                    Intent intent = new Intent();
                    intent.setAction("loadComplete");
                    GlobalContext.getInstance().sendBroadcast(intent);
                }
            }
        }
    }

    /**
     * Requests a verification code and reports the outcome to the listener on the UI thread. A
     * timeout cancels the task, and the listener then gets a failure.
     */
    @Override
    public void createVeficationCode(final VefificationCodeCreateRequest request, final ActionCallbackListener<VefificationCodeCreateResponse> listener) {
        // The listener is also handed to the RequestTask constructor, but success and failure are
        // still decided by this subclass's own onPostExecute.
        final AsyncTask<String, Void, VefificationCodeCreateResponse> task = new RequestTask<VefificationCodeCreateResponse>(listener) {

            @Override
            protected VefificationCodeCreateResponse doInBackground(String... strings) {
                // Unlike most requests in this class, this call passes neither the identityId nor
                // the passport id.
                VefificationCodeCreateResponse response = ApiManager.client.execute(request);
                return response;
            }

            @Override
            protected void onPostExecute(VefificationCodeCreateResponse response) {
                // This log runs before the null check, so a missing response is logged too.
                KLog.json("lisiCode", JSON.toJSONString(response));
                // There are three outcomes. A response without error goes to onSuccess. An error
                // response or a null response goes to onFailure with an empty code and the
                // localized get_data_fail text. A null listener gets no callback.
                if (listener != null && response != null) {
                    if (!response.hasError()) {
                        KLog.json("code", JSON.toJSONString(response));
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
                    // If this timeout cancels the task, its onPostExecute never runs, so none of
                    // the callbacks above fire from here.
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
     * Checks a verification code without signing the request. It uses the same three-way handling
     * as createVeficationCode and passes the whole response object to onSuccess.
     */
    @Override
    public void checkVeficationCode(final VefificationCodeCheckRequest request, final ActionCallbackListener<VefificationCodeCheckResponse> listener) {
        final AsyncTask<String, Void, VefificationCodeCheckResponse> task = new RequestTask<VefificationCodeCheckResponse>(listener) {

            @Override
            protected VefificationCodeCheckResponse doInBackground(String... strings) {
                VefificationCodeCheckResponse response = ApiManager.client.execute(request);
                return response;
            }

            @Override
            protected void onPostExecute(VefificationCodeCheckResponse response) {
                // A server error and a null response reach onFailure with the same message, so the
                // listener cannot tell them apart.
                if (listener != null && response != null) {
                    if (!response.hasError()) {
                        KLog.json("check_code", JSON.toJSONString(response));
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
     * Uploads an attachment signed with the stored identityId. Both an error response and a null
     * response become onFailure with the generic get_data_fail text, so the server's error detail
     * does not reach the listener.
     */
    @Override
    public void uploadAttachment(final AttachmentUploadRequest request, final ActionCallbackListener<AttachmentUploadResponse> listener) {
        final AsyncTask<String, Void, AttachmentUploadResponse> task = new RequestTask<AttachmentUploadResponse>(listener) {

            @Override
            protected AttachmentUploadResponse doInBackground(String... strings) {
                AttachmentUploadResponse response = ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                return response;
            }

            @Override
            protected void onPostExecute(AttachmentUploadResponse response) {
                if (listener != null && response != null) {
                    if (!response.hasError()) {
                        KLog.json("check_code", JSON.toJSONString(response));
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
                    // Uploads get the same 15-second limit as lookups; only uploadSinglePicture
                    // allows more.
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
     * Signs the request with the passport id from GlobalContext instead of the stored identityId.
     */
    @Override
    public void uploadAttachmentByFile(final AttachmentUploadByFileIdRequest request, final ActionCallbackListener<AttachmentUploadByFileIdResponse> listener) {
        final AsyncTask<String, Void, AttachmentUploadByFileIdResponse> task = new RequestTask<AttachmentUploadByFileIdResponse>(listener) {

            @Override
            protected AttachmentUploadByFileIdResponse doInBackground(String... strings) {
                // A fresh response is created first so that an exception from execute is recorded
                // on it as a SYSTEM_ERROR carrying the exception message, instead of escaping
                // doInBackground. That error then takes the onFailure branch. When execute returns
                // normally, its result replaces this placeholder.
                AttachmentUploadByFileIdResponse response = new AttachmentUploadByFileIdResponse();
                try {
                    response = ApiManager.client.execute(request, GlobalContext.getInstance().getPassportId());
                }catch (Exception e){
                    response.addError(ErrorType.SYSTEM_ERROR,e.getMessage());
                }
                return response;
            }

            @Override
            protected void onPostExecute(AttachmentUploadByFileIdResponse response) {
                // If the response is null, no callback is made, since there is no separate branch
                // for that case.
                if (listener != null && response != null) {
                    if (!response.hasError()) {
                        KLog.json("check_code", JSON.toJSONString(response));
                        listener.onSuccess(response);
                    } else {
                        listener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                    }
                }
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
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
     * Fetches attachments by business info, signed with the passport id as in
     * uploadAttachmentByFile. There is no try/catch here, so an exception from execute is not
     * turned into an error response.
     */
    @Override
    public void getAttachmentGetByBizInfo(final AttachmentGetByBizInfoRequest request, final ActionCallbackListener<AttachmentGetByBizInfoResponse> listener) {
        final AsyncTask<String, Void, AttachmentGetByBizInfoResponse> task = new RequestTask<AttachmentGetByBizInfoResponse>(listener) {

            @Override
            protected AttachmentGetByBizInfoResponse doInBackground(String... strings) {
                AttachmentGetByBizInfoResponse response = ApiManager.client.execute(request, GlobalContext.getInstance().getPassportId());
                return response;
            }

            @Override
            protected void onPostExecute(AttachmentGetByBizInfoResponse response) {
                // A null listener skips both branches, so a caller can fire this request without
                // handling its result.
                if (listener != null && response != null) {
                    if (!response.hasError()) {
                        KLog.json("check_code", JSON.toJSONString(response));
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
     * Sends a TestRequest signed with the stored identityId. Results are handled as in
     * uploadAttachment, with the listener passed in as actionCallbackListener.
     */
    @Override
    public void test(final TestRequest testRequest, final ActionCallbackListener<TestResponse> actionCallbackListener) {
        final AsyncTask<String, Void, TestResponse> task = new RequestTask<TestResponse>(actionCallbackListener) {
            @Override
            protected TestResponse doInBackground(String... params) {
                TestResponse response = ApiManager.client.execute(testRequest, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                return response;
            }

            @Override
            protected void onPostExecute(TestResponse response) {
                if (actionCallbackListener != null && response != null) {
                    if (!response.hasError()) {
                        KLog.json("check_code", JSON.toJSONString(response));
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
     * Uploads a single picture, signed with the stored identityId, and reports through the usual
     * onSuccess and onFailure branches.
     */
    @Override
    public void uploadSinglePicture(final PictureUploadSingleRequest request, final ActionCallbackListener<PictureUploadSingleResponse> actionCallbackListener) {
        final AsyncTask<String, Void, PictureUploadSingleResponse> task = new RequestTask<PictureUploadSingleResponse>(actionCallbackListener) {
            @Override
            protected PictureUploadSingleResponse doInBackground(String... params) {
                PictureUploadSingleResponse response = ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                return response;
            }

            @Override
            protected void onPostExecute(PictureUploadSingleResponse response) {
                if (actionCallbackListener != null && response != null) {
                    if (!response.hasError()) {
                        KLog.json("check_code", JSON.toJSONString(response));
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
                    // 60000 ms gives the picture upload 60 seconds, four times the 15-second
                    // default, before cancel(true) interrupts it.
                    task.get(60000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if(task != null && task.getStatus() != AsyncTask.Status.FINISHED){
                        task.cancel(true);
                    }
                }
            }
        }).start();
    }

    /**
     * Fetches the same tenant list request type as loadTenant but only hands the raw response to
     * the listener. Nothing is stored, initData does not run, stack is untouched and no broadcast
     * is sent.
     */
    @Override
    public void getTenantsByUnionId(final TenantGetAllListByUnionIdRequest request, final ActionCallbackListener<TenantGetAllListByUnionIdResponse> listener) {
        final AsyncTask<String, Void, TenantGetAllListByUnionIdResponse> task = new RequestTask<TenantGetAllListByUnionIdResponse>(listener) {

            @Override
            protected TenantGetAllListByUnionIdResponse doInBackground(String... strings) {
                TenantGetAllListByUnionIdResponse response = ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                return response;
            }

            @Override
            protected void onPostExecute(TenantGetAllListByUnionIdResponse response) {
                if (listener != null && response != null) {
                    if (!response.hasError()) {
                        KLog.json("check_code", JSON.toJSONString(response));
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
                    // This lookup also waits 60 seconds before the watchdog cancels it, unlike
                    // loadTenant's 15.
                    task.get(60000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if(task != null && task.getStatus() != AsyncTask.Status.FINISHED){
                        task.cancel(true);
                    }
                }
            }
        }).start();
    }

    /**
     * Searches cities using the stored identityId. It logs nothing, and it reports through the
     * same success and failure branches as the other listener-based methods.
     */
    @Override
    public void searchCity(final CitySearchRequest request, final ActionCallbackListener<CitySearchResponse> citySearchListener) {
        final AsyncTask<String, Void, CitySearchResponse> task = new RequestTask<CitySearchResponse>(citySearchListener) {

            @Override
            protected CitySearchResponse doInBackground(String... strings) {
                CitySearchResponse response = ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                return response;
            }

            @Override
            protected void onPostExecute(CitySearchResponse response) {
                // An error response and a null response give the same onFailure call, with an
                // empty code and the get_data_fail text.
                if (citySearchListener != null && response != null) {
                    if (!response.hasError()) {
                        citySearchListener.onSuccess(response);
                    } else {
                        citySearchListener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                    }
                } else if (citySearchListener != null) {
                    citySearchListener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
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
     * Fetches a passport signed with the stored identityId and passes the full response to the
     * listener on success. This method does not store the result; the methods here that sign with
     * a passport id read it from GlobalContext instead.
     */
    @Override
    public void getPassport(final PassportGetRequest request, final ActionCallbackListener<PassportGetResponse> passportGetResponseActionCallbackListener) {
        final AsyncTask<String, Void, PassportGetResponse> task = new RequestTask<PassportGetResponse>(passportGetResponseActionCallbackListener) {

            @Override
            protected PassportGetResponse doInBackground(String... strings) {
                PassportGetResponse response = ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l));
                return response;
            }

            @Override
            protected void onPostExecute(PassportGetResponse response) {
                if (passportGetResponseActionCallbackListener != null && response != null) {
                    if (!response.hasError()) {
                        passportGetResponseActionCallbackListener.onSuccess(response);
                    } else {
                        passportGetResponseActionCallbackListener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                    }
                } else if (passportGetResponseActionCallbackListener != null) {
                    passportGetResponseActionCallbackListener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // As everywhere in this class, a task still running after the limit is
                    // cancelled, and its onPostExecute, with the listener callbacks in it, does
                    // not run.
                    task.get(15000, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    if(task != null && task.getStatus() != AsyncTask.Status.FINISHED){
                        task.cancel(true);
                    }
                }
            }
        }).start();
    }
}
