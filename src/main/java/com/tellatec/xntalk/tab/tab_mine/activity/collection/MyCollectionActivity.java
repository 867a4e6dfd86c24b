package com.tellatec.xntalk.tab.tab_mine.activity.collection;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.widget.CommonSearchTitleBar;
import com.tellatec.xntalk.tab.tab_mine.adapter.MyCollectionAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the title is set up here. messageList and myCollectionAdapter are declared but never filled
 * or attached to lvCollection.
 */
public class MyCollectionActivity extends BaseNetworkActivity {
    @Bind(R.id.common_search_titlebar)
    CommonSearchTitleBar commonSearchTitlebar;
    @Bind(R.id.lv_collection)
    ListView lvCollection;

    private MyCollectionAdapter myCollectionAdapter;
    private List<IMMessage> messageList = new ArrayList<IMMessage>();
    private static final int LAYOUT_ID = R.layout.activity_my_collection;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LAYOUT_ID);
        // The bound fields are null until this runs, and initView reads commonSearchTitlebar, so
        // bind must come before doInit.
        ButterKnife.bind(this);

        doInit(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        commonSearchTitlebar.setViewDefault(this, getString(R.string.my_collection));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
    }
}
