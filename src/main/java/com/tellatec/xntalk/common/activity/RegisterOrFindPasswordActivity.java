/*
 * Collects a mobile number and country code and asks the server whether an account exists for that
 * number. When the answer suits the mode the screen was opened in, it requests an SMS verification
 * code and moves on to CheckCodeActivity. The mode is the jumpFlag intent extra read in initView;
 * it sets the title and decides how initDialog reads the lookup result. Next stays disabled until
 * the number field holds at least 11 characters, and tapping it opens a confirmation dialog whose
 * confirm button starts the lookup. toCreateVefificationCode runs only from that lookup's success
 * callback.
 */
package com.tellatec.xntalk.common.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellatec.api.enumeration.VerificationTypeEnum;
import com.tellatec.api.request.xntalk.UnionGetByAccountRequest;
import com.tellatec.api.request.xntalk.VefificationCodeCreateRequest;
import com.tellatec.api.response.xntalk.UnionGetByAccountResponse;
import com.tellatec.api.response.xntalk.VefificationCodeCreateResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.framework.android.validate.CheckField;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.warpper.AppTextWatcher;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.UIUtil;

public class RegisterOrFindPasswordActivity extends BaseNetworkActivity {


    /**
     * Layout passed to setContentView; it must contain every id bound below.
     */
    private static final int LAYOUT_ID=R.layout.layout_security_register;
    /**
     * Declares the field rules for the CheckField validator: required, length exactly 11. In this
     * class, whether Next is enabled is decided by the text watcher in bindEvent.
     */
    @CheckField(order = 1,name = R.string.mobile_phone,notNull = true,min = 11,max = 11)
    @Bind(R.id.et_register_mobilePhone)
    EditText etRegisterMobilePhone;
    @Bind(R.id.btn_register_next)
    Button btnRegisterNext;
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.tv_register_country_code)
    TextView registerCountryCode;
    @Bind(R.id.notice_tv)
    TextView noticeTv;
    @Bind(R.id.country_code_ly)
    RelativeLayout countryCodeLy;
    //进入该界面的标志位注册:1    验证码登陆:2     更换手机号:3
    private int jumpFlag=0;

    /**
     * Trimmed, so leading and trailing spaces never reach the account lookup or the
     * verification-code object.
     */
    public String getMobilePhone() {
        return etRegisterMobilePhone.getText().toString().trim();
    }

    public void setMobilePhone(String mobilePhone) {
        this.etRegisterMobilePhone.setText(mobilePhone);
    }

    /**
     * The layout must be set before ButterKnife.bind looks up views, and binding must come before
     * doInit so the fields are set for whatever setup it runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LAYOUT_ID);
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setLeftClickFinish(this);
        // A missing extra gives 1, so the screen acts as registration by default. Any value other
        // than 1 or 2, such as 3, takes the else branch, which also shows the notice text.
        jumpFlag = getIntent().getIntExtra("jumpFlag",1);
        if (jumpFlag==1){
            viewCommonTitleBar.setTitle(getString(R.string.new_user_register));
        }else if (jumpFlag==2){
            viewCommonTitleBar.setTitle(getString(R.string.code_login));
        }else {
            viewCommonTitleBar.setTitle(getString(R.string.input_new_phone));
            noticeTv.setVisibility(View.VISIBLE);
        }

        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setRightSearchVisibility(false);


        // Starts disabled because the field starts empty; the text watcher enables it.
        btnRegisterNext.setEnabled(false);

    }

    @Override
    protected boolean doValidate(){
        // Returns true unconditionally, so the click handler goes straight to the confirmation
        // dialog.
        return true;
    }

    @Override
    protected void bindEvent() {
        btnRegisterNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(doValidate()){
                    String mobilePhone= getMobilePhone();
                    initDialog(mobilePhone);

                }
            }
        });

        // Next is enabled, with the pressed background, only when the text has 11 or more
        // characters. For example, 10 digits leave it disabled with the normal background, and the
        // 11th digit enables it. Empty text takes the same path as text that is too short.
        etRegisterMobilePhone.addTextChangedListener(new AppTextWatcher(){

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    if (s.toString().length() >= 11) {
                        btnRegisterNext.setTextColor(getResources().getColor(R.color.white));
                        btnRegisterNext.setBackground(getResources().getDrawable(R.drawable.button_bg_pressed));
                        btnRegisterNext.setEnabled(true);
                    } else {
                        btnRegisterNext.setTextColor(getResources().getColor(R.color.white));
                        btnRegisterNext.setBackground(getResources().getDrawable(R.drawable.button_bg_normal));
                        btnRegisterNext.setEnabled(false);
                    }
                } else {
                    btnRegisterNext.setTextColor(getResources().getColor(R.color.white));
                    btnRegisterNext.setBackground(getResources().getDrawable(R.drawable.button_bg_normal));
                    btnRegisterNext.setEnabled(false);
                }

            }
        });
        countryCodeLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(appContext, CountryCodeActivity.class);
                // Request code 11 must match the check in onActivityResult.
                startActivityForResult(intent, 11);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the country picker updates the code; cancelling keeps the
        // text already shown.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            registerCountryCode.setText(data.getStringExtra("countryCode"));
        }
    }

    /**
     * data is the trimmed number. The message shows "+", then the country code, then the number: a
     * code label of 86 and 13800000000 give +8613800000000.
     */
    private void initDialog(final String data) {
        String countryCode = registerCountryCode.getText().toString();
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.dialog_confirm_mobilephone))
                .setIcon(android.R.drawable.ic_dialog_info)
                .setMessage(getString(R.string.send_verifycode_to_mobilephone) + "+" + countryCode + data)
                .setPositiveButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    // Listener on the button labelled confirm. It checks connectivity, shows a
                    // wait dialog, and looks up the account by the number after
                    // CommonUtil.formatPhoneForAccount.
                    public void onClick(DialogInterface dialog, int which) {
                        if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
                            UIUtil.showWaitDialog(RegisterOrFindPasswordActivity.this);
                            UnionGetByAccountRequest request = new UnionGetByAccountRequest();
                            request.setAccount(CommonUtil.formatPhoneForAccount(data));
                            appService.getUnionByAccount(request, new ActionCallbackListener<UnionGetByAccountResponse>() {
                                @Override
                                public void onSuccess(UnionGetByAccountResponse response) {
                                    // Closed before branching, so every success outcome leaves the
                                    // wait dialog dismissed.
                                    UIUtil.dismissDlg();
                                    // A non-null result above 0 is treated as an existing account.
                                    // Registration and number change go on only when there is
                                    // none, and code login goes on only when there is one. The
                                    // other case shows a toast and stops.
                                    if (jumpFlag==1){
                                        //注册
                                        if (response.getResult() != null && response.getResult() > 0) {
                                            ToastUtils.showToast(RegisterOrFindPasswordActivity.this, R.string.repeat_register);
                                        } else {
                                            toCreateVefificationCode();
                                        }
                                    }else if (jumpFlag==2){
                                        //验证码登陆
                                        if (response.getResult() != null && response.getResult() > 0) {
                                            toCreateVefificationCode();
                                        } else {
                                            ToastUtils.showToast(RegisterOrFindPasswordActivity.this, R.string.new_register);
                                        }
                                    }else {
                                        if (response.getResult() != null && response.getResult() > 0) {
                                            ToastUtils.showToast(RegisterOrFindPasswordActivity.this, R.string.repeat_phone);
                                        } else {
                                            toCreateVefificationCode();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(String errorCode, String message) {
                                    // The failure path also closes the wait dialog, then shows the
                                    // server's message.
                                    UIUtil.dismissDlg();
                                    ToastUtils.showToast(RegisterOrFindPasswordActivity.this, message);
                                }
                            });
                        } else {
                            ToastUtils.showToast(RegisterOrFindPasswordActivity.this, R.string.network_is_not_available);
                        }

                    }
                })
                .show();


    }


    /**
     * <p>
     * 描述：创建验证码
     * </p>
     */
    private void toCreateVefificationCode() {
        // Read again here rather than passed in, so it reflects the code shown when the lookup
        // succeeded.
        final String countryCode = registerCountryCode.getText().toString().trim();
        VefificationCodeCreateRequest request = new VefificationCodeCreateRequest();
        request.setVerificationType(VerificationTypeEnum.SHORT_MOBILE);
        // The object is country code, a hyphen, then the trimmed number: 86 and 13800000000 give
        // 86-13800000000. The same string is passed on to CheckCodeActivity as mobile.
        request.setObject(countryCode+"-"+getMobilePhone());
        appService.createVefificationCode(request, new ActionCallbackListener<VefificationCodeCreateResponse>() {
            @Override
            public void onSuccess(VefificationCodeCreateResponse data) {
                // The next screen receives the number and the same jumpFlag so it can continue the
                // chosen mode; this activity is not finished and stays on the back stack.
                Intent intent =new Intent(RegisterOrFindPasswordActivity.this, CheckCodeActivity.class);
                intent.putExtra("mobile",countryCode+"-"+getMobilePhone());
                intent.putExtra("jumpFlag",jumpFlag);
                startActivity(intent);
            }

            @Override
            public void onFailure(String errorCode, String message) {
                // No wait dialog is shown for this request, so none is dismissed here.
                ToastUtils.showToast(RegisterOrFindPasswordActivity.this,"message = "+ message);
            }
        });
    }
}
