/*
 * Shows three pages in a ViewPager, each a YunLisView built with its page index 0, 1 or 2, and
 * keeps a row of radio buttons in step with the pager in both directions. onCreate sets the layout
 * and hands off to doInit. bindEvent uses the views that initView looks up, so initView has to run
 * first. The pager's page-change listener checks the matching button, and the group's check
 * listener moves the pager to the matching page.
 */
package com.tellatec.xntalk.tab.tab_work.activity.yundisk;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.tab.tab_work.view.YunLisView;

/**
 * 云盘首页：个人网盘、企业网盘、我的企业网盘三页（YunLisView的0、1、2），顶部单选切换
 */
public class YunDiskActivity extends BaseNetworkActivity {

    /**
     * Radio button ids in page order. The array length sets the page count, and an index in it is
     * both a page position and the position of that page's button.
     */
    private static final int[] TAB_IDS = {R.id.rb_yun_person, R.id.rb_yun_tenant, R.id.rb_yun_tenant_person};

    private CommonTitleBar commonTitleBar;
    private RadioGroup tabGroup;
    private ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yun_disk);
        doInit(savedInstanceState);
    }

    @Override
    protected void initView() {
        commonTitleBar = (CommonTitleBar) findViewById(R.id.view_commonTitleBar);
        tabGroup = (RadioGroup) findViewById(R.id.rg_yun_tab);
        viewPager = (ViewPager) findViewById(R.id.vp_yun_disk);
        commonTitleBar.setLeftSideVisible(View.VISIBLE);
        commonTitleBar.setLeftClickFinish(this);
        commonTitleBar.setRightVisibility(false);
        commonTitleBar.setRightSearchVisibility(false);
        commonTitleBar.setTitle(getString(R.string.yun_disk));
    }

    @Override
    protected void bindEvent() {
        // Each page is a new YunLisView created when the pager asks for it and removed when the
        // pager drops it. The page object is the view itself, so isViewFromObject compares by
        // identity.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return TAB_IDS.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                YunLisView view = new YunLisView(YunDiskActivity.this, position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A swipe checks the matching button, which fires the check listener below and
                // asks the pager for the page it already shows.
                tabGroup.check(TAB_IDS[position]);
            }
        });
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Looks up the index of the checked id. An id that is not in TAB_IDS moves
                // nothing.
                for (int i = 0; i < TAB_IDS.length; i++) {
                    if (TAB_IDS[i] == checkedId) {
                        viewPager.setCurrentItem(i);
                    }
                }
            }
        });
        // Runs after both listeners are set, so the first button is checked and the pager is asked
        // for page 0 at start.
        tabGroup.check(TAB_IDS[0]);
    }
}
