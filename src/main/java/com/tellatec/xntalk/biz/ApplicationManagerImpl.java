/*
 * Sends workflow and application requests off the main thread and hands each response to a
 * caller's ActionCallbackListener. Every method takes one path: a RequestTask subclass calls
 * ApiManager.client.execute on an AsyncTask pool thread with the identity id stored under
 * "identityId", then onPostExecute, on the main thread, calls onSuccess for an error-free response
 * and onFailure otherwise. Each method then starts a plain thread that waits up to 15 seconds on
 * the task and cancels it if unfinished. Shared across calls are the static client, the stored
 * identity id, and the passport id that searchUserApplication writes into GlobalContext.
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
 * Holds no fields, so one instance can serve concurrent calls; each call owns its own AsyncTask
 * and its own watchdog thread, and nothing ties one call's timeout to another's.
 */
public class ApplicationManagerImpl implements ApplicationManager {
	
	/**
	 * Sends the all-list request and reports back to listener; a response with errors gets the
	 * generic get_data_fail text, not the server's own message.
	 */
	@Override
	public void getApplicationAllList(
			final ApplicationGetAllListByUserIdRequest request,
			final ActionCallbackListener<ApplicationGetAllListByUserIdResponse> listener) {
		// Tasks run on AsyncTask's thread pool, so one waits behind no other and the watchdog
		// below times the request alone.
		final AsyncTask<String, Void, ApplicationGetAllListByUserIdResponse> task = new RequestTask<ApplicationGetAllListByUserIdResponse>(listener) {

			// The String varargs are never read: executeOnExecutor is called with no arguments,
			// and everything the request needs comes from the captured request parameter.
			@Override
			protected ApplicationGetAllListByUserIdResponse doInBackground(
					String... params) {
				// The identity id is read on the worker thread when the task runs, not when this
				// method is called; with nothing stored under "identityId", 0L is passed to
				// execute.
				ApplicationGetAllListByUserIdResponse response = ApiManager.client.execute(request,SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
				// A second, separate read of the same preference, used only for the console print;
				// it does not feed the request.
				System.out.println("========IDENTITY_ID>"+SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
				return response;
			}

			@Override
			protected void onPostExecute(
					ApplicationGetAllListByUserIdResponse result) {
				// Runs on the main thread after doInBackground returns. Both a null response and
				// one whose hasError() is true end in onFailure with an empty first argument; with
				// a null listener the response is dropped, though the request was already sent.
				if (listener != null && result != null) {
					if (!result.hasError()) {
						listener.onSuccess(result);
					} else {
						listener.onFailure("",GlobalContext.getInstance().getString(R.string.get_data_fail));
					}
				} else if (listener != null) {
					listener.onFailure("",GlobalContext.getInstance().getString(R.string.get_data_fail));
				}
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

		// The 15000 ms budget starts when this watchdog thread starts, just after the request
		// starts on the thread pool. Each call holds one extra thread for up to 15 seconds.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Blocks this thread until doInBackground returns or 15000 ms pass. Example: a
					// reply at 4 s lets get return at 4 s and the thread ends with no action; a
					// request still running at 15 s throws TimeoutException into the catch.
					task.get(15000L,TimeUnit.MILLISECONDS);
				} catch (Exception e) {
					// Every exception from get lands here, including ExecutionException when
					// execute throws and CancellationException after an outside cancel; the status
					// check skips a task that already reached FINISHED.
					if (task != null&& task.getStatus() != AsyncTask.Status.FINISHED) {
						// cancel(true) interrupts the worker thread. AsyncTask then calls
						// onCancelled instead of onPostExecute, which reports the timeout to the
						// listener as a failure.
						task.cancel(true);
					}
				}
			}
		}).start();
	}
	
