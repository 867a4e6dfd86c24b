/*
 * Supplies the app's accent color from resources.
 */
package com.tellatec.xntalk.utils;

import android.content.Context;

import com.tellatec.xntalk.R;

public class PackageResUtil {
    public void setTabRes(){

    }

    /**
     * Both branches return R.color.app_color, so the package string has no effect on the result.
     */
    public int getAppColor(Context context){
        String pake = "com.tellatec.zhendan.xntalk";
        if("com.tellatec.xntalk".equalsIgnoreCase(pake)){
            return context.getResources().getColor(R.color.app_color);
        }else {
            return context.getResources().getColor(R.color.app_color);
        }

    }
}
