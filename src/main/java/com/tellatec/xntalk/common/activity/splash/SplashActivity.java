/*
 * Splash screen that fades in its layout over two seconds, reads the launching intent and then
 * decides which screen follows. In onCreate, getShareFile records either a share from another app
 * (a file path, text and MIME type) or a launch whose extras carry m_package, m_sign and
 * m_schoolcode. When the fade ends, a launch with isDiaoqi set and a non-empty m_sign goes through
 * checkUnion and oAuthLoginForXueda. Any other launch goes through isFirstRun, isSueTime, isLogin
 * and autoLogin, which check the first-run flag, the stored union, identity expiry and the IM
 * login state. Every path ends by starting the guide, bind, login, main or settings screen and
 * finishing, or just finishing on a failed union check. Most of these paths do this by posting
 * GO_LOGIN or GO_HOME to mHandler, which forwards the recorded share fields.
 */
package com.tellatec.xntalk.common.activity.splash;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.socks.library.KLog;
import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.api.request.xntalk.IdentityRefreshRequest;
import com.tellatec.api.request.xntalk.TenantGetAllListByUnionIdRequest;
import com.tellatec.api.request.xntalk.UnionOAuthLoginRequest;
import com.tellatec.api.request.xntalk.UnionOauthCheckRequest;
import com.tellatec.api.response.xntalk.IdentityRefreshResponse;
import com.tellatec.api.response.xntalk.UnionOAuthLoginResponse;
import com.tellatec.api.response.xntalk.UnionOauthCheckResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.common.activity.BindUnionActivity;
import com.tellatec.xntalk.common.activity.LoginActivity;
import com.tellatec.xntalk.common.activity.main.MainActivity;
import com.tellatec.xntalk.support.warpper.AppAnimationListener;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.PassportUtil;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.Utility;
import com.tellatec.xntalk.utils.device.location.XnDeviceApiUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * <b>功能描述：</b><br>
 * 欢迎界面<br>
 */
public class SplashActivity extends BaseNetworkActivity {
    private final static int LAYOUT_ID = R.layout.layout_splash;
    /**
     * Delay for every GO_LOGIN and GO_HOME post. At 10 ms the post only moves the navigation onto
     * the next pass of the main looper.
     */
    private static final long SPLASH_DELAY_MILLIS = 10;
    /**
     * Set by getShareFile whenever the intent has extras and is not a handled file or text share.
     * Only together with a non-empty m_sign does it select the union-login path.
     */
    private boolean isDiaoqi = false;
    /**
     * Null when no stream was shared. Empty string when resolving failed or the file lies inside
     * this app's data directory. Forwarded as the "filePath" extra.
     */
    private String filePath;
    private boolean isChangeLanguage = false;
    /**
     * True for any ACTION_SEND launch, including share types that are not supported.
     */
    private Boolean isFromExternShare=false;
    private String share_txt;
    /**
     * MIME type of the launching intent, read on every launch and forwarded as "myType".
     */
    private String mType;
    private String m_package;
    /**
     * Token sent by both union requests and handed to the bind screen as "token".
     */
    private String m_sign;
    private String m_schoolcode;
    private Intent mIntent;

    /**
     * Message codes handled by mHandler. Each one leads to a single navigation that also finishes
     * the splash.
     */
    private final static int GO_LOGIN = 1000;
    private final static int GO_HOME = 1001;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalContext.getInstance().setActivity(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(this, R.layout.layout_splash, null);
        setContentView(view);
        // Forwarded only on the main-screen paths, not to the login screen.
        isChangeLanguage = getIntent().getBooleanExtra("isChangeLanguage", false);
        // Must run before the fade ends, because the end callback reads isDiaoqi and m_sign.
        getShareFile();
        // 渐变展示启动屏
        AlphaAnimation aa = new AlphaAnimation(0.3f, 1.0f);
        aa.setDuration(2000);
        view.startAnimation(aa);
        // The animation only runs once the view is drawn after onCreate returns, so attaching the
        // listener after startAnimation still catches the end event.
        aa.setAnimationListener(new AppAnimationListener() {
            @Override
            public void onAnimationEnd(Animation arg0) {
                // A launch with extras but no m_sign falls through to the normal startup checks.
                if (isDiaoqi && !TextUtils.isEmpty(m_sign)) {
                    checkUnion();
                } else {
                    isFirstRun();
                }
            }
        });
        PassportUtil.getCurrentPassportStr(this);
    }

