/*
 * Keeps three static, app-wide lists of activities so that a group of screens can be closed
 * together. Each exit method walks only its own list and calls finish on every non-null entry.
 */
package com.tellatec.xntalk.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * activity管理工具类
 */
public class ActivityListManagerUtils {
    /**
     * These lists are public and mutable, so whatever code adds an activity here decides which
     * screens exitClient closes.
     */
    public static List<Activity> activityList = new ArrayList<Activity>();
    public static List<Activity> webList = new ArrayList<Activity>();

    public static List<FragmentActivity> fragmentActivityList = new ArrayList<FragmentActivity>();

    /**
     * Null slots are skipped rather than removed, and finished entries stay in the list.
     */
    public static void exitClient(Context ctx) {
        for (int i = 0; i < activityList.size(); i++) {
            if (null != activityList.get(i)) {
                activityList.get(i).finish();
            }
        }
    }

    public static void exitweb(Context ctx) {
        for (int i = 0; i < webList.size(); i++) {
            if (null != webList.get(i)) {
                webList.get(i).finish();
            }
        }
    }

    public static void exitFragmentActivity(Context ctx) {
        for (int i = 0; i < fragmentActivityList.size(); i++) {
            if (null != fragmentActivityList.get(i)) {
                fragmentActivityList.get(i).finish();
            }
        }
    }


}
