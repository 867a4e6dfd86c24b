/*
 * Shows a looping banner of remote images in a ViewPager, with a row of dot indicators and a title
 * text under it. setImageResources builds one dot per URL and hands the URLs and titles to an
 * inner PagerAdapter whose page count is effectively unbounded, so each page position maps onto a
 * list index by modulo. A Handler posts a task that moves the pager on one page. The page-change
 * listener recolours the dots, updates the title and re-arms the task whenever scrolling settles,
 * while touching the view pauses the automatic flip until the finger lifts.
 */
package com.tellatec.xntalk.support.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;

import java.util.ArrayList;

/**
 * 图片自动轮播Gallery
 *
 */
public class ImageCycleView extends LinearLayout {
    private Context mContext;
    private ViewPager mAdvPager = null;
    private ImageCycleAdapter mAdvAdapter;
    private ImageView mImageView = null;
    private TextView mTitleView = null;
    private ViewGroup mGroup;
    private ImageView[] mImageViews = null;
    private TextView[] mTitleViews = null;
    /**
     * Chooses the dot drawables: 1 picks the banner_ set and any other value the cicle_ set.
     * setImageResources sets it to 2.
     */
    public int stype = 1;
    private TextView viewGroup2;
    /**
     * Set to true by stopImageTimerTask and read by the flip task to decide whether to repost
     * itself; no shown code sets it back to false.
     */
    private boolean isStop;

    /**
     * Inflates no layout, so mAdvPager, mGroup and viewGroup2 stay null when the view is built
     * through this constructor.
     */
    public ImageCycleView(Context context) {
        super(context);
    }