    public void getShareFile() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        String action = intent.getAction();
        mType = intent.getType();
        // For a send action, a stream takes priority over text. Anything else is treated as
        // unsupported.
        if (Intent.ACTION_SEND.equals(action)) {
            isFromExternShare=true;
            if (extras != null && extras.containsKey(Intent.EXTRA_STREAM)) {
                try {
                    Uri uri = (Uri) extras.getParcelable(Intent.EXTRA_STREAM);
                    // Tries the media store path first. When that gives null it falls back to the
                    // raw URI path, which for a content URI is only the path segment.
                    filePath = getRealPathFromURI(uri);
                    if (filePath == null) {
                        filePath = uri.getPath();
                    }
                    // A path that resolves inside the app's own data directory is blanked, so the
                    // app's private files are never forwarded as a shared file.
                    if (filePath != null && isInAppDataDir(filePath)) {
                        filePath = "";
                    }
                } catch (Exception e) {
                    // Any failure, such as a missing stream value, leaves an empty path rather
                    // than null.
                    filePath = "";
                }
            } else if (extras != null && extras.containsKey(Intent.EXTRA_TEXT)) {
                share_txt = extras.getString(Intent.EXTRA_TEXT);
            } else {
                // After the toast, extras are still read as a union launch, so such an intent can
                // also reach checkUnion.
                ToastUtils.showToast(this, "暂不支持该类型分享");
                if (intent != null && intent.getExtras() != null) {
                    isDiaoqi = true;
                    m_package = intent.getExtras().getString("m_package");
                    m_sign = intent.getExtras().getString("m_sign");
                    m_schoolcode = intent.getExtras().getString("m_schoolcode");
                }
            }
        } else if (intent != null && intent.getExtras() != null) {
            isDiaoqi = true;
            m_package = intent.getExtras().getString("m_package");
            m_sign = intent.getExtras().getString("m_sign");
            m_schoolcode = intent.getExtras().getString("m_schoolcode");
        }
    }

    /**
     * Decides the first screen. If the "isFirstEmergencyRun" flag is unset (default false), the
     * guide opens at once with no handler post. Otherwise a stored unionId above zero leads to the
     * identity check, and none leads to the login screen.
     */
    private void isFirstRun() {
        boolean isEmergencyFirst = SharedPreferenceUtils.getValue(appContext, "isFirstEmergencyRun", false);
        if (!isEmergencyFirst) {
            mIntent = new Intent(this, GuideActivity.class);
            startActivity(mIntent);
            finish();
        } else {
            // 0 is the default meaning no union has been stored.
            Long unionId = SharedPreferenceUtils.getValue(appContext, "unionId", 0l);
            if (unionId != null && unionId.longValue() > 0) {
                isSueTime();
            } else {
                mHandler.sendEmptyMessageDelayed(GO_LOGIN, SPLASH_DELAY_MILLIS);
            }
        }
    }

    /**
     * Subtracts the stored expireTime from the current time, using the given default when none is
     * stored. A non-negative difference means the identity has expired and must be refreshed. For
     * example, now 5000 and expiry 4000 give 1000, so a refresh follows. Now 3000 gives -1000, so
     * the IM login check runs instead.
     */
    private void isSueTime() {
        long nowTime = System.currentTimeMillis();
        Long expireTime = SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "expireTime", 1463932800000l);
        KLog.e("System.out", "服务器身份时间戳:" + expireTime);
        Long mm = nowTime - expireTime;
        KLog.e("System.out", "时间差:" + mm);
        if (mm >= 0) {
            // The wait dialog is dismissed in both callbacks before navigating.
            UIUtil.showWaitDialog(this);
            IdentityRefreshRequest identityRefreshRequest = new IdentityRefreshRequest();
            identityRefreshRequest.setUnionId(SharedPreferenceUtils.getValue(appContext, "unionId", 0l));
            identityRefreshRequest.setIssueClient(XnDeviceApiUtils.getInstance().getManufactrer());
            identityRefreshRequest.setIssueIp(Utility.getLocalIPAddress(GlobalContext.getInstance()));
            identityRefreshRequest.setDeviceName(XnDeviceApiUtils.getInstance().getBuildModel());
            identityRefreshRequest.setDeviceId(Utility.getDeviceIMEI(GlobalContext.getInstance()));
            identityRefreshRequest.setDeviceSystemName("ANDROID");
            identityRefreshRequest.setDeviceSystemVersion(XnDeviceApiUtils.getInstance().getVersionRelease());
            identityRefreshRequest.setDeviceApplicationName(XnDeviceApiUtils.getInstance().getApplicationName(appContext));
            identityRefreshRequest.setDeviceApplicationVersion(XnDeviceApiUtils.getInstance().getApplicationVersionName(appContext));
            // The stored identityId (default 0) is passed beside the request. The response body is
            // not read.
            appService.refreshIdentity(identityRefreshRequest, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0l), new ActionCallbackListener<IdentityRefreshResponse>() {
                @Override
                public void onSuccess(IdentityRefreshResponse data) {
                    UIUtil.dismissDlg();
                    // After a successful refresh the main screen opens without going through the
                    // IM status check in isLogin.
                    mHandler.sendEmptyMessageDelayed(GO_HOME, SPLASH_DELAY_MILLIS);
                }

                @Override
                public void onFailure(String errorCode, String message) {
                    UIUtil.dismissDlg();
                    ToastUtils.showToast(SplashActivity.this, message);
                    mHandler.sendEmptyMessageDelayed(GO_LOGIN, SPLASH_DELAY_MILLIS);
                }
            });
        } else {
            isLogin();
        }
    }

    /**
     * Without a network connection, this shows a toast, opens the system settings and finishes.
     * With a connection, it reads the NIM SDK status. If that status needs a re-login or will not
     * log in by itself, it logs in with the stored imId. Any other status goes straight to the
     * main screen.
     */
    private void isLogin() {
        if (CommonUtil.isNetworkAvailable(GlobalContext.getInstance())) {
            StatusCode status = NIMClient.getStatus();
            KLog.i("login_status:", JSON.toJSONString(status));
            if (status.shouldReLogin()) {
                // An empty stored imId makes autoLogin go to the login screen.
                autoLogin(SharedPreferenceUtils.getValue(appContext, "imId", ""));
            } else if (status.wontAutoLogin()) {
                autoLogin(SharedPreferenceUtils.getValue(appContext, "imId", ""));
            } else {
                mHandler.sendEmptyMessageDelayed(GO_HOME, SPLASH_DELAY_MILLIS);
            }
        } else {
            ToastUtils.showToast(this, R.string.network_is_not_available);
            Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Logs in to the NIM SDK, using the account string as both account and token. Success posts
     * GO_HOME. Failure, an exception, or an empty account posts GO_LOGIN.
     */
    public void autoLogin(final String account) {
        if (!TextUtils.isEmpty(account)) {
            LoginInfo loginInfo = new LoginInfo(account, account);
            // 登录
            NIMClient.getService(AuthService.class).login(loginInfo)
                    .setCallback(new RequestCallback() {
                        @Override
                        public void onSuccess(Object o) {
                            mHandler.sendEmptyMessageDelayed(GO_HOME, SPLASH_DELAY_MILLIS);
                        }

                        @Override
                        public void onFailed(int i) {
                            mHandler.sendEmptyMessageDelayed(GO_LOGIN, SPLASH_DELAY_MILLIS);
                        }

                        @Override
                        public void onException(Throwable throwable) {
                            mHandler.sendEmptyMessageDelayed(GO_LOGIN, SPLASH_DELAY_MILLIS);
                        }
                    });
        } else {
            mHandler.sendEmptyMessageDelayed(GO_LOGIN, SPLASH_DELAY_MILLIS);
        }
    }

    /**
     * 检测用户是否已经和全民账号绑定
     */
    private void checkUnion() {
        // Asks the server whether the m_sign token is already bound. If it is bound,
        // oAuthLoginForXueda runs. If not, the bind screen opens with the token. On failure, a
        // toast shows and the splash finishes with no next screen.
        UnionOauthCheckRequest request = new UnionOauthCheckRequest();
        request.setOpenSystem("SUDA");
        request.setToken(m_sign);
        appService.checkUnion(request, new ActionCallbackListener<UnionOauthCheckResponse>() {
            @Override
            public void onSuccess(UnionOauthCheckResponse data) {
                if (data.getIsBind()) {
                    oAuthLoginForXueda();
                } else {
                    Intent intent = new Intent(SplashActivity.this, BindUnionActivity.class);
                    intent.putExtra("token", m_sign);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(String errorCode, String message) {
                ToastUtils.showToast(SplashActivity.this, message);
                finish();
            }
        });
    }

    /**
     * 已绑定时，通过联合登录直接进入主页面
     */
    private void oAuthLoginForXueda() {
        // Logs in with the same open-system value and token that checkUnion used.
        UnionOAuthLoginRequest request = new UnionOAuthLoginRequest();
        request.setOpenSystem("SUDA");
        request.setToken(m_sign);
        appService.loginUnion(request, new ActionCallbackListener<UnionOAuthLoginResponse>() {
            @Override
            public void onSuccess(UnionOAuthLoginResponse data) {
                // The main screen opens only when the response carries a union. Otherwise the
                // login screen opens instead.
                if (data == null || data.getUnion() == null) {
                    mHandler.sendEmptyMessageDelayed(GO_LOGIN, SPLASH_DELAY_MILLIS);
                    return;
                }
                // The tenant list request is fired with the union id from the response. Its
                // callbacks are empty, and the main screen opens without waiting for it.
                TenantGetAllListByUnionIdRequest tenantGetAllListByUnionIdRequest = new TenantGetAllListByUnionIdRequest();
                tenantGetAllListByUnionIdRequest.setUnionId(data.getUnion().getId());
                appService.loadTenant(tenantGetAllListByUnionIdRequest, new ActionCallbackListener<List<Tenant>>() {
                    @Override
                    public void onSuccess(List<Tenant> data) {

                    }

                    @Override
                    public void onFailure(String errorCode, String message) {

                    }
                });
                // This main-screen intent sets IS_LOGIN to true, while the GO_HOME path sends
                // false.
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                intent.putExtra("filePath", filePath);
                intent.putExtra("myType", mType);
                intent.putExtra("share_txt", share_txt);
                intent.putExtra("isFromExternShare",isFromExternShare);
                intent.putExtra("IS_LOGIN", true);
                intent.putExtra("isChangeLanguage", isChangeLanguage);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(String errorCode, String message) {
                ToastUtils.showToast(SplashActivity.this, message);
                mHandler.sendEmptyMessageDelayed(GO_LOGIN, SPLASH_DELAY_MILLIS);
            }
        });
    }

    /**
     * Created during activity construction, so messages are handled on the main thread. Each case
     * records a login flag in GlobalContext, builds an intent carrying the share fields and
     * finishes the splash.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GO_LOGIN:
                    // The flag is true on the login-screen path and false on the main-screen path.
                    GlobalContext.setLogin(true);
                    mIntent = new Intent(SplashActivity.this, LoginActivity.class);
                    mIntent.putExtra("IS_KICKOUT", false);
                    mIntent.putExtra("filePath",filePath);
                    mIntent.putExtra("share_txt",share_txt);
                    mIntent.putExtra("myType",mType);
                    mIntent.putExtra("isFromExternShare",isFromExternShare);
                    // Clears any activities above an existing login screen in the task.
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mIntent);
                    finish();
                    break;
                // Unlike GO_LOGIN, this intent also carries isChangeLanguage.
                case GO_HOME:
                    GlobalContext.setLogin(false);
                    mIntent = new Intent(SplashActivity.this, MainActivity.class);
                    mIntent.putExtra("isChangeLanguage", isChangeLanguage);
                    mIntent.putExtra("IS_LOGIN", false);
                    mIntent.putExtra("filePath",filePath);
                    mIntent.putExtra("myType",mType);
                    mIntent.putExtra("share_txt",share_txt);
                    mIntent.putExtra("isFromExternShare",isFromExternShare);
                    startActivity(mIntent);
                    finish();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved before the check.
     * The separator suffix stops a sibling from matching. For example, with a data directory
     * "/d/pkg", "/d/pkg/f" matches but "/d/pkg2/f" does not. If canonicalisation fails, the path
     * is treated as inside, so the caller blanks it.
     */
    private boolean isInAppDataDir(String path) {
        try {
            String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
            String canonical = new File(path).getCanonicalPath();
            return canonical.equals(dataDir) || canonical.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            return true;
        }
    }

    /**
     * Queries the media store data column for the URI and reads only the first row. It returns
     * null when the cursor is null or empty. The cursor is closed in finally even if reading
     * throws, and any exception reaches the catch in getShareFile.
     */
    private String getRealPathFromURI(Uri contentUri) {
        String result=null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToNext()) {
                    int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    result = cursor.getString(column_index);
                }
            } finally {
                cursor.close();
            }
        }
        return result;
    }

}
