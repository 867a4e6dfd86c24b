/*
 * Shows picture entries in a full-screen, dimmed popup with a ViewPager, a one-based page counter
 * and a row of indicator dots. The constructor inflates and configures the window, then creates a
 * handler. After that, initData builds the adapter and posts message 1, so adReload attaches the
 * adapter and draws the dots later, on the looper of the thread that built the popup. pageIndex is
 * the shared state: it starts at the given index and changes on every page swipe. It is passed to
 * CloseListener whenever a root-view touch or dismissListener closes the popup.
 */
package com.tellatec.xntalk.support.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.adapter.PictureBannerViewAdapter;

import java.util.List;

public class ShowPicPopupWindow extends PopupWindow {

    private View mMenuView;
    private Context context;
    private CloseListener closeListener;
    private List<String> dataList;
    private RelativeLayout rl_take_txt;
    private TextView page_tv, totalpage_tv;
    private int pageIndex;
    private ViewPager proBannerView;
    private LinearLayout llIndicator;
    private PictureBannerViewAdapter proViewAdapter;
    private ImageView[] imageViews;
    private int imageCount = 0;
    private Handler handler;

    public ShowPicPopupWindow(Activity context, List<String> data, CloseListener closeListener, int index) {
        super(context);
        this.context = context;
        this.dataList = data;
        this.closeListener = closeListener;
        // This is the page the pager opens on and the dot drawn with banner_sloid. It is also the
        // value reported on close.
        pageIndex=index;
        initView();
        //设置刷新指示器的handler对象
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        adReload();
                        break;
                }
            }
        };

        // This must run after handler is assigned, because it posts to it. It must also run after
        // initView, because it writes the text views created there.
        initData();
    }

    private void initView() {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.activity_picture_show, null);
        rl_take_txt = (RelativeLayout) mMenuView.findViewById(R.id.rl_take_txt);
        page_tv = (TextView) mMenuView.findViewById(R.id.page_tv);
        totalpage_tv = (TextView) mMenuView.findViewById(R.id.totalpage_tv);
        proBannerView = (ViewPager) mMenuView.findViewById(R.id.pictrue_vp);

        // 设置listion广告栏指示器圆圈
        llIndicator = (LinearLayout) mMenuView.findViewById(R.id.ll_indicator);

        // 设置view
        this.setContentView(mMenuView);

        // 设置宽度
        this.setWidth(-1);

        // 设置高度
        this.setHeight(-1);

        // 设置可聚焦（获得焦点）
        this.setFocusable(true);

        // 设置弹出动画
        this.setAnimationStyle(R.style.popwindown_animstyle);

        // 设置背景板
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 0xb0000000 is ARGB black with alpha 0xb0 (176 of 255), about 69 percent opaque. The
        // width and height of -1 above make the popup match its parent.
        this.setBackgroundDrawable(dw);

        // mMenuView添加Touch事件，当点击此区域时关闭
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The first touch event of any kind on the root view reports the current page and
                // closes the window. Returning true consumes the event.
                closeListener.close(pageIndex);
                dismiss();
                return true;
            }
        });
    }

    private void initData() {
        proViewAdapter = new PictureBannerViewAdapter(context, dismissListener);
        proViewAdapter.initItem(dataList);
        handler.sendEmptyMessage(1);

        // The counter is one-based. With index 2 and five pictures it reads 3 and /5.
        page_tv.setText(String.valueOf(pageIndex+1));
        totalpage_tv.setText("/" + dataList.size());
    }

    private void adReload() {

        // The number of dots follows the adapter's count, while the total text uses
        // dataList.size(). Clearing the row first keeps a repeated reload from duplicating dots.
        imageCount = proViewAdapter.getCount();
        imageViews = new ImageView[imageCount];
        llIndicator.removeAllViews();
        // 广告栏指示器圆圈
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(5, 0, 5, 0);

        for (int i = 0; i < imageCount; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setPadding(5, 0, 5, 10);
            imageView.setLayoutParams(params);
            imageViews[i] = imageView;

            // If pageIndex is outside 0 to imageCount-1, no dot is drawn with banner_sloid.
            if (i ==pageIndex) {
                imageViews[i].setBackgroundResource(R.mipmap.banner_sloid);
            } else {
                imageViews[i].setBackgroundResource(R.mipmap.banner_kongxin);
            }
            llIndicator.addView(imageViews[i]);
        }
        proBannerView.setAdapter(proViewAdapter);
        // This runs after setAdapter because a ViewPager ignores setCurrentItem while it has no
        // adapter.
        proBannerView.setCurrentItem(pageIndex);
        proBannerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                pageIndex = index;
                // Each dot is set to banner_sloid and then switched to banner_kongxin unless it is
                // the selected one. That leaves exactly one banner_sloid dot.
                for (int i = 0; i < imageViews.length; i++) {
                    imageViews[i].setBackgroundResource(R.mipmap.banner_sloid);

                    if (pageIndex != i) {
                        imageViews[i].setBackgroundResource(R.mipmap.banner_kongxin);
                    }
                }
                page_tv.setText(String.valueOf(pageIndex+1));
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * This listener is handed to the adapter. It reports the page shown at the moment of the
     * click, then dismisses the popup.
     */
    private View.OnClickListener dismissListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            closeListener.close(pageIndex);
            dismiss();

        }
    };

    /**
     * The owner implements this to learn the last page index shown when the popup closes by touch
     * or click.
     */
    public interface CloseListener {
        void close(int pageIndex);
    }
}
