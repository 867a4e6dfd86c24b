/*
 * Login screen that sends either a country-code-prefixed phone account or a plain union or
 * job-number account to the server, together with an MD5 hash of the password and device details.
 * When the response carries a union, the code loads that union's tenants, stores the union and
 * tenant data in preferences, and opens MainActivity. The isUinonBind flag is restored from
 * preferences in initView, chosen again by the mode toggle, and read by doLogin and isHasTenant.
 * Pressing login checks the input, clears local tables and preferences, then starts doLogin, whose
 * nested callbacks dismiss the wait dialog. onStart starts a version check every time the screen
 * becomes visible.
 */
package com.tellatec.xntalk.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.allenliu.versionchecklib.core.AllenChecker;
import com.allenliu.versionchecklib.core.VersionParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ta.utdid2.android.utils.StringUtils;
import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.api.request.xntalk.IdentityCreateRequest;
import com.tellatec.api.request.xntalk.LoginRequest;
import com.tellatec.api.request.xntalk.TenantGetAllListByUnionIdRequest;
import com.tellatec.api.response.xntalk.LoginResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.framework.android.validate.CheckField;
import com.tellatec.xntalk.BuildConfig;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.app.XNVersionService;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.common.activity.main.MainActivity;
import com.tellatec.xntalk.support.db.EmployeeProfileTask;
import com.tellatec.xntalk.support.db.EmployeeTask;
import com.tellatec.xntalk.support.db.FollowTask;
import com.tellatec.xntalk.support.db.FrequentUserTask;
import com.tellatec.xntalk.support.db.JobTask;
import com.tellatec.xntalk.support.db.NimAttachMessageTask;
import com.tellatec.xntalk.support.db.OrganizationTask;
import com.tellatec.xntalk.support.db.PositionTask;
import com.tellatec.xntalk.support.db.TenantTask;
import com.tellatec.xntalk.support.db.UnionTask;
import com.tellatec.xntalk.support.db.UserTask;
import com.tellatec.xntalk.support.warpper.AppTextWatcher;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.utils.ACache;
import com.tellatec.xntalk.utils.ActivityListManagerUtils;
import com.tellatec.xntalk.utils.DataCleanManager;
import com.tellatec.xntalk.utils.EncryptUtil;
import com.tellatec.xntalk.utils.PassportUtil;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.Utility;
import com.tellatec.xntalk.utils.ZhenDanUtil;
import com.tellatec.xntalk.utils.device.location.XnDeviceApiUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LoginActivity extends BaseNetworkActivity implements View.OnClickListener {
    /**
     * The same layout is inflated again in initMorePopupView, where it serves only as the anchor
     * view for placing the popup.
     */
    private static final int LAYOUT_ID = R.layout.layout_security_login;

    /**
     * The fields from here to txMore are filled by the generated LoginActivity$$ViewBinder when
     * ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.iv_union_avatar)
    SimpleDraweeView ivUnionAvatar;
    @Bind(R.id.et_account)
    EditText etAccount;
    @Bind(R.id.tv_login_country_code)
    TextView loginCountryCode;
    @Bind(R.id.tv_login_code_add)
    TextView loginCodeAdd;
    @Bind(R.id.bt_switch)
    ImageView btSwitch;
    @Bind(R.id.img_arrow)
    ImageView img_arrow;

    /**
     * Only the password carries a validation annotation. The account's emptiness is checked by
     * hand in onClick before doValidate runs.
     */
    @CheckField(name = R.string.password, notNull = true, order = 2)
    @Bind(R.id.et_password)
    EditText edPassword;

    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.tv_register)
    TextView tvRegister;
    @Bind(R.id.tv_reset)
    TextView tvReset;
    @Bind(R.id.tv_union_account_login)
    TextView tvAccountLogin;
    @Bind(R.id.tx_more)
    TextView txMore;
    /**
     * true selects the union/job-number form: the country-code views are hidden, the trimmed text
     * is sent as typed, and doLogin rewrites it with ZhenDanUtil and sets login type USER. false
     * selects the phone form, which sends code plus account. The flag is written to preferences
     * only after a successful login.
     */
    private boolean isUinonBind = false;
    /**
     * filePath, mType and isFromExternShare are read from the launching intent in onCreate and
     * passed on unchanged to MainActivity by toMianActivity.
     */
    String filePath;
    String mType;
    boolean isFromExternShare;

    /**
     * Holds the hint for the union form. It is set once in initView and reused each time the mode
     * is toggled to that form.
     */
    String hintStr = "";

    /**
     * The country-code text is used as shown, while the account is trimmed. For example, a code
     * view showing "86" and an account typed as " 13800 " give "86-13800". initData strips this
     * prefix back off by cutting at the first '-'.
     */
    public String getAccount() {
        return loginCountryCode.getText().toString() + "-" + etAccount.getText().toString().trim();
    }

    public void setAccount(String account) {
        etAccount.setText(account);
    }

    /**
     * Leading and trailing spaces are dropped here, so they never reach the MD5 hash sent by
     * doLogin.
     */
    public String getPassword() {
        return edPassword.getText().toString().trim();
    }

    public void setPassword(String password) {
        edPassword.setText(password);
    }

    /**
     * The intent extras are read after doInit, so filePath, mType and isFromExternShare still hold
     * their defaults while doInit runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LAYOUT_ID);
        ButterKnife.bind(this);
        doInit(savedInstanceState);
        filePath = getIntent().getStringExtra("filePath");
        mType = getIntent().getStringExtra("myType");
        isFromExternShare = getIntent().getBooleanExtra("isFromExternShare", false);
    }

    @Override
    protected void initView() {
        // The job-number hint and the union hint differ only by app flavour, as decided by
        // ZhenDanUtil.
        if (ZhenDanUtil.isZhanDanApp()) {
            hintStr = getString(R.string.your_job_num);
        } else {
            hintStr = getString(R.string.et_hint_union_name_login);
        }
        // Restores the mode of the last successful login, defaulting to the phone form on first
        // use.
        isUinonBind = SharedPreferenceUtils.getValue(this, "UNION_BIND_SWITCH", false);
        if (isUinonBind) {
            tvAccountLogin.setText(getString(R.string.phonenum_login));
            setLoginPhoneNumViewVisiblity(View.GONE, hintStr);

        } else {
            String s;
            if (ZhenDanUtil.isZhanDanApp()) {
                s = getString(R.string.zhendan_union_login);
            } else {
                s = getString(R.string.union_login);
            }
            tvAccountLogin.setText(s);
            setLoginPhoneNumViewVisiblity(View.VISIBLE, getResources().getString(R.string.input_user_name_hint));
        }
    }

    @Override
    protected void bindEvent() {
        ivUnionAvatar.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        txMore.setOnClickListener(this);
        loginCountryCode.setOnClickListener(this);
        tvAccountLogin.setOnClickListener(this);
        btSwitch.setOnClickListener(this);
        // The watcher only changes the button's background to signal that a password is present.
        // The button stays clickable either way, and its text colour is white in both branches.
        edPassword.addTextChangedListener(new AppTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (!TextUtils.isEmpty(s)) {

                    btnLogin.setTextColor(getResources().getColor(R.color.white));
                    btnLogin.setBackground(getResources().getDrawable(R.drawable.button_bg_pressed));
                } else {

                    btnLogin.setTextColor(getResources().getColor(R.color.white));
                    btnLogin.setBackground(getResources().getDrawable(R.drawable.button_bg_normal));
                }
            }
        });
    }

    /**
     * Each switch clears both the account and the password, so text typed in one mode never
     * carries into the other. The input type is reset to plain text in both modes.
     */
    public void setLoginPhoneNumViewVisiblity(int visiblity, String hint) {
        etAccount.setText("");
        edPassword.setText("");
        loginCountryCode.setVisibility(visiblity);
        loginCodeAdd.setVisibility(visiblity);
        etAccount.setInputType(InputType.TYPE_CLASS_TEXT);
        etAccount.setHint(hint);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //被踢出
        if (getIntent().getExtras().getBoolean("IS_KICKOUT")) {
            UIUtil.showLogoutDialog(appContext);
        }
        // The account saved under "loginAccount" is shown without its prefix. For example,
        // "86-13800" becomes "13800". Because the test is indexOf > 0, a '-' at index 0 is not
        // treated as a code separator.
        String account = SharedPreferenceUtils.getValue(appContext, "loginAccount", "");
        //账号含区号前缀时去掉区号
        String mobilePhone = "";
        if (account.indexOf("-") > 0) {
            mobilePhone = account.substring(account.indexOf("-") + 1);
        } else {
            //登录账号含tenantNum 获取真实账号
            if (ZhenDanUtil.isZhanDanApp() && account.contains("@" + BuildConfig.TENANT_NUM.longValue())) {
                mobilePhone = account.replace("@" + BuildConfig.TENANT_NUM, "");
            } else {
                mobilePhone = account;
            }
        }

        // The account field is left untouched when nothing was saved.
        if (account != null && !TextUtils.isEmpty(account)) {
            etAccount.setText(mobilePhone);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 matches the startActivityForResult call for CountryCodeActivity in
        // onClick. The chosen code comes back in the "countryCode" extra and feeds getAccount.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            loginCountryCode.setText(data.getStringExtra("countryCode"));
        }
    }

    /**
     * In the phone form, the account passed in is sent as is. In the union form, it is replaced by
     * ZhenDanUtil's completed account and the login type is set to USER. The password is always
     * sent as an MD5 hash of the trimmed text.
     */
    private void doLogin(final String account, final String password) {
        LoginRequest request = new LoginRequest();
        request.setAccount(String.valueOf(account));
        request.setPassword(EncryptUtil.MD5(String.valueOf(password)));
        request.setDeviceType("android");
        request.setDeviceId(Utility.getDeviceIMEI(GlobalContext.getInstance()));
        request.setIp(Utility.getLocalIPAddress(GlobalContext.getInstance()));
        if (isUinonBind) {
            request.setAccount(ZhenDanUtil.getCompletionAccount("com.tellatec.zhendan.xntalk", account));
            request.setLoginType("USER");
        }

        // Describes this device and app build to the server and rides along inside the login
        // request.
        IdentityCreateRequest identityCreateRequest = new IdentityCreateRequest();
        identityCreateRequest.setIssueClient(XnDeviceApiUtils.getInstance().getManufactrer());
        identityCreateRequest.setIssueIp(Utility.getLocalIPAddress(GlobalContext.getInstance()));
        identityCreateRequest.setDeviceName(XnDeviceApiUtils.getInstance().getBuildModel());
        identityCreateRequest.setDeviceId(Utility.getDeviceIMEI(GlobalContext.getInstance()));
        identityCreateRequest.setDeviceSystemName("ANDROID");
        identityCreateRequest.setDeviceSystemVersion(XnDeviceApiUtils.getInstance().getVersionRelease());
        identityCreateRequest.setDeviceApplicationName(XnDeviceApiUtils.getInstance().getApplicationName(appContext));
        identityCreateRequest.setDeviceApplicationVersion(XnDeviceApiUtils.getInstance().getApplicationVersionName(appContext));
        request.setIdentityCreateRequest(identityCreateRequest);
        // On success, the current mode and the hashed password are saved before the response is
        // inspected. The tenant lookup and the hand-off to MainActivity happen only when the
        // response carries a union.
        appService.login(request, new ActionCallbackListener<LoginResponse>() {
            @Override
            public void onSuccess(final LoginResponse response) {
                SharedPreferenceUtils.putValue(LoginActivity.this, "UNION_BIND_SWITCH", isUinonBind);
                SharedPreferenceUtils.putValue(LoginActivity.this, "union_password", EncryptUtil.MD5(String.valueOf(password)));
                if (response != null && response.getUnion() != null) {
                    TenantGetAllListByUnionIdRequest tenantGetAllListByUnionIdRequest = new TenantGetAllListByUnionIdRequest();
                    tenantGetAllListByUnionIdRequest.setUnionId(response.getUnion().getId());
                    // Outcomes of the tenant load: a failure, or a null or empty list, stores the
                    // union and opens MainActivity without any tenant check. A non-empty list goes
                    // through isHasTenant first.
                    appService.loadTenant(tenantGetAllListByUnionIdRequest, new ActionCallbackListener<List<Tenant>>() {
                        @Override
                        public void onSuccess(List<Tenant> data) {
                            UIUtil.dismissDlg();
                            if (data != null && data.size() > 0) {
                                boolean isHasTenant = isHasTenant(data);
                                if (isHasTenant) {
                                    SharedPreferenceUtils.putValue(GlobalContext.getInstance(), "union", JSON.toJSONString(response.getUnion()));
                                    toMianActivity();
                                } else {
                                    ToastUtils.showToast(LoginActivity.this, R.string.not_the_tenant);
                                }
                                // Runs whether or not isHasTenant matched: the first tenant's id
                                // is always stored as "tenantId" before PassportUtil is called.
                                SharedPreferenceUtils.putValue(LoginActivity.this, "tenantId", data.get(0).getId());
                                PassportUtil.getCurrentPassportStr(LoginActivity.this);
                            }else {
                                SharedPreferenceUtils.putValue(GlobalContext.getInstance(), "union", JSON.toJSONString(response.getUnion()));
                                toMianActivity();
                            }
                        }

                        @Override
                        public void onFailure(String errorCode, String message) {
                            UIUtil.dismissDlg();
                            SharedPreferenceUtils.putValue(GlobalContext.getInstance(), "union", JSON.toJSONString(response.getUnion()));
                            toMianActivity();
                        }
                    });
                }
            }

            @Override
            public void onFailure(String errorCode, String message) {
                // The wait dialog shown in onClick is dismissed here and in each tenant-load
                // branch, and the server's message is shown as a toast.
                UIUtil.dismissDlg();
                ToastUtils.showToast(LoginActivity.this, message);
            }
        });
    }

    /**
     * Passes along the share extras received at launch, marking the launch as coming from login.
     * finish() takes this screen off the back stack.
     */
    public void toMianActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("IS_LOGIN", true);
        intent.putExtra("filePath", filePath);
        intent.putExtra("myType", mType);
        intent.putExtra("share_txt", getIntent().getStringExtra("share_txt"));
        intent.putExtra("isFromExternShare", isFromExternShare);
        startActivity(intent);
        finish();
    }

    /**
     * 清缓存等
     */
    private void cleanData() {
        UnionTask.getInstance().deleteAll();
        UserTask.getInstance().deleteAll();
        TenantTask.getInstance().deleteAll();
        OrganizationTask.getInstance().deleteAll();
        JobTask.getInstance().deleteAll();
        EmployeeTask.getInstance().deleteAll();
        EmployeeProfileTask.getInstance().deleteAll();
        PositionTask.getInstance().deleteAll();
        FollowTask.getInstance().deleteAll();
        FrequentUserTask.getInstance().deleteAll();
        NimAttachMessageTask.getInstance().deleteAll();

        DataCleanManager.cleanSharedPreference(appContext);
        SharedPreferenceUtils.putValue(appContext, "isFirstRun", true);
        SharedPreferenceUtils.putValue(appContext, "isFirstEmergencyRun", true);
    }

    /**
     * Back does not return to an earlier screen. It finishes this activity and any live
     * MainActivity, then calls both exit helpers, which ends the client as a whole. Other keys go
     * to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean processed = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            if (MainActivity.getMainActivity() != null) {
                MainActivity.getMainActivity().finish();
            }
            ActivityListManagerUtils.exitClient(appContext);
            ActivityListManagerUtils.exitFragmentActivity(appContext);
            processed = true;
        } else {
            processed = super.onKeyDown(keyCode, event);
        }
        return processed;
    }

    /**
     * 更多菜单的popupWindow
     */
    public void initMorePopupView() {
        // Builds the bottom "more" menu each time it is opened, so nothing from an earlier popup
        // is reused.
        View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_more, null);
        TextView textView = (TextView)view.findViewById(R.id.about);
        // Appends "v" and the app's version name to the about entry's existing text.
        textView.setText(textView.getText().toString() + "v"+ Utility.getVersionName(this));
        final PopupWindow window = new PopupWindow(view,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Restores full window opacity whenever the popup closes, undoing the 0.5 dimming applied
        // just before it is shown.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });


        setBackgroundAlpha(0.5f);
        // A freshly inflated copy of the login layout supplies the window token for placement. The
        // bottom offset of the navigation bar height keeps the menu above that bar.
        window.showAtLocation(getLayoutInflater().inflate(R.layout.layout_security_login, null),
                Gravity.BOTTOM, 0, Utility.getNavigationBarHeight(appContext));
        TextView cancel_tv = (TextView) view.findViewById(R.id.cancel_tv);
        cancel_tv.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                window.dismiss();
            }
        });
        TextView guashi_tv = (TextView) view.findViewById(R.id.guashi_tv);
        guashi_tv.setOnClickListener(new View.OnClickListener() {

            // Closes the menu before opening ReportLossActivity, so the dim is cleared when the
            // user returns.
            public void onClick(View v) {
                window.dismiss();
                Intent intent = new Intent(LoginActivity.this, ReportLossActivity.class);
                startActivity(intent);

            }
        });

        // Tapping any part of the menu's root outside its buttons also closes it.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
    }

    /**
     * Changes the alpha of this activity's whole window, which dims everything behind the popup.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 配置更新
        VersionParams.Builder builder = new VersionParams.Builder()
                .setRequestUrl("http://update.example/soft/app/app_android.json")
                .setService(XNVersionService.class);

        AllenChecker.startVersionCheck(GlobalContext.getInstance().getApplicationContext(), builder.build());
        //记录开始更新时间
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");//设置日期格式

        ACache aCache = ACache.get(GlobalContext.getInstance());
        aCache.put("CHECK_" + df.format(new Date()), true, 60 * 60);// 存1小时
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_switch:
                // Switches between hidden and visible password input. Changing the input type
                // moves the cursor, so setSelection puts it back at the end of the text.
                if (showPassword) {
                    btSwitch.setImageResource(R.drawable.hide_password);
                    showPassword = false;
                    edPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    btSwitch.setImageResource(R.drawable.show_password);
                    showPassword = true;
                    edPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                edPassword.setSelection(edPassword.getText().length());
                break;
            case R.id.tv_login_country_code:
                Intent intent_country_code = new Intent(appContext, CountryCodeActivity.class);
                startActivityForResult(intent_country_code, 10);
                break;
            case R.id.tv_reset:
                Intent intent_reset = new Intent(LoginActivity.this, RegisterOrFindPasswordActivity.class);
                intent_reset.putExtra("jumpFlag",2);
                startActivity(intent_reset);
                break;
            case R.id.tv_union_account_login:
                // Mirrors the two branches in initView and flips isUinonBind. The new mode is
                // persisted only when a login succeeds.
                if (isUinonBind) {
                    String s;
                    if (ZhenDanUtil.isZhanDanApp()) {
                        s = getString(R.string.zhendan_union_login);
                    } else {
                        s = getString(R.string.union_login);
                    }
                    tvAccountLogin.setText(s);
                    setLoginPhoneNumViewVisiblity(View.VISIBLE, getResources().getString(R.string.input_user_name_hint));
                    isUinonBind = false;

                } else {
                    tvAccountLogin.setText(getString(R.string.phonenum_login));
                    setLoginPhoneNumViewVisiblity(View.GONE, hintStr);
                    isUinonBind = true;
                }
                break;
            case R.id.btn_login:
                // Checks the untrimmed text, so the toast names the job number in the job-number
                // flavour and the account otherwise.
                if (StringUtils.isEmpty(etAccount.getText().toString())) {
                    if(ZhenDanUtil.isZhanDanApp()){
                        ToastUtils.showToast(this, getString(R.string.job_num) + "不能为空");
                    }else{
                        ToastUtils.showToast(this, getString(R.string.account) + "不能为空");
                    }
                } else {
                    if (doValidate()) {
                        String account;
                        // Union mode sends the trimmed account alone, while the phone form sends
                        // getAccount's "code-account" string.
                        if (isUinonBind) {
                            account = etAccount.getText().toString().trim();
                        } else {
                            account = getAccount();
                        }
                        String password = getPassword();
                        // With no connection, nothing is cleared and only a toast is shown.
                        // Otherwise the wait dialog is shown first and is dismissed by doLogin's
                        // callbacks.
                        if (Utility.isConnected(GlobalContext.getInstance())) {
                            UIUtil.showWaitDialog(LoginActivity.this);
                            cleanData();
                            doLogin(account, password);
                        } else
                            ToastUtils.showToast(this, R.string.network_is_not_available);
                    }
                }
            break;
            case R.id.tv_register:
                Intent intent = new Intent(LoginActivity.this, RegisterOrFindPasswordActivity.class);
                intent.putExtra("jumpFlag",1);
                startActivity(intent);
                break;
            case R.id.tx_more:
                initMorePopupView();
                break;
        }
    }

    /**
     * Starts false, which matches the hidden-password image the toggle sets when switching back.
     */
    private boolean showPassword = false;

    /**
     * 判断当前账号下是否存在当前单位；仅在 ZhenDanUtil.isZhanDanApp() 为真且 isUinonBind 为 false 时比对租户编号，其余情况直接返回 true
     */
    public boolean isHasTenant(List<Tenant> data) {
        boolean isHasTenant = false;
        if (!ZhenDanUtil.isZhanDanApp()) {
            isHasTenant = true;
        } else {
            if (!isUinonBind) {
                // Stops at the first tenant whose number equals the build's tenant number,
                // skipping null entries. For example, a list numbered 7 and 100 with a build
                // number of 100 yields true.
                for (Tenant tenant : data) {
                    if (tenant != null && tenant.getNumber().longValue() == BuildConfig.TENANT_NUM.longValue()) {
                        isHasTenant = true;
                        break;
                    }
                }
            } else {
                isHasTenant = true;
            }
        }
        return isHasTenant;
    }
}
