/*
 * An EditText that shows a clear icon in the right compound-drawable slot only while it has focus
 * and contains text, and a tap on that icon empties the field. It registers itself as its own
 * focus listener and text watcher, and both paths feed setClearIconVisible. A second focus
 * listener set on this view replaces this one, so the icon would stop following focus.
 * setShakeAnimation runs a short horizontal shake.
 */
package com.tellatec.xntalk.support.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

/**
 * 带清除按钮的输入框：有内容且获得焦点时右侧显示清除图标，点击清空
 */
public class ClearEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {

    private Drawable mClearDrawable;
    private boolean hasFocus;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 布局里设置了drawableRight就用它，否则用系统的清除图标
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        }
        // setCompoundDrawables uses the drawable's bounds as they are, so without setting the
        // intrinsic size here the icon would have zero size.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The right drawable is present only while the icon is shown, so taps cannot clear a field
        // whose icon is hidden.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The hit area lies between the content and the right padding. For example, with width
            // 300, padding 10 and total right padding 58, an x strictly between 242 and 290
            // counts.
            boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                    && event.getX() < (getWidth() - getPaddingRight());
            if (touchable) {
                // Clearing the text calls onTextChanged with a length of zero, which hides the
                // icon.
                setText("");
            }
        }
        // The event still goes to EditText, so a tap on the icon also does the usual cursor and
        // focus handling.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        setClearIconVisible(hasFocus && getText().length() > 0);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        // Only the right slot changes; the left, top and bottom drawables are passed back
        // unchanged.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 左右晃动几下，提示输入有误或为空
     */
    public void setShakeAnimation() {
        // The view moves up to 10 px to the right. CycleInterpolator(5) makes five back-and-forth
        // cycles over the 1000 ms, about 200 ms per cycle.
        Animation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setInterpolator(new CycleInterpolator(5));
        shake.setDuration(1000);
        startAnimation(shake);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // Typing or setText while unfocused does not show the icon; it appears on the next focus
        // gain if text is present.
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
