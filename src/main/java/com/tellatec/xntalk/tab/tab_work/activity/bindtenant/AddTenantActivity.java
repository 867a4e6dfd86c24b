/*
 * Binds an employee account to the current union and then refreshes the locally stored tenant
 * list. initView picks one of two modes from ZhenDanUtil.isZhanDanApp: a job-number mode with the
 * password box hidden, or an account-and-password mode. The title bar's 绑定 button checks the
 * inputs and the network, then doLogin runs that mode's requests in sequence, reading each
 * XNHttpRequest2 response right after post. On success getTenant replaces the TenantTask table
 * with the server's list and returns RESULT_OK; failures show a toast and keep the screen open.
 */
package com.tellatec.xntalk.tab.tab_work.activity.bindtenant;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ta.utdid2.android.utils.StringUtils;
import com.tellatec.api.request.xntalk.TenantGetAllListByUnionIdRequest;
import com.tellatec.api.request.xntalk.UnionBindRequest;
import com.tellatec.api.request.xntalk.UserBindRequest;
import com.tellatec.api.request.xntalk.UserLoginRequest;
import com.tellatec.api.response.xntalk.TenantGetAllListByUnionIdResponse;
import com.tellatec.api.response.xntalk.UnionBindResponse;
import com.tellatec.api.response.xntalk.UserBindResponse;
import com.tellatec.api.response.xntalk.UserLoginResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.db.TenantTask;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.uikit.common.util.string.MD5;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.XNHttpRequest2;
import com.tellatec.xntalk.utils.ZhenDanUtil;

/**
 * 绑定员工账号
 */
