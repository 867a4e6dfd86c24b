/*
 * Scrolling picker that draws adapter rows around a centered selection band instead of holding
 * child views. Drags feed doScroll directly; flings and snap-backs run on a Scroller whose
 * positions computeScroll turns into doScroll deltas. doScroll keeps currentItem plus a
 * scrollingOffset clamped to half a row, moving the selection, and notifying listeners through
 * setCurrentItem, whenever the offset passes half a row. When motion ends with a non-zero offset,
 * justify animates it back to zero.
 */
package com.tellatec.xntalk.support.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.tellatec.xntalk.support.widget.wheel.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：上下拖动或快速滑动切换当前项，停下时对齐到最近的一项
 */
public class WheelView extends FrameLayout {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;

    private WheelViewAdapter viewAdapter;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private int currentItem = 0;
    /** 当前项相对中心的偏移，向上拖为正 */
    private int scrollingOffset;
    /**
     * Cached row height in pixels; zero means not yet computed.
     */
    private int itemHeight;
    /**
     * Last Scroller Y already applied; reset to 0 whenever a fling or snap starts at 0.
     */
    private int lastScrollY;
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final Paint linePaint = new Paint();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        linePaint.setColor(Color.parseColor("#dddddd"));
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is previous minus current Y, so dragging up gives a positive delta,
                // matching the offset sign.
                doScroll((int) distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                // Velocity is negated so Scroller Y moves the same way as drag distances; the
                // bounds are so wide that the list ends, not the Scroller, stop the fling.
                scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                invalidate();
                return true;
            }
        });
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // 换了数据，原来的位置已无意义
        currentItem = 0;
        scrollingOffset = 0;
        scroller.forceFinished(true);
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        // Clamps into range, e.g. with 10 items 15 becomes 9 and -2 becomes 0; the offset is
        // cleared even when the index is unchanged.
        index = Math.max(0, Math.min(viewAdapter.getItemsCount() - 1, index));
        scrollingOffset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int getItemHeight() {
        if (itemHeight == 0) {
            // Measures item 0 unconstrained once; if that yields nothing it falls back to 40 dp,
            // so the result is never zero.
            View item = viewAdapter != null && viewAdapter.getItemsCount() > 0 ? viewAdapter.getItem(0, null, this) : null;
            if (item != null) {
                item.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                itemHeight = item.getMeasuredHeight();
            }
            if (itemHeight == 0) {
                itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
            }
        }
        return itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only an exact height is honored; otherwise the wheel asks for visibleItems rows, e.g. 5
        // rows of 40 pixels give 200.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : getItemHeight() * visibleItems;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    /** 按拖动距离移动，越过半项时切换当前项；到头时返回false */
    private boolean doScroll(int delta) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return false;
        }
        int h = getItemHeight();
        int offset = scrollingOffset + delta;
        // Rounds the offset to the nearest whole row: with h=40, offset 25 gives (25+20)/40=1,
        // offset -25 gives -45/40=-1, offset 15 gives 0.
        int target = currentItem + (offset + (offset > 0 ? h / 2 : -h / 2)) / h;
        boolean inRange = true;
        if (target < 0 || target >= viewAdapter.getItemsCount()) {
            inRange = false;
            target = target < 0 ? 0 : viewAdapter.getItemsCount() - 1;
        }
        // Keeps only the remainder after the rows crossed, e.g. 25-40=-15 after moving one item
        // on.
        offset -= (target - currentItem) * h;
        setCurrentItem(target);
        // Must come after setCurrentItem, which resets scrollingOffset to 0; at either end the
        // leftover is clamped to half a row.
        scrollingOffset = Math.max(-h / 2, Math.min(h / 2, offset));
        invalidate();
        return inRange;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || viewAdapter == null) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // Stops an enclosing scrolling parent from taking over vertical drags once a touch
            // starts here.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        gestureDetector.onTouchEvent(event);
        if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                && scroller.isFinished()) {
            justify();
        }
        return true;
    }

    /** 对齐到最近的一项 */
    private void justify() {
        lastScrollY = 0;
        // Animates from 0 to minus the current offset over 200 ms; computeScroll applies the
        // deltas, which cancel the offset.
        scroller.startScroll(0, 0, 0, -scrollingOffset, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            int delta = y - lastScrollY;
            lastScrollY = y;
            // False means the wheel reached its first or last item, so the fling stops there.
            if (delta != 0 && !doScroll(delta)) {
                scroller.forceFinished(true);
            }
            if (scroller.isFinished() && scrollingOffset != 0) {
                justify();
            }
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        int h = getItemHeight();
        int centerTop = (getHeight() - h) / 2;
        // One extra row on each side so rows sliding in at the edges get drawn; 5 visible items
        // give half 3, seven rows.
        int half = visibleItems / 2 + 1;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            if (i < 0 || i >= viewAdapter.getItemsCount()) {
                continue;
            }
            View item = viewAdapter.getItem(i, null, this);
            if (item == null) {
                continue;
            }
            item.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            item.layout(0, 0, getWidth(), h);
            // Example: h=40, current 3, offset 10: row 4 draws at centerTop+30.
            int top = centerTop + (i - currentItem) * h - scrollingOffset;
            // 离中心越远越淡
            float distance = Math.abs(top - centerTop) / (float) (h * half);
            // Example: two rows from center with h=40 and half 3 gives distance 80/120 and alpha
            // 0.33; alpha never drops below 0.2.
            item.setAlpha(Math.max(0.2f, 1f - distance));
            canvas.save();
            canvas.translate(0, top);
            item.draw(canvas);
            canvas.restore();
        }
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + h, getWidth(), centerTop + h, linePaint);
    }
}
