/*
 * Callback for a delete click on a list item at a position.
 */
package com.tellatec.xntalk.tab.tab_work.interf;

import android.view.View;

/**
 * 点击事件回调
 *
 */
public interface ButtonCallBack {

    void onDeleteClick(View v, View linearlayoutV, int position);
}
