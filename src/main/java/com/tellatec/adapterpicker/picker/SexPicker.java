/*
 * Option picker preset with 男, 女 and 保密, plus a call that drops the last choice.
 */
package com.tellatec.adapterpicker.picker;

import android.app.Activity;

/**
 * 性别选择器
 */
public class SexPicker extends OptionPicker {

    public SexPicker(Activity activity) {
        super(activity, new String[]{"男", "女", "保密"});
    }

    /**
     * 只显示男与女
     */
    public void onlyMaleAndFemale() {
        // Removes the entry at the last index of options, so each call shortens the list by one
        // and a second call would also remove the entry before it.
        options.remove(options.size() - 1);
    }
}
