package com.tellatec.xntalk.support.widget.wheel;

/**
 * 接口类，Item点击监听器
 */
public interface OnWheelClickedListener {
    /**
     * Callback method to be invoked when current item clicked
     *
     * @param wheel
     *      the wheel view
     * @param itemIndex
     *      the item index
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
