package com.tellatec.xntalk.uikit.model;

import com.tellatec.xntalk.R;

/**
 * Plain holder of toolbar settings. Every field starts with a default that callers overwrite
 * before use.
 */
public class ToolBarOptions {
    // title 资源定制， 默认包含app icon
    public int titleId = 0;
    public String titleString;
    public int logoId = R.mipmap.app_icon;

    // backIcon
    public int navigateId = R.mipmap.actionbar_back_icon_normal;

    // is need navigate
    public boolean isNeedNavigate = true;
}
