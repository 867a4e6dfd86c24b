/*
 * Activity that runs only the base class creation and sets no layout of its own.
 */
package com.tellatec.xntalk.support.activity;

import android.os.Bundle;

import com.tellatec.xntalk.base.BaseNetworkActivity;

public class ViewPhotosActivity extends BaseNetworkActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
