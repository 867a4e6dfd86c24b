/*
 * Makes a blurred background drawable by shrinking a bitmap and running the RenderScript intrinsic
 * blur on the smaller copy.
 */
package com.tellatec.xntalk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * 模糊背景图
 */
public class BlurImageView {

    /**
     * Blurring a quarter-size copy costs less and widens the blur once it is scaled up; for
     * example, 1080x1920 becomes 270x480.
     */
    private static final float SCALE = 0.25f;
    /**
     * Blur radius in pixels of the shrunk image; the intrinsic blur accepts at most 25.
     */
    private static final float RADIUS = 20f;

    /**
     * 把图缩小后做高斯模糊，作为背景；bitmap 为 null 时返回 null
     */
    public static Drawable BlurImages(Bitmap bitmap, Context context) {
        if (bitmap == null) {
            return null;
        }
        // max(1, ...) keeps a tiny source from rounding to zero size; for example, a width of 1
        // gives 0.25, which rounds to 0.
        int width = Math.max(1, Math.round(bitmap.getWidth() * SCALE));
        int height = Math.max(1, Math.round(bitmap.getHeight() * SCALE));
        Bitmap input = Bitmap.createScaledBitmap(bitmap, width, height, false);
        Bitmap output = Bitmap.createBitmap(input);
        RenderScript rs = RenderScript.create(context);
        Allocation in = Allocation.createFromBitmap(rs, input);
        Allocation out = Allocation.createFromBitmap(rs, output);
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        blur.setRadius(RADIUS);
        blur.setInput(in);
        blur.forEach(out);
        out.copyTo(output);
        // Frees the RenderScript context after the blurred pixels are copied back into output.
        rs.destroy();
        return new BitmapDrawable(context.getResources(), output);
    }
}
