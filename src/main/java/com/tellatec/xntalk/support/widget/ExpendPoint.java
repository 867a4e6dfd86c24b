/*
 * Draws a pull indicator from a progress value between 0 and 1. In the first half of the progress
 * a single centre dot grows to full size. In the second half two side dots grow while moving
 * outward from the centre.
 */
package com.tellatec.xntalk.support.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 下拉指示点：进度前一半中间的点逐渐变大，后一半分出左右两个点向两边展开
 */
public class ExpendPoint extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float percent;

    public ExpendPoint(Context context) {
        this(context, null);
    }

    public ExpendPoint(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
    }

    /**
     * @param percent 0到1的展开进度
     */
    public void setPercent(float percent) {
        // Values outside the range are clamped; for example, 1.3 becomes 1 and -0.2 becomes 0.
        this.percent = Math.max(0f, Math.min(1f, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // At full spread the outer dots reach 4 radii on each side of the centre, 8 radii in
        // total. Limiting the radius to a tenth of the width keeps that within 80% of the width.
        float maxRadius = Math.min(getHeight() / 2f, getWidth() / 10f);
        if (percent < 0.5f) {
            // The radius runs from 0 to maxRadius across the first half. For example, a percent of
            // 0.25 gives half of maxRadius.
            canvas.drawCircle(cx, cy, maxRadius * 2 * percent, paint);
        } else {
            // spread rescales the second half to run from 0 to 1. For example, a percent of 0.75
            // gives spread 0.5, which puts the side dots 1.5 radii from the centre at half size.
            float spread = (percent - 0.5f) * 2;
            float dx = maxRadius * 3 * spread;
            canvas.drawCircle(cx, cy, maxRadius, paint);
            canvas.drawCircle(cx - dx, cy, maxRadius * spread, paint);
            canvas.drawCircle(cx + dx, cy, maxRadius * spread, paint);
        }
    }
}
