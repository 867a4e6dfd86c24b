/*
 * Implements every AnimationListener callback as a no-op, so subclasses override only the
 * callbacks they need.
 */
package com.tellatec.xntalk.support.warpper;

import android.view.animation.Animation;

/**
 * AnimationListener的空实现，使用时只覆写需要的方法
 */
public class AppAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
