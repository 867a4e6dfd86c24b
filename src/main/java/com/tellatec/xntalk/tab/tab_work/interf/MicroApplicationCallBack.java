/*
 * Callback through which a list item reports a button click, with an id string, or a delete click.
 */
package com.tellatec.xntalk.tab.tab_work.interf;

import android.view.View;

/**
 * 点击事件回调
 *
 */
public interface MicroApplicationCallBack  {
    void onButtonClick(View v, View linearlayoutV, int position, String idString);
    void onDeleteClick(View v, View linearlayoutV, int position);
}
