/*
 * Shows a paged, searchable list of flows fetched through findMyCreated for the current tenant,
 * and opens a detail screen when an item is tapped. onCreate binds the views and then runs doInit,
 * which wires the list and search box, then the pull-to-refresh listener, then the first load, in
 * that order. Search, refresh and load-more each change the shared key, pageNumber and list state
 * and then call getData. getData appends each accepted page to dataList and refreshes the adapter,
 * and a requestSeq counter lets only the newest request's success change the list.
 */
package com.tellatec.xntalk.tab.tab_work.activity.taskcenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellatec.api.domain.xntalk.Flow;
import com.tellatec.api.request.xntalk.MyCreatedTaskFindRequest;
import com.tellatec.api.response.xntalk.MyCreatedTaskFindResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.warpper.AppTextWatcher;
import com.tellatec.xntalk.support.widget.ClearEditText;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.pulltorefreshview.PullToRefreshLayout;
import com.tellatec.xntalk.support.widget.pulltorefreshview.PullableListView;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_work.adapter.CommonMyFlowAdapter;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * 我提交的界面
 */
public class MySubmitTaskActivity extends BaseNetworkActivity {
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.view_search)
    ClearEditText viewSearch;
    @Bind(R.id.listview)
    PullableListView listview;
    @Bind(R.id.refreshableView)
    PullToRefreshLayout refreshableView;
    @Bind(R.id.rl_task_list_empty)
    RelativeLayout task_list_empty;
    private CommonMyFlowAdapter commonMyFlowAdapter;
    /**
     * One-based page index sent with each request; onLoadMore compares it with totalPage, and
     * onFailure rolls it back.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    private Long totalCount = 0L;
    /**
     * Set in onSuccess by rounding totalCount / pageSize up, and stays 0 until the first response
     * arrives.
     */
    private Long totalPage = 0L;
    private List<Flow> dataList = new ArrayList<>();
    /**
     * Empty until the user types; sent as the request keyword on every page.
     */
    private String key = "";
    /**
     * Incremented for every request; only the response to the latest request is applied.
     */
    private int requestSeq = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mysubmit);
        // Binding must follow setContentView so the ids resolve, and doInit must follow binding
        // because initView uses the bound views at once.
        ButterKnife.bind(this);
        doInit(savedInstanceState);

    }

    @Override
    protected void doInit(Bundle savedInstanceState) {
        initView();
        bindEvent();
        initData(savedInstanceState);
    }

    @Override
    protected void initView() {
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setTitle("我提交的");
        viewCommonTitleBar.setRightSearchVisibility(false);
        viewCommonTitleBar.setRightVisibility(false);

        viewCommonTitleBar.setLeftCloseClickFinish(this, View.VISIBLE);


        commonMyFlowAdapter = new CommonMyFlowAdapter(dataList, this);
        listview.setAdapter(commonMyFlowAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped Flow's id goes to FlowDetaileActivity under "flowid", with "type" set
                // to 2.
                Flow flow = (Flow) parent.getItemAtPosition(position);
                Intent intent = new Intent(MySubmitTaskActivity.this, FlowDetaileActivity.class);
                intent.putExtra("flowid", flow.getId());
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
        viewSearch.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box resets key to ""; otherwise the trimmed text is used, so "  ab
                // " becomes "ab". Each change sends its own request, and requestSeq drops the
                // responses to earlier keystrokes.
                if (TextUtils.isEmpty(s.toString())) {
                    key = "";
                } else {
                    key = viewSearch.getText().toString().trim();
                }
                // Clearing the list and resetting to page 1 makes the new search's first page
                // replace the old results instead of being appended.
                dataList.clear();
                pageNumber = 1;
                getData();
            }
        });

    }

    @Override
    protected void bindEvent() {
        refreshableView.setOnRefreshListener(new MyrefreshListner());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // With no connection nothing is requested, so the list stays empty until a refresh or
        // search.
        if (Utility.isConnected(this)) {
            UIUtil.showWaitDialog(this);
            getData();
        } else {
            ToastUtils.showToast(this, R.string.network_is_not_available);
        }
    }

    private void getData() {
        MyCreatedTaskFindRequest request = new MyCreatedTaskFindRequest();
        request.setTenantId(GlobalContext.getInstance().getTenantId());
        request.setKeyword(key);
        request.setPageSize(pageSize);
        request.setPageNumber(pageNumber);
        // The incremented value is captured for this callback; any later getData call raises
        // requestSeq, so this callback's seq stops matching.
        final int seq = ++requestSeq;
        appService.findMyCreated(request, new ActionCallbackListener<MyCreatedTaskFindResponse>() {
            @Override
            public void onSuccess(MyCreatedTaskFindResponse data) {
                // A superseded response is ignored entirely and does not touch the list, the
                // totals or the empty view.
                if (seq != requestSeq) {
                    return;
                }
                totalCount = data.getTotalCount();
                // Rounds up: totalCount 25 with pageSize 10 gives 25 % 10 = 5, so 2 + 1 = 3 pages,
                // while 20 gives exactly 2.
                if (totalCount % pageSize == 0) {
                    totalPage = totalCount / pageSize;
                } else {
                    totalPage = totalCount / pageSize + 1;
                }
                // Pages are appended, so after load-more dataList holds page 1 followed by page 2.
                dataList.addAll(data.getResult());
                UIUtil.dismissDlg();
                // The empty view depends on everything accumulated so far, not just on this page.
                if (dataList.size() < 1) {
                    task_list_empty.setVisibility(View.VISIBLE);
                } else {
                    task_list_empty.setVisibility(View.GONE);
                }
                commonMyFlowAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorCode, String message) {
                UIUtil.dismissDlg();
                // If the latest request fails on a later page, the page number goes back one so
                // the next load-more asks for the same page again; for example, load-more sets 3,
                // the request fails, and it returns to 2. Page 1 is never decremented, and the
                // failures of older requests leave it unchanged.
                if (seq == requestSeq && pageNumber > 1) {
                    pageNumber = pageNumber - 1;
                }
                ToastUtils.showToast(MySubmitTaskActivity.this, message);
            }
        });

    }

    class MyrefreshListner implements PullToRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {

            // The background thread only posts back to the UI thread, so the reset and the request
            // both run on the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The refresh indicator is closed at once instead of waiting for the
                            // response.
                            pullToRefreshLayout.refreshFinish();
                            if (Utility.isConnected(MySubmitTaskActivity.this)) {
                                UIUtil.showWaitDialog(MySubmitTaskActivity.this);
                                // Going back to page 1 and clearing the adapter before getData
                                // makes the refresh rebuild the list from its first page.
                                pageNumber = 1;
                                commonMyFlowAdapter.clear();
                                getData();
                            } else {
                                ToastUtils.showToast(MySubmitTaskActivity.this, R.string.network_is_not_available);
                            }

                        }
                    });
                }
            }).start();

        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // More pages remain only while pageNumber < totalPage; with totalPage 3 and pageNumber
            // 3 the "no more data" toast shows instead. Before the first response totalPage is 0,
            // so load-more always takes that branch.
            if (totalPage > pageNumber) {
                if (Utility.isConnected(GlobalContext.getInstance())) {
                    // The page is advanced before the request; onFailure undoes this if the
                    // request fails.
                    pageNumber = pageNumber + 1;
                    UIUtil.showWaitDialog(MySubmitTaskActivity.this);
                    getData();
                } else {
                    ToastUtils.showToast(MySubmitTaskActivity.this, R.string.network_is_not_available);
                }
                // Load-more is marked finished right away in both branches, without waiting for
                // the response.
                pullToRefreshLayout.loadmoreFinish(0);
            } else {
                ToastUtils.showToast(MySubmitTaskActivity.this, "没有更多数据啦");
                pullToRefreshLayout.loadmoreFinish(0);
            }

        }
    }
}
