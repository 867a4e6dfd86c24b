/*
 * Verifies a 4-digit SMS code sent to a phone number passed in through the Intent. A 60-second
 * countdown disables the resend link until it runs out. The Next button sends the typed code to
 * the check endpoint. On success, jumpFlag 3 goes on to rebind the user's phone number and then
 * restarts at the login screen, while any other jumpFlag opens SetPasswordActivity with the phone,
 * flag and code. The wait dialog is shared across these asynchronous steps, and each outcome
 * dismisses it.
 */
package com.tellatec.xntalk.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.jungly.gridpasswordview.GridPasswordView;
import com.jungly.gridpasswordview.PasswordType;
import com.socks.library.KLog;
import com.tellatec.api.enumeration.VerificationTypeEnum;
import com.tellatec.api.request.xntalk.UnionUpdateMobilePhoneRequest;
import com.tellatec.api.request.xntalk.VefificationCodeCheckRequest;
import com.tellatec.api.request.xntalk.VefificationCodeCreateRequest;
import com.tellatec.api.response.xntalk.UnionUpdateMobilePhoneResponse;
import com.tellatec.api.response.xntalk.VefificationCodeCheckResponse;
import com.tellatec.api.response.xntalk.VefificationCodeCreateResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.db.UnionTask;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.ActivityListManagerUtils;
import com.tellatec.xntalk.utils.UIUtil;

/**
 * 描述：验证码
 */
