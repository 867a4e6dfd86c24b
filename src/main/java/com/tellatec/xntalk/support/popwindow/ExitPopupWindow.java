/*
 * Shows the popwindow_exit layout in a focusable 400 by 600 pixel popup, offset 20 pixels from the
 * anchor view's bottom-left corner.
 */
package com.tellatec.xntalk.support.popwindow;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.tellatec.xntalk.R;

/**
 * 退出弹出框
 */
public class ExitPopupWindow extends PopupWindow {

    //在指定view下方显示退出弹出框
    public static void showWindow(View parentView) {

        View viewTemp = LayoutInflater.from(parentView.getContext()).inflate(R.layout.popwindow_exit, null);
        // Each call builds a plain PopupWindow here, not an instance of this class.
        PopupWindow popupWindow = new PopupWindow(viewTemp, 400, 600);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.showAsDropDown(parentView, 20, 20);
    }

}
