/*
 * Background service that uploads stored error records. On creation, and on a later start once the
 * previous pass has ended, it runs a SubmitData task. That task's worker thread reads the list
 * from ErrorTask and passes each record to sendReq. Records that succeed are deleted and failures
 * are counted. The worker thread and the service callbacks share errorCount and isThreadEnd, which
 * decide whether another pass runs. When the task returns, onPostExecute marks the work ended and
 * calls stopSelf().
 */
package com.tellatec.xntalk.exception;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.IBinder;
import android.util.Log;

import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.bean.ErrorBean;
import com.tellatec.xntalk.support.db.ErrorTask;

import java.util.ArrayList;

public class EMMSubService extends Service {
    private EMMSubService serviceRef;
    public GlobalContext app;

    /**
     * Failures add up across the recursive passes of one run. Once the count reaches 3,
     * submitAllDatas stops the run and resets the count.
     */
    private int errorCount = 0;//正常情况下，subService单独启动都会执行提交数据操作，当出错次数达到3次时，便不再启动线程提交了
    private boolean isThreadEnd = false;
    private SubmitData submitTask;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * True only when an active network exists and reports itself available. It returns false when
     * getActiveNetworkInfo() gives null. It reads app, so onCreate must have set app first.
     */
    public boolean isConnectInternet() {
        ConnectivityManager conManager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = conManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            return networkInfo.isAvailable();
        }
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        serviceRef = this;
        // app is public and may already be assigned from outside; it is only fetched from
        // getApplication() when still null.
        if (app == null)
            app = (GlobalContext) getApplication();
        submitTask = new SubmitData();
        submitTask.execute();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // A new pass starts only after the last one ended and its task reached FINISHED. A new
        // SubmitData is made because an AsyncTask instance can be executed only once. Any other
        // start request is just logged and dropped.
        if (isThreadEnd && submitTask.getStatus() == AsyncTask.Status.FINISHED) {
            errorCount = 0;//每次启动提交，都将重新计算出错次数
            submitTask = new SubmitData();
            submitTask.execute();
        } else {
            System.out.println("isThreadEnd============false");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public boolean sendReq(ErrorBean paramItem) {
        return false;
    }


    /**
     * Runs on the worker thread. Each pass reloads the full list and sends every record with a 100
     * ms pause. It then calls itself for another pass while isThreadEnd is false. The run stops
     * when the list is empty, when the error limit is hit, on an exception, or when there is no
     * network. Example: three records that all fail raise errorCount to 3 in one pass, and the
     * next call hits the limit and sets isThreadEnd.
     */
    private void submitAllDatas() {
        if (errorCount >= 3) {
            //出错次数太多啦
            Log.d("出错次数太多啦", "出错次数==》" + errorCount);
            isThreadEnd = true;//拔掉，重新来过吧====。因为是递归提交，线程若一直拔不掉，程序就会导致ANR
            errorCount = 0;//重新归零
        } else {
            //不管是成功还是失败，都开始做下一条记录的提交
            ArrayList<ErrorBean> submitTables = (ArrayList<ErrorBean>) ErrorTask
                    .getInstance().getList();
            long len = submitTables.size();
            System.out.println("submitAllDatas====总数len=" + len);
            if (submitTables == null || submitTables.size() == 0) {
                isThreadEnd = true;
            } else {
                if (isConnectInternet() && submitTables != null
                        && submitTables.size() > 0) {
                    ErrorBean tempSubmit;
                    int i;
                    int lenghtOfSize = submitTables.size();//总共有多少条
                    Log.d("开始提交数据===", "共有==》" + lenghtOfSize);
                    // The loop bound is taken once before it starts, and rows are deleted through
                    // ErrorTask rather than removed from this list, so every index stays valid.
                    for (i = 0; i < lenghtOfSize; i++) {
                        tempSubmit = submitTables.get(i);
                        try {
                            Thread.currentThread().sleep(100);
                            boolean result = sendReq(tempSubmit);

                            if (!result) {
                                errorCount++;
                            } else {
                                ErrorTask.getInstance().delete(tempSubmit);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any exception, including an interrupted sleep, abandons the rest of
                            // the pass with no further recursion.
                            return;

                        }
                    }
                    if (!isThreadEnd)
                        submitAllDatas();
                }
            }
        }
    }

    /**
     * 提交错误数据异步任务
     */
    public class SubmitData extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            // Cleared at the start of each task so the recursion in submitAllDatas keeps going
            // until one of its stop conditions sets it.
            isThreadEnd = false;
            submitAllDatas();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the main thread after doInBackground returns. Setting the flag here covers
            // the paths that return without setting it, such as no network or an exception.
            isThreadEnd = true;
            stopSelf();
        }

    }

}