public class CheckCodeActivity extends BaseNetworkActivity {
    private static final int LAYOUT_ID = R.layout.layout_security_checkcode;

    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.tv_reload_verification_code)
    TextView  tvReloadVerificationCode;
    @Bind(R.id.btn_checkcode_next)
    Button btnCheckcodeNext;
    @Bind(R.id.tv_send_mobile_msg)
    TextView tvSendMobileMsg;
    @Bind(R.id.pswView)
    GridPasswordView pswView;
    /**
     * Holds the countdown that is currently running. A successful resend replaces it, and
     * onDestroy cancels the one held here.
     */
    private TimeCount time;
    /**
     * Replaced in initData by the "mobile" extra, which getStringExtra returns as null when the
     * extra is absent.
     */
    String mobile = "";
    String account = "";
    /**
     * Chooses what happens after a successful check: 3 updates the bound phone number, and any
     * other value opens SetPasswordActivity. It is read from the Intent and defaults to 1.
     */
    private int jumpFlag = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and ButterKnife must bind before doInit, because the view fields
        // stay null until bind runs.
        setContentView(LAYOUT_ID);
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Shows a back arrow that finishes the activity and hides both right-side controls.
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setTitle(getString(R.string.check_verify_code));
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setRightSearchVisibility(false);
    }

    @Override
    protected void bindEvent() {

        /** 点击  来重新获取验证码 */
        tvReloadVerificationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests a new code for the same mobile number. The countdown's ticks make this
                // link unclickable, so it only responds after the timer finishes.
                toCreateVefificationCode(mobile);
            }
        });

        /**
         * 四位 输入框
         */
        pswView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {//文本改变时的监听
                // Only the background changes. It shows the pressed style at exactly 4 characters
                // and the normal style otherwise, and the text colour is white either way. The
                // click handler checks the length again on its own.
                if (!TextUtils.isEmpty(psw) && psw.length() == 4) {
                    btnCheckcodeNext.setTextColor(getResources().getColor(R.color.white));
                    btnCheckcodeNext.setBackground(getResources().getDrawable(R.drawable.button_bg_pressed));
                } else {
                    btnCheckcodeNext.setTextColor(getResources().getColor(R.color.white));
                    btnCheckcodeNext.setBackground(getResources().getDrawable(R.drawable.button_bg_normal));
                }
            }

            @Override
            public void onInputFinish(String psw) {
            }
        });

        /**
         * 跳转到下一个页面
         */
        btnCheckcodeNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty code or one not exactly 4 characters long shows the failure toast
                // without any network call.
                if(!TextUtils.isEmpty(pswView.getPassWord())&&pswView.getPassWord().length()==4){

                    // The dialog opens before the network check. Every branch below dismisses it,
                    // and the jumpFlag 3 branch does so inside updateUnionPhone's callbacks.
                    UIUtil.showWaitDialog(CheckCodeActivity.this);

                    if(NetworkUtil.isNetAvailable(GlobalContext.getInstance())){
                        VefificationCodeCheckRequest vefificationCodeCheckRequest = new VefificationCodeCheckRequest();
                        vefificationCodeCheckRequest.setType(VerificationTypeEnum.SHORT_MOBILE);
                        vefificationCodeCheckRequest.setObject(mobile);
                        vefificationCodeCheckRequest.setCode(pswView.getPassWord());
                        appService.checkVefificationCode(vefificationCodeCheckRequest, new ActionCallbackListener<VefificationCodeCheckResponse>() {
                            @Override public void onSuccess(VefificationCodeCheckResponse data) {
                                // A response that is not verified shows the failure toast and
                                // stays on this screen, so the user can type the code again.
                                if (data.getIsVerified()) {
                                    KLog.json("check",JSON.toJSONString(data));
                                    // The dialog is left open here, because updateUnionPhone makes
                                    // a second request and dismisses it when that request
                                    // finishes.
                                    if (jumpFlag == 3) {
                                        updateUnionPhone();
                                    } else {
                                        UIUtil.dismissDlg();
                                        Intent intent = new Intent(CheckCodeActivity.this, SetPasswordActivity.class);
                                        intent.putExtra("mobile", mobile);
                                        intent.putExtra("jumpFlag", jumpFlag);
                                        // The verified code is passed forward together with the
                                        // phone number and the flag, so the next screen can use
                                        // all three.
                                        intent.putExtra("code", pswView.getPassWord());
                                        CheckCodeActivity.this.startActivity(intent);
                                    }
                                } else {
                                    UIUtil.dismissDlg();
                                    ToastUtils.showToast(CheckCodeActivity.this, R.string.check_verify_code_failed);
                                }
                            }

                            // Every failure shows the network-unavailable message, whatever
                            // errorCode or message the server returned.
                            @Override public void onFailure(String errorCode, String message) {

                                UIUtil.dismissDlg();
                                ToastUtils.showToast(CheckCodeActivity.this, R.string.network_is_not_available);

                            }
                        });
                    }else {
                        UIUtil.dismissDlg();
                        ToastUtils.showToast(CheckCodeActivity.this, R.string.network_is_not_available);
                    }
                } else {
                    ToastUtils.showToast(CheckCodeActivity.this, R.string.check_verify_code_failed);
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mobile = getIntent().getStringExtra("mobile");
        // Displays the number the code was sent to.
        tvSendMobileMsg.setText(mobile);
        KLog.i("mobile", mobile);
        jumpFlag = getIntent().getIntExtra("jumpFlag", 1);
        // Runs for 60000 ms with a tick every 1000 ms, and the resend label shows the remaining
        // seconds.
        time = new TimeCount(60000, 1000);
        time.start();
        // The digits are shown as they are typed, and input is limited to numbers.
        pswView.setPasswordVisibility(true);
        pswView.setPasswordType(PasswordType.NUMBER);
    }

    /**
     * 重新获取验证码
     */
    private void toCreateVefificationCode(String tel) {
        // The request has the same SHORT_MOBILE type as the check request, so the check matches
        // the code created here. Only a successful send restarts the countdown, and a failure
        // leaves the resend link clickable.
        VefificationCodeCreateRequest vefificationCodeCreateRequest = new VefificationCodeCreateRequest();
        vefificationCodeCreateRequest.setVerificationType(VerificationTypeEnum.SHORT_MOBILE);
        vefificationCodeCreateRequest.setObject(tel);
        appService.createVefificationCode(vefificationCodeCreateRequest, new ActionCallbackListener<VefificationCodeCreateResponse>() {
            @Override
            public void onSuccess(VefificationCodeCreateResponse data) {
                ToastUtils.showToast(CheckCodeActivity.this, "验证码已发送!");
                time = new TimeCount(60000, 1000);
                time.start();
            }

            @Override
            public void onFailure(String errorCode, String message) {
                ToastUtils.showToast(CheckCodeActivity.this, R.string.network_is_not_available);
            }
        });
    }

    @Override
    protected boolean doValidate() {

        // Adds nothing and only defers to the base validation.
        return super.doValidate();
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks so the timer does not touch this activity's views after it is
        // destroyed.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }




    /**
     * 更换手机号
     */
    private void updateUnionPhone() {
        // The old number comes from the account stored in UnionTask, the new number is the mobile
        // that was just verified, and the timestamp is the current epoch milliseconds.
        UnionUpdateMobilePhoneRequest unionUpdateMobilePhoneRequest = new UnionUpdateMobilePhoneRequest();
        unionUpdateMobilePhoneRequest.setNewMobilePhone(mobile);
        unionUpdateMobilePhoneRequest.setOldMobilePhone(UnionTask.getInstance().get().getAccount());
        unionUpdateMobilePhoneRequest.setTimestamp(System.currentTimeMillis());
        appService.updateUnionMobilePhone(unionUpdateMobilePhoneRequest, new ActionCallbackListener<UnionUpdateMobilePhoneResponse>() {
            @Override
            public void onSuccess(UnionUpdateMobilePhoneResponse data) {
                UIUtil.dismissDlg();
                // Success needs a non-null response without an error, and it then forces a new
                // login. Any other result only shows a failure toast and stays here.
                if (data != null && !data.hasError()) {
                    toLogin();
                    ToastUtils.showToast(appContext, "更换手机号码成功");
                } else {
                    ToastUtils.showToast(appContext, "更换手机号码失败");
                }
            }

            @Override
            public void onFailure(String errorCode, String message) {
                UIUtil.dismissDlg();
                // Shows the failure message text straight from the callback.
                ToastUtils.showToast(appContext, message);
            }
        });
    }
    //    需要重新登陆
    private void toLogin() {
        // Closes the app's tracked activities first, so the login screen starts on its own.
        // IS_KICKOUT false marks this as a normal re-login.
        ActivityListManagerUtils.exitClient(this);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("IS_KICKOUT", false);
        startActivity(intent);
    }
    /**
     * An inner class, so its callbacks can reach the activity's resend label directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            // When the time runs out, the label goes back to its plain text and becomes clickable
            // again, which allows a resend.
            tvReloadVerificationCode.setText(getResources().getString(R.string.to_obtain_verification_code));
            tvReloadVerificationCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvReloadVerificationCode.setClickable(false);
            // Integer division truncates. For example, 45800 ms left gives 45, so the label reads
            // the resend text followed by "(45s)".
            tvReloadVerificationCode.setText(getString(R.string.to_obtain_verification_code) + "(" + millisUntilFinished / 1000 + "s" + ")");
        }
    }
}
