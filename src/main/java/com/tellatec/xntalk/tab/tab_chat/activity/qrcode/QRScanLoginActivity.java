/*
 * Shows a login confirm screen for a code scanned by QRCodeScanActivity, which passes the code in
 * the "loginId" extra. bindEvent reads that extra and wires the button. Each tap first checks the
 * network, then sends a scan-login update with the login id and the stored union id. The screen
 * closes once the server reports a positive result, and otherwise shows a toast. onCreate must
 * bind views before doInit, since the base init hooks touch the bound title bar and button.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.qrcode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellatec.api.request.xntalk.ScanLoginUpdateRequest;
import com.tellatec.api.response.xntalk.ScanLoginUpdateResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;

/**
 * 扫码登录确认页面
 */
public class QRScanLoginActivity extends BaseNetworkActivity {

    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;

    @Bind(R.id.btm_scan_login)
    Button btmScanLogin;

    /**
     * Set in bindEvent from the intent; stays null if the extra is missing.
     */
    private String loginId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_login);
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        viewCommonTitleBar.setLeftSideVisible(0);
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setTitle(getString(R.string.login));
        viewCommonTitleBar.setRightSearchVisibility(false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        Intent intent = getIntent();
        // Read once when events are bound and reused on every tap of the login button.
        loginId = intent.getStringExtra("loginId");
        btmScanLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
                    ScanLoginUpdateRequest scanLoginUpdateRequest = new ScanLoginUpdateRequest();
                    // loginId must be a decimal number, such as "42", or Long.valueOf throws
                    // NumberFormatException when the button is tapped.
                    scanLoginUpdateRequest.setId(Long.valueOf(loginId));
                    // Falls back to union id 0 when none was saved in shared preferences.
                    scanLoginUpdateRequest.setUnionId(SharedPreferenceUtils.getValue(appContext, "unionId", 0L));
                    appService.updateScanLogin(scanLoginUpdateRequest, new ActionCallbackListener<ScanLoginUpdateResponse>() {
                        @Override
                        public void onSuccess(ScanLoginUpdateResponse data) {
                            // Only a positive result closes the screen; a null, zero or negative
                            // result leaves it open so the user can tap again.
                            if (data.getResult() != null && data.getResult() > 0L) {
                                finish();
                            }else {
                                ToastUtils.showToast(QRScanLoginActivity.this, R.string.login_failed);
                            }
                        }

                        @Override
                        public void onFailure(String errorCode, String message) {
                            // Shows the server's message as is; errorCode is not used.
                            ToastUtils.showToast(QRScanLoginActivity.this, message);
                        }
                    });
                }else {
                    ToastUtils.showToast(QRScanLoginActivity.this, R.string.network_is_not_available);
                }
            }
        });
    }
}
