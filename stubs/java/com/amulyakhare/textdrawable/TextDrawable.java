// Stand-in for TextDrawable (com.amulyakhare.textdrawable): a Drawable that fills a rounded
// rectangle with one colour and paints a short text centred on it in white. Only the builder
// chain this app uses: builder().beginConfig().fontSize/width/height(..).endConfig()
// .buildRoundRect(text, color, radius). Without a width/height the drawable takes its bounds;
// without a font size the text is half the shorter side.
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class TextDrawable extends Drawable {

    private final String text;
    private final int width;
    private final int height;
    private final int fontSize;
    private final float radius;
    private final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private TextDrawable(Builder b, String text, int color, float radius) {
        this.text = text == null ? "" : text;
        this.width = b.width;
        this.height = b.height;
        this.fontSize = b.fontSize;
        this.radius = radius;
        shapePaint.setColor(color);
        shapePaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        rect.set(r);
        canvas.drawRoundRect(rect, radius, radius, shapePaint);
        float size = fontSize > 0 ? fontSize : Math.min(r.width(), r.height()) / 2f;
        textPaint.setTextSize(size);
        float baseline = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, r.exactCenterX(), baseline, textPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        shapePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        shapePaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /** Configuration and shape steps of the builder chain in one object. */
    public static class Builder {
        private int width = -1;
        private int height = -1;
        private int fontSize = -1;

        private Builder() {
        }

        public Builder beginConfig() {
            return this;
        }

        public Builder fontSize(int size) {
            this.fontSize = size;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder endConfig() {
            return this;
        }

        public TextDrawable buildRoundRect(String text, int color, int radius) {
            return new TextDrawable(this, text, color, radius);
        }
    }
}
