/*
 * A ScrollView that reports to one listener when its vertical scroll reaches the top or the
 * bottom. The check runs on every vertical scroll change, so the listener can be called repeatedly
 * while the view stays at an edge.
 */
package com.tellatec.xntalk.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 可监听滚动到顶部、底部的ScrollView
 */
public class MyScrollview extends ScrollView {

    /**
     * Only one listener is held; setting another replaces it, and null turns the callbacks off.
     */
    private onScrollChangedListener onScrollListener;

    public MyScrollview(Context context) {
        super(context);
    }

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollListener(onScrollChangedListener listener) {
        onScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // A horizontal-only change leaves t equal to oldt and is ignored.
        if (onScrollListener == null || t == oldt) {
            return;
        }
        View content = getChildAt(0);
        // The top is checked first, so a scroll to 0 always reports top.
        if (t <= 0) {
            onScrollListener.onScrolledToTop();
        } else if (content != null && t + getHeight() >= content.getMeasuredHeight()) {
            onScrollListener.onScrolledToBottom();
        }
    }

    public interface onScrollChangedListener {
        void onScrolledToBottom();

        void onScrolledToTop();
    }
}
