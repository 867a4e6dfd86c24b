/*
 * Shows hour and minute wheels in 24-hour form, set to the current time, and reports the pick as
 * zero-padded strings. The mode argument is accepted but not stored.
 */
package com.tellatec.adapterpicker.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.tellatec.xntalk.support.widget.wheel.WheelView;

import java.util.Calendar;

/**
 * 时分选择器（24小时制），默认选中当前时间
 */
public class TimePicker extends WheelPicker {

    private OnTimePickListener onTimePickListener;
    private WheelView hourView, minuteView;

    /**
     * @param mode 0: 24小时制
     */
    public TimePicker(Activity activity, int mode) {
        super(activity);
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        this.onTimePickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        hourView = addColumn(layout, range(0, 23), "时");
        minuteView = addColumn(layout, range(0, 59), "分");
        Calendar now = Calendar.getInstance();
        // HOUR_OF_DAY (0 to 23) equals its index in the "00".."23" list. MINUTE works the same way
        // for "00".."59".
        hourView.setCurrentItem(now.get(Calendar.HOUR_OF_DAY));
        minuteView.setCurrentItem(now.get(Calendar.MINUTE));
        return layout;
    }

    @Override
    protected void onSubmit() {
        if (onTimePickListener != null) {
            // Indexes are mapped through freshly built range lists. For example, minute index 5
            // gives "05".
            onTimePickListener.onTimePicked(range(0, 23).get(hourView.getCurrentItem()),
                    range(0, 59).get(minuteView.getCurrentItem()));
        }
    }

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }
}
