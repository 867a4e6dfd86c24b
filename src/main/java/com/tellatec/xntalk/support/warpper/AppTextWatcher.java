/*
 * Gives TextWatcher callbacks that do nothing, and debounces afterTextChanged. Each edit replaces
 * the pending Timer, so afterTextChangedDelay runs once, DELAY ms after the last edit.
 */
package com.tellatec.xntalk.support.warpper;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Timer;
import java.util.TimerTask;

/**
 * TextWatcher的空实现，使用时只覆写需要的方法。
 * afterTextChanged 在停止输入 DELAY 毫秒后调用 afterTextChangedDelay（在计时线程上）。
 */
public class AppTextWatcher implements TextWatcher {

    private static final long DELAY = 500;

    private Timer timer;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // Cancelling the previous timer drops its pending call. For example, edits at 0 ms and 200
        // ms produce one call at about 700 ms, not two calls.
        if (timer != null) {
            timer.cancel();
        }
        final Timer current = new Timer();
        timer = current;
        current.schedule(new TimerTask() {
            @Override
            public void run() {
                // Each Timer keeps its own thread, so cancelling it after its single run lets that
                // thread end.
                current.cancel();
                afterTextChangedDelay(s);
            }
        }, DELAY);
    }

    public void afterTextChangedDelay(Editable s) {
    }
}
