/*
 * Final step of a phone-based registration or password reset: the screen collects a password
 * entered twice and, when registering, a nickname and possibly a bound account, then calls the app
 * service. initView reads mobile, jumpFlag and the SMS code from the intent into fields that
 * bindEvent and the callbacks use later, so initView has to run first. Registration creates a
 * union and, when the returned id is positive, opens the login screen. Reset changes the password
 * and then signs in with the SMS code through loginBySms, which loads the user's tenants, checks
 * them with isHasTenant and opens the main screen.
 */
package com.tellatec.xntalk.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ta.utdid2.android.utils.StringUtils;
import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.api.request.xntalk.LoginBySMSCodeRequest;
import com.tellatec.api.request.xntalk.LoginPasswordResetRequest;
import com.tellatec.api.request.xntalk.TenantGetAllListByUnionIdRequest;
import com.tellatec.api.request.xntalk.UnionCreateRequest;
import com.tellatec.api.response.xntalk.LoginBySMSCodeResponse;
import com.tellatec.api.response.xntalk.LoginPasswordResetResponse;
import com.tellatec.api.response.xntalk.UnionCreateResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.framework.android.validate.CheckField;
import com.tellatec.xntalk.BuildConfig;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.common.activity.main.MainActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.ActivityListManagerUtils;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.EncryptUtil;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.Utility;
import com.tellatec.xntalk.utils.ZhenDanUtil;

import java.util.List;

public class SetPasswordActivity extends BaseNetworkActivity {
    private static final int LAYOUT_ID = R.layout.layout_security_password;

    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @CheckField(name = R.string.password, notNull = true, min = 6, max = 16, order = 2)
    @Bind(R.id.et_password_password)
    EditText etPassword;
    @Bind(R.id.et_password_confirm)
    EditText etPasswordConfirm;
    @Bind(R.id.bt_switch_confirm)
    ImageView btSwitchConfirm;
    @CheckField(name = R.string.nickname_s, notNull = true, min = 1, max = 20, order = 1)
    @Bind(R.id.et_password_nickName)
    EditText etPasswordNickName;
    @Bind(R.id.btn_password_complete)
    Button btnComplete;
    @Bind(R.id.bt_switch)
    ImageView btSwitch;
    @Bind(R.id.tx_hint)
    TextView txHint;

    @Bind(R.id.et_bindUserAccount)
    EditText etBindUserAccount;
    @Bind(R.id.rl_tenant_account)
    RelativeLayout rlTenantAccount;
    @Bind(R.id.tv_tenant_tip)
    TextView tvTenantTip;
    /**
     * Account string derived from the mobile extra in initView; the register, reset and SMS login
     * requests all use it.
     */
    String account = "";

    String mobile="";

    /**
     * SMS verification code from the intent extras, sent only by loginBySms.
     */
    private String code;
    /**
     * Read in initView with a default of 1. The complete button treats any value other than 1 as a
     * reset, while the skip button and the hint appear only for exactly 2.
     */
    private int jumpFlag = 1;//1，注册 2，重置密码


    /**
     * Set only when ZhenDanUtil.isZhanDanApp() is true and the screen is registering; it makes the
     * bound account mandatory and adds it to the create request.
     */
    private boolean isZhanDanVersion = false;
    /**
     * Bound account after trimming and completion by ZhenDanUtil.getCompletionAccount; filled only
     * on the registration path.
     */
    private String tenant_account = "";

    /**
     * Trimmed, so leading or trailing spaces never reach the hash: " abc123 " becomes "abc123".
     * The confirmation getter trims the same way, which keeps the equality check consistent.
     */
    public String getPassword() {
        return etPassword.getText().toString().trim();
    }

    public String getConfirmPassword() {
        return etPasswordConfirm.getText().toString().trim();
    }

    /**
     * Sets the raw text; no trimming happens until getPassword reads it.
     */
    public void setPassword(String password) {
        etPassword.setText(password);
    }

