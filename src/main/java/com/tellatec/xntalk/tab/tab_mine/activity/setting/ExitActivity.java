/*
 * Closes itself as soon as it is created, right after the base class's onCreate runs, without ever
 * setting a layout.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.setting;

import android.os.Bundle;

import com.tellatec.xntalk.base.BaseNetworkActivity;

public class ExitActivity extends BaseNetworkActivity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
