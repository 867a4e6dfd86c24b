/*
 * Shows a five-wheel dialog for year, month, day, hour and minute in 24-hour form, and reports the
 * chosen values as zero-padded strings. makeCenterView builds the columns, selects the current
 * moment, and re-counts the days whenever the year or month wheel changes. onSubmit reads every
 * wheel index back through the same range lists. setRange must run before show, since the year
 * list is built only when the view is made.
 */
package com.tellatec.adapterpicker.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.tellatec.xntalk.support.widget.wheel.OnWheelChangedListener;
import com.tellatec.xntalk.support.widget.wheel.WheelView;

import java.util.Calendar;
import java.util.List;

/**
 * 年月日时分选择器（24小时制），默认选中当前时间
 */
public class DateTimePicker extends WheelPicker {

    private int startYear = 1970;
    private int endYear = 2050;
    private OnDateTimePickListener onDateTimePickListener;
    /**
     * Filled in makeCenterView, where index i is startYear + i. updateDays and onSubmit both rely
     * on this.
     */
    private List<String> years;
    private WheelView yearView, monthView, dayView, hourView, minuteView;

    public DateTimePicker(Activity activity) {
        super(activity);
    }

    /**
     * 年份范围
     */
    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    public void setOnDateTimePickListener(OnDateTimePickListener listener) {
        this.onDateTimePickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        years = range(startYear, endYear);
        yearView = addColumn(layout, years, "年");
        monthView = addColumn(layout, range(1, 12), "月");
        dayView = addColumn(layout, range(1, 31), "日");
        hourView = addColumn(layout, range(0, 23), "时");
        minuteView = addColumn(layout, range(0, 59), "分");
        Calendar now = Calendar.getInstance();
        // Offset from startYear. For example, 2024 with a start of 1970 gives item 54.
        yearView.setCurrentItem(now.get(Calendar.YEAR) - startYear);
        monthView.setCurrentItem(now.get(Calendar.MONTH));
        // The day wheel is resized to the current month first, so setting the 31st below finds a
        // wheel with 31 items.
        updateDays(yearView, startYear, monthView, dayView);
        dayView.setCurrentItem(now.get(Calendar.DAY_OF_MONTH) - 1);
        // HOUR_OF_DAY runs 0 to 23 and MINUTE runs 0 to 59. Each equals its index in the matching
        // range list.
        hourView.setCurrentItem(now.get(Calendar.HOUR_OF_DAY));
        minuteView.setCurrentItem(now.get(Calendar.MINUTE));
        // Only the year and month wheels get this listener. Hour and minute changes never affect
        // the day count.
        OnWheelChangedListener listener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays(yearView, startYear, monthView, dayView);
            }
        };
        yearView.addChangingListener(listener);
        monthView.addChangingListener(listener);
        return layout;
    }

    @Override
    protected void onSubmit() {
        if (onDateTimePickListener != null) {
            // Each wheel index is mapped through a fresh range list. For example, hour index 9
            // gives "09".
            onDateTimePickListener.onDatePicked(years.get(yearView.getCurrentItem()),
                    range(1, 12).get(monthView.getCurrentItem()), range(1, 31).get(dayView.getCurrentItem()),
                    range(0, 23).get(hourView.getCurrentItem()), range(0, 59).get(minuteView.getCurrentItem()));
        }
    }

    public interface OnDateTimePickListener {
        void onDatePicked(String year, String month, String day, String hour, String minute);
    }
}
