/*
 * Screen that completes an authorized sign-in by registering a phone account against a token
 * passed in the starting intent. The user requests an SMS code, which starts a 60-second countdown
 * on the send button, then fills in the code, a nickname and a password. The confirm button checks
 * the network, the phone and code format and the annotated field rules, then sends the
 * registration. On success it starts a tenant load and opens MainActivity marked as logged in. The
 * phone and code that checkEmpty reads are kept in fields that the registration request uses
 * later, so that check must run first.
 */
package com.tellatec.xntalk.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.api.enumeration.VerificationTypeEnum;
import com.tellatec.api.request.xntalk.TenantGetAllListByUnionIdRequest;
import com.tellatec.api.request.xntalk.UnionOAuthRegisterRequest;
import com.tellatec.api.request.xntalk.VefificationCodeCreateRequest;
import com.tellatec.api.response.xntalk.UnionOAuthRegisterResponse;
import com.tellatec.api.response.xntalk.VefificationCodeCreateResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.framework.android.validate.CheckField;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.common.activity.main.MainActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.EncryptUtil;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.Utility;

import java.util.List;

public class BindUnionActivity extends BaseNetworkActivity{
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.et_register_mobilePhone)
    EditText etRegisterMobilePhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.send_code_bt)
    Button sendCodeBt;
    /**
     * Rules declared by CheckField: the nickname is required, 1 to 20 characters, and checked
     * first; the password below is required, 6 to 16 characters, and checked second.
     */
    @CheckField(order = 1, name = R.string.nickname_s, max = 20, min = 1, notNull = true)
    @Bind(R.id.et_register_name)
    EditText etRegisterName;
    @CheckField(order = 2, name = R.string.password, max = 16, min = 6, notNull = true)
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.btn_sure)
    Button btnSure;
    private Context context;
    private boolean isBind;

    private static final int GO_LOGIN = 1000;
    private static final int GO_HOME = 1001;
    private Intent mIntent;
    /**
     * Filled by checkEmpty and read by oAtuthRegist, so they hold the values from the last confirm
     * press, not from a send-code press.
     */
    private String phone, code;
    /**
     * Countdown for the send-code button; a new one is made on each successful code request, and
     * onDestroy cancels it.
     */
    private TimeCount time;
    /**
     * Taken from the launching intent's extras and sent with the registration.
     */
    private String token;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_account);
        // Views must be bound before doInit, because initView and bindEvent use the bound fields.
        ButterKnife.bind(this);
        context = this;
        doInit(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so its ticks do not write to the button of a destroyed screen.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void doInit(Bundle savedInstanceState) {
        initView();
        bindEvent();
        // Requires the starting intent to carry extras; Bundle.getString yields null when there is
        // no token key.
        Bundle bundle = getIntent().getExtras();
        token = bundle.getString("token");

        initData(savedInstanceState);
    }

    @Override
    protected void initView() {
        viewCommonTitleBar.setLeftSideVisible(0);
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setTitle("授权登录");
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setRightSearchVisibility(false);
    }

    @Override
    protected void bindEvent() {
        sendCodeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mb = etRegisterMobilePhone.getText().toString().trim();
                if (TextUtils.isEmpty(mb) || !Utility.isMobileNO(mb)) {
                    ToastUtils.showToast(context, "请输入正确的手机号码");
                } else {
                    getCode(mb);
                }
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
                    ToastUtils.showToast(BindUnionActivity.this,R.string.network_is_not_available);
                } else {
                    // checkEmpty runs first, and through short-circuit evaluation the annotated
                    // field rules are checked only when the phone and code pass. The wait dialog
                    // shown here is dismissed in the registration callbacks.
                    if(checkEmpty()&&doValidate()){
                        UIUtil.showWaitDialog(BindUnionActivity.this);
                        oAtuthRegist();
                    }
                }
            }
        });
    }

    /**
     * Returns true only when the trimmed phone passes Utility.isMobileNO and the trimmed code is
     * exactly 4 characters. For example, a 5-character code shows the code toast and returns
     * false. Only the first failing check shows a toast.
     */
    private boolean checkEmpty(){
        phone = etRegisterMobilePhone.getText().toString().trim();
        code = etCode.getText().toString().trim();
        boolean isSubmint = false;
        if (TextUtils.isEmpty(phone) || !Utility.isMobileNO(phone)) {
            ToastUtils.showToast(context, "请输入正确的手机号码");
        } else if (TextUtils.isEmpty(code) || code.length() != 4) {
            ToastUtils.showToast(context, "请输入正确的验证码");
        } else {
            isSubmint = true;
        }
        return isSubmint;
    }

    @Override
    protected boolean doValidate() {
        return super.doValidate();
    }

    private void getCode(String mobile) {
        if (!NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
            ToastUtils.showToast(this, R.string.network_is_not_available);
        } else {
            // Both callbacks dismiss the wait dialog. The countdown starts only after the server
            // confirms, so a failed request leaves the button usable.
            UIUtil.showWaitDialog(this);
            VefificationCodeCreateRequest request = new VefificationCodeCreateRequest();
            request.setVerificationType(VerificationTypeEnum.SHORT_MOBILE);
            request.setObject(mobile);
            appService.createVefificationCode(request, new ActionCallbackListener<VefificationCodeCreateResponse>() {
                @Override
                public void onSuccess(VefificationCodeCreateResponse data) {
                    UIUtil.dismissDlg();
                    // 60000 ms in total, in 1000 ms steps; each tick shows the whole seconds left,
                    // so 59400 ms shows 59s.
                    time = new TimeCount(60000, 1000);
                    time.start();
                    ToastUtils.showToast(context, "验证码发送成功");
                }

                @Override
                public void onFailure(String error, String msg) {
                    UIUtil.dismissDlg();
                    ToastUtils.showToast(BindUnionActivity.this, msg);
                }
            });
        }

    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        /**
         * Re-enables the button once the countdown ends; onTick keeps it unclickable while the
         * countdown runs.
         */
        @Override
        public void onFinish() {//计时完毕时触发
            sendCodeBt.setText("重新获取验证码");
            sendCodeBt.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            sendCodeBt.setClickable(false);
            sendCodeBt.setText(millisUntilFinished / 1000 + "s");
        }
    }

    /**
     * Builds the registration from the cached phone and code, the token, an MD5 hash of the
     * untrimmed password text, the trimmed nickname and a fixed open-system value.
     */
    private void oAtuthRegist(){
        UnionOAuthRegisterRequest registerRequest = new UnionOAuthRegisterRequest();
        registerRequest.setAccount(phone);
        registerRequest.setToken(token);
        registerRequest.setPassword(EncryptUtil.MD5(etPassword.getText().toString()));
        registerRequest.setOpenSystem("SUDA");
        registerRequest.setName(etRegisterName.getText().toString().trim());
        registerRequest.setVefificationCode(code);
        appService.registUnionForXueda(registerRequest, new ActionCallbackListener<UnionOAuthRegisterResponse>() {
            @Override
            public void onSuccess(UnionOAuthRegisterResponse data) {
                UIUtil.dismissDlg();
                // If the response or its union is null, the dialog closes and the screen stays
                // open without any message.
                if(data!=null&&data.getUnion()!=null){
                    TenantGetAllListByUnionIdRequest tenantGetAllListByUnionIdRequest = new TenantGetAllListByUnionIdRequest();
                    tenantGetAllListByUnionIdRequest.setUnionId(data.getUnion().getId());
                    // The tenant load is started but not awaited, and both of its callbacks are
                    // empty; MainActivity opens right after the load is issued.
                    appService.loadTenant(tenantGetAllListByUnionIdRequest, new ActionCallbackListener<List<Tenant>>() {
                        @Override
                        public void onSuccess(List<Tenant> tenantList) {

                        }

                        @Override
                        public void onFailure(String errorCode, String message) {
                        }
                    });
                    Intent intent = new Intent(BindUnionActivity.this, MainActivity.class);
                    intent.putExtra("IS_LOGIN", true);
                    startActivity(intent);
                    BindUnionActivity.this.finish();
                }
            }

            @Override
            public void onFailure(String error, String msg) {
                UIUtil.dismissDlg();
                ToastUtils.showToast(BindUnionActivity.this,msg);
            }
        });
    }

    /**
     * Each case closes the wait dialog, sets the global login flag and replaces this screen.
     * GO_LOGIN sets the flag true and opens LoginActivity with CLEAR_TOP and IS_KICKOUT false.
     * GO_HOME sets the flag false and opens MainActivity with IS_LOGIN false.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GO_LOGIN:
                    UIUtil.dismissDlg();
                    GlobalContext.setLogin(true);
                    mIntent = new Intent(BindUnionActivity.this, LoginActivity.class);
                    mIntent.putExtra("IS_KICKOUT", false);
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mIntent);
                    BindUnionActivity.this.finish();
                    break;

                case GO_HOME:
                    UIUtil.dismissDlg();
                    GlobalContext.setLogin(false);
                    mIntent = new Intent(BindUnionActivity.this, MainActivity.class);
                    mIntent.putExtra("IS_LOGIN", false);
                    startActivity(mIntent);
                    BindUnionActivity.this.finish();
                    break;
                default:
                    break;

            }
            super.handleMessage(msg);
        }
    };
}
