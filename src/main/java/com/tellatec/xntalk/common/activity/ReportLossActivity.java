/*
 * Shows the account-loss start screen, whose button opens ReportLossNextActivity. The screen
 * listens for the FINISH_LOSS broadcast and closes itself when the next screen reports success.
 * The receiver is registered in onCreate and unregistered in onDestroy, which ties it to this
 * activity's lifetime.
 */
package com.tellatec.xntalk.common.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class ReportLossActivity extends BaseNetworkActivity {
  @Bind(R.id.view_commonTitleBar) CommonTitleBar viewCommonTitleBar;
  @Bind(R.id.bt_guashi) Button btGuashi;
  /**
   * Action string shared with ReportLossNextActivity, which sends it after the loss request
   * succeeds.
   */
  public static final String FINISH_LOSS = "FINISH_LOSS";
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_guashi);
    ButterKnife.bind(this);
    doInit(savedInstanceState);

    IntentFilter intentFilter= new IntentFilter();
    intentFilter.addAction(FINISH_LOSS);
    registerReceiver(receiver,intentFilter);

  }
  /**
   * Ignores the intent's contents: any delivery of the filtered action finishes the screen.
   */
  private BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      finish();
    }
  };
  /**
   * Overrides the base setup to run only initView and then bindEvent; no initData step is called
   * here.
   */
  @Override protected void doInit(Bundle savedInstanceState) {
    initView();
    bindEvent();
  }

  @Override protected void initView() {
    viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
    viewCommonTitleBar.setLeftClickFinish(this);
    viewCommonTitleBar.setTitle(getString(R.string.account_loss));
    viewCommonTitleBar.setRightVisibility(false);
    viewCommonTitleBar.setRightSearchVisibility(false);
  }

  @Override protected void bindEvent() {
    btGuashi.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Intent intent = new Intent(ReportLossActivity.this, ReportLossNextActivity.class);
        startActivity(intent);
      }
    });
  }

  /**
   * Pairs with registerReceiver in onCreate; unregistering a receiver that was never registered
   * throws.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    unregisterReceiver(receiver);
  }
}
