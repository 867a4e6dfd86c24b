/*
 * Lets the user enter a text opinion on one workflow step and submit it as an approval, a
 * rejection, a comment or a transfer. The mode is read once from the launching intent's "fromtype"
 * extra. initData reads that mode plus the step and flow ids and sets the matching title and hint.
 * The title bar's OK button then branches on the same mode, checks connectivity and any required
 * text, and sends one request through appService; only a positive reply closes the screen with
 * RESULT_OK. A separate attachment list holds uploaded pictures, grown by doUploadPic and shrunk
 * by the adapter's delete callback.
 */
package com.tellatec.xntalk.tab.tab_work.activity.taskcenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellatec.api.domain.xntalk.Person;
import com.tellatec.api.domain.xntalk.UploadResult;
import com.tellatec.api.request.xntalk.CommentRecordCreateRequest;
import com.tellatec.api.request.xntalk.FlowStepApproveRequest;
import com.tellatec.api.request.xntalk.FlowStepRejectRequest;
import com.tellatec.api.request.xntalk.FlowStepTransferRequest;
import com.tellatec.api.request.xntalk.PictureUploadSingleRequest;
import com.tellatec.api.response.xntalk.CommentRecordCreateResponse;
import com.tellatec.api.response.xntalk.FlowStepApproveResponse;
import com.tellatec.api.response.xntalk.FlowStepRejectResponse;
import com.tellatec.api.response.xntalk.FlowStepTransferResponse;
import com.tellatec.api.response.xntalk.PictureUploadSingleResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_chat.activity.group.GroupPersonYunDiskActivity;
import com.tellatec.xntalk.tab.tab_work.adapter.OptionAttachAdapter;
import com.tellatec.xntalk.tab.tab_work.interf.ButtonCallBack;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.UIUtil;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements ButtonCallBack so the attachment adapter can report delete taps back to
 * onDeleteClick.
 */
public class FlowStepResultActivity extends BaseNetworkActivity implements ButtonCallBack{

