package com.tellatec.xntalk.support.widget.wheel;

/**
 * 滚轮关注接口，监听滚动项的变化
 */
public interface OnWheelChangedListener {
    /**
     * item提供新的值之后回调
     * @param wheel
     *      the wheel view whose state has changed.
     * @param oldValue
     *      the old value of current item.
     * @param newValue
     *      the new value of current item.
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
