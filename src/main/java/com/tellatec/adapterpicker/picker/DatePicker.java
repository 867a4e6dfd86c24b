/*
 * Shows a bottom dialog with three wheels for year, month and day, and reports the chosen date as
 * zero-padded strings. makeCenterView builds the year list from the current range, selects today's
 * date, and hooks the year and month wheels so the day wheel is rebuilt whenever either one
 * changes. onSubmit maps each wheel index back through the same lists. setRange only takes effect
 * if it is called before show, because the year list is built when the view is made.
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
 * 年月日选择器，默认选中今天
 */
public class DatePicker extends WheelPicker {

    private int startYear = 1970;
    private int endYear = 2050;
    private OnYearMonthDayPickListener onDatePickListener;
    /**
     * Built in makeCenterView, where index i holds startYear + i. updateDays and onSubmit both
     * depend on that mapping.
     */
    private List<String> years;
    private WheelView yearView, monthView, dayView;

    /**
     * @param mode 0: 年月日
     */
    public DatePicker(Activity activity, int mode) {
        super(activity);
    }

    /**
     * 年份范围
     */
    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.onDatePickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        // Both ends are inclusive. For example, 1970 to 2050 gives 81 entries, "1970" to "2050".
        years = range(startYear, endYear);
        yearView = addColumn(layout, years, "年");
        monthView = addColumn(layout, range(1, 12), "月");
        dayView = addColumn(layout, range(1, 31), "日");
        Calendar today = Calendar.getInstance();
        // The wheel index is the offset from startYear. For example, the year 2024 with startYear
        // 1970 selects item 54.
        yearView.setCurrentItem(today.get(Calendar.YEAR) - startYear);
        // Calendar.MONTH counts from zero, so it is already the index into "01".."12".
        monthView.setCurrentItem(today.get(Calendar.MONTH));
        // The day wheel is resized to the selected month before today's day is set. This means the
        // 29th to 31st land on a wheel that has enough items.
        updateDays(yearView, startYear, monthView, dayView);
        dayView.setCurrentItem(today.get(Calendar.DAY_OF_MONTH) - 1);
        // One listener is shared by the year and month wheels. Either change re-counts the days,
        // so February 2024 gets 29 and February 2023 gets 28.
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
        if (onDatePickListener != null) {
            // Month and day strings are rebuilt with range, so index 0 maps to "01".
            onDatePickListener.onDatePicked(years.get(yearView.getCurrentItem()),
                    range(1, 12).get(monthView.getCurrentItem()), range(1, 31).get(dayView.getCurrentItem()));
        }
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }
}
