/*
 * Shows approval tasks as either a pending list (index 0) or a done list (index 1), filtered by
 * the search box. showList throws away the current TaskLisView and builds a new one on every tab
 * click, every text change and every qualifying result. Only the pending list is given
 * tvTodoCount, so only it updates the count. The submitted entry opens MySubmitTaskActivity
 * instead of switching lists.
 */
package com.tellatec.xntalk.tab.tab_work.activity.taskcenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.warpper.AppTextWatcher;
import com.tellatec.xntalk.support.widget.ClearEditText;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.tab.tab_work.view.TaskLisView;

/**
 * 审批：待审批（TaskLisView 0，带数量）、已审批（TaskLisView 1）两页，关键字搜索；“我提交的”进入MySubmitTaskActivity。
 * 待审批的流程详情返回RESULT_OK（已处理）后重新加载列表。
 */
public class TaskCenterActivity extends BaseNetworkActivity implements View.OnClickListener {

    /**
     * This screen does not start anything with this code. Whoever starts the detail screen must
     * use it, or the reload never fires.
     */
    private static final int TO_DETAILE_REQUEST_CODE = 1001;

    private ClearEditText viewSearch;
    private TextView tvTodoCount;
    private FrameLayout flTaskList;
    /**
     * 0 means pending and 1 means done. The screen starts on pending.
     */
    private int index = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_center);
        doInit(savedInstanceState);
    }

    @Override
    protected void initView() {
        CommonTitleBar commonTitleBar = (CommonTitleBar) findViewById(R.id.view_commonTitleBar);
        viewSearch = (ClearEditText) findViewById(R.id.view_search);
        tvTodoCount = (TextView) findViewById(R.id.tv_task_todo_count);
        flTaskList = (FrameLayout) findViewById(R.id.fl_task_list);
        commonTitleBar.setLeftSideVisible(View.VISIBLE);
        commonTitleBar.setLeftClickFinish((android.app.Activity) this);
        commonTitleBar.setRightVisibility(false);
        commonTitleBar.setRightSearchVisibility(false);
        commonTitleBar.setTitle(getString(R.string.task));
    }

    @Override
    protected void bindEvent() {
        findViewById(R.id.ll_task_todo).setOnClickListener(this);
        findViewById(R.id.tv_task_done).setOnClickListener(this);
        findViewById(R.id.tv_task_submitted).setOnClickListener(this);
        viewSearch.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the box, rebuilds the list with the trimmed
                // keyword.
                showList();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        showList();
    }

    private void showList() {
        // Removing the old view first keeps exactly one list in the frame.
        flTaskList.removeAllViews();
        // The done list receives null instead of the count view, so it leaves the pending count
        // alone.
        flTaskList.addView(new TaskLisView(this, index, viewSearch.getText().toString().trim(), index == 0 ? tvTodoCount : null));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_task_todo:
                index = 0;
                showList();
                break;
            case R.id.tv_task_done:
                index = 1;
                showList();
                break;
            case R.id.tv_task_submitted:
                startActivity(new Intent(this, MySubmitTaskActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads with the current tab and keyword kept.
        if (requestCode == TO_DETAILE_REQUEST_CODE && resultCode == RESULT_OK) {
            showList();
        }
    }
}
