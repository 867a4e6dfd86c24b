/*
 * Acts as the application object. onCreate runs once per process: it records this object as the
 * static instance, opens the greenDAO session, installs the crash handler, creates the app
 * service, starts the IM SDK (logging in automatically when an imId was saved), sets up Fresco and
 * Universal Image Loader, and registers the connectivity receiver. Other code reaches the shared
 * state through getInstance(): the current activity, tenant, passport and person, plus a network
 * flag that NetBroadcastReceiver keeps up to date. getInstance(), appContext, imageLoader and
 * options stay null until onCreate has run.
 */
package com.tellatec.xntalk.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.ServerAddresses;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tellatec.api.domain.xntalk.Person;
import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.exception.CrashHandler;
import com.tellatec.xntalk.greendao.dao.DaoMaster;
import com.tellatec.xntalk.greendao.dao.DaoSession;
import com.tellatec.xntalk.svc.AppService;
import com.tellatec.xntalk.svc.AppServiceImpl;
import com.tellatec.xntalk.uikit.chat.extension.CustomAttachParser;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;

/**
 * 全局上下文：应用启动时建好数据库、服务、IM 与图片加载，并保存当前页面、租户、身份与网络状态
 */
public class GlobalContext extends Application {

    private static final String DB_NAME = "xntalk-db";

    /**
     * Assigned in onCreate, so any static access before then returns null.
     */
    private static GlobalContext instance;

    public static Context appContext;

    public static ImageLoader imageLoader;

    public static DisplayImageOptions options;

    /**
     * 进入主页面前是否经过登录页
     */
    private static boolean isLogin;

    private AppService appService;
    private DaoSession daoSession;
    private Activity activity;
    /**
     * Starts true, so the app counts as connected until the first connectivity broadcast arrives.
     */
    private boolean isNetWorkConnected = true;

    /**
     * These are plain holders for the current tenant and identity. Nothing here keeps tenantId,
     * tenantName and currentTenant in step, so callers must set each one.
     */
    private Long tenantId;
    private String tenantName;
    private Tenant currentTenant;
    private Long passportId;
    private Person person;

    /**
     * 待完成的租户数据加载数，PlatformManagerImpl 从这里取初值
     */
    private int stack;

    public static GlobalContext getInstance() {
        return instance;
    }

    /**
     * Writes a static flag, which lasts for the whole process and is shared by every activity.
     */
    public static void setLogin(boolean login) {
        isLogin = login;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();

        // 数据库
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, DB_NAME, null);
        // greenDAO's DevOpenHelper drops and recreates all tables when the schema version changes.
        // It does this on this first getWritableDatabase call, during startup on the main thread.
        daoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
        // Covers every thread that has no handler of its own, so their uncaught exceptions reach
        // CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));

        appService = new AppServiceImpl();

        // IM：已登录过则带上保存的账号自动登录
        SDKOptions sdkOptions = new SDKOptions();
        // The IM SDK connects to the im_server_url resource instead of its built-in default link.
        sdkOptions.serverConfig = new ServerAddresses();
        sdkOptions.serverConfig.defaultLink = getString(R.string.im_server_url);
        String imId = SharedPreferenceUtils.getValue(this, "imId", "");
        // An empty saved imId means no earlier login, so a null LoginInfo starts the SDK without
        // auto-login. Otherwise the same imId is passed as both account and token.
        NIMClient.init(this, TextUtils.isEmpty(imId) ? null : new LoginInfo(imId, imId), sdkOptions);
        // Registered right after init, so custom attachments in incoming messages are parsed by
        // CustomAttachParser.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());

        // 图片
        Fresco.initialize(this);
        // Universal Image Loader runs next to Fresco. Its shared options cache images in both
        // memory and disk.
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        // 网络变化
        registerReceiver(new NetBroadcastReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public AppService getAppService() {
        return appService;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public String getAppPackageName() {
        return getPackageName();
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * The reference is held until the next call, so it can still point to an activity that has
     * finished.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Written by NetBroadcastReceiver on every connectivity change.
     */
    public void setIsNetWorkConnected(boolean isNetWorkConnected) {
        this.isNetWorkConnected = isNetWorkConnected;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public String getTenantName() {
        return tenantName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public Tenant getCurrentTenant() {
        return currentTenant;
    }

    public void setCurrentTenant(Tenant currentTenant) {
        this.currentTenant = currentTenant;
    }

    public Long getPassportId() {
        return passportId;
    }

    public void setPassportId(Long passportId) {
        this.passportId = passportId;
    }

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public int getStack() {
        return stack;
    }
}
