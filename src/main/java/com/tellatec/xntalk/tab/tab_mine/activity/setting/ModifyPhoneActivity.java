/*
 * Screen that shows the signed-in account and asks for the account password, checking it against
 * the server before the user can change the account. initView reads the current Union from
 * UnionTask into the union field and shows its account. The button opens a full-screen password
 * popup; its confirm action tests connectivity, shows a wait dialog and calls check. check sends a
 * login request built from that same union, and only a successful reply carrying a Union opens
 * RegisterOrFindPasswordActivity. Any failure shows a wrong-password toast. initView must run
 * before check, since check reads union.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellatec.api.domain.xntalk.Union;
import com.tellatec.api.request.xntalk.IdentityCreateRequest;
import com.tellatec.api.request.xntalk.LoginRequest;
import com.tellatec.api.response.xntalk.LoginResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.common.activity.RegisterOrFindPasswordActivity;
import com.tellatec.xntalk.support.db.UnionTask;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.utils.EncryptUtil;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.Utility;
import com.tellatec.xntalk.utils.device.location.XnDeviceApiUtils;

public class ModifyPhoneActivity extends BaseNetworkActivity {

    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.phone_tv)
    TextView phoneTv;
    @Bind(R.id.bt_modify)
    Button btModifyt;

    /**
     * Set in initView from UnionTask and read again in check for the account to verify.
     */
    Union union;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_phonenumber);
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    /**
     * Runs initView before bindEvent, so union and the title bar are ready before any click can
     * reach the popup or check.
     */
    @Override
    protected void doInit(Bundle savedInstanceState) {
        initView();
        bindEvent();
    }

    @Override
    protected void initView() {
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setTitle(getString(R.string.modify_phonenumber));
        viewCommonTitleBar.setRightSearchVisibility(false);
        // No null check is made here, so a Union must already be stored when this screen opens.
        union = UnionTask.getInstance().get();
        phoneTv.setText(union.getAccount());

    }

    @Override
    protected void bindEvent() {
        btModifyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹出输入密码框
                initPopupView();
            }
        });
    }

    public void initPopupView() {
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = mLayoutInflater.inflate(R.layout.dialog_input_psw, null);
        // The popup fills the screen, so a tap outside the dialog lands on popupView itself, whose
        // listener below dismisses it.
        final PopupWindow mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Anchored under the title bar's right button with an offset of -1 pixel on both axes.
        mPopupWindow.showAsDropDown(viewCommonTitleBar.findViewById(R.id.ib_fctitlebar_right), -1, -1);
        // 使其聚集
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // 设置键盘弹出,输入框不被遮挡
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        final EditText psw_et = (EditText) popupView.findViewById(R.id.psw_et);
        TextView cancel_tv = (TextView) popupView.findViewById(R.id.cancel_tv);
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();

            }
        });

        TextView sure_tv = (TextView) popupView.findViewById(R.id.sure_tv);
        sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the check starts, so after a wrong password the user
                // must reopen it through the button.
                mPopupWindow.dismiss();
                // Surrounding spaces are trimmed. An empty entry is not rejected and is hashed and
                // sent like any other.
                String psw = psw_et.getText().toString().trim();

                //节点请求,看看密码是否正确
                if (Utility.isConnected(GlobalContext.getInstance())) {
                    UIUtil.showWaitDialog(ModifyPhoneActivity.this);
                    check(psw);
                } else {
                    ToastUtils.showToast(ModifyPhoneActivity.this, "网络不可用");
                }

            }
        });

        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
    }

    //检测密码正不正确
    private void check(final String password) {
        // The request mirrors a login. It carries the stored account, the MD5 of the typed
        // password, and device details (IMEI, local IP, maker, model, OS version, app name and
        // version) in a nested identity request.
        final LoginRequest request = new LoginRequest();
        request.setAccount(String.valueOf(union.getAccount()));
        request.setPassword(EncryptUtil.MD5(String.valueOf(password)));
        request.setDeviceType("android");
        request.setDeviceId(Utility.getDeviceIMEI(GlobalContext.getInstance()));
        request.setIp(Utility.getLocalIPAddress(GlobalContext.getInstance()));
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

        appService.login(request, new ActionCallbackListener<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse data) {
                // The wait dialog shown before check is closed on both the success and failure
                // paths.
                UIUtil.dismissDlg();
                // A reply without a Union counts as neither success nor failure: the dialog closes
                // and nothing else happens.
                if (data != null && data.getUnion() != null) {

                    Intent in = new Intent(ModifyPhoneActivity.this, RegisterOrFindPasswordActivity.class);
                    // The value 3 is passed as jumpFlag. This screen is not finished, so going
                    // back returns here.
                    in.putExtra("jumpFlag", 3);
                    startActivity(in);

                }

            }

            @Override
            public void onFailure(String errorCode, String message) {

                UIUtil.dismissDlg();

                // Every failure, including network or server errors, gets the same wrong-password
                // toast; errorCode and message are ignored.
                ToastUtils.showToast(ModifyPhoneActivity.this, "密码错误");
            }


        });
    }
}
