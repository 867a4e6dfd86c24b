/*
 * Hosts a web page in a WebView. Unless "isJustShowWebview" is true, it also exposes a JavaScript
 * object named xn whose two methods open native screens. Those screens hand back results through
 * the static instance, calling setTenantCallBack or setHtmlEditTextCallBack. Each of those
 * evaluates a JavaScript call in the page on the UI thread. The static reference points at the
 * most recently created activity and is cleared in onDestroy only if it still points at this one.
 */
package com.tellatec.xntalk.tab.tab_work.activity.common;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.activity.EditorActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.utils.device.location.XnDeviceApiUtils;

/**
 * 通用网页页。extras: WEB_URL 地址；title 标题（字符串或字符串资源id）；tenantName、tenantId 当前商户；
 * isJustShowWebview 为true时只显示网页，不向页面提供xn接口。
 * 页面通过window.xn选人（chooseTenantPerson）或打开编辑器（openEditor），
 * 结果分别由setTenantCallBack、setHtmlEditTextCallBack回传给页面的tenantCallBack、htmlEditTextCallBack函数。
 */
public class CommonWebViewActivity extends BaseNetworkActivity {

    /** 当前显示的网页页，选人页和编辑器把结果交给它 */
    private static CommonWebViewActivity instance;

    private CommonTitleBar commonTitleBar;
    private WebView webView;
    /**
     * Set in initData, where getLongExtra defaults it to 0. chooseTenantPerson reads it.
     */
    private Long tenantId;
    private String tenantName;

    public static CommonWebViewActivity getInstance() {
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The newest activity wins, so an older one still on the back stack stops receiving
        // callbacks.
        instance = this;
        setContentView(R.layout.activity_common_web_view);
        doInit(savedInstanceState);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void initView() {
        commonTitleBar = (CommonTitleBar) findViewById(R.id.view_commonTitleBar);
        webView = (WebView) findViewById(R.id.web_view);
        commonTitleBar.setLeftSideVisible(View.VISIBLE);
        commonTitleBar.setLeftClickFinish(this);
        commonTitleBar.setRightVisibility(false);
        commonTitleBar.setRightSearchVisibility(false);
        // The title extra may be an Integer resource id or any other object.
        Object title = getIntent().getExtras() != null ? getIntent().getExtras().get("title") : null;
        // An Integer resolves through getString, a String is shown as-is, and a missing extra
        // gives an empty title.
        commonTitleBar.setTitle(title instanceof Integer ? getString((Integer) title) : title != null ? title.toString() : "");

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link in this same WebView so navigation, back history and the xn
                // interface stay here. Returning true stops any other app from handling the link.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // 没有传标题时用网页标题
                if (getIntent().getExtras() == null || getIntent().getExtras().get("title") == null) {
                    commonTitleBar.setTitle(title);
                }
            }
        });
        if (!getIntent().getBooleanExtra("isJustShowWebview", false)) {
            // Registered in initView, before initData loads the URL, so the first page already
            // sees window.xn.
            webView.addJavascriptInterface(new JsInterface(), "xn");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Is 0 when the extra is absent.
        tenantId = getIntent().getLongExtra("tenantId", 0L);
        tenantName = getIntent().getStringExtra("tenantName");
        webView.loadUrl(getIntent().getStringExtra("WEB_URL"));
    }

    /**
     * 把选中的人员（JSON）交给页面
     */
    public void setTenantCallBack(String json) {
        // The json text is inserted raw as a JavaScript argument, so it must be a valid expression
        // such as an object or array literal.
        callJs("tenantCallBack(" + json + ")");
    }

    /**
     * 把编辑器里的内容交给页面
     */
    public void setHtmlEditTextCallBack(String text) {
        // JSON-encoding turns the text into a quoted JavaScript string literal, so quotes and
        // newlines cannot break the call. For example, a"b becomes "a\"b".
        callJs("htmlEditTextCallBack(" + JSON.toJSONString(text) + ")");
    }

    private void callJs(final String script) {
        // Results can arrive off the UI thread, but the WebView may only be touched on the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("javascript:" + script);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the page history. The activity handles back normally only when the page
        // has no history left.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The check stops an older activity that finishes late from clearing a newer activity's
        // reference.
        if (instance == this) {
            instance = null;
        }
        webView.destroy();
        super.onDestroy();
    }

    /**
     * 提供给网页的接口
     */
    private class JsInterface {

        /** 打开当前商户的组织架构选人，结果经setTenantCallBack回传 */
        @JavascriptInterface
        public void chooseTenantPerson() {
            // Runs on the WebView's JavaScript bridge thread, not the UI thread. It uses the
            // tenant fields set in initData.
            XnDeviceApiUtils.getInstance().getTenant(tenantId, tenantName);
        }

        /** 打开富文本编辑器，结果经setHtmlEditTextCallBack回传 */
        @JavascriptInterface
        public void openEditor(String title, String text, String placeholder) {
            Intent intent = new Intent(CommonWebViewActivity.this, EditorActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("text", text);
            // The key is spelled "placehoder", and the receiving screen must read that same key.
            intent.putExtra("placehoder", placeholder);
            startActivity(intent);
        }
    }
}
