/*
 * On each CONNECTIVITY_ACTION broadcast, stores in GlobalContext whether the active network is
 * connected. It then passes the active NetworkInfo, which can be null, to the single registered
 * listener.
 */
package com.tellatec.xntalk.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络变化广播：更新全局网络状态并通知登记的监听者
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    /**
     * A single static slot: setNetEvevt replaces any earlier listener, and passing null
     * unregisters it.
     */
    private static NetEvevt evevt;

    public interface NetEvevt {
        void onNetChange(NetworkInfo activeNetworkInfo);
    }

    public static void setNetEvevt(NetEvevt netEvevt) {
        evevt = netEvevt;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network (info is null) is stored as disconnected.
        GlobalContext.getInstance().setIsNetWorkConnected(info != null && info.isConnected());
        if (evevt != null) {
            evevt.onNetChange(info);
        }
    }
}