public class AddTenantActivity extends BaseNetworkActivity {

    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.edt_union_account)
    EditText edtUnionAccount;
    @Bind(R.id.edt_union_password)
    EditText edtUnionPassword;

    /**
     * Set in initView; hintStr also serves as the toast shown when the account is empty.
     */
    private String titileStr = "";
    private String hintStr = "";

    /**
     * Cached once in initView for the click handler; doLogin, by contrast, asks ZhenDanUtil again.
     */
    private boolean isZhandanApp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_tenant);
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void doInit(Bundle savedInstanceState) {
        super.doInit(savedInstanceState);
        initView();
    }

    @Override
    protected void initView() {
        if (ZhenDanUtil.isZhanDanApp()) {
            isZhandanApp = true;
            titileStr = getString(R.string.bind_zhandan_num);
            hintStr = getString(R.string.input_your_job_num);
            // The job-number mode needs no password, so its box is hidden and the password stays
            // empty in the click handler.
            edtUnionPassword.setVisibility(View.GONE);
        } else {
            isZhandanApp = false;
            titileStr = "绑定员工账号";
            hintStr = getString(R.string.et_hint_union_name);
        }

        edtUnionAccount.setHint(hintStr);

        viewCommonTitleBar.setDefalutSetting(titileStr);
        viewCommonTitleBar.setLeftClickFinish(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        viewCommonTitleBar.setRightTextButton("绑定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String account = edtUnionAccount.getText().toString().trim();
                String password = "";
                // The password is read only outside the job-number mode; otherwise it stays "" and
                // the empty-password check below is skipped.
                if (!isZhandanApp) {
                    password = edtUnionPassword.getText().toString().trim();
                }
                if (StringUtils.isEmpty(account)) {
                    ToastUtils.showToast(appContext, hintStr);
                } else if (StringUtils.isEmpty(password) && !isZhandanApp) {
                    ToastUtils.showToast(appContext, getResources().getString(R.string.et_hint_input_password));
                } else {
                    // Requests are only attempted when a connection is available; doLogin does not
                    // check again.
                    if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
                        doLogin(account, password);
                    } else {
                        ToastUtils.showToast(appContext, getResources().getString(R.string.network_is_not_available));
                    }
                }
            }
        });
    }

    private void doLogin(String unionName, String unionPassword) {
        // The typed name is completed into the full account by ZhenDanUtil before either request
        // uses it.
        final String account = ZhenDanUtil.getCompletionAccount("com.tellatec.zhendan.xntalk", unionName);
        if (ZhenDanUtil.isZhanDanApp()) {
            UserBindRequest userBindRequest = new UserBindRequest();
            userBindRequest.setAccount(account);
            // This mode sends the password stored under "union_password" rather than anything
            // typed, and authenticates with the saved identityId, which defaults to 0.
            userBindRequest.setPassword(SharedPreferenceUtils.getValue(getApplicationContext(), "union_password", ""));
            XNHttpRequest2<UserBindResponse> httpRequest = new XNHttpRequest2<>(AddTenantActivity.this);
            httpRequest.post(userBindRequest, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
            UserBindResponse userLoginResponse = httpRequest.getResponse();
            // A null response produces no message, and the screen stays open.
            if (userLoginResponse != null) {
                if (!userLoginResponse.hasError()) {
                    getTenant();
                } else {
                    String message = "绑定失败";
                    // Falls back to 绑定失败 when the error list is absent or its first message is
                    // null.
                    if (userLoginResponse.getErrors() == null) {
                        message = "绑定失败";
                    } else {
                        message = userLoginResponse.getErrors().get(0).getMessage();
                    }
                    if (message == null) {
                        message = "绑定失败";
                    }
                    ToastUtils.showToast(appContext, message);
                }
            }
        } else {
            UserLoginRequest userLoginRequest = new UserLoginRequest();
            userLoginRequest.setAccount(account);
            // The typed password is sent as its MD5 digest, together with a fixed loopback IP.
            userLoginRequest.setPassword(MD5.getStringMD5(unionPassword));
            userLoginRequest.setIp("127.0.0.1");
            XNHttpRequest2<UserLoginResponse> loginHttpRequest = new XNHttpRequest2<>(null);
            loginHttpRequest.post(userLoginRequest, null);
            UserLoginResponse userLoginResponse = loginHttpRequest.getResponse();
            // A successful login yields a passport: its userId is bound to the stored unionId, and
            // its id authenticates the bind request.
            if (userLoginResponse != null && !userLoginResponse.hasError()) {
                UnionBindRequest unionBindRequest = new UnionBindRequest();
                unionBindRequest.setIsBindIm(true);
                unionBindRequest.setIsUnionActive(true);
                long unionId = SharedPreferenceUtils.getValue(getApplicationContext(), "unionId", 0L);
                unionBindRequest.setUnionId(unionId);
                Long userId = userLoginResponse.getPassport().getUserId();
                unionBindRequest.setUserId(userId);
                XNHttpRequest2<UnionBindResponse> httpRequest = new XNHttpRequest2<>(AddTenantActivity.this);
                httpRequest.post(unionBindRequest, userLoginResponse.getPassport().getId());
                UnionBindResponse unionBindResponse = httpRequest.getResponse();
                if (unionBindResponse != null && !unionBindResponse.hasError()) {
                    // Only a result of exactly 1 counts as bound; any other value shows the first
                    // error message.
                    if (1L == unionBindResponse.getResult().longValue()) {
                        getTenant();
                    } else {
                        ToastUtils.showToast(appContext, unionBindResponse.getErrors().get(0).getMessage());
                    }
                }
            } else if (userLoginResponse != null) {
                ToastUtils.showToast(appContext, userLoginResponse.getErrors().get(0).getMessage());
            }
        }
    }

    /**
     * Fetches every tenant for the stored unionId using the saved identityId and, on success,
     * swaps the local tenant table for the result.
     */
    public void getTenant() {
        TenantGetAllListByUnionIdRequest tenantGetAllListByUnionIdRequest = new TenantGetAllListByUnionIdRequest();
        long unionId = SharedPreferenceUtils.getValue(getApplicationContext(), "unionId", 0L);
        tenantGetAllListByUnionIdRequest.setUnionId(unionId);
        XNHttpRequest2<TenantGetAllListByUnionIdResponse> tenantResponse = new XNHttpRequest2<>(null);
        tenantResponse.post(tenantGetAllListByUnionIdRequest, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
        TenantGetAllListByUnionIdResponse tenantGetAllListByUnionIdResponse = tenantResponse.getResponse();
        if (tenantGetAllListByUnionIdResponse != null && !tenantGetAllListByUnionIdResponse.hasError()) {
            // deleteAll runs before insertOrReplace, so tenants the server no longer returns are
            // removed rather than kept beside the new rows.
            TenantTask.getInstance().deleteAll();
            TenantTask.getInstance().insertOrReplace(tenantResponse.getResponse().getResult());
            ToastUtils.showToast(getApplicationContext(), getString(R.string.bind_success));
            Intent intent = new Intent();
            // The Intent carries no data; the new tenants are in TenantTask, not in the result.
            setResult(RESULT_OK, intent);
            finish();
        } else if (tenantGetAllListByUnionIdResponse != null) {
            // On a server error the stored tenant list is left untouched.
            ToastUtils.showToast(appContext, tenantGetAllListByUnionIdResponse.getErrors().get(0).getMessage());
        }
    }
}
