/*
 * Shows one system message in detail: a title bar with a back action, then the title, author,
 * time, an optional picture and the summary. onCreate inflates the layout, binds the views with
 * ButterKnife and calls doInit. doInit sets up the title bar first, then fills the content from
 * the JSON message carried by the launching intent.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.systemmsg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellatec.api.domain.xntalk.FoundationMessage;
import com.alibaba.fastjson.JSON;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.uikit.common.util.sys.TimeUtil;

/**
 * 系统消息详情页面
 */
public class ViewSystemMessageActivity extends BaseNetworkActivity {
    /**
     * These fields have no access modifier, so the binder in this package can assign them
     * directly.
     */
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.person_name_tv)
    TextView personNameTv;
    @Bind(R.id.time_tv)
    TextView timeTv;
    @Bind(R.id.picture_iv)
    ImageView pictureIv;
    @Bind(R.id.content_tv)
    TextView contentTv;

    /**
     * Set in initData from the intent's JSON.
     */
    private FoundationMessage foundationMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_systemmassge);
        // This call must follow setContentView, because binding needs the inflated layout. It must
        // also come before doInit, because the @Bind fields stay null until bound.
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }


    @Override
    protected void doInit(Bundle savedInstanceState) {
        initView();
        initData(savedInstanceState);
    }

    @Override
    protected void initView() {
        viewCommonTitleBar.setLeftSideVisible(0);//返回按钮
        viewCommonTitleBar.setLeftClickFinish(this);//按钮返回事件
        viewCommonTitleBar.setTitle(getString(R.string.title_detail));//设置标题
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setRightSearchVisibility(false);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Expects the intent extras to hold the message as a JSON string under the "obj" key;
        // fastjson maps it onto FoundationMessage.
        String json = getIntent().getExtras().getString("obj");
         foundationMessage = JSON.parseObject(json,FoundationMessage.class);
        titleTv.setText(foundationMessage.getTitle());
        personNameTv.setText(foundationMessage.getAuthor());
        // The message time is a string holding a whole number. It is parsed to a long before
        // TimeUtil turns it into display text.
        timeTv.setText(TimeUtil.getTimeShowString(Long.parseLong(foundationMessage.getTime()), false));
        // When the picture URL is null or empty, the image view is set to GONE, so it takes no
        // space instead of staying blank.
        if (!TextUtils.isEmpty(foundationMessage.getPictureUrl()))
        {
            GlobalContext.imageLoader.displayImage(foundationMessage.getPictureUrl(),pictureIv);
        }
        else
        {
            pictureIv.setVisibility(View.GONE);
        }
        contentTv.setText(foundationMessage.getSummary());
    }


}
