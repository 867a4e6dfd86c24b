/*
 * Measures the bounding box of text drawn with a default Paint.
 */
package com.tellatec.xntalk.utils;

import android.graphics.Paint;
import android.graphics.Rect;

/**
 * 字符串工具
 */
public class StringUtility {

    /**
     * 文字按默认画笔绘制时所占的区域
     */
    public static Rect getStrRect(String text) {
        Rect rect = new Rect();
        // The bounds are relative to the baseline, so top is usually negative.
        new Paint().getTextBounds(text, 0, text.length(), rect);
        return rect;
    }
}
