/*
 * Shows one union push message in detail, reusing the system message layout and the same title bar
 * setup. onCreate inflates the layout, binds the views and runs doInit. initData then decodes the
 * intent's JSON into a UnionPushMessage and fills in the title, time, optional picture and
 * summary. The author row shows a fixed label instead of a value taken from the message.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.systemmsg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.bean.UnionPushMessage;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.uikit.common.util.sys.TimeUtil;

public class ViewUnionPushMessageActivity extends BaseNetworkActivity {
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
     * Set in initData from the JSON string in the intent.
     */
    private UnionPushMessage unionPushMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the system message screen's layout, so every @Bind id above must exist in it.
        setContentView(R.layout.activity_view_systemmassge);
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
        // The launching intent must carry the message as a JSON string under the "obj" key.
        String json = getIntent().getExtras().getString("obj");
        unionPushMessage = JSON.parseObject(json,UnionPushMessage.class);
        titleTv.setText(unionPushMessage.getTitle());
        // A constant label; the parsed message is not consulted for this row.
        personNameTv.setText("作者");
        // The time string must hold a whole number for Long.parseLong, and TimeUtil formats the
        // parsed value.
        timeTv.setText(TimeUtil.getTimeShowString(Long.parseLong(unionPushMessage.getTime()), false));
        // With a null or empty picture the image view is hidden with GONE; otherwise the shared
        // image loader fills it.
        if (!TextUtils.isEmpty(unionPushMessage.getPicture())) {
            GlobalContext.imageLoader.displayImage(unionPushMessage.getPicture(), pictureIv);
        } else {
            pictureIv.setVisibility(View.GONE);
        }
        contentTv.setText(unionPushMessage.getSummary());
    }


}
