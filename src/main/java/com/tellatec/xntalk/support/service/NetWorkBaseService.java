/*
 * Bound service that watches connectivity broadcasts and reports whether a network is available to
 * one registered listener. onCreate registers a receiver for CONNECTIVITY_ACTION. Each broadcast
 * schedules a NetTask on the shared Timer, which checks the active network, stores the result in
 * isContected and calls the listener. Clients bind to it, get the instance through
 * NetBinder.getService and then call setOnGetConnectState.
 */
package com.tellatec.xntalk.support.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.tellatec.framework.android.base.BaseService;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 网络连接通知状态
 */
public class NetWorkBaseService extends BaseService {
    /**
     * One Timer thread runs every NetTask in turn, so the listener is called on that background
     * thread, not on the main thread.
     */
    Timer timer = new Timer();
    private GetConnectState onGetConnectState;
    public NetWorkBaseService() {
    }

    public interface GetConnectState{
        public void getState(boolean isContected);
    }

    public GetConnectState getOnGetConnectState() {
        return onGetConnectState;
    }

    public void setOnGetConnectState(GetConnectState onGetConnectState) {
        this.onGetConnectState = onGetConnectState;
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                // A Date of now makes the check run as soon as the timer thread is free.
                timer.schedule(new NetTask(getApplicationContext()),new Date());
            }
        }
    };
    private Binder binder = new NetBinder();
    //连接状态
    private boolean isContected = true;


    public class NetBinder  extends Binder {
        public NetWorkBaseService getService(){
            return NetWorkBaseService.this;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver lives from onCreate until onDestroy unregisters it.
        registerReceiver(mBroadcastReceiver, mFilter);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        timer.cancel();
        unregisterReceiver(mBroadcastReceiver);
    }


    //判断网络状态
    class NetTask extends TimerTask {
        private Context context;
        public NetTask(Context ctx) {
            this.context=ctx;
        }
        @Override
        public void run() {
            if (isNetworkAvailable(context)) {
                // 有网络
                isContected = true;
            } else {
                isContected = false;
            }
            // isContected is updated even when no listener is set. Only the callback is skipped.
            if(onGetConnectState!=null) {
                onGetConnectState.getState(isContected);
                Log.e("xnBase", "通知网络状态改变:" + isContected);
            }
        }

        public boolean isNetworkAvailable(Context context) {
            boolean netStatus = false;
            ConnectivityManager connectManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectManager.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when there is no active network, and that case
            // counts as not connected.
            if (networkInfo != null) {
                netStatus = networkInfo.isAvailable();
            }
            return netStatus;
        }
    }

}
