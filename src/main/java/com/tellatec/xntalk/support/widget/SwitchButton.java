/*
 * A SwitchCompat that calls its OnChangedListener only when the checked state actually changes
 * through setChecked. setCheck changes the state through the same path but raises the silent flag
 * so the listener is skipped.
 */
package com.tellatec.xntalk.support.widget;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮。OnChangedListener只在用户拨动时回调，setCheck设置状态不回调。
 */
public class SwitchButton extends SwitchCompat {

    private OnChangedListener onChangedListener;
    private boolean silent;

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setChecked(boolean checked) {
        // The comparison must happen before super.setChecked, because afterwards isChecked already
        // equals checked. Setting the same state twice therefore calls the listener only once.
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        if (changed && !silent && onChangedListener != null) {
            onChangedListener.OnChanged(this, checked);
        }
    }

    /**
     * 设置开关状态，不回调OnChangedListener
     */
    public void setCheck(boolean check) {
        // The flag is set only for the length of this call, so later changes made by the user
        // notify the listener again.
        silent = true;
        setChecked(check);
        silent = false;
    }

    /**
     * 是否打开
     */
    public boolean isChoose() {
        return isChecked();
    }

    public void setOnChangedListener(OnChangedListener listener) {
        onChangedListener = listener;
    }

    public interface OnChangedListener {
        /**
         * The view argument is this button, and checkState is the new state.
         */
        void OnChanged(View v, boolean checkState);
    }
}
