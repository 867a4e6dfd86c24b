/*
 * Shows one about-page statement. The title bar text comes from the "about_type_name" extra, and a
 * WebView loads the page at the "WEB_URL" extra. Only the back button is shown in the title bar.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

/**
 * 关于页的说明（服务条款、隐私政策、版权）：标题为about_type_name，内容为WEB_URL指向的页面
 */
public class AboutStatementActivity extends BaseNetworkActivity {

    private CommonTitleBar commonTitleBar;
    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_statement);
        // initData uses the webView field assigned in initView, so initView must have run before
        // it.
        doInit(savedInstanceState);
    }

    @Override
    protected void initView() {
        commonTitleBar = (CommonTitleBar) findViewById(R.id.view_commonTitleBar);
        webView = (WebView) findViewById(R.id.web_view);
        commonTitleBar.setLeftSideVisible(View.VISIBLE);
        commonTitleBar.setLeftClickFinish(this);
        commonTitleBar.setRightVisibility(false);
        commonTitleBar.setRightSearchVisibility(false);
        commonTitleBar.setTitle(getIntent().getStringExtra("about_type_name"));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Loads the URL as given with default WebView settings, so JavaScript stays off.
        webView.loadUrl(getIntent().getStringExtra("WEB_URL"));
    }
}
