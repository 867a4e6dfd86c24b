package com.tellatec.xntalk.support.widget.wheel.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 所有的滚轮适配器必须实现这个接口
 */
public interface WheelViewAdapter {
    /**
     * 得到在给定的位置item
     * @param index
     *      the item index
     * @param cachedView
     *      a view that can be used by the method to increase code performance
     * @param parent
     *      the parent view that is needed by the method to create new view
     * @return
     *      the view representing the item
     */
    View getItem(int index, View cachedView, ViewGroup parent);

    /**
     * 获取适配器中的item数条目
     * @return
     *      the items count
     */
    int getItemsCount();

    /**
     * 返回空view
     * @param cachedView
     *      a view that can be used by the method again to increase code performance
     * @param parent
     *      the parent view that is needed by the method again to create new view
     * @return
     *      the empty view
     */
    View getEmptyItem(View cachedView, ViewGroup parent);

    /**
     * 注册一个观察者，当底层数据被修改后通知
     * @param observer
     *      the datasets observer
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * 取消注册一个观察者
     * @param observer
     *      the datasets observer
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