    private static final int LAYOUT_ID = R.layout.layout_option_input;
    /**
     * Request code used when opening the cloud disk screen from the attachment row.
     */
    public static final int REQUEST_CODE = 1;
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.et_option)
    EditText etOption;
    @Bind(R.id.lv_option_attach)
    ListView lvOptionAttach;
    @Bind(R.id.rl_option_attach)
    RelativeLayout rlOptionAttach;
    private OptionAttachAdapter optionAttachAdapter;
    /**
     * Backing list shared with optionAttachAdapter; every change to it must be followed by
     * notifyDataSetChanged so the ListView matches it.
     */
    private List<UploadResult> uploadResults = new ArrayList<UploadResult>();
    /**
     * Mode taken from the intent: 0 approve, 1 reject, 3 comment, and any other value transfer.
     * Both initData and the OK handler branch on it, so the two must stay in step.
     */
    private int formType = 0;//0 ,审批,通过 1,驳回
    //审批 flowStepId
    private Long id = 0l;
    /**
     * Workflow id sent in every mode; in comment mode it serves as the comment's business id. It
     * stays 0 when the intent has no "flowId" extra.
     */
    private Long flowId = 0l;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
        setContentView(LAYOUT_ID);
        // Binding must happen before doInit, because the view fields stay null until ButterKnife
        // fills them and the overridden init hooks dereference them.
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }



    @Override
    protected void initView() {
        // The attachment row starts hidden; the click listener set in bindEvent can only fire once
        // the row is made visible.
        rlOptionAttach.setVisibility(View.GONE);
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setLeftCloseClickFinish(this,0);
        viewCommonTitleBar.setRightTextButton(getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read on each tap and trimmed, so text made only of spaces counts as empty for
                // the required-text checks below.
                final String submitDescription = etOption.getText().toString().trim();
                // When offline, a tap only shows a toast; no wait dialog is opened and no request
                // is built.
                if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())){
                    // Approve mode sends the text even when it is empty, since an approval reason
                    // is optional.
                    if (formType == 0){
                        UIUtil.showWaitDialog(FlowStepResultActivity.this);
                        FlowStepApproveRequest request = new FlowStepApproveRequest();
                        request.setTenantId(GlobalContext.getInstance().getTenantId());
                        request.setFlowId(flowId);
                        request.setId(id);
                        request.setSubmitDescription(submitDescription);
                        appService.approveFlowStep(request, new ActionCallbackListener<FlowStepApproveResponse>() {
                            @Override
                            public void onSuccess(FlowStepApproveResponse data) {
                                UIUtil.dismissDlg();
                                // Success needs a non-null reply whose result is above zero; a
                                // zero or missing result keeps the screen open with a failure
                                // toast, so the user can retry.
                                if (data != null && data.getResult() != null && data.getResult() > 0){
                                    ToastUtils.showToast(FlowStepResultActivity.this,"审批成功");
                                    // RESULT_OK tells the launching screen that the step changed,
                                    // before this one finishes.
                                    setResult(RESULT_OK);
                                    finish();
                                }else{
                                    ToastUtils.showToast(FlowStepResultActivity.this,"审批失败");
                                }
                            }

                            @Override
                            public void onFailure(String errorCode, String message) {
                                UIUtil.dismissDlg();
                                ToastUtils.showToast(FlowStepResultActivity.this,message);
                            }
                        });
                    }else if(formType == 1){
                        // Reject mode requires a reason. With empty text, no dialog is shown and
                        // the error is put on the text box instead.
                        if (submitDescription != null && submitDescription.length() > 0){
                            UIUtil.showWaitDialog(FlowStepResultActivity.this);
                            FlowStepRejectRequest request = new FlowStepRejectRequest();
                            request.setTenantId(GlobalContext.getInstance().getTenantId());
                            request.setFlowId(flowId);
                            request.setId(id);
                            request.setSubmitDescription(submitDescription);
                            appService.rejectFlowStep(request, new ActionCallbackListener<FlowStepRejectResponse>() {
                                @Override
                                public void onSuccess(FlowStepRejectResponse data) {
                                    UIUtil.dismissDlg();
                                    if (data != null && data.getResult() != null && data.getResult() > 0){
                                        ToastUtils.showToast(FlowStepResultActivity.this,"审批成功");
                                        setResult(RESULT_OK);
                                        finish();
                                    }else{
                                        ToastUtils.showToast(FlowStepResultActivity.this,"审批失败");
                                    }
                                }

                                @Override
                                public void onFailure(String errorCode, String message) {
                                    UIUtil.dismissDlg();
                                    ToastUtils.showToast(FlowStepResultActivity.this,message);
                                }
                            });
                        }else{
                            // Focus moves to the box so the error popup is shown next to it.
                            etOption.requestFocus();
                            etOption.setError("请输入拒绝理由(必填)");
                        }
                    }else if (formType == 3){
                        if (submitDescription != null && submitDescription.length() > 0){
                            UIUtil.showWaitDialog(FlowStepResultActivity.this);
                            CommentRecordCreateRequest request = new CommentRecordCreateRequest();
                            request.setTenantId(GlobalContext.getInstance().getTenantId());
                            request.setBusinessId(flowId);
                            // Comments are filed under the flow with the fixed business type
                            // WORK_FLOW, and they are never anonymous.
                            request.setBusinessType("WORK_FLOW");
                            request.setAnonymous(false);
                            request.setContent(submitDescription);
                            appService.commentRecordCreate(request, new ActionCallbackListener<CommentRecordCreateResponse>() {
                                @Override
                                public void onSuccess(CommentRecordCreateResponse data) {
                                    UIUtil.dismissDlg();
                                    // A comment counts as created only when the reply carries an
                                    // id above zero; this reply has no result field to check.
                                    if (data != null && data.getId() != null && data.getId() > 0){
                                        ToastUtils.showToast(FlowStepResultActivity.this,"评论成功");
                                        setResult(RESULT_OK);
                                        finish();
                                    }else{
                                        ToastUtils.showToast(FlowStepResultActivity.this,"评论失败");
                                    }
                                }

                                @Override
                                public void onFailure(String errorCode, String message) {
                                    UIUtil.dismissDlg();
                                    ToastUtils.showToast(FlowStepResultActivity.this,message);
                                }
                            });
                        }else{
                            etOption.requestFocus();
                            etOption.setError("请输入评论内容(必填)");
                        }
                    }else {
                        UIUtil.showWaitDialog(FlowStepResultActivity.this);
                        FlowStepTransferRequest request = new FlowStepTransferRequest();
                        request.setTenantId(GlobalContext.getInstance().getTenantId());
                        request.setFlowId(flowId);
                        request.setId(id);
                        request.setSubmitDescription(submitDescription);
                        Person person = GlobalContext.getInstance().getPerson();
                        // The assignee is the logged-in person held by GlobalContext, so that
                        // person must be set before this tap or the call below fails.
                        request.setAssignUserId(person.getUserId());
                        request.setAssignUserName(person.getName());
                        request.setAssignReason(submitDescription);
                        appService.transferFlowStep(request, new ActionCallbackListener<FlowStepTransferResponse>() {
                            @Override
                            public void onSuccess(FlowStepTransferResponse data) {
                                UIUtil.dismissDlg();
                                if (data != null && data.getResult() != null && data.getResult() > 0){
                                    ToastUtils.showToast(FlowStepResultActivity.this,"转交成功");
                                    setResult(RESULT_OK);
                                    finish();
                                }else{
                                    ToastUtils.showToast(FlowStepResultActivity.this,"转交失败");
                                }
                            }

                            @Override
                            public void onFailure(String errorCode, String message) {
                                UIUtil.dismissDlg();
                                ToastUtils.showToast(FlowStepResultActivity.this,message);
                            }
                        });



                    }
                }else {
                    ToastUtils.showToast(FlowStepResultActivity.this, R.string.network_is_not_available);
                }

            }
        });
        viewCommonTitleBar.setRightSearchVisibility(false);
    }



    @Override
    protected void bindEvent() {
        rlOptionAttach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens GroupPersonYunDiskActivity for a result tagged with REQUEST_CODE.
                GroupPersonYunDiskActivity.startActivityForResult(FlowStepResultActivity.this, REQUEST_CODE,0);
            }
        });
    }



    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing "fromtype" extra yields 0, so an intent without it opens in approve mode.
        formType = getIntent().getIntExtra("fromtype",0);
        // Here only the title and hint differ per mode; the submit behavior is chosen later from
        // the same formType.
        if (formType == 0){
            viewCommonTitleBar.setTitle("审批意见");
            etOption.setHint("请输入同意理由(非必填)");
        }else if (formType == 1){
            viewCommonTitleBar.setTitle("审批意见");
            etOption.setHint("请输入拒绝理由(必填)");
        }else if (formType == 3){
            viewCommonTitleBar.setTitle("评论");
            etOption.setHint("说点什么呗...");
        } else{
            viewCommonTitleBar.setTitle("转交");
            etOption.setHint("请输入转交理由(非必填)");
        }
        // Missing ids default to 0, and that value is then sent to the server unchanged.
        id = getIntent().getLongExtra("id",0l);
        flowId = getIntent().getLongExtra("flowId",0l);
        // The adapter shares uploadResults with this activity and receives this activity as its
        // ButtonCallBack for delete taps.
        optionAttachAdapter = new OptionAttachAdapter(uploadResults,appContext,this);
        lvOptionAttach.setAdapter(optionAttachAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Compresses the bitmap in memory to a JPEG at quality 30, Base64-encodes the bytes and hands
     * the string to doUploadPic; fileImg is only passed along.
     */
    private void uploadPicture(final String fileImg, final Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, out);//质量压缩到30%
        byte[] datas = out.toByteArray();
        StringBuffer sb = new StringBuffer();
        for(int i = 0;i<datas.length;i++) {
            sb.append(datas[i]);
        }
        // Base64.DEFAULT wraps the output with line breaks every 76 characters, and the wrapped
        // string is sent as is.
        String strBase64 = new String(Base64.encode(datas,Base64.DEFAULT));
        doUploadPic(strBase64,fileImg);
    }

    private void doUploadPic(final String strBase64, final String fileImg) {
        UIUtil.showWaitDialog(this);
        PictureUploadSingleRequest pictureUploadSingleRequest = new PictureUploadSingleRequest();
        pictureUploadSingleRequest.setData(strBase64);
        // The union id comes from shared preferences and falls back to 0 when none is stored.
        pictureUploadSingleRequest.setUnionId(SharedPreferenceUtils.getValue(appContext,"unionId",0L));
        appService.uploadSinglePicture(pictureUploadSingleRequest, new ActionCallbackListener<PictureUploadSingleResponse>() {
            @Override
            public void onSuccess(PictureUploadSingleResponse data) {
                UIUtil.dismissDlg();
                UploadResult uploadResult = data.getUploadResult();
                // Each successful upload appends one entry and refreshes the list; nothing here
                // drops repeated uploads of the same picture.
                uploadResults.add(uploadResult);
                optionAttachAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorCode, String message) {
                // A failed upload leaves the list unchanged and shows the server's message.
                UIUtil.dismissDlg();
                ToastUtils.showToast(FlowStepResultActivity.this,message);
            }
        });
    }

    @Override
    public void onDeleteClick(View item, View widget, int position) {
        // The position comes from the adapter and must index an existing entry, or List.remove
        // throws IndexOutOfBoundsException; the refresh keeps the rows in line with the shortened
        // list.
        uploadResults.remove(position);
        optionAttachAdapter.notifyDataSetChanged();
    }
}
