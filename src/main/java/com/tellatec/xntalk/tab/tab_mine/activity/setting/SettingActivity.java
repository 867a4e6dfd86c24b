/*
 * Settings screen: rows that open sub-screens or show a "not open yet" toast, a switch that turns
 * message notifications on or off and remembers the choice, and a logout button. The logout button
 * opens a full-screen popup with two choices. One closes the whole app after a confirm dialog. The
 * other, after a network check and a confirm dialog, signs out of the messaging service and the
 * server and wipes local tables, preferences and caches. It then starts the login screen and
 * finishes this screen and the main one. Views are bound in onCreate before the base class's
 * initView, bindEvent and initData overrides read them.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.tellatec.api.request.xntalk.LogoutRequest;
import com.tellatec.api.response.xntalk.LogoutResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.common.activity.LoginActivity;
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
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.uikit.common.ui.widget.SwitchButton;
import com.tellatec.xntalk.uikit.redpacket.NIMRedPacketClient;
import com.tellatec.xntalk.utils.ACache;
import com.tellatec.xntalk.utils.ActivityListManagerUtils;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.DataCleanManager;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.Utility;

public class SettingActivity extends BaseNetworkActivity {
    private static final int LAYOUT_ID = R.layout.layout_mine_setting;

    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.rl_account_security)
    RelativeLayout rlAccountSecurity;
    @Bind(R.id.rl_new_message)
    RelativeLayout rlNewMessage;
    @Bind(R.id.rl_buddy_tenant)
    RelativeLayout rlBuddyTenant;
    @Bind(R.id.rl_privacy)
    RelativeLayout rlPrivacy;
    @Bind(R.id.rl_general)
    RelativeLayout rlGeneral;
    @Bind(R.id.rl_lanugage_setting)
    RelativeLayout rlLanguageSetting;
    @Bind(R.id.rl_feed_back)
    RelativeLayout rlFeedBack;
    @Bind(R.id.rl_about)
    RelativeLayout rlAbout;
    @Bind(R.id.bt_logout)
    Button btLogout;
    @Bind(R.id.tv_about)
    TextView tvAbout;
    @Bind(R.id.new_message_notification)
    SwitchButton new_message_notification;


    /**
     * Holds the intent last built by a row click; each click replaces it before starting the
     * target screen.
     */
    private Intent mIntent;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LAYOUT_ID);
        // Binding must come before doInit so that the @Bind fields are set when the setup
        // overrides below use them.
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void initView() {
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setTitle(getString(R.string.setting));
        viewCommonTitleBar.setRightSearchVisibility(false);

    }

    @Override
    protected void bindEvent() {

        // One cache instance is shared by the switch listener and the initial check below, both
        // using the key "toggleNotification".
        final ACache aCache = ACache.get(GlobalContext.getInstance());
        new_message_notification.setOnChangedListener(new SwitchButton.OnChangedListener() {
            @Override
            public void OnChanged(View v, boolean checkState) {
                // The new state goes to the messaging client right away and is also cached, so the
                // switch can show it the next time the screen opens.
                NIMClient.toggleNotification(checkState);
                aCache.put("toggleNotification", checkState);
            }
        });
        // A missing cache entry counts as on. On a first run nothing is stored, so the switch is
        // checked; once the user turns it off, false is stored and later openings show it
        // unchecked. Clearing the cache at logout brings back the default of on.
        if (aCache.getAsObject("toggleNotification") == null || (aCache.getAsObject("toggleNotification") != null && aCache.getAsObject("toggleNotification").equals(true))) {
            new_message_notification.setCheck(true);
        } else {
            new_message_notification.setCheck(false);
        }

        // The About, account security and language rows each build a new intent into mIntent and
        // start their screen; feedback, buddy tenant and general only show a toast.
        rlAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIntent = new Intent(SettingActivity.this, AboutActivity.class);
                startActivity(mIntent);
            }
        });
        rlFeedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast(SettingActivity.this,R.string.no_open_please_waiting);
            }
        });
        rlAccountSecurity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIntent = new Intent(SettingActivity.this, AccountSecurityActivity.class);
                startActivity(mIntent);
            }
        });
        rlNewMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //TODO:消息提醒

            }
        });

        rlBuddyTenant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast(SettingActivity.this, R.string.no_open_please_waiting);
            }
        });
        rlPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //TODO:隐私
            }
        });
        rlGeneral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast(SettingActivity.this,R.string.no_open_please_waiting);
            }
        });
        rlLanguageSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIntent = new Intent(SettingActivity.this, LanguageSettingActivity.class);
                startActivity(mIntent);
            }
        });
        btLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup fills the screen and takes focus, and outside touches do not close it,
                // so one of its buttons has to dismiss it.
                final PopupWindow popupWindow = new PopupWindow(SettingActivity.this);
                popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                ColorDrawable dw = new ColorDrawable(0x80000000);
                popupWindow.setBackgroundDrawable(dw);
                popupWindow.setContentView(LayoutInflater.from(SettingActivity.this).inflate(R.layout.popwindow_exit, null));
                popupWindow.setOutsideTouchable(false);
                popupWindow.setFocusable(true);
                // The popup is anchored to the title bar's window, centred horizontally and pushed
                // 300 pixels down from the top.
                popupWindow.showAtLocation((View) findViewById(R.id.view_commonTitleBar), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 300);
                popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
                // The close button dismisses the popup and asks before shutting the app down. The
                // message is the close2 string with "{appName}" replaced by the app name, and the
                // positive label joins the close string with the app name.
                popupWindow.getContentView().findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                        AlertDialog alertDialog = new AlertDialog.Builder(SettingActivity.this).setTitle("").setMessage(getString(R.string.close2).replace("{appName}", getString(R.string.app_name))).setPositiveButton(getString(R.string.close) + getString(R.string.app_name), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Three exit helpers run on the application context. Unlike the
                                // logout path, no data or preferences are cleared here.
                                ActivityListManagerUtils.exitweb(GlobalContext.getInstance());
                                ActivityListManagerUtils.exitFragmentActivity(GlobalContext.getInstance());
                                ActivityListManagerUtils.exitClient(GlobalContext.getInstance());
                                dialog.dismiss();
                            }
                        }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                        // The message view and buttons exist only after show(), which is why
                        // styling follows the show call. Both buttons get 16sp text, blue for
                        // positive and gray for negative.
                        TextView textView = (TextView) alertDialog.findViewById(android.R.id.message);
                        //字体大小
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.app_blue));
                        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.gray));
                    }
                });
                // The exit button also dismisses the popup first. Without a network it only shows
                // a toast, and no dialog or logout follows.
                popupWindow.getContentView().findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                        if (CommonUtil.isNetworkAvailable(GlobalContext.getInstance())) {
                            AlertDialog alertDialog = new AlertDialog.Builder(SettingActivity.this).setTitle("").setMessage(getString(R.string.confirm_exit)).setPositiveButton(getString(R.string.logout), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The order is: sign out of the messaging service, send the
                                    // server logout, then clear local state. Both server callbacks
                                    // are empty, so the local cleanup runs at once, whatever the
                                    // server answers.
                                    dialog.cancel();
                                    NIMClient.getService(AuthService.class).logout();
                                    LogoutRequest request = new LogoutRequest();
                                    appService.loginOut(request, new ActionCallbackListener<LogoutResponse>() {
                                        @Override
                                        public void onSuccess(LogoutResponse data) {
                                        }

                                        @Override
                                        public void onFailure(String errorCode, String message) {
                                        }
                                    });
                                    //数据切换,清除本地保存的数据
                                    cleanDB();
                                    NIMRedPacketClient.clear();
                                    // All shared preferences are cleared first; the puts below
                                    // then write back the listed keys with fixed values, so those
                                    // keys exist again after logout.
                                    DataCleanManager.cleanSharedPreference(appContext);
                                    SharedPreferenceUtils.putValue(appContext, "union_password", "");
                                    SharedPreferenceUtils.putValue(appContext, "unionId", 0l);
                                    SharedPreferenceUtils.putValue(appContext, "account", "");
                                    SharedPreferenceUtils.putValue(appContext, "imId", "");
                                    SharedPreferenceUtils.putValue(appContext, "isFirstRun", true);
                                    SharedPreferenceUtils.putValue(appContext, "isFirstEmergencyRun", true);
                                    SharedPreferenceUtils.putValue(appContext, "expireTime", 14639328000000l);
                                    SharedPreferenceUtils.putValue(appContext, "RECENTLY_SMALL_PROGRAM", "");

                                    // After the activity stacks are closed, the login screen
                                    // starts with IS_KICKOUT false and FLAG_ACTIVITY_CLEAR_TOP, so
                                    // any login instance above it in the task is removed.
                                    ActivityListManagerUtils.exitClient(appContext);
                                    ActivityListManagerUtils.exitFragmentActivity(appContext);

                                    Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                                    intent.putExtra("IS_KICKOUT", false);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    // This screen and the main activity are both finished so that
                                    // back from login does not return into the signed-out session.
                                    finish();
                                    MainActivity.getMainActivity().finish();
                                    //清除webview缓存
                                    Utility.clearWebViewCache();
                                    //清楚acahe缓存
                                    ACache aCache = ACache.get(GlobalContext.getInstance());
                                    // Clearing the ACache also drops the stored notification
                                    // choice, so the switch reads as on again the next time this
                                    // screen is built.
                                    aCache.clear();
                                }
                            }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                            TextView textView = (TextView) alertDialog.findViewById(android.R.id.message);
                            //字体大小
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.app_blue));
                            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.gray));


                        } else {
                            ToastUtils.showToast(SettingActivity.this, R.string.network_is_not_available);
                        }
                    }

                });

            }
        });

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The About row shows the app's version name with a leading "v".
        tvAbout.setText("v" + Utility.getVersionName(this));
    }

    /**
     * Empties the local tables through each task's singleton, eleven in all, so a later login
     * starts with no rows from the previous account.
     */
    private void cleanDB() {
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
    }
}
