/*
 * Shows a confirmation screen with a title bar and one button, and both of them close the screen.
 * onCreate inflates the layout and binds its views, then doInit runs initView and bindEvent in
 * that order.
 */
package com.tellatec.xntalk.common.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class ReportLossSuccessActivity extends BaseNetworkActivity {
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.bt_back)
    Button btBack;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guashi_success);
        // Binding must follow setContentView, because the bound views are looked up in the layout
        // it inflates.
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }
    @Override
    protected void doInit(Bundle savedInstanceState) {
        initView();
        bindEvent();
    }

    @Override
    protected void initView() {
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        // The left arrow closes this activity, which is the same effect as the back button set up
        // in bindEvent.
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setTitle("账号挂失");
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setRightSearchVisibility(false);
    }

    @Override
    protected void bindEvent() {
        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
