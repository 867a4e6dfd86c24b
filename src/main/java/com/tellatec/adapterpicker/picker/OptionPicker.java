/*
 * Shows one wheel of caller-supplied strings and reports the selected string on submit. Settings
 * such as the label, the number of visible neighbours, the initial index and the text size are
 * stored by the setters and applied in makeCenterView. Because of that, they must be set before
 * show.
 */
package com.tellatec.adapterpicker.picker;

import android.app.Activity;
import android.view.View;

import com.tellatec.xntalk.support.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 单项选择器
 */
public class OptionPicker extends WheelPicker {

    protected List<String> options = new ArrayList<String>();
    private String label = "";
    /**
     * The number of items shown above and below the selected one. The visible count is offset * 2
     * + 1.
     */
    private int offset = 1;
    private int selectedIndex = 0;
    private int textSize = 16;
    private OnOptionPickListener onOptionPickListener;
    private WheelView wheelView;

    public OptionPicker(Activity activity, String[] options) {
        super(activity);
        this.options.addAll(Arrays.asList(options));
    }

    /**
     * 选项后显示的单位，如"座"
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * 选中项上下各显示几项
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.onOptionPickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        wheelView = new WheelView(activity);
        // For example, the default offset of 1 shows 3 items, and an offset of 2 shows 5.
        wheelView.setVisibleItems(offset * 2 + 1);
        wheelView.setViewAdapter(new TextWheelAdapter(activity, options, label, textSize));
        // selectedIndex is used as given. Callers keep it inside the options list.
        wheelView.setCurrentItem(selectedIndex);
        return wheelView;
    }

    @Override
    protected void onSubmit() {
        // The empty check avoids reading options when there is nothing to pick. The wheel index
        // maps straight into options.
        if (onOptionPickListener != null && !options.isEmpty()) {
            onOptionPickListener.onOptionPicked(options.get(wheelView.getCurrentItem()));
        }
    }

    public interface OnOptionPickListener {
        void onOptionPicked(String option);
    }
}
