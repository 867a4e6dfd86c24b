/*
 * Shows three full-screen guide images in a ViewPager built in code. Only the last page responds
 * to clicks: a tap stores the first-run flag, opens LoginActivity and finishes this screen.
 */
package com.tellatec.xntalk.common.activity.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.common.activity.LoginActivity;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;

/**
 * 首次启动的引导页：左右滑动浏览，点最后一页进入登录
 */
public class GuideActivity extends Activity {

    private static final int[] PAGES = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count follows PAGES, so adding a drawable adds a page and moves the
                // click handler to the new last page.
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a plain
                // identity check matches each key to its view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(GuideActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setImageResource(PAGES[position]);
                // With three pages this is position 2; the earlier pages can only be swiped.
                if (position == PAGES.length - 1) {
                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            toLogin();
                        }
                    });
                }
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view that the pager no longer keeps; without this, dropped pages
                // would stay in the container.
                container.removeView((View) object);
            }
        });
        setContentView(pager);
    }

    private void toLogin() {
        // 引导只看一次，下次启动由 SplashActivity 直接判断登录
        SharedPreferenceUtils.putValue(this, "isFirstEmergencyRun", true);
        // finish() right after starting login removes the guide from the back stack, so pressing
        // back from login does not return here.
        startActivity(new Intent(this, LoginActivity.class).putExtra("IS_KICKOUT", false));
        finish();
    }
}
