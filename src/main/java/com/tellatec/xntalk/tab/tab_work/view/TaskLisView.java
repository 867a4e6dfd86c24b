/*
 * A pull-to-refresh list of FlowStep tasks that loads itself as soon as it is built: index 0 shows
 * tasks awaiting the user's approval, and index 1 shows tasks already handled. Each fetch requests
 * one page of pageSize items for the current pageNumber and, on success, appends the results to
 * dataList, which the adapter reads. The fetch also derives totalPage from the server total and
 * toggles the empty hint. Pull-down resets to page 1 and clears the list before fetching again.
 * Pull-up fetches the next page while pages remain, and a failed fetch steps pageNumber back.
 * Tapping a row opens the flow detail screen, which allows approval only for pending tasks.
 */
package com.tellatec.xntalk.tab.tab_work.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellatec.api.domain.xntalk.FlowStep;
import com.tellatec.api.request.xntalk.MyFinishedTaskFindRequest;
import com.tellatec.api.request.xntalk.MyToDoTaskFindRequest;
import com.tellatec.api.response.xntalk.MyFinishedTaskFindResponse;
import com.tellatec.api.response.xntalk.MyToDoTaskFindResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.support.widget.pulltorefreshview.PullToRefreshLayout;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.svc.AppService;
import com.tellatec.xntalk.tab.tab_work.activity.taskcenter.FlowDetaileActivity;
import com.tellatec.xntalk.tab.tab_work.adapter.CommMyFlowStepAdapter;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务列表
 */
public class TaskLisView extends LinearLayout {
    /**
     * Taken once from the global singleton when the view is created; both fetch paths send their
     * requests through it.
     */
    AppService appService = GlobalContext.getInstance().getAppService();

    /**
     * Used to start the detail screen, show the wait dialog and post work to the UI thread; it
     * must be set before init runs.
     */
    Activity context;

    private ListView listView;

    /**
     * Shared with the adapter. Fetch callbacks append each page here, and pull-down clears it
     * through the adapter before page 1 is fetched again.
     */
    List<FlowStep> dataList = new ArrayList<>();

    CommMyFlowStepAdapter commonMyFlowAdapter;

    private PullToRefreshLayout refreshableView;

    /**
     * Paging state: totalCount and totalPage are overwritten by every successful fetch, and
     * pageNumber is 1-based.
     */
    private long totalCount = 0;
    private int totalPage = 0;
    private int pageSize = 10;
    private int pageNumber = 1;
    /**
     * Selects the list: 0 fetches pending tasks and 1 fetches finished tasks; any other value
     * makes getData request nothing.
     */
    private int index = 0;
    String keyWord;
    /**
     * textView is an optional label owned by the caller; only the pending-task fetch writes the
     * total count into it.
     */
    TextView textView, task_list_empty_hint;
    RelativeLayout task_list_empty;

    /**
     * Only pending tasks are opened with this request code, so the hosting Activity can react when
     * the detail screen returns.
     */
    private int TO_DETAILE_REQUEST_CODE = 1001;

    /**
     * The fields are assigned before init because init starts the first fetch right away, using
     * index and keyWord.
     */
    public TaskLisView(Activity context, int index, String keyWord, TextView textView) {
        super(context);
        this.context = context;
        this.index = index;
        this.keyWord = keyWord;
        this.textView = textView;
        init();
    }

