package com.tellatec.xntalk.tab.tab_chat.adapter;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 *  记录图片的。
 *
 */
class GalleryItemViewHolder {

    /**
     * 图片
     */
    SimpleDraweeView imageView;

}