    @SuppressLint("Recycle")
    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Inflates the banner layout into this LinearLayout itself, so the pager, dot group and
        // title view below are found among its own children.
        LayoutInflater.from(context).inflate(
                R.layout.ad_cycle_view, this);
        mAdvPager = (ViewPager) findViewById(R.id.adv_pager);
        mAdvPager.setOnPageChangeListener(new GuidePageChangeListener());
        mGroup =  (ViewGroup)findViewById(R.id.viewGroup);
        viewGroup2 = (TextView)findViewById(R.id.viewGroup2);
    }

    /**
     * 触屏监听
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Down and move stop the auto flip; lifting the finger or a cancel restarts it. The
        // event is still passed on, so the pager can be
        // dragged.
        if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){
            startImageTimerTask();
        }else{
            stopImageTimerTask();
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 装填图片数据
     */
    public void setImageResources(ArrayList<String> imageUrlList, ArrayList<String> ImageTitle, ImageCycleViewListener imageCycleViewListener) {
        // Set before the loop, so every dot built here takes the cicle_ drawables; within this
        // loop the else branches are the ones taken.
        stype = 2;
        // Clears the dots of any earlier call, so a second call with a new list replaces the
        // indicators rather than appending to them.
        mGroup.removeAllViews();
        int count = imageUrlList.size();
        // One dot slot per URL; an empty list gives zero-length arrays, which keeps the timer from
        // starting and makes onPageSelected return early.
        mImageViews = new ImageView[count];
        mTitleViews = new TextView[count];
        for (int i = 0; i < count; i++) {
            mImageView = new ImageView(mContext);
            mTitleView = new TextView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtil.dip2px(mContext, 5), CommonUtil.dip2px(mContext, 5));
            params.leftMargin = CommonUtil.dip2px(mContext, 8);
            mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            mImageView.setLayoutParams(params);
            mImageViews[i] = mImageView;
            mTitleViews[i] = mTitleView;
            // The first dot starts with the focus drawable and the rest with the blur drawable,
            // matching the pager's initial item 0.
            if (i == 0) {
                if (stype == 1) {
                    mImageViews[i].setBackgroundResource(R.drawable.banner_dian_focus);
                } else {
                    mImageViews[i].setBackgroundResource(R.drawable.cicle_banner_dian_focus);
                }
            } else {
                if (stype == 1)
                    mImageViews[i].setBackgroundResource(R.drawable.banner_dian_blur);
                else
                    mImageViews[i].setBackgroundResource(R.drawable.cicle_banner_dian_blur);
            }
			// Dots are shown only for two or more images; with a single image the array still
			// holds one dot, but none is added to the layout.
			if(count>1)
			{
				mGroup.addView(mImageViews[i]);
			}
        }

        // A new adapter on each call starts with an empty view cache, and setAdapter makes the
        // pager build its pages from the new lists.
        mAdvAdapter = new ImageCycleAdapter(mContext, imageUrlList, ImageTitle, imageCycleViewListener);
        mAdvPager.setAdapter(mAdvAdapter);
        // Starts the 3-second countdown to the first automatic flip; startImageTimerTask does
        // nothing for fewer than two images.
        startImageTimerTask();
    }

    /**
     * 开始轮播(手动控制自动轮播与否，便于资源控制)
     */
    public void startImageCycle() {
        startImageTimerTask();
    }

    /**
     * 暂停轮播(手动控制自动轮播与否，便于资源控制)
     */
    public void pushImageCycle() {
        stopImageTimerTask();
    }

    /**
     * 开始翻页线程任务
     */
    private void startImageTimerTask() {
        // Auto flip needs at least two dots, that is two images; with one or none the pager stays
        // put. Clearing any pending post first keeps at most one flip queued, so repeated calls
        // from touch and scroll events reset the delay instead of stacking flips.
        if (mImageViews != null && mImageViews.length >= 2) {
            stopImageTimerTask();
            // 3秒后翻页
            mHandler.postDelayed(mImageTimerTask, 3000);
        }
    }

    /**
     * 停止翻页线程任务
     */
    private void stopImageTimerTask() {
        // Marks the timer stopped before removing the pending post; the flag only matters to a
        // task that is already running.
        isStop = true;
        mHandler.removeCallbacks(mImageTimerTask);

    }

    /**
     * Built with the Looper of the thread that constructs the view, so the flip task runs on that
     * thread and can touch the pager directly.
     */
    private Handler mHandler = new Handler();
    /**
     * 图片轮播任务
     */
    private Runnable mImageTimerTask = new Runnable() {
        @Override
        public void run() {
            if (mImageViews != null) {
                // Moving forward by one keeps working because getCount is Integer.MAX_VALUE; the
                // adapter folds the larger index back onto the image list.
                mAdvPager.setCurrentItem(mAdvPager.getCurrentItem() + 1);
                if (!isStop) {
                    mHandler.postDelayed(mImageTimerTask, 5000);
                }
            }
        }
    };

    /**
     * 轮播图片监听
     *
     */
    public interface ImageCycleViewListener {
        /**
         * position is the index into the image URL list, already reduced modulo its size;
         * imageView is the clicked page view.
         */
        public void onImageClick(int position, View imageView);
    }

    /**
     * 填充ViewPager页面的适配器
     *
     */
    private class ImageCycleAdapter extends PagerAdapter {

        /**
         * 图片视图缓存列表
         */
        private ArrayList<SimpleDraweeView> mImageViewCacheList;

        /**
         * 图片资源列表
         */
        private ArrayList<String> mAdList = new ArrayList<>();
        /**
         * Titles are indexed modulo their own size, independently of the size of the URL list.
         */
        private ArrayList<String> mATitle = new ArrayList<>();
        private Context mContext;

        /**
         * 广告图片点击监听
         */
        private ImageCycleViewListener mImageCycleViewListener;

        public ImageCycleAdapter(Context context, ArrayList<String> adList, ArrayList<String> ATitle,
                                 ImageCycleViewListener imageCycleViewListener) {
            mContext = context;
            mAdList = adList;
            mATitle = ATitle;
            mImageCycleViewListener = imageCycleViewListener;
            mImageViewCacheList = new ArrayList<SimpleDraweeView>();
        }

        @Override
        public int getCount() {
            // Reports an effectively unbounded page count so the pager can keep moving right.
            // Pages map to list entries by position % size; for example, with 3 images position 7
            // shows image 1.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            String imageUrl = "";
            String title = "";
            // With an empty URL list the page is still built, with empty url and title strings.
            if (mAdList.size() > 0) {
                imageUrl = mAdList.get(position % mAdList.size());
                title = mATitle.get(position % mATitle.size());
            }
            // The title is set only for the visible page; neighbours built ahead of it leave it
            // alone, and onPageSelected updates it on later page changes.
            if (position == mAdvPager.getCurrentItem()) {
                viewGroup2.setText(title);
            }
            SimpleDraweeView imageView;
            // Reuses a view released by destroyItem when one is cached, otherwise creates one. The
            // listener, tag, background and image are all set again below, so a reused view shows
            // the new position.
            if (mImageViewCacheList.isEmpty()) {
                imageView = new SimpleDraweeView(mContext);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                imageView = mImageViewCacheList.remove(0);
            }
            // Captures this page's position; the click reports position % size, so page 7 of 3
            // images reports index 1.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAdList.size() > 0) {
                        mImageCycleViewListener.onImageClick(position % mAdList.size(), v);
                    }
                }
            });
            imageView.setTag(imageUrl);
            // The page must be in the container when it is returned, since isViewFromObject uses
            // the view itself as the page key.
            container.addView(imageView);
            imageView.setBackgroundColor(mContext.getResources().getColor(R.color.comon_line));
            imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            LoadImageUtils.loadImage(imageView, imageUrl, "");
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            SimpleDraweeView view = (SimpleDraweeView) object;
            // The container here is the pager itself, so removing the view from mAdvPager detaches
            // the page; the view then waits in the cache for the next instantiateItem.
            mAdvPager.removeView(view);
            mImageViewCacheList.add(view);
        }
    }

    /**
     * 轮播图的监听器,类似于监听ListView的翻页的监听OnPageChangeListener
     *
     */
    private final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
            // Re-arms the 3-second flip each time a scroll settles, whether the scroll came from a
            // swipe or from the timer's own setCurrentItem.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                startImageTimerTask();
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int pos) {
            // Returns early when setImageResources got an empty list, which avoids a modulo by
            // zero on the dot count below.
            if (mImageViews.length == 0) {
                return;
            }
            // Uses the raw pager position for the title, reduced by the size of the title list.
            viewGroup2.setText(mAdvAdapter.mATitle.get(pos % mAdvAdapter.mATitle.size()));
            // Folds the pager position onto a dot index; for example, position 5 with 3 dots
            // highlights dot 2, and every other dot is then reset to the blur drawable.
            pos = pos % mImageViews.length;
            if (stype == 1)
                mImageViews[pos].setBackgroundResource(R.drawable.banner_dian_focus);
            else
                mImageViews[pos].setBackgroundResource(R.drawable.cicle_banner_dian_focus);
            for (int i = 0; i < mImageViews.length; i++) {
                if (pos != i) {
                    if (stype == 1)
                        mImageViews[i].setBackgroundResource(R.drawable.banner_dian_blur);
                    else
                        mImageViews[i].setBackgroundResource(R.drawable.cicle_banner_dian_blur);
                }
            }
        }
    }
}
