/*
 * Base for the bottom-sheet pickers: show builds a dialog with cancel and OK text buttons, an
 * optional divider, and the subclass's makeCenterView content. Pressing OK dismisses the dialog
 * and then calls onSubmit, where the subclass reads its wheels. Subclasses share addColumn for
 * equal-width labelled wheels, updateDays for resizing a day wheel, range for zero-padded number
 * lists, dp for density scaling, and TextWheelAdapter, which renders each item as a text view.
 */
package com.tellatec.adapterpicker.picker;

import android.app.Activity;
import android.app.Dialog;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellatec.xntalk.support.widget.wheel.WheelView;
import com.tellatec.xntalk.support.widget.wheel.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 底部弹出的选择器基类：顶部为取消/确定，下面一条分隔线，再下面是各选择器的内容
 */
abstract class WheelPicker {

    /**
     * Context for every view the picker creates. It is also the source of display density.
     */
    protected Activity activity;
    private boolean topLineVisible = true;
    /**
     * Created fresh on each show call. Subclasses such as FilePicker dismiss it themselves.
     */
    protected Dialog dialog;

    WheelPicker(Activity activity) {
        this.activity = activity;
    }

    /**
     * 是否显示顶部按钮下的分隔线
     */
    public void setTopLineVisible(boolean topLineVisible) {
        this.topLineVisible = topLineVisible;
    }

    /** 选择器内容 */
    protected abstract View makeCenterView();

    /** 点击确定 */
    protected abstract void onSubmit();

    /**
     * Each call builds a new dialog and calls makeCenterView again, so the picker content is
     * rebuilt every time.
     */
    public void show() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout top = new LinearLayout(activity);
        int padding = dp(12);
        TextView cancel = new TextView(activity);
        cancel.setText(android.R.string.cancel);
        cancel.setPadding(padding, padding, padding, padding);
        TextView submit = new TextView(activity);
        submit.setText(android.R.string.ok);
        submit.setPadding(padding, padding, padding, padding);
        submit.setTextColor(Color.parseColor("#0288ce"));
        top.addView(cancel);
        // A zero-width spacer with weight 1 takes up the free space, pushing cancel to the left
        // edge and OK to the right.
        top.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1));
        top.addView(submit);
        root.addView(top);

        View line = new View(activity);
        line.setBackgroundColor(Color.parseColor("#dddddd"));
        // The setter is read here, so setTopLineVisible only matters before show.
        line.setVisibility(topLineVisible ? View.VISIBLE : View.GONE);
        root.addView(line, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        // makeCenterView runs after dialog is assigned, so subclass click handlers inside it can
        // use dialog.
        root.addView(makeCenterView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before onSubmit runs, so listeners run after it has been
                // told to close.
                dialog.dismiss();
                onSubmit();
            }
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // The transparent window background together with bottom gravity and full width makes the
        // dialog sit as a sheet along the bottom edge.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * 在parent中加一列等宽滚轮
     */
    protected WheelView addColumn(LinearLayout parent, List<String> items, String label) {
        WheelView wheelView = new WheelView(activity);
        wheelView.setVisibleItems(5);
        wheelView.setViewAdapter(new TextWheelAdapter(activity, items, label, 16));
        parent.addView(wheelView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheelView;
    }

    /** 按所选年月重设天数，尽量保留已选的日 */
    protected void updateDays(WheelView yearView, int startYear, WheelView monthView, WheelView dayView) {
        // The current index is saved before the adapter is swapped, so the chosen day can be
        // restored afterwards.
        int day = dayView.getCurrentItem();
        Calendar calendar = Calendar.getInstance();
        // clear drops the time-of-day fields so that set gives exactly the first of the chosen
        // month.
        calendar.clear();
        // Year is startYear plus the wheel index. Month is the zero-based wheel index, which
        // matches Calendar.MONTH.
        calendar.set(startYear + yearView.getCurrentItem(), monthView.getCurrentItem(), 1);
        // getActualMaximum gives the month length. For example, February 2024 gives 29 items
        // "01".."29", and April gives 30.
        dayView.setViewAdapter(new TextWheelAdapter(activity, range(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)), "日", 16));
        // The earlier index is reapplied, so a change from 15 March to April keeps the 15th.
        dayView.setCurrentItem(day);
    }

    /**
     * from到to的数字，不足两位补0，如"05"
     */
    protected static List<String> range(int from, int to) {
        List<String> list = new ArrayList<String>();
        for (int i = from; i <= to; i++) {
            // Numbers below 10 get a leading "0". For example, range(0, 3) gives "00", "01", "02",
            // "03". If from is greater than to, the list is empty.
            list.add(i < 10 ? "0" + i : String.valueOf(i));
        }
        return list;
    }

    protected int dp(int value) {
        // Multiplies by the density and truncates. For example, 12 at density 2.75 gives 33
        // pixels.
        return (int) (value * activity.getResources().getDisplayMetrics().density);
    }

    /**
     * 文字滚轮适配器，每项后面可加单位（如"年"）
     */
    static class TextWheelAdapter implements WheelViewAdapter {
        /**
         * Holds a list reference and a label. Its items never change, so updateDays replaces the
         * whole adapter rather than editing one.
         */
        private final Activity activity;
        private final List<String> items;
        private final String label;
        private final int textSize;

        TextWheelAdapter(Activity activity, List<String> items, String label, int textSize) {
            this.activity = activity;
            this.items = items;
            this.label = label;
            this.textSize = textSize;
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            // A new TextView is built for each call, and cachedView is never reused.
            TextView textView = new TextView(activity);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(textSize);
            textView.setTextColor(Color.parseColor("#333333"));
            // Vertical padding of 8 dp, converted the same way as dp().
            int padding = (int) (8 * activity.getResources().getDisplayMetrics().density);
            textView.setPadding(0, padding, 0, padding);
            // The label is appended directly. For example, "05" with label "月" shows "05月".
            textView.setText(items.get(index) + label);
            return textView;
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        public View getEmptyItem(View cachedView, ViewGroup parent) {
            return null;
        }

        /**
         * Items are fixed, so no observers are kept.
         */
        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
        }
    }
}
