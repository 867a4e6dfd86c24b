/*
 * Runs each account and session call to the server in an AsyncTask and reports the outcome to an
 * ActionCallbackListener from onPostExecute. Every method follows the same path: doInBackground
 * sends the captured request through the shared ApiManager.client, onPostExecute turns the
 * response into onSuccess or onFailure, and a separate watchdog thread cancels the task if it has
 * not finished within 15 seconds. Five flows (login, refreshIdentity, loginUnion,
 * registUnionForXueda and loginBySMSCode) also sign in to the NIM instant-messaging service. They
 * write the new session into shared preferences, and all but refreshIdentity also into
 * XNTalkCache, only once that sign-in succeeds. State shared between calls lives only in those
 * global stores, the UnionTask table and the DataCacheManager rebuild.
 */
package com.tellatec.xntalk.biz;

import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.socks.library.KLog;
import com.tellatec.api.request.xntalk.IdentityRefreshRequest;
import com.tellatec.api.request.xntalk.LoginBySMSCodeRequest;
import com.tellatec.api.request.xntalk.LoginPasswordResetRequest;
import com.tellatec.api.request.xntalk.LoginRequest;
import com.tellatec.api.request.xntalk.LogoutRequest;
import com.tellatec.api.request.xntalk.PassportGetByUnionIdRequest;
import com.tellatec.api.request.xntalk.ScanLoginUpdateRequest;
import com.tellatec.api.request.xntalk.UnionActiveStatusSetRequest;
import com.tellatec.api.request.xntalk.UnionCreateRequest;
import com.tellatec.api.request.xntalk.UnionOAuthBindRequest;
import com.tellatec.api.request.xntalk.UnionOAuthLoginRequest;
import com.tellatec.api.request.xntalk.UnionOAuthRegisterRequest;
import com.tellatec.api.request.xntalk.UnionOauthCheckRequest;
import com.tellatec.api.response.xntalk.IdentityRefreshResponse;
import com.tellatec.api.response.xntalk.LoginBySMSCodeResponse;
import com.tellatec.api.response.xntalk.LoginPasswordResetResponse;
import com.tellatec.api.response.xntalk.LoginResponse;
import com.tellatec.api.response.xntalk.LogoutResponse;
import com.tellatec.api.response.xntalk.PassportGetByUnionIdResponse;
import com.tellatec.api.response.xntalk.ScanLoginUpdateResponse;
import com.tellatec.api.response.xntalk.UnionActiveStatusSetResponse;
import com.tellatec.api.response.xntalk.UnionCreateResponse;
import com.tellatec.api.response.xntalk.UnionOAuthBindResponse;
import com.tellatec.api.response.xntalk.UnionOAuthLoginResponse;
import com.tellatec.api.response.xntalk.UnionOAuthRegisterResponse;
import com.tellatec.api.response.xntalk.UnionOauthCheckResponse;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.app.XNTalkCache;
import com.tellatec.xntalk.support.db.UnionTask;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.uikit.cache.DataCacheManager;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;

import java.util.concurrent.TimeUnit;

/**
 * Holds no fields, so each call builds its own task and watchdog thread, and concurrent calls
 * interact only through the global stores they write.
 */
public class SecurityManagerImpl implements SecurityManager {

