/*
 * Pages through a list of image locations in a ViewPager, showing one full-size ImageView per
 * page. Images are loaded through the shared ImageLoader instance, and every page uses the same
 * click listener. initItem replaces the list and tells the pager to rebuild its pages.
 */
package com.tellatec.xntalk.support.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览翻页适配器：每页一张图片（网络地址或本地路径），点击图片回调clickListener
 */
public class PictureBannerViewAdapter extends PagerAdapter {

    private Context context;
    private View.OnClickListener clickListener;
    /**
     * The adapter holds its own list, so later changes to the list passed to initItem do not
     * affect it.
     */
    private List<String> items = new ArrayList<String>();

    public PictureBannerViewAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    /**
     * A null argument leaves the pager with zero pages.
     */
    public void initItem(List<String> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        // Without this call, the ViewPager would keep using the old page count.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so a page matches its key
        // only when it is that same view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(clickListener);
        String uri = items.get(position);
        if (!uri.contains("://")) {
            uri = "file://" + uri;
        }
        ImageLoader.getInstance().displayImage(uri, imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object here is the ImageView that instantiateItem added, so removing it undoes that
        // step.
        container.removeView((View) object);
    }
}
