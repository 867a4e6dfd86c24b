/*
 * Lists the country codes loaded from CountyDataUtil in a ListView through CountryCodeAdapter. A
 * letter side bar lets the user jump straight to the first entry for a letter. Setup runs through
 * doInit, and the data and adapter are attached after it returns.
 */
package com.tellatec.xntalk.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.bean.CountryCode;
import com.tellatec.xntalk.common.adapter.CountryCodeAdapter;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.sortlistview.SideBar;
import com.tellatec.xntalk.utils.CountyDataUtil;

import java.util.ArrayList;

/**
 * 描述：国家代码
 */
public class CountryCodeActivity extends BaseNetworkActivity {

    private static final int LAYOUT_ID = R.layout.activity_country_code;
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.lv_common)
    ListView lvCommon;
    @Bind(R.id.view_group_sidebar)
    SideBar viewGroupSidebar;

    private Intent mIntent;
    /**
     * The empty list is only a placeholder, and onCreate replaces it with the loaded country
     * codes.
     */
    private ArrayList<CountryCode> countryCodeList = new ArrayList<>();
    /**
     * Stays null until onCreate attaches it. The side bar listener only uses it on a touch, which
     * comes after onCreate has finished.
     */
    CountryCodeAdapter countryCodeAdapter = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LAYOUT_ID);
        ButterKnife.bind(this);
        doInit(savedInstanceState);
        // Loading happens after doInit, so the adapter is set on the list only once the setup
        // hooks have run.
        countryCodeList = CountyDataUtil.getCountryCodeList();
        countryCodeAdapter = new CountryCodeAdapter(this, countryCodeList);
        lvCommon.setAdapter(countryCodeAdapter);
    }

    @Override
    protected void initView() {
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setTitle(getResources().getString(R.string.choose_country_code));
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setRightSearchVisibility(false);
    }

    @Override
    protected void bindEvent() {
        /**
         * 侧边栏点击（A、B、C、D......)跳转到指定位置
         */
        viewGroupSidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is used. A position of -1 means
                // no entry matches that letter, so the list does not move.
                int position = countryCodeAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    lvCommon.setSelection(position);
                }

            }
        });
    }
}