	/**
	 * Logs in with account credentials. On a server success the union is saved through UnionTask,
	 * then NIM sign-in is attempted. Only after NIM reports success are the cache and preferences
	 * written and listener.onSuccess called, so the caller never gets success without an IM
	 * session.
	 */
	@Override
	public void login(final LoginRequest request, final ActionCallbackListener<LoginResponse> listener) {
		AsyncTask<String, Void, LoginResponse> task = new RequestTask<LoginResponse>(listener){

			@Override
			protected LoginResponse doInBackground(String... loginParams) {
				// Runs on a pool thread. The request is captured from the enclosing method, so the
				// varargs parameter is not used and execute is started with no arguments.
				LoginResponse response =ApiManager.client.execute(request);
				return response;
			}
			@Override
			protected void onPostExecute(final LoginResponse response) {
				// A null response skips all storage and goes to the generic get_data_fail message
				// in the final else.
				if (listener != null && response != null) {
					if(!response.hasError()){
						// The union row is written before the NIM sign-in, so it is stored even if
						// that sign-in later fails.
						UnionTask.getInstance().insertOrReplace(response.getUnion());
						// The imId serves as both NIM account and token; for example, an imId of
						// 4711 gives LoginInfo("4711", "4711").
						LoginInfo info = new LoginInfo(String.valueOf(response.getUnion().getImId()),String.valueOf(response.getUnion().getImId()));
						RequestCallback<LoginInfo> callback =
								new RequestCallback<LoginInfo>() {
									@Override
									public void onSuccess(LoginInfo param) {

										KLog.json(JSON.toJSONString(param));
										// These writes run only inside the NIM success callback.
										// The account, password and unionId keys all receive the
										// union id, while loginAccount keeps the account string
										// from the request rather than from the returned union.
										XNTalkCache.setAccount(String.valueOf(response.getUnion().getId()));
										XNTalkCache.setImId(response.getUnion().getImId());
										SharedPreferenceUtils.putValue(GlobalContext.getInstance(), "loginAccount", request.getAccount());
										SharedPreferenceUtils.putValue(GlobalContext.getInstance(), "account", String.valueOf(response.getUnion().getId()));
										SharedPreferenceUtils.putValue(GlobalContext.getInstance(), "password", String.valueOf(response.getUnion().getId()));
										SharedPreferenceUtils.putValue(GlobalContext.getInstance(), "unionId", response.getUnion().getId());
										SharedPreferenceUtils.putValue(GlobalContext.getInstance(), "imId", response.getUnion().getImId());
										// The identity is kept twice: once as a JSON string, and
										// again as separate identityId and expireTime entries.
										SharedPreferenceUtils.putValue(GlobalContext.getInstance(), "identity", JSON.toJSONString(response.getIdentity()));
										SharedPreferenceUtils.putValue(GlobalContext.getInstance(), "identityId", response.getIdentity().getId());
										// expireTime is saved as the long returned by getTime() on
										// the identity's expire time, not as the object itself.
										SharedPreferenceUtils.putValue(GlobalContext.getInstance(), "expireTime", response.getIdentity().getExpireTime().getTime());
										// The data cache rebuild starts only after the preferences
										// above hold the new identity, and the listener is
										// notified after that.
										DataCacheManager.buildDataCacheAsync();
										listener.onSuccess(response);
									}

									@Override
									public void onFailed(int code) {
										// NIM failure code 302 gets its own fixed message; every
										// other code maps to get_data_fail.
										if(code == 302){
											listener.onFailure("","云信登录失败");
										}else{
											listener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
										}
									}

									@Override
									public void onException(Throwable exception) {
										listener.onFailure("",GlobalContext.getInstance().getString(R.string.get_data_fail));
									}
								};
						// The result comes back through the callback above, and onPostExecute
						// returns straight away, so the listener is notified later, from the NIM
						// callback.
						NIMClient.getService(AuthService.class).login(info).setCallback(callback);
					}
					else {
						// For a server-flagged error, the first error's message is shown when the
						// list is non-null and non-empty; otherwise the generic string is used.
						if (response.getErrors() != null && response.getErrors().size() > 0) {
							listener.onFailure("", response.getErrors().get(0).getMessage());
						} else {
							listener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
						}
					}
				}
				else {
					listener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
				}
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		// Watchdog thread. task.get can block for up to 15000 ms, so it runs here rather than on
		// the caller's thread. If get throws, whether a TimeoutException after 15 seconds, an
		// interruption or an exception from doInBackground, the task is cancelled with
		// interruption unless it already finished. A cancelled AsyncTask calls onCancelled instead
		// of onPostExecute.
		new Thread(new Runnable(){

			@Override
			public void run() {
				try {
					// get returns as soon as doInBackground completes, possibly before
					// onPostExecute runs. On that path nothing is cancelled, so the NIM sign-in
					// started from onPostExecute is not bound by the 15 seconds.
					task.get(15000, TimeUnit.MILLISECONDS);

				} catch (Exception e) {
					// The FINISHED check avoids cancelling a task whose result handling has
					// already completed.
					if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
						task.cancel(true);
					}
				}
			}

		}).start();
	}


	/**
	 * Sends the logout request and reports the server's answer only. No cache, preference or NIM
	 * session is touched here. The RequestTask is also given logout_fail, which is the fallback
	 * message below.
	 */
	@Override
	public void loginOut(final LogoutRequest request, final ActionCallbackListener<LogoutResponse> listener) {
		AsyncTask<String, Void, LogoutResponse> task = new RequestTask<LogoutResponse>(listener, R.string.logout_fail){

			@Override
			protected LogoutResponse doInBackground(String... loginParams) {
				// The response is returned as is; the outcome is decided in onPostExecute on the
				// main thread.
				LogoutResponse response =ApiManager.client.execute(request);
				return response;
			}
			@Override
			protected void onPostExecute(LogoutResponse response) {
				if (listener != null && response != null) {
					if(!response.hasError()){
						listener.onSuccess(response);
					}else{
						// The first server error message is preferred, and an empty error list
						// falls back to logout_fail.
						if(response.getErrors().size() > 0){
							listener.onFailure("", response.getErrors().get(0).getMessage());
						}
						else {
							listener.onFailure("", GlobalContext.getInstance().getString(R.string.logout_fail));
						}
					}
				}
				else {
					listener.onFailure("", GlobalContext.getInstance().getString(R.string.logout_fail));
				}
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		// Same 15-second watchdog as in login. Because only the HTTP call runs in doInBackground,
		// a timeout here means no message is delivered from onPostExecute.
		new Thread(new Runnable(){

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
	 * Creates a union account on the server and passes the response through without storing
	 * anything locally. On failure the listener gets the first server error message, or
	 * user_create_fail if there is none or the response is null.
	 */
	@Override
	public void createUnion(final UnionCreateRequest request, final ActionCallbackListener<UnionCreateResponse> listener) {
		AsyncTask<String, Void, UnionCreateResponse> task = new RequestTask<UnionCreateResponse>(listener, R.string.user_create_fail){

			@Override
			protected UnionCreateResponse doInBackground(String... phones) {
				UnionCreateResponse response = ApiManager.client.execute(request);
				return response;
			}
			@Override
			protected void onPostExecute(UnionCreateResponse response) {
				if (listener != null && response != null) {
					// Success hands the whole response to the listener, which must read any
					// created union from it.
					if(!response.hasError()){
						listener.onSuccess(response);
					}else{
						if(response.getErrors().size() > 0){
							listener.onFailure("", response.getErrors().get(0).getMessage());
						}
						else {
							listener.onFailure("", GlobalContext.getInstance().getString(R.string.user_create_fail));

						}
					}

				}
				else {
					listener.onFailure("", GlobalContext.getInstance().getString(R.string.user_create_fail));

				}
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		new Thread(new Runnable(){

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
	 * Resets the login password. Unlike login, any server error here is reported with the generic
	 * get_data_fail string, and the server's own messages are not forwarded.
	 */
	@Override
	public void resetLoginPassword(final LoginPasswordResetRequest request, final ActionCallbackListener<LoginPasswordResetResponse> actionCallbackListener) {
		AsyncTask<String, Void, LoginPasswordResetResponse> task = new RequestTask<LoginPasswordResetResponse>(actionCallbackListener) {
			@Override
			protected LoginPasswordResetResponse doInBackground(String... loginParams) {
				LoginPasswordResetResponse response = ApiManager.client.execute(request);
				return response;
			}

			@Override
			protected void onPostExecute(final LoginPasswordResetResponse response) {
				if (actionCallbackListener != null && response != null) {
					if (!response.hasError()) {
						actionCallbackListener.onSuccess(response);
					} else {

						actionCallbackListener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
					}
				} else {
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
					if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
						task.cancel(true);
					}
				}
			}

		}).start();
	}
	/**
	 * Sends a scan-login update and forwards the response unchanged on success. Every failure
	 * path, whether a server error or a null response, uses get_data_fail.
	 */
	@Override
	public void updateScanLogin(final ScanLoginUpdateRequest request, final ActionCallbackListener<ScanLoginUpdateResponse> actionCallbackListener) {
		AsyncTask<String, Void, ScanLoginUpdateResponse> task = new RequestTask<ScanLoginUpdateResponse>(actionCallbackListener) {
			@Override
			protected ScanLoginUpdateResponse doInBackground(String... preQueryData) {
				ScanLoginUpdateResponse response = ApiManager.client.execute(request);
				return response;
			}

			@Override
			protected void onPostExecute(final ScanLoginUpdateResponse response) {
				if (actionCallbackListener != null && response != null) {
					if (!response.hasError()) {
						actionCallbackListener.onSuccess(response);
					} else {

						actionCallbackListener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
					}
				} else {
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
					if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
						task.cancel(true);
					}
				}
			}

		}).start();
	}

	/**
	 * Obtains a fresh identity for passportId, which is passed to the client alongside the
	 * request. Before storing it, NIM is signed in again with the imId saved by an earlier login.
	 * Only the identity keys are rewritten; the union, account and imId entries keep their earlier
	 * values.
	 */
	@Override
	public void refreshIdentity(final IdentityRefreshRequest request, final long passportId,final ActionCallbackListener<IdentityRefreshResponse> actionCallbackListener) {
		AsyncTask<String, Void, IdentityRefreshResponse> task = new RequestTask<IdentityRefreshResponse>(actionCallbackListener) {
			@Override
			protected IdentityRefreshResponse doInBackground(String... preQueryData) {
				// This overload of execute takes passportId in addition to the request object.
				IdentityRefreshResponse response = ApiManager.client.execute(request,passportId);
				return response;
			}

			@Override
			protected void onPostExecute(final IdentityRefreshResponse response) {
				if (actionCallbackListener != null && response != null) {
					if (!response.hasError()) {
						// Account and token both come from the "imId" preference, read with "0" as
						// the default when no login has stored one. The read uses the activity
						// held by GlobalContext, while the writes below use GlobalContext itself.
						LoginInfo info = new LoginInfo(SharedPreferenceUtils.getValue(GlobalContext.getInstance().getActivity(),"imId","0"), SharedPreferenceUtils.getValue(GlobalContext.getInstance().getActivity(),"imId","0"));
						RequestCallback<LoginInfo> callback =
								new RequestCallback<LoginInfo>() {
									@Override
									public void onSuccess(LoginInfo param) {
										// Runs only after the NIM sign-in succeeds, so a failed
										// sign-in leaves the previous identity, identityId and
										// expireTime in place.
										SharedPreferenceUtils.putValue(GlobalContext.getInstance(), "identity", JSON.toJSONString(response.getIdentity()));
										SharedPreferenceUtils.putValue(GlobalContext.getInstance(), "identityId", response.getIdentity().getId());
										SharedPreferenceUtils.putValue(GlobalContext.getInstance(), "expireTime", response.getIdentity().getExpireTime().getTime());
										// The cache is rebuilt against the refreshed identity just
										// stored, before the listener is told of success.
										DataCacheManager.buildDataCacheAsync();
										actionCallbackListener.onSuccess(response);
									}

									@Override
									public void onFailed(int code) {
											// The NIM failure code is not examined here; every
											// code gives get_data_fail.
											actionCallbackListener.onFailure("",GlobalContext.getInstance().getString(R.string.get_data_fail));
									}

									@Override
									public void onException(Throwable exception) {
										actionCallbackListener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
									}
								};
						NIMClient.getService(AuthService.class).login(info).setCallback(callback);
					} else {

						actionCallbackListener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
					}
				} else {
					actionCallbackListener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
				}
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		// Times only the server request; the NIM sign-in above starts after get has already
		// returned.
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
	 * Looks up a passport by union id and forwards the response on success. Any server error or
	 * null response is reported as get_data_fail.
	 */
	@Override
	public void PassportGetByUnionId(final PassportGetByUnionIdRequest request,final ActionCallbackListener<PassportGetByUnionIdResponse> actionCallbackListener) {
		AsyncTask<String, Void, PassportGetByUnionIdResponse> task = new RequestTask<PassportGetByUnionIdResponse>(actionCallbackListener) {
			@Override
			protected PassportGetByUnionIdResponse doInBackground(String... preQueryData) {
				PassportGetByUnionIdResponse response = ApiManager.client.execute(request);
				return response;
			}

			@Override
			protected void onPostExecute(final PassportGetByUnionIdResponse response) {
				if (actionCallbackListener != null && response != null) {
					if (!response.hasError()) {
						actionCallbackListener.onSuccess(response);
					} else {

						actionCallbackListener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
					}
				} else {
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
					if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
						task.cancel(true);
					}
				}
			}

		}).start();
	}
	/**
	 * Checks an OAuth union with the server and forwards the response on success. On a server
	 * error, the message of the first entry in the error list is passed to the listener.
	 */
	@Override
	public void checkUnion(final UnionOauthCheckRequest request,final ActionCallbackListener<UnionOauthCheckResponse> actionCallbackListener) {
		AsyncTask<String, Void, UnionOauthCheckResponse> task = new RequestTask<UnionOauthCheckResponse>(actionCallbackListener) {
			@Override
			protected UnionOauthCheckResponse doInBackground(String... preQueryData) {
				UnionOauthCheckResponse response = ApiManager.client.execute(request);
				return response;
			}

			@Override
			protected void onPostExecute(final UnionOauthCheckResponse response) {
				if (actionCallbackListener != null && response != null) {
					if (!response.hasError()) {
						actionCallbackListener.onSuccess(response);
					} else {
						actionCallbackListener.onFailure("", response.getErrors().get(0).getMessage());
					}
				} else {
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
					if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
						task.cancel(true);
					}
				}
			}

		}).start();
	}

	/**
	 * Binds an OAuth account to a union. Success forwards the response, and every failure uses
	 * get_data_fail, whatever the server's own message.
	 */
	@Override
	public void bindUnion(final UnionOAuthBindRequest request,final ActionCallbackListener<UnionOAuthBindResponse> actionCallbackListener) {
		AsyncTask<String, Void, UnionOAuthBindResponse> task = new RequestTask<UnionOAuthBindResponse>(actionCallbackListener) {
			@Override
			protected UnionOAuthBindResponse doInBackground(String... preQueryData) {
				UnionOAuthBindResponse response =ApiManager.client.execute(request);
				return response;
			}

			@Override
			protected void onPostExecute(final UnionOAuthBindResponse response) {
				if (actionCallbackListener != null && response != null) {
					if (!response.hasError()) {
						actionCallbackListener.onSuccess(response);
					} else {

						actionCallbackListener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
					}
				} else {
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
					if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
						task.cancel(true);
					}
				}
			}

		}).start();
	}
	/**
	 * OAuth login in the same sequence as login: store the union, sign in to NIM with the imId,
	 * then persist and notify. It differs in taking loginAccount from the returned union rather
	 * than the request, adding the union JSON, and mapping every NIM failure code to
	 * get_data_fail.
	 */
	@Override
	public void loginUnion(final UnionOAuthLoginRequest request, final ActionCallbackListener<UnionOAuthLoginResponse> listener) {
		AsyncTask<String, Void, UnionOAuthLoginResponse> task = new RequestTask<UnionOAuthLoginResponse>(listener){

			@Override
			protected UnionOAuthLoginResponse doInBackground(String... loginParams) {
				UnionOAuthLoginResponse response =ApiManager.client.execute(request);
				return response;
			}
			@Override
			protected void onPostExecute(final UnionOAuthLoginResponse response) {
				if (listener != null && response != null) {
					if(!response.hasError()){
						UnionTask.getInstance().insertOrReplace(response.getUnion());
						LoginInfo info = new LoginInfo(String.valueOf(response.getUnion().getImId()),String.valueOf(response.getUnion().getImId()));
						RequestCallback<LoginInfo> callback =
								new RequestCallback<LoginInfo>() {
									@Override
									public void onSuccess(LoginInfo param) {

										KLog.json(JSON.toJSONString(param));
										XNTalkCache.setAccount(String.valueOf(response.getUnion().getId()));
										XNTalkCache.setImId(response.getUnion().getImId());
										SharedPreferenceUtils.putValue(GlobalContext.getInstance(), "loginAccount", response.getUnion().getAccount());
										// Stores the whole union as JSON under "union", a key that
										// the account-and-password login does not write.
										SharedPreferenceUtils.putValue(GlobalContext.getInstance(), "union", JSON.toJSONString(response.getUnion()));
										SharedPreferenceUtils.putValue(GlobalContext.getInstance(), "account", String.valueOf(response.getUnion().getId()));
										SharedPreferenceUtils.putValue(GlobalContext.getInstance(), "password", String.valueOf(response.getUnion().getId()));
										SharedPreferenceUtils.putValue(GlobalContext.getInstance(), "unionId", response.getUnion().getId());
										SharedPreferenceUtils.putValue(GlobalContext.getInstance(), "imId", response.getUnion().getImId());
										SharedPreferenceUtils.putValue(GlobalContext.getInstance(), "identity", JSON.toJSONString(response.getIdentity()));
										SharedPreferenceUtils.putValue(GlobalContext.getInstance(), "identityId", response.getIdentity().getId());
										SharedPreferenceUtils.putValue(GlobalContext.getInstance(), "expireTime", response.getIdentity().getExpireTime().getTime());
										DataCacheManager.buildDataCacheAsync();
										listener.onSuccess(response);
									}

									@Override
									public void onFailed(int code) {
										listener.onFailure("",GlobalContext.getInstance().getString(R.string.get_data_fail));
									}

									@Override
									public void onException(Throwable exception) {
										listener.onFailure("",GlobalContext.getInstance().getString(R.string.get_data_fail));
									}
								};
						NIMClient.getService(AuthService.class).login(info).setCallback(callback);
					}
					else {
						// Same error selection as login: the first server message if present, else
						// get_data_fail.
						if (response.getErrors() != null && response.getErrors().size() > 0) {
							listener.onFailure("", response.getErrors().get(0).getMessage());
						} else {
							listener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
						}
					}
				}
				else {
					listener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
				}
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		new Thread(new Runnable(){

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
	 * Registers a union through OAuth and, on success, signs it in directly. The UnionTask insert,
	 * NIM sign-in and persisted keys match loginUnion. A server error forwards the first error's
	 * message.
	 */
	@Override
	public void registUnionForXueda(final UnionOAuthRegisterRequest request,final ActionCallbackListener<UnionOAuthRegisterResponse> actionCallbackListener) {
		AsyncTask<String, Void, UnionOAuthRegisterResponse> task = new RequestTask<UnionOAuthRegisterResponse>(actionCallbackListener) {
			@Override
			protected UnionOAuthRegisterResponse doInBackground(String... loginParams) {
				UnionOAuthRegisterResponse response =ApiManager.client.execute(request);
				return response;
			}

			@Override
			protected void onPostExecute(final UnionOAuthRegisterResponse response) {
				if (actionCallbackListener != null && response != null) {
					if (!response.hasError()) {
						UnionTask.getInstance().insertOrReplace(response.getUnion());
						// As in the other login flows, the new union's imId is used as both NIM
						// account and token.
						LoginInfo info = new LoginInfo(String.valueOf(response.getUnion().getImId()),String.valueOf(response.getUnion().getImId()));
						RequestCallback<LoginInfo> callback =
								new RequestCallback<LoginInfo>() {
									@Override
									public void onSuccess(LoginInfo param) {
										KLog.json(JSON.toJSONString(param));
										XNTalkCache.setAccount(String.valueOf(response.getUnion().getId()));
										XNTalkCache.setImId(response.getUnion().getImId());
										SharedPreferenceUtils.putValue(GlobalContext.getInstance(), "loginAccount", response.getUnion().getAccount());
										SharedPreferenceUtils.putValue(GlobalContext.getInstance(), "union", JSON.toJSONString(response.getUnion()));
										SharedPreferenceUtils.putValue(GlobalContext.getInstance(), "account", String.valueOf(response.getUnion().getId()));
										SharedPreferenceUtils.putValue(GlobalContext.getInstance(), "password", String.valueOf(response.getUnion().getId()));
										SharedPreferenceUtils.putValue(GlobalContext.getInstance(), "unionId", response.getUnion().getId());
										SharedPreferenceUtils.putValue(GlobalContext.getInstance(), "imId", response.getUnion().getImId());
										SharedPreferenceUtils.putValue(GlobalContext.getInstance(), "identity", JSON.toJSONString(response.getIdentity()));
										SharedPreferenceUtils.putValue(GlobalContext.getInstance(), "identityId", response.getIdentity().getId());
										SharedPreferenceUtils.putValue(GlobalContext.getInstance(), "expireTime", response.getIdentity().getExpireTime().getTime());
										// The listener gets the registration response only after
										// the new session is fully stored, so the caller can treat
										// success as being signed in.
										DataCacheManager.buildDataCacheAsync();
										actionCallbackListener.onSuccess(response);
									}

									@Override
									public void onFailed(int code) {
										actionCallbackListener.onFailure("",GlobalContext.getInstance().getString(R.string.get_data_fail));
									}

									@Override
									public void onException(Throwable exception) {
										actionCallbackListener.onFailure("",GlobalContext.getInstance().getString(R.string.get_data_fail));
									}
								};
						NIMClient.getService(AuthService.class).login(info).setCallback(callback);
					} else {
						actionCallbackListener.onFailure("", response.getErrors().get(0).getMessage());
					}
				} else {
					actionCallbackListener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
				}
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		// The same 15-second cancellation applies; the registration request may still have reached
		// the server before a cancel.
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
	 * Logs in with an SMS code. After the response it follows the same steps as loginUnion,
	 * including the "union" JSON key and the generic message for any NIM failure; only the request
	 * sent differs.
	 */
	@Override
	public void loginBySMSCode(final LoginBySMSCodeRequest request, final ActionCallbackListener<LoginBySMSCodeResponse> actionCallbackListener) {
		AsyncTask<String, Void, LoginBySMSCodeResponse> task = new RequestTask<LoginBySMSCodeResponse>(actionCallbackListener) {
			@Override
			protected LoginBySMSCodeResponse doInBackground(String... loginParams) {
				LoginBySMSCodeResponse response = ApiManager.client.execute(request);
				return response;
			}

			@Override
			protected void onPostExecute(final LoginBySMSCodeResponse response) {
				if (actionCallbackListener != null && response != null) {
					if (!response.hasError()) {
						// Writes the union locally before NIM sign-in, so a later NIM failure
						// still leaves this row stored.
						UnionTask.getInstance().insertOrReplace(response.getUnion());
						LoginInfo info = new LoginInfo(String.valueOf(response.getUnion().getImId()),String.valueOf(response.getUnion().getImId()));
						RequestCallback<LoginInfo> callback =
								new RequestCallback<LoginInfo>() {
									@Override
									public void onSuccess(LoginInfo param) {

										KLog.json(JSON.toJSONString(param));
										XNTalkCache.setAccount(String.valueOf(response.getUnion().getId()));
										XNTalkCache.setImId(response.getUnion().getImId());
										SharedPreferenceUtils.putValue(GlobalContext.getInstance(), "loginAccount", response.getUnion().getAccount());
										SharedPreferenceUtils.putValue(GlobalContext.getInstance(), "union", JSON.toJSONString(response.getUnion()));
										SharedPreferenceUtils.putValue(GlobalContext.getInstance(), "account", String.valueOf(response.getUnion().getId()));
										SharedPreferenceUtils.putValue(GlobalContext.getInstance(), "password", String.valueOf(response.getUnion().getId()));
										SharedPreferenceUtils.putValue(GlobalContext.getInstance(), "unionId", response.getUnion().getId());
										SharedPreferenceUtils.putValue(GlobalContext.getInstance(), "imId", response.getUnion().getImId());
										SharedPreferenceUtils.putValue(GlobalContext.getInstance(), "identity", JSON.toJSONString(response.getIdentity()));
										SharedPreferenceUtils.putValue(GlobalContext.getInstance(), "identityId", response.getIdentity().getId());
										SharedPreferenceUtils.putValue(GlobalContext.getInstance(), "expireTime", response.getIdentity().getExpireTime().getTime());
										DataCacheManager.buildDataCacheAsync();
										actionCallbackListener.onSuccess(response);
									}

									@Override
									public void onFailed(int code) {
										actionCallbackListener.onFailure("",GlobalContext.getInstance().getString(R.string.get_data_fail));
									}

									@Override
									public void onException(Throwable exception) {
										actionCallbackListener.onFailure("",GlobalContext.getInstance().getString(R.string.get_data_fail));
									}
								};
						NIMClient.getService(AuthService.class).login(info).setCallback(callback);
					} else {

						// A server error forwards the first error's message rather than a generic
						// string.
						actionCallbackListener.onFailure("", response.getErrors().get(0).getMessage());
					}
				} else {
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
					if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
						task.cancel(true);
					}
				}
			}

		}).start();
	}

	/**
	 * Sets a union's active status on the server. Success forwards the response, a server error
	 * forwards the first error's message, and a null response gives get_data_fail. Nothing is
	 * stored locally.
	 */
	@Override
	public void setUnionActiveStatus(final UnionActiveStatusSetRequest request,final ActionCallbackListener<UnionActiveStatusSetResponse> actionCallbackListener) {
		AsyncTask<String, Void, UnionActiveStatusSetResponse> task = new RequestTask<UnionActiveStatusSetResponse>(actionCallbackListener) {
			@Override
			protected UnionActiveStatusSetResponse doInBackground(String... loginParams) {
				UnionActiveStatusSetResponse response =ApiManager.client.execute(request);
				return response;
			}

			@Override
			protected void onPostExecute(final UnionActiveStatusSetResponse response) {
				if (actionCallbackListener != null && response != null) {
					if (!response.hasError()) {
						actionCallbackListener.onSuccess(response);
					} else {

						actionCallbackListener.onFailure("", response.getErrors().get(0).getMessage());
					}
				} else {
					actionCallbackListener.onFailure("", GlobalContext.getInstance().getString(R.string.get_data_fail));
				}
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		// Same watchdog: after 15 seconds without a result the task is cancelled, so onPostExecute
		// and the listener are skipped.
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
}
