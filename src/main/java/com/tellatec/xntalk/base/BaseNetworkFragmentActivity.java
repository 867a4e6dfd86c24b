/*
 * FragmentActivity base that keeps the app-wide connectivity flag in step with NetWorkBaseService.
 * onCreate adds the screen to ActivityListManagerUtils.fragmentActivityList, takes AppService from
 * GlobalContext and binds the service; the GetConnectState callback is installed once the
 * connection arrives. Reports are compared with the last seen state, initially connected, and only
 * changes are posted to the Handler, which shows a toast and updates GlobalContext. onDestroy
 * removes the screen from the list and unbinds if the bind succeeded.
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

import com.tellatec.framework.android.base.BaseFragmentActivity;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.support.service.NetWorkBaseService;
import com.tellatec.xntalk.svc.AppService;
import com.tellatec.xntalk.utils.ActivityListManagerUtils;

import java.util.Collections;

public class BaseNetworkFragmentActivity extends BaseFragmentActivity {

    protected String TAG = BaseNetworkFragmentActivity.class.getSimpleName();

    /**
     * Shared by the callback and onServiceDisconnected; because it starts at true, the first
     * announcement can only be a loss of network.
     */
    private boolean conncetState = true;

    private static final int NETWORK_CONNECTED = 1;
    private static final int NETWORK_NOT_CONNECTED = 2;
    protected AppService appService;

    NetWorkBaseService internetService;
    private boolean isBound;
    protected Context appContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityListManagerUtils.fragmentActivityList.add(this);
        appService = GlobalContext.getInstance().getAppService();
        appContext = this;
        bind();
    }

    private void bind() {
        Intent intent = new Intent(getApplicationContext(),
                NetWorkBaseService.class);
        // The intent uses the application context, but the binding is made on this activity, so it
        // must be released through this activity's unbindService.
        isBound = bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Forcing false makes the next connected report count as a change.
            conncetState = false;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            internetService = ((NetWorkBaseService.NetBinder) service)
                    .getService();
            internetService.setOnGetConnectState(new NetWorkBaseService.GetConnectState() {

                @Override
                public void getState(boolean connect) {
                    // Example: last state false, report true, so the state becomes true,
                    // NETWORK_CONNECTED is sent, the network_ok toast shows and the global flag
                    // becomes true.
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
        // Some screens add themselves a second time, so every entry goes.
        ActivityListManagerUtils.fragmentActivityList.removeAll(Collections.singleton(this));
        unbind();

    }

    private void unbind() {
        // Unbinds whenever bindService succeeded, even if onServiceConnected has not run yet.
        if (isBound) {
            unbindService(serviceConnection);
            isBound = false;
            Log.e(TAG, "执行unbind()");
        }
    }

    /**
     * Built on the main thread along with the activity, so handleMessage and its toasts run there.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {

            switch (msg.what) {
            case NETWORK_CONNECTED:
                Log.e(TAG, "已连接");
                ToastUtils.showToast(BaseNetworkFragmentActivity.this,
                        getResources().getString(R.string.network_ok));
                GlobalContext.getInstance().setIsNetWorkConnected(true);
                break;
            case NETWORK_NOT_CONNECTED:
                Log.e(TAG, "未连接");
                ToastUtils.showToast(BaseNetworkFragmentActivity.this,
                        getResources().getString(R.string.network_is_not_available));
                GlobalContext.getInstance().setIsNetWorkConnected(false);
                break;
            }

        }

    };

}
