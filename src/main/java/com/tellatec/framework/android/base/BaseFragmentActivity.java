package com.tellatec.framework.android.base;

import android.support.v4.app.FragmentActivity;

/**
 * 带 Fragment 的 Activity 基类
 */
public class BaseFragmentActivity extends FragmentActivity {
}
