package com.tellatec.xntalk.support.widget.wheel;

/**
 * 滚轮数据适配器接口
 */
public interface WheelAdapter {
    /**
     * 获取适配器中条目总数
     * @return
     *       the items count
     */
    public int getItemsCount();

    /**
     * 返回指定位置的值
     * @param index
     *      the item index
     * @return
     *       the item
     */
    public String getItem(int index);

    /**
     * 返回最大条目的宽度可以表示文本的长度如果任何条目可以识别
     * @return
     *       the maximum length
     */
    public int getMaximumLength();
}
