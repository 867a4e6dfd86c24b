/*
 * Collects a phone number, country code and password, and sends a request to mark that account
 * inactive. On success it broadcasts FINISH_LOSS so ReportLossActivity closes, opens
 * ReportLossSuccessActivity and finishes itself, leaving neither loss screen on the stack. The
 * country code is chosen through CountryCodeActivity and written into guashiGountryCode, which
 * reportLoss reads when it builds the account string.
 */
package com.tellatec.xntalk.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellatec.api.request.xntalk.UnionActiveStatusSetRequest;
import com.tellatec.api.response.xntalk.UnionActiveStatusSetResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.EncryptUtil;
import com.tellatec.xntalk.utils.UIUtil;

public class ReportLossNextActivity extends BaseNetworkActivity {
  @Bind(R.id.et_account) EditText etAccount;
  @Bind(R.id.et_password) EditText etPassword;
  @Bind(R.id.bt_next) Button btNext;
  @Bind(R.id.view_commonTitleBar) CommonTitleBar viewCommonTitleBar;
  /**
   * Hold the last values read by reportLoss; each tap on Next overwrites them.
   */
  private String account;
  private String password;
    @Bind(R.id.ll_guashi_code)
    LinearLayout llGuashiCode;
    @Bind(R.id.tv_guashi_country_code)
    TextView guashiGountryCode;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_guashi_next);
    ButterKnife.bind(this);
    doInit(savedInstanceState);
  }

  /**
   * Runs initView then bindEvent; it is called only after ButterKnife.bind, since both use bound
   * views.
   */
  @Override protected void doInit(Bundle savedInstanceState) {
    initView();
    bindEvent();
  }

  @Override protected void initView() {
    viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
    viewCommonTitleBar.setLeftClickFinish(this);
    viewCommonTitleBar.setTitle("账号挂失");
    viewCommonTitleBar.setRightVisibility(false);
    viewCommonTitleBar.setRightSearchVisibility(false);
  }

  @Override protected void bindEvent() {
    btNext.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        reportLoss();
      }
    });
      llGuashiCode.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              Intent intent = new Intent(appContext, CountryCodeActivity.class);
              // Request code 12 must match the check in onActivityResult.
              startActivityForResult(intent, 12);
          }
      });
  }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the picker leaves the current country code.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            guashiGountryCode.setText(data.getStringExtra("countryCode"));
        }
    }

    /**
     * Checks run in order: empty number, then empty password, then connectivity. The first check
     * that fails shows a toast, and no request is sent. The text is not trimmed, so a field
     * holding only spaces passes the emptiness check.
     */
    private void reportLoss() {
    account = etAccount.getText().toString();
    password = etPassword.getText().toString();
    if(TextUtils.isEmpty(account)){
      ToastUtils.showToast(appContext, "请填写手机号码");
    }else if(TextUtils.isEmpty(password)){
      ToastUtils.showToast(appContext, "请填写密码");
    }else if(NetworkUtil.isNetAvailable(GlobalContext.getInstance())){
      UIUtil.showWaitDialog(this);
      UnionActiveStatusSetRequest request = new UnionActiveStatusSetRequest();
            // The account is country code, a hyphen, then the number: 86 and 13800000000 give
            // 86-13800000000, the same shape the registration screen builds.
            request.setAccount(guashiGountryCode.getText().toString()+"-"+ account);
      // The password is sent as its MD5 digest from EncryptUtil.
      request.setPassword(EncryptUtil.MD5(String.valueOf(password)));
      // false asks the server to set the account inactive.
      request.setActived(false);
      appService.setUnionActiveStatus(request, new ActionCallbackListener<UnionActiveStatusSetResponse>() {
        @Override public void onSuccess(UnionActiveStatusSetResponse data) {
          UIUtil.dismissDlg();
          // Broadcasting first lets ReportLossActivity finish, and then this activity finishes
          // too, so Back from the success screen returns to neither.
          Intent intent = new Intent(ReportLossActivity.FINISH_LOSS);
          sendBroadcast(intent);
          Intent reportSuccessIntent = new Intent(ReportLossNextActivity.this, ReportLossSuccessActivity.class);
          startActivity(reportSuccessIntent);
          finish();
        }

        @Override public void onFailure(String errorCode, String message) {
          UIUtil.dismissDlg();
          // The failure path closes the wait dialog and shows the server's message; the user stays
          // on this screen to retry.
          ToastUtils.showToast(appContext, message);
        }
      });
    }else{
        ToastUtils.showToast(appContext, getResources().getString(R.string.network_is_not_available));
    }
  }
}
