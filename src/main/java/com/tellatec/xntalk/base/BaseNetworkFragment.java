/*
 * Fragment counterpart of the network base screen. In onCreate it binds NetWorkBaseService through
 * its host activity and listens for connectivity reports. On each change it sets the GlobalContext
 * connected flag and shows a toast while still attached. The last seen state starts as connected
 * and is compared with every report, so only changes reach the Handler. Binding and unbinding both
 * go through getActivity(), so the connection belongs to the host's context, and onResume and
 * onPause report page start and end under mPageName to the analytics SDK.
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
import com.tellatec.framework.android.base.BaseFragment;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.support.service.NetWorkBaseService;
import com.tellatec.xntalk.svc.AppService;

/**
 * 网络连接Fragment
 */
public class BaseNetworkFragment extends BaseFragment {
	private final String mPageName = "BaseNetworkFragment";
	protected String TAG = BaseNetworkFragment.class.getSimpleName();

	/**
	 * Starts true, so an initial connected report is ignored and only a change to disconnected is
	 * announced first.
	 */
	private boolean conncetState = true;

	private static final int NETWORK_CONNECTED = 1;
	private static final int NETWORK_NOT_CONNECTED = 2;

	protected AppService appService;

	NetWorkBaseService internetService;
	private boolean bound;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appService = GlobalContext.getInstance().getAppService();

        bind();
    }

    private void bind() {
    	// Binding needs the host activity as context; when the fragment is not added nothing is
    	// bound, bound stays false and onDestroy skips unbinding.
    	if(isAdded()){
	        Intent intent = new Intent(getActivity(),
	                NetWorkBaseService.class);
	        bound = getActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    	}
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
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
                            // Repeated reports of the same state are dropped: starting from true,
                            // the reports true, false, false, true send only NETWORK_NOT_CONNECTED
                            // and then NETWORK_CONNECTED.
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
    public void onDestroy() {
        super.onDestroy();
        unbind();
    }

    private void unbind() {
        // Unbinds whenever bindService succeeded, even if the connection never arrived.
        if (bound) {
            bound = false;
            Log.e(TAG, "执行unbind()");
            // Must go through the same activity context that made the binding.
            getActivity().unbindService(serviceConnection);
            // Cleared so this fragment no longer holds the service object once the connection is
            // released.
            internetService = null;
        }
    }

    Handler handler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {

            switch (msg.what) {
            case NETWORK_CONNECTED:
                Log.e(TAG, "已连接");
                // The toast needs the host activity and its resources, so it is skipped when
                // detached, but the global flag is still updated.
                if(isAdded()){
	                ToastUtils.showToast(getActivity(),
	                        getResources().getString(R.string.network_ok));
                }
                GlobalContext.getInstance().setIsNetWorkConnected(true);
                break;
            case NETWORK_NOT_CONNECTED:
                Log.e(TAG, "未连接");
                if(isAdded()){
                	ToastUtils.showToast(getActivity(),
	                        getResources().getString(R.string.network_is_not_available));
                }
                GlobalContext.getInstance().setIsNetWorkConnected(false);
                break;
            }

        }

    };
	@Override
	public void onPause() {
		super.onPause();
		// Matches onPageStart in onResume so each visible stretch is recorded as one page under
		// mPageName.
		MobclickAgent.onPageEnd(mPageName);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(mPageName);
	}
}
