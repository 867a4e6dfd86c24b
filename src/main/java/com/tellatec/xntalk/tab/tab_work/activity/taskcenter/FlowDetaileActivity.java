/*
 * Shows a workflow's steps and comments and lets the user act on it. initData reads the flow id
 * and type, shows the action buttons only for type 0, and getData loads fcList from the server
 * into the adapter. Approve, reject and comment open FlowStepResultActivity directly. Transfer
 * first opens the person selector and opens the result form only if the selector returns
 * RESULT_OK. A successful result form sets this screen's result to OK, hides the actions unless
 * the action was a comment, and reloads.
 */
package com.tellatec.xntalk.tab.tab_work.activity.taskcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.tellatec.api.domain.xntalk.FC;
import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.api.enumeration.FlowStepStatusEnum;
import com.tellatec.api.request.xntalk.FlowStepAndCommentRecordGetRequest;
import com.tellatec.api.response.xntalk.FlowStepAndCommentRecordGetResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.choosetenantperson.CommonPersonSelectorActivity;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_work.adapter.FlowStepDetaileAdapter;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 流程详情：流程的各步骤和评论。extras: flowid 流程id；type 0 待我审批（可通过、驳回、转交、评论），
 * 1 已审批、2 我提交的（只能评论）。操作在FlowStepResultActivity中填写，成功后刷新本页并返回RESULT_OK。
 */
public class FlowDetaileActivity extends BaseNetworkActivity implements View.OnClickListener {

    /** FlowStepResultActivity的表单类型 */
    private static final int FORM_APPROVE = 0;
    private static final int FORM_REJECT = 1;
    private static final int FORM_TRANSFER = 2;
    private static final int FORM_COMMENT = 3;
    /**
     * Separate request codes keep the person selector's result apart from the result form's in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_RESULT = 1;
    private static final int REQUEST_CODE_PERSON = 2;

    private CommonTitleBar commonTitleBar;
    private ListView lvFlowStep;
    private View llApproveActions;
    /**
     * Is 0 when the "flowid" extra is absent.
     */
    private Long flowId;
    private int type;
    /**
     * Saved by toResult so onActivityResult knows which form finished once the child screen
     * returns.
     */
    private int lastFormType;
    /**
     * Shared with the adapter by reference. It is refilled in place so notifyDataSetChanged is
     * enough to show new data.
     */
    private List<FC> fcList = new ArrayList<FC>();
    private FlowStepDetaileAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flow_detaile);
        doInit(savedInstanceState);
    }

    @Override
    protected void initView() {
        commonTitleBar = (CommonTitleBar) findViewById(R.id.view_commonTitleBar);
        lvFlowStep = (ListView) findViewById(R.id.lv_flow_step);
        llApproveActions = findViewById(R.id.ll_flow_approve_actions);
        commonTitleBar.setLeftSideVisible(View.VISIBLE);
        commonTitleBar.setLeftClickFinish((Activity) this);
        commonTitleBar.setRightVisibility(false);
        commonTitleBar.setRightSearchVisibility(false);
        commonTitleBar.setTitle(getString(R.string.flow_detail));
    }

    @Override
    protected void bindEvent() {
        findViewById(R.id.tv_flow_approve).setOnClickListener(this);
        findViewById(R.id.tv_flow_reject).setOnClickListener(this);
        findViewById(R.id.tv_flow_transfer).setOnClickListener(this);
        findViewById(R.id.tv_flow_comment).setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        flowId = getIntent().getLongExtra("flowid", 0L);
        // Defaults to 1, so a missing type shows no action buttons.
        type = getIntent().getIntExtra("type", 1);
        llApproveActions.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        adapter = new FlowStepDetaileAdapter(fcList, this);
        lvFlowStep.setAdapter(adapter);
        getData();
    }

    private void getData() {
        // Without a network connection no request is sent and the current list stays as it is.
        if (!NetworkUtil.isNetAvailable(this)) {
            ToastUtils.showToast(this, R.string.network_is_not_available);
            return;
        }
        UIUtil.showWaitDialog(this);
        FlowStepAndCommentRecordGetRequest request = new FlowStepAndCommentRecordGetRequest();
        request.putOtherTextParam("flowId", String.valueOf(flowId));
        appService.getFlowStepAndCommentRecord(request, new ActionCallbackListener<FlowStepAndCommentRecordGetResponse>() {
            @Override
            public void onSuccess(FlowStepAndCommentRecordGetResponse data) {
                UIUtil.dismissDlg();
                // Replaces the list rather than appending to it. A null list from the server
                // leaves the list empty.
                fcList.clear();
                if (data.getFcList() != null) {
                    fcList.addAll(data.getFcList());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorCode, String message) {
                UIUtil.dismissDlg();
                // On failure the previously loaded steps stay on screen.
                ToastUtils.showToast(FlowDetaileActivity.this, message);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_flow_approve:
                toResult(FORM_APPROVE);
                break;
            case R.id.tv_flow_reject:
                toResult(FORM_REJECT);
                break;
            case R.id.tv_flow_transfer:
                // 先选转交给谁（选中的人放在GlobalContext），再填转交理由
                Intent intent = new Intent(this, CommonPersonSelectorActivity.class);
                // The person selector receives the form type as a String.
                intent.putExtra("fromtype", String.valueOf(FORM_TRANSFER));
                intent.putExtra("tenantId", GlobalContext.getInstance().getTenantId());
                Tenant tenant = GlobalContext.getInstance().getCurrentTenant();
                // Uses the short name when it is non-null, otherwise the full name. A null current
                // tenant sends a null name.
                intent.putExtra("tenantName", tenant == null ? null : tenant.getNameAlt() != null ? tenant.getNameAlt() : tenant.getName());
                startActivityForResult(intent, REQUEST_CODE_PERSON);
                break;
            case R.id.tv_flow_comment:
                toResult(FORM_COMMENT);
                break;
        }
    }

    private void toResult(int formType) {
        // Recorded before the form opens so the later result can be matched to it.
        lastFormType = formType;
        Intent intent = new Intent(this, FlowStepResultActivity.class);
        intent.putExtra("fromtype", formType);
        intent.putExtra("flowId", flowId);
        // 待处理的一步（等待或进行中）的id
        for (FC fc : fcList) {
            if (fc.getFlowStep() != null && (fc.getFlowStep().getStepStatus() == FlowStepStatusEnum.WAITING
                    || fc.getFlowStep().getStepStatus() == FlowStepStatusEnum.RUNNING)) {
                intent.putExtra("id", fc.getFlowStep().getId());
            }
        }
        startActivityForResult(intent, REQUEST_CODE_RESULT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selection does nothing. Only a confirmed one moves on to the transfer form.
        if (requestCode == REQUEST_CODE_PERSON && resultCode == RESULT_OK) {
            toResult(FORM_TRANSFER);
        }
        if (requestCode == REQUEST_CODE_RESULT && resultCode == RESULT_OK) {
            // Tells the screen that opened this one that the flow changed.
            setResult(RESULT_OK);
            // 审批、驳回、转交后这一步已不归我处理
            if (lastFormType != FORM_COMMENT) {
                llApproveActions.setVisibility(View.GONE);
            }
            // Reloads so the new step state and comment appear.
            getData();
        }
    }
}
