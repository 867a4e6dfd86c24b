/*
 * Handles uncaught exceptions. It builds an ErrorBean from the stack trace and the device and
 * build details, stores it through ErrorTask, then starts ErrorDetailActivity in a new task with
 * the trace. When the failing thread is the main thread, the process is killed afterwards. On any
 * other thread only that thread ends, and the process keeps running.
 */
package com.tellatec.xntalk.exception;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import com.tellatec.xntalk.bean.ErrorBean;
import com.tellatec.xntalk.support.db.ErrorTask;
import com.tellatec.xntalk.utils.Utility;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 未捕获异常：记成一条错误记录（ErrorTask），并打开报错页；报错页的“上报错误”由 EMMSubService 提交记录
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private final Context context;

    public CrashHandler(Context context) {
        // Keeps the application context, so the handler holds no reference to an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        String message = Log.getStackTraceString(ex);
        Log.e("CrashHandler", message);
        ErrorBean error = new ErrorBean();
        // The id is the current time in milliseconds, so two crashes in the same millisecond get
        // the same id.
        error.setId(System.currentTimeMillis());
        error.setAppid(context.getPackageName());
        error.setApp_version(Utility.getVersionName(context));
        error.setBuild_manufacturer(Build.MANUFACTURER);
        error.setBuild_product(Build.PRODUCT);
        error.setDevice_name(Build.MODEL);
        error.setDevice_systemname("Android");
        error.setDevice_systemversion(Build.VERSION.RELEASE);
        error.setVersion_sdk(Build.VERSION.SDK);
        error.setVersion_sdkInt(String.valueOf(Build.VERSION.SDK_INT));
        error.setFunction_name(thread.getName());
        error.setException_message(message);
        // Local time as year-month-day hour:minute:second; Locale.CHINA fixes the symbols that the
        // formatter uses.
        error.setHosttime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        ErrorTask.getInstance().insert(error);

        Intent intent = new Intent(context, ErrorDetailActivity.class);
        intent.putExtra("errorMessage", message);
        // Needed because an application context has no task to start an activity in.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // 主线程已停：结束进程，报错页在新进程里打开
        if (thread == Looper.getMainLooper().getThread()) {
            // Ends the process right after the error screen is requested, which keeps the stopped
            // main thread from leaving the app hung.
            Process.killProcess(Process.myPid());
        }
    }
}
