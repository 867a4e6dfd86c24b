package com.tellatec.xntalk.support.widget.wheel;

/**
 * 滚轮滚动状态监听接口
 */
public interface OnWheelScrollListener {
    /**
     * 回调方法会在滚动开始时被调用
     *
     * @param wheel
     *      the wheel view.
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * 回调方法，当滚动完成时调用
     *
     * @param wheel
     *      the wheel view.
     */
    void onScrollingFinished(WheelView wheel);
}
