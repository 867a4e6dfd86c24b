// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): a ViewGroup around one
// content child with a pull-down header above it. Pulling down while the content is at its top
// slides content and header (offset = finger travel x drag rate, capped at header height x max
// drag rate); releasing past the header height starts a refresh (OnRefreshListener /
// OnMultiPurposeListener.onRefresh), otherwise the header slides back. finishRefresh() ends it.
// Header callbacks of OnMultiPurposeListener are reported along the way; there is no load-more
// (setEnableLoadmore is recorded only, footer callbacks are never made). A header child in the
// layout XML (any RefreshHeader view) is used as the header, otherwise a MaterialHeader.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Touch moves feed one shared offset through moveTo, which translates the content and header
 * together and, while pulling, maps offset to state (at least headerHeight gives ReleaseToRefresh,
 * above zero PullDownToRefresh, zero None); release and finishRefresh hand over to animateTo,
 * whose frames call moveTo as releasing. All state changes go through setState, so
 * OnMultiPurposeListener hears each transition once. With the default 60dp header at density 2
 * (120px) and rate 2, a 300px finger pull gives offset 150, capped at 240.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private final float density;
    private final int touchSlop;
    private RefreshHeader header;
    private int headerHeight;
    private float dragRate = 0.5f;
    private float headerMaxDragRate = 2f;
    private int reboundDuration = 250;
    private int[] primaryColors;
    private boolean enableLoadmore = true;
    private boolean disableContentWhenRefresh;
    private OnRefreshListener refreshListener;
    private OnMultiPurposeListener multiPurposeListener;

    private RefreshState state = RefreshState.None;
    private float offset;
    private float downY;
    private float dragStartY;
    private float dragStartOffset;
    private boolean dragging;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = Math.round(60 * density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                header = (RefreshHeader) child;
                applyPrimaryColor();
                return;
            }
        }
        setRefreshHeader(new MaterialHeader(getContext()));
    }

    // ---- RefreshLayout ----

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader newHeader) {
        if (header != null) {
            removeView(header.getView());
        }
        header = newHeader;
        if (newHeader != null) {
            addView(newHeader.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
            newHeader.getView().setTranslationY(offset);
            applyPrimaryColor();
        }
        return this;
    }

    @Override
    public RefreshLayout setHeaderHeight(float heightDp) {
        headerHeight = Math.round(heightDp * density);
        requestLayout();
        return this;
    }

    @Override
    public RefreshLayout setDragRate(float rate) {
        dragRate = rate;
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        primaryColors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            primaryColors[i] = getResources().getColor(colorIds[i]);
        }
        applyPrimaryColor();
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    @Override
    public RefreshLayout setDisableContentWhenRefresh(boolean disable) {
        disableContentWhenRefresh = disable;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /**
     * Acts at once, unlike the library's no-argument finishRefresh, which waits until about a
     * second has passed since the refresh began; here the finish state lasts only until the
     * rebound ends.
     */
    @Override
    public RefreshLayout finishRefresh() {
        if (state != RefreshState.Refreshing) {
            return this;
        }
        setState(RefreshState.RefreshFinish);
        if (multiPurposeListener != null) {
            multiPurposeListener.onHeaderFinish(header, true);
        }
        if (dragging) {
            setState(RefreshState.None);
        } else {
            animateTo(0f, true);
        }
        return this;
    }

    // ---- further setters this app calls on the class ----

    public RefreshLayout setReboundDuration(int duration) {
        reboundDuration = duration;
        return this;
    }

    public RefreshLayout setHeaderMaxDragRate(float rate) {
        headerMaxDragRate = rate;
        return this;
    }

    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        multiPurposeListener = listener;
        return this;
    }

    // ---- measuring and layout ----

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (header == null || child != header.getView()) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = getPaddingLeft() + getPaddingRight();
        int h = getPaddingTop() + getPaddingBottom();
        View content = content();
        if (content != null && content.getVisibility() != GONE) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            w += content.getMeasuredWidth();
            h += content.getMeasuredHeight();
        }
        int width = resolveSize(Math.max(w, getSuggestedMinimumWidth()), widthMeasureSpec);
        int height = resolveSize(Math.max(h, getSuggestedMinimumHeight()), heightMeasureSpec);
        if (header != null) {
            header.getView().measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = content();
        if (content != null && content.getVisibility() != GONE) {
            int left = getPaddingLeft();
            int top = getPaddingTop();
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        if (header != null) {
            View hv = header.getView();
            hv.layout(0, getPaddingTop() - headerHeight, r - l, getPaddingTop());
        }
    }

    // ---- touch ----

    private boolean canScrollUp(View v, float x, float y) {
        if (v == null) {
            return false;
        }
        if (v.canScrollVertically(-1)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            float lx = x - v.getLeft() - v.getTranslationX();
            float ly = y - v.getTop() - v.getTranslationY();
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View c = g.getChildAt(i);
                if (c.getVisibility() == VISIBLE && lx >= c.getLeft() && lx < c.getRight()
                        && ly >= c.getTop() && ly < c.getBottom()) {
                    return canScrollUp(c, lx + g.getScrollX(), ly + g.getScrollY());
                }
            }
        }
        return false;
    }

    private boolean contentBlocked() {
        return disableContentWhenRefresh && state == RefreshState.Refreshing;
    }

    /** Starts a drag once the finger has moved down past the slop with the content at its top. */
    private boolean maybeStartDrag(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (!dragging && dy > touchSlop && (offset > 0f || !canScrollUp(content(), ev.getX(), ev.getY()))) {
            dragging = true;
            dragStartY = ev.getY();
            dragStartOffset = offset;
            if (animator != null) {
                animator.cancel();
            }
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (contentBlocked()) {
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return maybeStartDrag(ev);
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (contentBlocked() && !dragging) {
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (maybeStartDrag(ev)) {
                    float max = headerHeight * headerMaxDragRate;
                    float next = dragStartOffset + (ev.getY() - dragStartY) * dragRate;
                    moveTo(Math.max(0f, Math.min(max, next)), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void release() {
        if (state == RefreshState.ReleaseToRefresh) {
            setState(RefreshState.Refreshing);
            if (multiPurposeListener != null) {
                multiPurposeListener.onHeaderStartAnimator(header, headerHeight, extendHeight());
            }
            animateTo(headerHeight, false);
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
            if (multiPurposeListener != null) {
                multiPurposeListener.onRefresh(this);
            }
        } else if (state == RefreshState.Refreshing) {
            animateTo(headerHeight, false);
        } else {
            animateTo(0f, true);
        }
    }

    // ---- moving the header ----

    private int extendHeight() {
        return Math.round(headerHeight * (headerMaxDragRate - 1f));
    }

    private void moveTo(float newOffset, boolean pulling) {
        offset = newOffset;
        View content = content();
        if (content != null) {
            content.setTranslationY(newOffset);
        }
        if (header != null) {
            header.getView().setTranslationY(newOffset);
        }
        if (pulling && state != RefreshState.Refreshing) {
            if (newOffset >= headerHeight) {
                setState(RefreshState.ReleaseToRefresh);
            } else if (newOffset > 0f) {
                setState(RefreshState.PullDownToRefresh);
            } else {
                setState(RefreshState.None);
            }
        }
        if (multiPurposeListener != null) {
            float percent = headerHeight == 0 ? 0f : newOffset / headerHeight;
            if (pulling) {
                multiPurposeListener.onHeaderPulling(header, percent, (int) newOffset, headerHeight, extendHeight());
            } else {
                multiPurposeListener.onHeaderReleasing(header, percent, (int) newOffset, headerHeight, extendHeight());
            }
        }
    }

    private void animateTo(float target, final boolean endInNone) {
        if (animator != null) {
            animator.cancel();
        }
        if (offset == target) {
            if (endInNone) {
                setState(RefreshState.None);
            }
            return;
        }
        final ValueAnimator a = ValueAnimator.ofFloat(offset, target);
        a.setDuration(reboundDuration);
        a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Float) animation.getAnimatedValue(), false);
            }
        });
        a.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animator == a) {
                    animator = null;
                }
                if (!cancelled && endInNone) {
                    setState(RefreshState.None);
                }
            }
        });
        animator = a;
        a.start();
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) {
            return;
        }
        state = newState;
        if (multiPurposeListener != null) {
            multiPurposeListener.onStateChanged(this, old, newState);
        }
    }

    /**
     * Only paints the header's background with the first colour, unlike the library, which hands
     * the whole colour array to the header's setPrimaryColors and lets the header decide how to
     * use it.
     */
    private void applyPrimaryColor() {
        if (header != null && primaryColors != null && primaryColors.length > 0) {
            header.getView().setBackgroundColor(primaryColors[0]);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