    /**
     * Leaves index at 0 and keyWord and textView null, so it loads pending tasks with no keyword
     * and no count label; context is set only when an Activity is passed.
     */
    public TaskLisView(Context context) {
        super(context);
        if (context instanceof Activity) {
            this.context = (Activity) context;
        }
        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.layout_tasklist, this);
        listView = (ListView) findViewById(R.id.task_listview);
        task_list_empty = (RelativeLayout) findViewById(R.id.rl_task_list_empty);
        task_list_empty_hint = (TextView) findViewById(R.id.tv_task_list_empty_hint);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FlowStep myFlowStep = (FlowStep) parent.getItemAtPosition(position);
                Intent intent = new Intent(context, FlowDetaileActivity.class);
                intent.putExtra("flowid", myFlowStep.getFlowId());
                // Pending tasks open with type 0 and expect a result; finished tasks open with
                // type 1 as a plain start.
                if (index == 0) {
                    intent.putExtra("type", 0);//typr 为 0 能审批，为1不能
                    context.startActivityForResult(intent, TO_DETAILE_REQUEST_CODE);
                } else {
                    intent.putExtra("type", 1);//typr 为 0 能审批，为1不能
                    context.startActivity(intent);
                }
            }
        });
        refreshableView = (PullToRefreshLayout) findViewById(R.id.refreshableView);
        // The adapter is built on dataList itself, so appending to the list and calling
        // notifyDataSetChanged is enough to redraw it.
        commonMyFlowAdapter = new CommMyFlowStepAdapter(dataList, context);
        listView.setAdapter(commonMyFlowAdapter);
        refreshableView.setOnRefreshListener(new MyrefreshListner());
        // The first page loads during construction, so there is nothing to call from outside to
        // start it.
        getData(index, keyWord);
    }

    /**
     * The request reads the keyWord field and the current pageNumber, not the answer argument.
     */
    private void getData(int index, String answer) {
        switch (index) {
            case 0:
                getApprovalPendingTask();
                break;
            case 1:
                getApprovedTask();
                break;
        }
    }

    private void getApprovalPendingTask() {
        MyToDoTaskFindRequest request = new MyToDoTaskFindRequest();
        request.setTenantId(GlobalContext.getInstance().getTenantId());
        request.setPageSize(pageSize);
        request.setPageNumber(pageNumber);
        // A null or empty keyword adds no keyword filter, so the full list is returned.
        if (keyWord != null && !"".equals(keyWord))
            request.setKeyword(keyWord);

        appService.findMyToDoTask(request, new ActionCallbackListener<MyToDoTaskFindResponse>() {
            @Override
            public void onSuccess(MyToDoTaskFindResponse data) {
                int i = 0;
                totalCount = data.getTotalCount();
                // Ceiling division: a total of 23 with pageSize 10 gives 23 % 10 = 3, so 2 + 1 = 3
                // pages; a total of 20 gives exactly 2.
                if (totalCount % pageSize == 0) {
                    i = (int) totalCount / pageSize;
                } else {
                    i = (int) (totalCount / pageSize) + 1;
                }
                totalPage = i;
                if (textView != null) {
                    textView.setText(Long.toString(totalCount));
                }
                // Appends instead of replacing, so load-more builds up the list; only pull-down
                // empties it first.
                dataList.addAll(data.getResult());
                // Closes the wait dialog opened by pull-down or load-more; the first load opens
                // none.
                UIUtil.dismissDlg();
                // The empty hint follows the server's total, not the size of the local list.
                if (totalCount < 1) {
                    task_list_empty.setVisibility(VISIBLE);
                    task_list_empty_hint.setText(R.string.task_list_ap_empty);
                } else {
                    task_list_empty.setVisibility(GONE);
                }
                commonMyFlowAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorCode, String message) {
                // Undoes the increment from onLoadMore so the next pull-up retries the same page;
                // a failure on page 1 leaves it at 1.
                if (pageNumber > 1) pageNumber--;
                UIUtil.dismissDlg();
                ToastUtils.showToast(GlobalContext.getInstance(), message);
            }
        });
    }


    private void getApprovedTask() {
        MyFinishedTaskFindRequest request = new MyFinishedTaskFindRequest();
        request.setTenantId(GlobalContext.getInstance().getTenantId());
        request.setPageSize(pageSize);
        request.setPageNumber(pageNumber);
        if (keyWord != null && !"".equals(keyWord))
            request.setKeyword(keyWord);
        appService.findfinishedTask(request, new ActionCallbackListener<MyFinishedTaskFindResponse>() {
            @Override
            public void onSuccess(MyFinishedTaskFindResponse data) {
                int i = 0;
                totalCount = data.getTotalCount();
                // Same ceiling division as the pending path. For example, a total of 0 gives 0
                // pages, so load-more reports no more data.
                if (totalCount % pageSize == 0) {
                    i = (int) totalCount / pageSize;
                } else {
                    i = (int) (totalCount / pageSize) + 1;
                }
                totalPage = i;
                // Unlike the pending path, this path never updates the external count label.
                dataList.addAll(data.getResult());
                UIUtil.dismissDlg();
                if (totalCount < 1) {
                    task_list_empty.setVisibility(VISIBLE);
                    task_list_empty_hint.setText(R.string.task_list_finished_empty);
                } else {
                    task_list_empty.setVisibility(GONE);
                }
                commonMyFlowAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorCode, String message) {
                if (pageNumber > 1) pageNumber--;
                UIUtil.dismissDlg();
                ToastUtils.showToast(GlobalContext.getInstance(), message);
            }
        });
    }

    /**
     * Handles both gestures of the PullToRefreshLayout and drives the paging state shared with the
     * fetch methods.
     */
    class MyrefreshListner implements PullToRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // The new thread only hands a Runnable back to the UI thread, so all list, dialog and
            // paging changes run on the UI thread.
            final PullToRefreshLayout temp = pullToRefreshLayout;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The pull animation ends at once, and the wait dialog covers the
                            // fetch that follows.
                            temp.refreshFinish();
                            if (Utility.isConnected(GlobalContext.getInstance())) {
                                UIUtil.showWaitDialog(context);
                                // Page 1 is reset and the list cleared before fetching; otherwise
                                // the reloaded results would be added after the old rows.
                                pageNumber = 1;
                                commonMyFlowAdapter.clear();
                                getData(index, keyWord);
                            } else {
                                ToastUtils.showToast(context, R.string.network_is_not_available);
                            }
                        }
                    });
                }
            }).start();
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // With totalPage 3, pageNumber 2 fetches page 3, and pageNumber 3 shows the
            // no-more-data toast.
            if (totalPage > pageNumber) {
                if (Utility.isConnected(GlobalContext.getInstance())) {
                    pageNumber++;
                    UIUtil.showWaitDialog(context);
                    getData(index, keyWord);
                } else {
                    ToastUtils.showToast(context, R.string.network_is_not_available);
                }
                // The load-more animation is ended in every branch right away, without waiting for
                // the fetch to finish.
                pullToRefreshLayout.loadmoreFinish(0);
            } else {
                ToastUtils.showToast(GlobalContext.getInstance(), getResources().getString(R.string.no_more_data));
                pullToRefreshLayout.loadmoreFinish(0);
            }
        }
    }
}