    public String getNickName() {
        return etPasswordNickName.getText().toString().trim();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LAYOUT_ID);
        // Views are bound after setContentView inflates the layout and before doInit, whose setup
        // code dereferences them.
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void initView() {
        // These intent reads fill mobile, account, jumpFlag and code, so those fields hold their
        // initial values until initView has run.
        mobile = getIntent().getStringExtra("mobile");
        account = CommonUtil.formatPhoneForAccount(mobile);

        jumpFlag = getIntent().getIntExtra("jumpFlag", 1);
        code = getIntent().getExtras().getString("code");
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setRightSearchVisibility(false);

        // The title and the hint are each built by joining two string resources, and the second
        // resource depends on the app check.
        if (ZhenDanUtil.isZhanDanApp()) {
            viewCommonTitleBar.setTitle(getString(R.string.set_password_and_bind) + getString(R.string.job_num));
            etBindUserAccount.setHint(getString(R.string.bind) + getString(R.string.job_num));
        } else {
            viewCommonTitleBar.setTitle(getString(R.string.set_password_and_bind) + getString(R.string.account));
            etBindUserAccount.setHint(getString(R.string.bind) + getString(R.string.account));
        }

        // Reset mode: show the hint, relabel the complete button with an app-specific entry label,
        // and add a skip button to the title bar.
        if (jumpFlag == 2) {
            txHint.setVisibility(View.VISIBLE);

            if (ZhenDanUtil.isZhanDanApp()) {
                btnComplete.setText("进入星河商城");
            } else {
                btnComplete.setText("进入青鸟助手");
            }
            // Skipping leaves the password unchanged and signs in with the SMS code; the wait
            // dialog shown here is dismissed by the callbacks in loginBySms.
            viewCommonTitleBar.setRightTextButton("跳过", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
                        UIUtil.showWaitDialog(SetPasswordActivity.this);
                        loginBySms();
                    } else {
                        ToastUtils.showToast(SetPasswordActivity.this, R.string.network_is_not_available);
                    }
                }
            });
        }

        // Registration in that app also asks for the tenant account, shows its tip and replaces
        // the hint text; this is the only place isZhanDanVersion becomes true.
        if (ZhenDanUtil.isZhanDanApp() && jumpFlag == 1) {
            isZhanDanVersion = true;
            rlTenantAccount.setVisibility(View.VISIBLE);
            tvTenantTip.setVisibility(View.VISIBLE);
            txHint.setText("密码可用于登录星河商城APP");
        }
    }

    @Override
    protected void bindEvent() {
        // 设置昵称
        if (jumpFlag == 1) {
            // The nickname field is made visible only when registering; in reset mode it keeps
            // whatever visibility the layout gives it.
            etPasswordNickName.setVisibility(View.VISIBLE);
        }
        // Each eye toggle flips its own flag. From false it switches the field to a
        // visible-password input type with the show icon, and from true it switches back to masked
        // text with the hide icon. Both flags start false, so the first tap reveals the text.
        btSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (showPassword) {
                    btSwitch.setImageResource(R.drawable.hide_password);
                    showPassword = false;
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {

                    btSwitch.setImageResource(R.drawable.show_password);

                    showPassword = true;
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                // Changing the input type can move the cursor, so it is put back at the end of the
                // current text.
                etPassword.setSelection(etPassword.getText().length());
            }
        });

        btSwitchConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (showComfirmPassword) {
                    btSwitchConfirm.setImageResource(R.drawable.hide_password);
                    showComfirmPassword = false;
                    etPasswordConfirm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    btSwitchConfirm.setImageResource(R.drawable.show_password);
                    showComfirmPassword = true;
                    etPasswordConfirm.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                etPasswordConfirm.setSelection(etPasswordConfirm.getText().length());
            }
        });
        // Checks run in a fixed order: base validation, network, non-empty confirmation, then
        // confirmation equal to the password. The wait dialog is shown and a request is chosen by
        // jumpFlag only after all of them pass.
        btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (doValidate()) {
                    if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
                        if (StringUtils.isEmpty(getConfirmPassword())) {
                            ToastUtils.showToast(SetPasswordActivity.this, R.string.password_not_null);
                        } else if (!getConfirmPassword().equals(getPassword())) {
                            ToastUtils.showToast(SetPasswordActivity.this,R.string.password_different);
                        } else {
                            UIUtil.showWaitDialog(SetPasswordActivity.this);
                            // 注册操作
                            if (jumpFlag == 1) {
                                UnionCreateRequest request = new UnionCreateRequest();
                                if (isZhanDanVersion) {
                                    // This check runs after the wait dialog was shown, so it must
                                    // dismiss the dialog before returning.
                                    if (StringUtils.isEmpty(etBindUserAccount.getText().toString())) {
                                        ToastUtils.showToast(SetPasswordActivity.this, getString(R.string.input_your_job_num));
                                        UIUtil.dismissDlg();
                                        return;
                                    }
                                    tenant_account = etBindUserAccount.getText().toString().trim();
                                    // The fixed package name is passed to the completion helper,
                                    // and its result replaces the typed text.
                                    tenant_account = ZhenDanUtil.getCompletionAccount("com.tellatec.zhendan.xntalk", tenant_account);
                                    request.setBindUserAccount(tenant_account);
                                    // The bound account gets the same hashed password as the new
                                    // login password.
                                    request.setBindUserPassword(EncryptUtil.MD5(getPassword()));
                                }
                                request.setAccount(account);
                                String mobilePhone;
                                // Takes the part after the first dash as the phone number:
                                // "86-12345" gives "12345". A dash at index 0, or no dash at all,
                                // keeps the whole account, since indexOf returns 0 or -1.
                                if(account.indexOf("-")>0){
                                    mobilePhone=account.substring(account.indexOf("-")+1);
                                }else {
                                    mobilePhone=account;
                                }

                                request.setMobilePhone(mobilePhone);
                                request.setNickName(getNickName());
                                request.setLoginPassword(EncryptUtil.MD5(getPassword()));
                                appService.createUnion(request, new ActionCallbackListener<UnionCreateResponse>() {
                                    @Override
                                    public void onSuccess(UnionCreateResponse response) {
                                        UIUtil.dismissDlg();
                                        Long id = response.getId();
                                        // Registration counts as successful only when the returned
                                        // id is non-null and positive. The app then goes to the
                                        // login screen instead of signing in directly.
                                        if (id != null && id > 0) {
                                            ToastUtils.showToast(SetPasswordActivity.this, R.string.register_success);
                                            toLogin();
                                        } else {
                                            ToastUtils.showToast(SetPasswordActivity.this, R.string.register_failed);
                                        }
                                    }

                                    @Override
                                    public void onFailure(String errorCode, String message) {
                                        UIUtil.dismissDlg();
                                        ToastUtils.showToast(SetPasswordActivity.this, message);
                                    }
                                });
                            } else { // 重置密码操作
                                LoginPasswordResetRequest request = new LoginPasswordResetRequest();
                                request.setAccount(account);
                                request.setNewPassword(EncryptUtil.MD5(getPassword()));
                                appService.resetLoginPassword(request, new ActionCallbackListener<LoginPasswordResetResponse>() {
                                    @Override
                                    public void onSuccess(LoginPasswordResetResponse data) {
                                        Long id = data.getResult();
                                        // A positive result continues to loginBySms with the
                                        // dialog still open, because the callbacks in loginBySms
                                        // close it. Any other result closes the dialog here and
                                        // reports the failure.
                                        if (id != null && id > 0) {
                                            loginBySms();
                                        }else{
                                            UIUtil.dismissDlg();
                                            ToastUtils.showToast(SetPasswordActivity.this, R.string.reset_password_failed);
                                        }
                                    }

                                    @Override
                                    public void onFailure(String errorCode, String message) {
                                        UIUtil.dismissDlg();
                                        ToastUtils.showToast(SetPasswordActivity.this, message);
                                    }
                                });
                            }
                        }
                    } else {
                        ToastUtils.showToast(SetPasswordActivity.this, R.string.network_is_not_available);
                    }
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
    private void toLogin() {
        // Used only after a successful registration; exitClient runs before LoginActivity is
        // started with IS_KICKOUT false.
        ActivityListManagerUtils.exitClient(this);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("IS_KICKOUT", false);
        startActivity(intent);
    }
    /**
     * Signs in with the account and the SMS code, then loads the union's tenants to decide where
     * to go. Callers show the wait dialog first, and this method's login callbacks dismiss it on
     * success or failure.
     */
    private void loginBySms() {
        LoginBySMSCodeRequest request = new LoginBySMSCodeRequest();
        request.setAccount(account);
        request.setCode(code);
        request.setDeviceType("android");
        request.setDeviceId(Utility.getDeviceIMEI(GlobalContext.getInstance()));
        request.setIp(Utility.getLocalIPAddress(GlobalContext.getInstance()));
        appService.loginBySMSCode(request, new ActionCallbackListener<LoginBySMSCodeResponse>() {
            @Override
            public void onSuccess(LoginBySMSCodeResponse data) {
                UIUtil.dismissDlg();
                // If the response or its union is null, nothing further happens: no navigation and
                // no message.
                if (data != null && data.getUnion() != null) {
                    TenantGetAllListByUnionIdRequest tenantGetAllListByUnionIdRequest = new TenantGetAllListByUnionIdRequest();
                    tenantGetAllListByUnionIdRequest.setUnionId(data.getUnion().getId());
                    appService.loadTenant(tenantGetAllListByUnionIdRequest, new ActionCallbackListener<List<Tenant>>() {
                        @Override
                        public void onSuccess(List<Tenant> data) {
                            // A non-empty list opens the main screen only if isHasTenant accepts
                            // it; otherwise a message is shown, and in both cases the first tenant
                            // becomes current. An empty or null list, or a failed tenant load,
                            // opens the main screen without setting a tenant.
                            if (data != null && data.size() > 0) {
                                boolean isHasTenant = isHasTenant(data);
                                if (isHasTenant) {
                                    ActivityListManagerUtils.exitClient(SetPasswordActivity.this);
                                    Intent intent = new Intent(SetPasswordActivity.this, MainActivity.class);
                                    intent.putExtra("IS_LOGIN", true);
                                    startActivity(intent);
                                } else {
                                    ToastUtils.showToast(SetPasswordActivity.this, R.string.not_the_tenant);
                                }
                                // 默认使用第一个团队
                                GlobalContext.getInstance().setTenantId(data.get(0).getId());
                                GlobalContext.getInstance().setCurrentTenant(data.get(0));
                            } else {
                                ActivityListManagerUtils.exitClient(SetPasswordActivity.this);
                                Intent intent = new Intent(SetPasswordActivity.this, MainActivity.class);
                                intent.putExtra("IS_LOGIN", true);
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onFailure(String errorCode, String message) {
                            ActivityListManagerUtils.exitClient(SetPasswordActivity.this);
                            Intent intent = new Intent(SetPasswordActivity.this, MainActivity.class);
                            intent.putExtra("IS_LOGIN", true);
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void onFailure(String errorCode, String message) {
                UIUtil.dismissDlg();
                ToastUtils.showToast(SetPasswordActivity.this, message);
            }
        });
    }



    /**
     * Visibility state of the two password fields, toggled by the eye buttons in bindEvent; false
     * matches the masked input type that the toggles set.
     */
    private boolean showPassword = false;
    private boolean showComfirmPassword = false;


    /**
     * Delegates entirely to BaseNetworkActivity, and it is the first check in the complete
     * button's handler.
     */
    @Override
    protected boolean doValidate() {
        return super.doValidate();
    }


    /**
     * When ZhenDanUtil.isZhanDanApp() is true, returns true only if some non-null tenant's number
     * equals BuildConfig.TENANT_NUM, stopping at the first match. Otherwise it returns true
     * without looking at the list. If TENANT_NUM were 7, numbers [3, 7] would give true and [3]
     * would give false.
     */
    public boolean isHasTenant(List<Tenant> data) {
        boolean isHasTenant = false;
        if (ZhenDanUtil.isZhanDanApp()) {
            for (Tenant tenant : data) {
                if (tenant != null && tenant.getNumber().longValue() == BuildConfig.TENANT_NUM.longValue()) {
                    isHasTenant = true;
                    break;
                }
            }
        } else {
            isHasTenant = true;
        }
        return isHasTenant;
    }

}
