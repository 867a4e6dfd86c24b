/*
 * Lets a parent fragment offer the back key to its visible child fragments in list order, stopping
 * at the first child that consumes it.
 */
package com.tellatec.xntalk.utils;

import android.support.v4.app.Fragment;

import com.tellatec.xntalk.interfaces.BackHandledInterface;

/**
 * 把返回键交给子 Fragment 处理
 */
public class BackHandlerHelper {

    /**
     * 可见的子 Fragment 中有一个处理了返回键时返回 true
     */
    public static boolean handleBackPress(Fragment fragment) {
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            // Null entries and hidden children are skipped, and a visible child that doesn't
            // implement BackHandledInterface is passed over.
            if (child != null && child.isVisible() && child instanceof BackHandledInterface
                    && ((BackHandledInterface) child).onBackPressed()) {
                return true;
            }
        }
        return false;
    }
}
