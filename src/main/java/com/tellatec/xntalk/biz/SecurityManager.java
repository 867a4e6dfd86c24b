/*
 * Declares sign-in and account-linking operations: login by password or SMS code, logout, password
 * reset, identity refresh, scan-login updates, creating, checking, binding, activating and
 * registering unions, and passport lookup by union id. Each method pairs a request object with an
 * ActionCallbackListener typed to the matching response class and returns void. The listener is
 * therefore the only way a result comes back to the caller.
 */
package com.tellatec.xntalk.biz;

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
import com.tellatec.xntalk.svc.ActionCallbackListener;

public interface SecurityManager {
	/**
	 * Unlike every other method here, takes the tenant id as a separate long next to the request,
	 * so the caller must supply it apart from the request object.
	 */
	void refreshIdentity(IdentityRefreshRequest identityRefreshRequest,long tenantId,ActionCallbackListener<IdentityRefreshResponse> listener);
	void  login(LoginRequest loginRequest,ActionCallbackListener<LoginResponse> listener);
	void loginOut(LogoutRequest logoutRequest,ActionCallbackListener<LogoutResponse> listener);
	void resetLoginPassword(LoginPasswordResetRequest request, ActionCallbackListener<LoginPasswordResetResponse> listener);
	/**
	 * One of several union operations, each with its own request and response pair, so a listener
	 * typed for one union call cannot be reused for another.
	 */
	void loginUnion(UnionOAuthLoginRequest request,ActionCallbackListener<UnionOAuthLoginResponse> listener);
	void createUnion(UnionCreateRequest unionCreateRequest,ActionCallbackListener<UnionCreateResponse> listener);
	void PassportGetByUnionId(PassportGetByUnionIdRequest passportGetByUnionIdRequest,ActionCallbackListener<PassportGetByUnionIdResponse> listener);
	void setUnionActiveStatus(UnionActiveStatusSetRequest unionActiveStatusSetRequest,ActionCallbackListener<UnionActiveStatusSetResponse> listener);
	void checkUnion(UnionOauthCheckRequest unionOauthCheckRequest,ActionCallbackListener<UnionOauthCheckResponse> listener);
	void bindUnion(UnionOAuthBindRequest bindRequest,ActionCallbackListener<UnionOAuthBindResponse> listener);
	/**
	 * Takes a LoginBySMSCodeRequest and reports through a LoginBySMSCodeResponse listener, which
	 * is separate from the LoginResponse used by login.
	 */
	void loginBySMSCode(LoginBySMSCodeRequest loginBySMSCodeRequest,ActionCallbackListener<LoginBySMSCodeResponse> listener);
	void registUnionForXueda(UnionOAuthRegisterRequest request,ActionCallbackListener<UnionOAuthRegisterResponse> listener);
	/**
	 * Reports the outcome of a scan-login update to the listener as a ScanLoginUpdateResponse.
	 */
	void updateScanLogin(ScanLoginUpdateRequest request,ActionCallbackListener<ScanLoginUpdateResponse> listener);

}
