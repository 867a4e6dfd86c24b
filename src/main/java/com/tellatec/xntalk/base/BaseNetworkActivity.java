/*
 * Base screen that binds to NetWorkBaseService when created and turns the connectivity reports the
 * service pushes through its GetConnectState callback into a toast and the app-wide GlobalContext
 * connected flag. A report only counts when it differs from the last state seen. Those changes are
 * posted to a Handler, so the UI work happens on the thread that built it. In onCreate the screen
 * registers itself in ActivityListManagerUtils.activityList and fetches the shared AppService; in
 * onDestroy it removes itself and unbinds. Subclasses can fill initView, bindEvent and initData,
 * which doInit runs in that order.
 */
package com.tellatec.xntalk.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.tellatec.framework.android.base.BaseActivity;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.support.service.NetWorkBaseService;
import com.tellatec.xntalk.svc.AppService;
import com.tellatec.xntalk.utils.ActivityListManagerUtils;

/**网络活动的基类
 */
public class BaseNetworkActivity extends BaseActivity {

    private final String mPageName = "BaseNetworkActivity";
    protected String TAG = BaseNetworkActivity.class.getSimpleName();

    /**
     * Last connectivity state seen. It starts true, so a first report of connected is silent and
     * only a first report of disconnected shows a toast.
     */
    private boolean conncetState = true;

    private static final int NETWORK_CONNECTED = 1;
    private static final int NETWORK_NOT_CONNECTED = 2;
    
    protected AppService appService;

    NetWorkBaseService internetService;
    protected Context appContext;
    /**
     * True only when bindService accepted the request; unbind checks it so unbindService is not
     * called without a successful bind.
     */
    private boolean bound;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appService = GlobalContext.getInstance().getAppService();
        appContext = this;
        ActivityListManagerUtils.activityList.add(this);
        // Removed again in onDestroy.
        // Binding is asynchronous; internetService stays null until onServiceConnected runs.
        bind();
    }

    private void bind() {
        Intent intent = new Intent(getApplicationContext(),
                NetWorkBaseService.class);
        // bindService returns false when the service cannot be bound; bound then stays false and
        // onDestroy skips unbinding.
        bound = bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Marking the state as lost means the next connected report, from a listener installed
            // when the connection returns, differs and shows the connected toast.
            conncetState = false;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            internetService = ((NetWorkBaseService.NetBinder) service)
                    .getService();
            internetService
                    .setOnGetConnectState(new NetWorkBaseService.GetConnectState() {

                        @Override
                        public void getState(boolean connect) {
                            // Example: state true, service reports false, so the state becomes
                            // false and NETWORK_NOT_CONNECTED is sent; a second false report sends
                            // nothing; a later true report sends NETWORK_CONNECTED.
                            if (conncetState != connect) {
                                conncetState = connect;
                                if (conncetState) {
                                    handler.sendEmptyMessage(NETWORK_CONNECTED);
                                } else {
                                    handler.sendEmptyMessage(NETWORK_NOT_CONNECTED);
                                }

                            }
                        }
                    });
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityListManagerUtils.activityList.remove(this);
        unbind();
    }
    @Override
	protected void onPause() {
		super.onPause();
        MobclickAgent.onPause(appContext);  
	}

    private void unbind() {
        // Unbinds whenever bindService succeeded, even if the connection never arrived.
        if (bound) {
            bound = false;
            unbindService(serviceConnection);
            Log.e(TAG, "执行unbind()");
        }
    }

    /**
     * Created without a Looper, so it runs on the main thread that builds the activity; messages
     * from getState land there whatever thread the service reports on.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {

            switch (msg.what) {
            case NETWORK_CONNECTED:
                Log.e(TAG, "已连接");
                ToastUtils.showToast(BaseNetworkActivity.this,
                        getResources().getString(R.string.network_ok));
                GlobalContext.getInstance().setIsNetWorkConnected(true);
                break;
            case NETWORK_NOT_CONNECTED:
                Log.e(TAG, "未连接");
                ToastUtils.showToast(BaseNetworkActivity.this,
                        getResources().getString(R.string.network_is_not_available));
                GlobalContext.getInstance().setIsNetWorkConnected(false);
                break;
            }

        }

    };
    /**
     * Views are built first so bindEvent can attach listeners to them, and data is loaded last
     * once both exist.
     */
    protected void doInit(Bundle savedInstanceState) {
        initView();
        bindEvent();
        initData(savedInstanceState);
    }

    protected void initData(Bundle savedInstanceState) {
    	
    }

    protected void initView() {
    }

    protected void bindEvent() {
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause so the analytics session covers the time
        // the screen is in front.
        MobclickAgent.onResume(this);
    }

}
