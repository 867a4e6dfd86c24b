/*
 * Runs a ZXing camera scanner and routes each decoded QR text by its content. A web URL opens the
 * in-app web view. A login code opens the login confirm screen. A contact code asks whether to
 * send a friend request. A team code opens the team chat or the join screen. Any other text is
 * checked for a link in HTML, and failing that is shown as a toast. The camera runs between
 * onStart and onStop, and ButterKnife plus doInit must run in onCreate before these lifecycle
 * calls use the bound views.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.qrcode;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.socks.library.KLog;
import com.tellatec.api.domain.xntalk.Union;
import com.tellatec.api.request.xntalk.ScanLoginUpdateRequest;
import com.tellatec.api.response.xntalk.ScanLoginUpdateResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.app.XNTalkCache;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.db.UnionTask;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_chat.activity.group.AddToGroupActivity;
import com.tellatec.xntalk.tab.tab_work.activity.common.CommonWebViewActivity;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.uikit.session.SessionHelper;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.Utility;

/**
 * zxing扫描二维码页面
 */
public class QRCodeScanActivity extends BaseNetworkActivity implements QRCodeView.Delegate {

    /**
     * Scanner view looked up in onCreate; every camera lifecycle call below goes through it.
     */
    private QRCodeView qrCodeView;
    private static final int LAYOUT_ID = R.layout.layout_scanner;
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    /**
     * Only loadLoginDialog sets this; onDestroy dismisses it when set.
     */
    private AlertDialog dialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(LAYOUT_ID);
        ButterKnife.bind(this);
        // The layout is expected to hold a ZXingView, since the cast throws ClassCastException on
        // any other view type.
        qrCodeView = (ZXingView) findViewById(R.id.zxingview);
        qrCodeView.setDelegate(this);
        // doInit comes from the base activity and is expected to call initView, so it must follow
        // ButterKnife.bind, or viewCommonTitleBar is still null there.
        doInit(savedInstanceState);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Starts the camera each time the screen becomes visible, paired with stopCamera in
        // onStop, then draws the scan frame and begins decoding.
        qrCodeView.startCamera();
        qrCodeView.showScanRect();
        try {
            // An OutOfMemoryError thrown while starting to spot is swallowed, so the screen stays
            // open without decoding.
            qrCodeView.startSpot();
        } catch (OutOfMemoryError e) {
        }
    }

    @Override
    protected void onStop() {
        // Releases the camera before the base stop so that other apps can open it while this
        // screen is hidden.
        qrCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Lets the scanner free its resources before the activity is torn down.
        qrCodeView.onDestroy();
        super.onDestroy();
        // dialog stays null unless the login dialog was shown, hence the check.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Vibrates for 200 ms as feedback on a decoded code.
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    protected void initView() {
        // Shows only the back control, which closes this screen, and hides the right-side and
        // search controls.
        viewCommonTitleBar.setLeftSideVisible(0);
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setTitle(getString(R.string.setting_pannel_scann));
        viewCommonTitleBar.setRightSearchVisibility(false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * 添加群组
     */
    private void toAddGorup(String teamId) {
        //获取网易云信群组信息
        NIMClient.getService(TeamService.class).queryTeam(teamId)
                .setCallback(new RequestCallback<Team>() {
                    @Override
                    public void onSuccess(Team team) {
                        // A team the user already belongs to opens straight into its chat;
                        // otherwise the join screen gets the team id and icon as extras.
                        if (team.isMyTeam()) {
                            SessionHelper.startTeamSession(QRCodeScanActivity.this, team.getId(), team.getName());
                        } else {
                            Intent intent = new Intent(QRCodeScanActivity.this, AddToGroupActivity.class);
                            intent.putExtra("teamId", team.getId());
                            intent.putExtra("teamIcon", team.getIcon());
                            startActivity(intent);
                        }
                        // Both branches close the scanner; on failure or exception the screen
                        // stays open so the user can scan again.
                        finish();
                    }

                    @Override
                    public void onFailed(int code) {
                        ToastUtils.showToast(QRCodeScanActivity.this, getString(R.string.get_group_info_error));
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        ToastUtils.showToast(QRCodeScanActivity.this, getString(R.string.get_group_info_error));
                    }
                });
    }

    /**
     * 加载添加好友确认对话框
     */
    private void loadAddBuddyDialog(final String notNullResult) {
        // On yes with a network, the id goes to checkIsMyFriend; without a network, only a toast
        // shows; no just closes the dialog.
        new AlertDialog.Builder(this).setTitle(getString(R.string.add_friend)).setMessage(getString(R.string.dialog_confirm_add)).setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (CommonUtil.isNetworkAvailable(GlobalContext.getInstance())) {
                    checkIsMyFriend(notNullResult);
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                    ToastUtils.showToast(QRCodeScanActivity.this, R.string.network_is_not_available);
                }

            }
        }).setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 检查是否是自己的好友
     */
    private void checkIsMyFriend(final String notNullResult) {
        FriendService friendService = NIMClient.getService(FriendService.class);
        // The local friend check runs first, so no request is sent to someone who is already a
        // friend.
        boolean isMyFriend = friendService.isMyFriend(notNullResult);
        if (isMyFriend) {
            ToastUtils.showToast(this, R.string.repeat_add_friend);
        } else {
            VerifyType verifyType = VerifyType.VERIFY_REQUEST;
            // The request message is filled with the current user's nickname from the cached
            // Union, which must be loaded by this point.
            Union union = UnionTask.getInstance().get();
            String msg = getString(R.string.request_to_add_friend, union.getNickName());
            NIMClient.getService(FriendService.class).addFriend(new AddFriendData(notNullResult, verifyType, msg)).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    ToastUtils.showToast(QRCodeScanActivity.this, R.string.request_send_success);
                    // The screen closes only after the request is sent; on failure or exception it
                    // stays open with a toast.
                    finish();
                }

                @Override
                public void onFailed(int i) {
                    ToastUtils.showToast(QRCodeScanActivity.this, R.string.request_send_failed);
                }

                @Override
                public void onException(Throwable throwable) {
                    ToastUtils.showToast(QRCodeScanActivity.this, R.string.request_send_exception);
                }
            });
        }
    }

    /**
     * 加载扫码登录确认对话框
     */
    private void loadLoginDialog(final String notNullResult) {
        // Builds a one-button dialog whose button sends the scan-login update; the dialog cannot
        // be closed by tapping outside it.
        Button button = new Button(appContext);
        button.setBackgroundColor(getResources().getColor(R.color.green));
        button.setTextColor(getResources().getColor(R.color.white));
        button.setText(getString(R.string.login));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
                    ScanLoginUpdateRequest scanLoginUpdateRequest = new ScanLoginUpdateRequest();
                    // notNullResult must be a decimal number here, or Long.valueOf throws
                    // NumberFormatException.
                    scanLoginUpdateRequest.setId(Long.valueOf(notNullResult));
                    // The user's union id is read from shared preferences and falls back to 0 when
                    // it was never stored.
                    scanLoginUpdateRequest.setUnionId(SharedPreferenceUtils.getValue(appContext, "unionId", 0L));
                    appService.updateScanLogin(scanLoginUpdateRequest, new ActionCallbackListener<ScanLoginUpdateResponse>() {
                        @Override
                        public void onSuccess(ScanLoginUpdateResponse data) {
                            // Only a positive result counts as a login; a null, zero or negative
                            // result shows login_failed.
                            if (data.getResult() != null && data.getResult() > 0L) {
                                finish();
                            } else {
                                ToastUtils.showToast(QRCodeScanActivity.this, R.string.login_failed);
                            }
                        }

                        @Override
                        public void onFailure(String errorCode, String message) {
                            ToastUtils.showToast(QRCodeScanActivity.this, message);
                        }
                    });
                } else {
                    ToastUtils.showToast(QRCodeScanActivity.this, R.string.network_is_not_available);
                }
            }
        });
        dialog = new AlertDialog.Builder(this).setView(button).show();
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Vibrates before anything else, so even an empty result gives feedback.
        vibrate();
        // A null result becomes an empty string; TextUtils.isEmpty below then skips all routing
        // for both null and empty.
        String notNullResult = "";
        if (result != null) {
            notNullResult = result;
        }
        if (!TextUtils.isEmpty(result)) {
            Uri uri = Uri.parse(notNullResult);
            //如果是url跳转到web页面
            if (notNullResult.startsWith("http") || notNullResult.startsWith("https")) {
                Intent intent = new Intent(this, CommonWebViewActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("isJustShowWebview", true);
                intent.putExtra("WEB_URL", notNullResult);
                startActivity(intent);
            } else if (notNullResult.contains("xn_login_scan_qrcode_") || (notNullResult.matches("[0-9]+") && notNullResult.length() == 18)) {
                // The marker is removed wherever it appears and then trimmed, e.g.
                // "xn_login_scan_qrcode_42" gives loginId "42"; a bare 18-digit code passes
                // through unchanged.
                String tmp = notNullResult.replace("xn_login_scan_qrcode_", "").trim().toString();
                Intent intent = new Intent(this, QRScanLoginActivity.class);
                intent.putExtra("loginId", tmp);
                startActivity(intent);
                finish();
            } else if (notNullResult.contains("xn_union_qrcode_")) {
                //是联系人二维码
                String tmp = notNullResult.replace("xn_union_qrcode_", "").trim().toString();
                // A contact code carrying the user's own IM id only shows a toast instead of
                // offering a friend request.
                if (tmp.equals(XNTalkCache.getImId())) {
                    //自己的二维码
                    ToastUtils.showToast(this, getString(R.string.add_self));
                } else {
                    loadAddBuddyDialog(tmp);
                }
            } else if (notNullResult.contains("xn_team_qrcode_")) {
                // "xn_team_qrcode_123" gives team id "123", which is looked up before any screen
                // opens.
                String tmp = notNullResult.replace("xn_team_qrcode_", "").trim().toString();
                toAddGorup(tmp);
            }else if (!TextUtils.isEmpty(Utility.getUrlFromHtml(notNullResult))){
                //如果是html跳转到对应web
                Intent intent = new Intent();
                // Hands the link found in the HTML to any app that can view it, then closes the
                // scanner.
                intent.setAction("android.intent.action.VIEW");
                Uri contentUrl = Uri.parse(Utility.getUrlFromHtml(notNullResult));
                intent.setData(contentUrl);
                startActivity(intent);
                finish();
            }else {
                //如果都不是原样显示
                ToastUtils.showToast(this, notNullResult);
            }
        }

    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // Only logs the camera failure; the screen stays open without a preview.
        KLog.e("摄像头启动失败", "onScanQRCodeOpenCameraError");
    }

}
