// Stand-in for SmartRefreshLayout 1.x's MaterialHeader (com.scwang.smartrefresh.header): a
// header view with a white disc and a turning arc drawn in the part of the header the pull has
// uncovered. setShowBezierWave is accepted and kept, but this stand-in draws no wave.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class MaterialHeader extends View implements RefreshHeader {

    private final Paint discPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private float rotation;
    private boolean showBezierWave;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        discPaint.setColor(Color.WHITE);
        arcPaint.setColor(0xFF2196F3);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(3 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public MaterialHeader setShowBezierWave(boolean show) {
        this.showBezierWave = show;
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setTranslationY(float translationY) {
        super.setTranslationY(translationY);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = getHeight();
        // The layout slides the header down by the pull offset; only that bottom part is visible.
        float visible = Math.min(Math.max(getTranslationY(), 0f), h);
        if (visible <= 0f || h == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float radius = Math.min(20 * density, visible / 2f);
        float cx = getWidth() / 2f;
        float cy = h - visible / 2f;
        canvas.drawCircle(cx, cy, radius, discPaint);
        float r = radius * 0.6f;
        arcRect.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawArc(arcRect, rotation, 270f * visible / h, false, arcPaint);
        rotation = (rotation + 8f) % 360f;
        postInvalidateOnAnimation();
    }
}