	/**
	 * Differs from the other methods in two ways: success stores the passport id in GlobalContext,
	 * and a server error passes on the first error's own message instead of get_data_fail.
	 */
	@Override
	public void searchUserApplication(final UserApplicationSearchRequest request,
			final ActionCallbackListener<UserApplicationSearchResponse> listener) {
		final AsyncTask<String, Void, UserApplicationSearchResponse> task = new RequestTask<UserApplicationSearchResponse>(listener) {

			@Override
			protected UserApplicationSearchResponse doInBackground(
					String... params) {
				UserApplicationSearchResponse response = ApiManager.client.execute(request,SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
				return response;
			}

			@Override
			protected void onPostExecute(
					UserApplicationSearchResponse result) {
				if (listener != null && result != null) {
					if (!result.hasError()) {
						// Written before onSuccess so the listener already finds the new value in
						// GlobalContext; a null passport id stores 0 rather than keeping the
						// previous one.
						GlobalContext.getInstance().setPassportId(result.getPassportId() == null ? 0 : result.getPassportId());
						listener.onSuccess(result);
					} else {
						// Only the first entry of getErrors() is used; any further errors are not
						// shown to the listener.
						listener.onFailure("",result.getErrors().get(0).getMessage());
					}
				} else if (listener != null) {
					// A null response has no errors to read, so this branch falls back to the
					// generic get_data_fail text.
					listener.onFailure("",GlobalContext.getInstance().getString(R.string.get_data_fail));
				}
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

		// Same 15 second watchdog as in getApplicationAllList, started as a new plain thread
		// rather than on the AsyncTask pool, so it never takes a pool slot from a request.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					task.get(15000L,TimeUnit.MILLISECONDS);
				} catch (Exception e) {
					if (task != null&& task.getStatus() != AsyncTask.Status.FINISHED) {
						task.cancel(true);
					}
				}
			}
		}).start();
	}
	
	/**
	 * Sends the update and hands the response to listener unchanged; a server error and a null
	 * response look the same to the caller, both giving get_data_fail.
	 */
	@Override
	public void updateUserApplication(final UserApplicationUpdateRequest request,
			final ActionCallbackListener<UserApplicationUpdateResponse> listener) {
		final AsyncTask<String, Void, UserApplicationUpdateResponse> task = new RequestTask<UserApplicationUpdateResponse>(listener) {

			@Override
			protected UserApplicationUpdateResponse doInBackground(
					String... params) {
				UserApplicationUpdateResponse response = ApiManager.client.execute(request,SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
				return response;
			}

			@Override
			protected void onPostExecute(
					UserApplicationUpdateResponse result) {
				if (listener != null && result != null) {
					if (!result.hasError()) {
						listener.onSuccess(result);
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
					// The watchdog's cancel acts only on the local task; it makes no request to
					// the server on its own.
					task.get(15000L,TimeUnit.MILLISECONDS);
				} catch (Exception e) {
					if (task != null&& task.getStatus() != AsyncTask.Status.FINISHED) {
						task.cancel(true);
					}
				}
			}
		}).start();
	}

	/**
	 * Sends the created-task query; no field of the response is read or stored here, the whole
	 * object goes to onSuccess.
	 */
	@Override
	public void findMyCreated(final MyCreatedTaskFindRequest request,
			final ActionCallbackListener<MyCreatedTaskFindResponse> listener) {
		final AsyncTask<String, Void, MyCreatedTaskFindResponse> task = new RequestTask<MyCreatedTaskFindResponse>(listener) {

			@Override
			protected MyCreatedTaskFindResponse doInBackground(
					String... params) {
				// execute runs synchronously on the pool thread; cancel(true) from the watchdog
				// interrupts this thread, and how execute reacts to the interrupt depends on the
				// client.
				MyCreatedTaskFindResponse response = ApiManager.client.execute(request,SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
				return response;
			}

			@Override
			protected void onPostExecute(
					MyCreatedTaskFindResponse result) {
				if (listener != null && result != null) {
					if (!result.hasError()) {
						listener.onSuccess(result);
					} else {
						listener.onFailure("",GlobalContext.getInstance().getString(R.string.get_data_fail));
					}
				} else if (listener != null) {
					listener.onFailure("",GlobalContext.getInstance().getString(R.string.get_data_fail));
				}
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

		// The watchdog captures only task; the listener is reached solely through the task's own
		// callbacks.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					task.get(15000L,TimeUnit.MILLISECONDS);
				} catch (Exception e) {
					if (task != null&& task.getStatus() != AsyncTask.Status.FINISHED) {
						task.cancel(true);
					}
				}
			}
		}).start();
	}

	/**
	 * Follows the same pattern, with the same 15 second limit.
	 */
	@Override
	public void findMyToDoTask(final MyToDoTaskFindRequest request,
			final ActionCallbackListener<MyToDoTaskFindResponse> listener) {
		// request and listener are captured finals read later on the pool thread and the main
		// thread, so request must be fully built before this method is called.
		final AsyncTask<String, Void, MyToDoTaskFindResponse> task = new RequestTask<MyToDoTaskFindResponse>(listener) {

			@Override
			protected MyToDoTaskFindResponse doInBackground(
					String... params) {
				MyToDoTaskFindResponse response = ApiManager.client.execute(request,SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
				return response;
			}

			@Override
			protected void onPostExecute(
					MyToDoTaskFindResponse result) {
				if (listener != null && result != null) {
					if (!result.hasError()) {
						listener.onSuccess(result);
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
					// With a 15 second cap per call, firing several of these at once starts one
					// extra waiting thread for each.
					task.get(15000L,TimeUnit.MILLISECONDS);
				} catch (Exception e) {
					if (task != null&& task.getStatus() != AsyncTask.Status.FINISHED) {
						task.cancel(true);
					}
				}
			}
		}).start();
	}

	/**
	 * Follows the same pattern; if the watchdog cancels the task, the listener gets a failure.
	 */
	@Override
	public void findfinishedTask(final MyFinishedTaskFindRequest request,
			final ActionCallbackListener<MyFinishedTaskFindResponse> listener) {
		final AsyncTask<String, Void, MyFinishedTaskFindResponse> task = new RequestTask<MyFinishedTaskFindResponse>(listener) {

			@Override
			protected MyFinishedTaskFindResponse doInBackground(
					String... params) {
				// If execute throws instead of returning, onPostExecute is skipped and the
				// watchdog's get throws ExecutionException, so the catch below runs.
				MyFinishedTaskFindResponse response = ApiManager.client.execute(request,SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
				return response;
			}

			@Override
			protected void onPostExecute(
					MyFinishedTaskFindResponse result) {
				if (listener != null && result != null) {
					if (!result.hasError()) {
						listener.onSuccess(result);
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
					task.get(15000L,TimeUnit.MILLISECONDS);
				} catch (Exception e) {
					if (task != null&& task.getStatus() != AsyncTask.Status.FINISHED) {
						task.cancel(true);
					}
				}
			}
		}).start();
	}

	/**
	 * Fetches a single flow step; like the list queries, it treats errors in the response the same
	 * as no response at all.
	 */
	@Override
	public void getFlowStep(final FlowStepGetRequest request,
			final ActionCallbackListener<FlowStepGetResponse> listener) {
		final AsyncTask<String, Void, FlowStepGetResponse> task = new RequestTask<FlowStepGetResponse>(listener) {

			@Override
			protected FlowStepGetResponse doInBackground(
					String... params) {
				FlowStepGetResponse response = ApiManager.client.execute(request,SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
				return response;
			}

			@Override
			protected void onPostExecute(
					FlowStepGetResponse result) {
				if (listener != null && result != null) {
					if (!result.hasError()) {
						listener.onSuccess(result);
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
					task.get(15000L,TimeUnit.MILLISECONDS);
				} catch (Exception e) {
					if (task != null&& task.getStatus() != AsyncTask.Status.FINISHED) {
						task.cancel(true);
					}
				}
			}
		}).start();
	}

	/**
	 * Sends the form request; the FlowFormGetResponse is passed on untouched, with no check on its
	 * contents beyond hasError().
	 */
	@Override
	public void flowFromGet(final FlowFormGetRequest request,
			final ActionCallbackListener<FlowFormGetResponse> listener) {
		final AsyncTask<String, Void, FlowFormGetResponse> task = new RequestTask<FlowFormGetResponse>(listener) {

			@Override
			protected FlowFormGetResponse doInBackground(
					String... params) {
				FlowFormGetResponse response = ApiManager.client.execute(request,SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
				return response;
			}

			@Override
			protected void onPostExecute(
					FlowFormGetResponse result) {
				if (listener != null && result != null) {
					if (!result.hasError()) {
						listener.onSuccess(result);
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
					task.get(15000L,TimeUnit.MILLISECONDS);
				} catch (Exception e) {
					if (task != null&& task.getStatus() != AsyncTask.Status.FINISHED) {
						task.cancel(true);
					}
				}
			}
		}).start();
	}

	/**
	 * Sends the flow request under the current identity id; the same error and timeout handling
	 * applies.
	 */
	@Override
	public void getFlows(final FlowGetRequest request,
			final ActionCallbackListener<FlowGetResponse> listener) {
		final AsyncTask<String, Void, FlowGetResponse> task = new RequestTask<FlowGetResponse>(listener) {

			@Override
			protected FlowGetResponse doInBackground(
					String... params) {
				FlowGetResponse response = ApiManager.client.execute(request,SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
				return response;
			}

			@Override
			protected void onPostExecute(
					FlowGetResponse result) {
				// hasError() is only reached for a non-null result, because the null test comes
				// first and && stops on false.
				if (listener != null && result != null) {
					if (!result.hasError()) {
						listener.onSuccess(result);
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
					task.get(15000L,TimeUnit.MILLISECONDS);
				} catch (Exception e) {
					if (task != null&& task.getStatus() != AsyncTask.Status.FINISHED) {
						task.cancel(true);
					}
				}
			}
		}).start();
	}

	/**
	 * Nothing here retries the approval: each call sends the request at most once, and an
	 * erroneous or null response leads to a single onFailure.
	 */
	@Override
	public void approveFlowStep(final FlowStepApproveRequest request,
			final ActionCallbackListener<FlowStepApproveResponse> listener) {
		final AsyncTask<String, Void, FlowStepApproveResponse> task = new RequestTask<FlowStepApproveResponse>(listener) {

			@Override
			protected FlowStepApproveResponse doInBackground(
					String... params) {
				FlowStepApproveResponse response = ApiManager.client.execute(request,SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
				return response;
			}

			@Override
			protected void onPostExecute(
					FlowStepApproveResponse result) {
				if (listener != null && result != null) {
					if (!result.hasError()) {
						listener.onSuccess(result);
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
					task.get(15000L,TimeUnit.MILLISECONDS);
				} catch (Exception e) {
					if (task != null&& task.getStatus() != AsyncTask.Status.FINISHED) {
						task.cancel(true);
					}
				}
			}
		}).start();
	}

	/**
	 * Sends the rejection under the current identity id; as with approval it is not retried, and
	 * response errors collapse into get_data_fail.
	 */
	@Override
	public void rejectFlowStep(final FlowStepRejectRequest request,
			final ActionCallbackListener<FlowStepRejectResponse> listener) {
		final AsyncTask<String, Void, FlowStepRejectResponse> task = new RequestTask<FlowStepRejectResponse>(listener) {

			@Override
			protected FlowStepRejectResponse doInBackground(
					String... params) {
				FlowStepRejectResponse response = ApiManager.client.execute(request,SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
				return response;
			}

			@Override
			protected void onPostExecute(
					FlowStepRejectResponse result) {
				if (listener != null && result != null) {
					if (!result.hasError()) {
						listener.onSuccess(result);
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
					task.get(15000L,TimeUnit.MILLISECONDS);
				} catch (Exception e) {
					if (task != null&& task.getStatus() != AsyncTask.Status.FINISHED) {
						task.cancel(true);
					}
				}
			}
		}).start();
	}

	/**
	 * Sends the transfer request; the response object reaches onSuccess untouched, and its errors,
	 * if any, are replaced by the generic message.
	 */
	@Override
	public void transferFlowStep(final FlowStepTransferRequest request,
			final ActionCallbackListener<FlowStepTransferResponse> listener) {
		final AsyncTask<String, Void, FlowStepTransferResponse> task = new RequestTask<FlowStepTransferResponse>(listener) {

			@Override
			protected FlowStepTransferResponse doInBackground(
					String... params) {
				FlowStepTransferResponse response = ApiManager.client.execute(request,SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
				return response;
			}

			@Override
			protected void onPostExecute(
					FlowStepTransferResponse result) {
				if (listener != null && result != null) {
					if (!result.hasError()) {
						listener.onSuccess(result);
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
					// Each call starts its own watchdog, so two quick transfers run two timers
					// that do not share a deadline.
					task.get(15000L,TimeUnit.MILLISECONDS);
				} catch (Exception e) {
					if (task != null&& task.getStatus() != AsyncTask.Status.FINISHED) {
						task.cancel(true);
					}
				}
			}
		}).start();
	}

	/**
	 * Sends the step search; handling matches getFlowStep, differing only in the request and
	 * response types.
	 */
	@Override
	public void findFlowStep(final FlowStepFindRequest request,
			final ActionCallbackListener<FlowStepFindResponse> listener) {
		final AsyncTask<String, Void, FlowStepFindResponse> task = new RequestTask<FlowStepFindResponse>(listener) {

			@Override
			protected FlowStepFindResponse doInBackground(
					String... params) {
				FlowStepFindResponse response = ApiManager.client.execute(request,SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
				return response;
			}

			@Override
			protected void onPostExecute(
					FlowStepFindResponse result) {
				if (listener != null && result != null) {
					if (!result.hasError()) {
						listener.onSuccess(result);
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
					task.get(15000L,TimeUnit.MILLISECONDS);
				} catch (Exception e) {
					if (task != null&& task.getStatus() != AsyncTask.Status.FINISHED) {
						task.cancel(true);
					}
				}
			}
		}).start();
	}

	/**
	 * Creates a comment record through the same path; a null listener still lets the request go
	 * out, and only the result is discarded.
	 */
	@Override
	public void commentRecordCreate(final CommentRecordCreateRequest request,
			final ActionCallbackListener<CommentRecordCreateResponse> listener) {
		final AsyncTask<String, Void, CommentRecordCreateResponse> task = new RequestTask<CommentRecordCreateResponse>(listener) {

			@Override
			protected CommentRecordCreateResponse doInBackground(
					String... params) {
				CommentRecordCreateResponse response = ApiManager.client.execute(request,SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
				return response;
			}

			@Override
			protected void onPostExecute(
					CommentRecordCreateResponse result) {
				if (listener != null && result != null) {
					if (!result.hasError()) {
						listener.onSuccess(result);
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
					task.get(15000L,TimeUnit.MILLISECONDS);
				} catch (Exception e) {
					if (task != null&& task.getStatus() != AsyncTask.Status.FINISHED) {
						task.cancel(true);
					}
				}
			}
		}).start();
	}

	/**
	 * Fetches steps and comment records in one request and response pair, using the same identity
	 * id lookup and 15 second watchdog as the rest of the class.
	 */
	@Override
	public void getFlowStepAndCommentRecord(final FlowStepAndCommentRecordGetRequest request,
			final ActionCallbackListener<FlowStepAndCommentRecordGetResponse> listener) {
		final AsyncTask<String, Void, FlowStepAndCommentRecordGetResponse> task = new RequestTask<FlowStepAndCommentRecordGetResponse>(listener) {

			@Override
			protected FlowStepAndCommentRecordGetResponse doInBackground(
					String... params) {
				FlowStepAndCommentRecordGetResponse response = ApiManager.client.execute(request,SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
				return response;
			}

			@Override
			protected void onPostExecute(
					FlowStepAndCommentRecordGetResponse result) {
				if (listener != null && result != null) {
					if (!result.hasError()) {
						listener.onSuccess(result);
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
					// The wait starts only after executeOnExecutor has returned, so any time the
					// task spends queued on the pool counts toward the 15 seconds.
					task.get(15000L,TimeUnit.MILLISECONDS);
				} catch (Exception e) {
					if (task != null&& task.getStatus() != AsyncTask.Status.FINISHED) {
						task.cancel(true);
					}
				}
			}
		}).start();
	}
}
