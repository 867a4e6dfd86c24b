/*
 * Lets the user change the login password: three inputs are validated, compared, and sent as MD5
 * hashes to the app service. onCreate sets the layout, binds the fields and calls doInit.
 * bindEvent attaches the submit handler, which reads trimmed text through the getters, runs
 * doValidate, and requires the new password to match its repeat and the network to be up before
 * calling changePassword with the stored unionId. The service callback closes the screen on a
 * positive result and otherwise shows the returned message as a toast.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellatec.api.request.xntalk.LoginPasswordChangeRequest;
import com.tellatec.api.response.xntalk.LoginPasswordChangeResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.framework.android.validate.CheckField;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.EncryptUtil;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;

public class ChangePasswordActivity extends BaseNetworkActivity {
    private static final int LAYOUT_ID = R.layout.layout_setting_change_password;

    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;

    /**
     * 原密码
     */
    @CheckField(name = R.string.oldPassword, order = 1, max = 50, min = 1, notNull = true)
    @Bind(R.id.et_old_password)
    EditText etOldPassword;

    /**
     * 密码
     */
    @CheckField(name = R.string.newPassword, order = 2, max = 16, min = 6, notNull = true)
    @Bind(R.id.et_new_password)
    EditText etNewPassword;

    /**
     * 密码确认
     */
    @CheckField(name = R.string.reg_password_make_sure, order = 3, max = 16, min = 6, notNull = true)
    @Bind(R.id.et_new_password_again)
    EditText etNewPasswordAgain;

    @Bind(R.id.bt_submit_password)
    Button btSubmitPassword;

    /**
     * 密码
     */
    public String getOldPassword() {
        // Trims surrounding whitespace, so a password typed with leading or trailing spaces is
        // compared and hashed without them.
        return etOldPassword.getText().toString().trim();
    }

    public void setOldPassword(String oldPassword) {
        // Writes straight into the field; calling this before ButterKnife.bind throws, because the
        // field is still null then.
        this.etOldPassword.setText(oldPassword);
    }


    public String getNewPassword() {
        return etNewPassword.getText().toString().trim();
    }

    public void setNewPassword(String newPassword) {
        this.etNewPassword.setText(newPassword);
    }

    /**
     * 密码
     */
    public String getNewPasswordAgain() {
        return etNewPasswordAgain.getText().toString().trim();
    }

    public void setNewPasswordAgain(String newPasswordAgain) {
        this.etNewPasswordAgain.setText(newPasswordAgain);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LAYOUT_ID);
        ButterKnife.bind(this);
        doInit(savedInstanceState);

    }

    @Override
    protected void initView() {
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setTitle(getString(R.string.change_login_password));
        viewCommonTitleBar.setRightSearchVisibility(false);
    }

    @Override
    protected void bindEvent() {
        btSubmitPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String oldPassword = getOldPassword();
                final String password = getNewPassword();
                // All three values are read before validation but are used only after doValidate
                // returns true.
                String confirmPassword = getNewPasswordAgain();

                if(doValidate()){
                    // A mismatch marks the repeat field with an error and sends nothing. For
                    // example, abc123 and abc124 fail here even if both pass validation.
                    if(!confirmPassword.equals(password)){
                        etNewPasswordAgain.setError(getString(R.string.password_not_same));
                    }else{
                        if(NetworkUtil.isNetAvailable(GlobalContext.getInstance())){
                            // unionId is read with 0L passed as the default. confirmPassword is
                            // passed here, and it equals password at this point.
                            changePassword(SharedPreferenceUtils.getValue(appContext,  "unionId",0L), oldPassword,confirmPassword);
                        }else{
                            com.tellatec.framework.android.util.ToastUtils.showToast(ChangePasswordActivity.this,R.string.network_is_not_available);
                        }
                    }
                }
            }
        });
    }

    public void changePassword(Long id,  String oldPassword, String password) {
        // Both the old and new passwords are hashed with EncryptUtil.MD5 before they are set on
        // the request, so this method never puts plain text into it.
        LoginPasswordChangeRequest request = new LoginPasswordChangeRequest();
        request.setId(id);
        request.setOldLoginPassword(EncryptUtil.MD5(oldPassword));
        request.setLoginPassword(EncryptUtil.MD5(password));
        appService.changeLoginPassword(request, new ActionCallbackListener<LoginPasswordChangeResponse>() {
            @Override
            public void onSuccess(LoginPasswordChangeResponse data) {
                // A result above zero counts as success: a toast is shown and the screen closes. A
                // result of zero or less shows the server's message instead. A null response shows
                // nothing and leaves the screen open.
                if(null != data && data.getResult()>0){
                    ToastUtils.showToast(ChangePasswordActivity.this,R.string.update_success);
                    ChangePasswordActivity.this.finish();
                }else if (null != data) {
                    ToastUtils.showToast(ChangePasswordActivity.this, data.getMsg());
                }
            }

            @Override
            public void onFailure(String errorCode, String message) {
                // On failure only the message is shown; errorCode is not used here.
                ToastUtils.showToast(ChangePasswordActivity.this,message);
            }
        });
    }

}
