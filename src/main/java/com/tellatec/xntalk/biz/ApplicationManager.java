/*
 * Declares the operations for workflow tasks and user applications: listing to-do, created and
 * finished tasks, reading flows, steps and forms, approving, rejecting or transferring a step,
 * adding comment records, and listing, searching or updating applications. Every method is void
 * and takes one request object plus an ActionCallbackListener typed with the matching response
 * class, so results reach the caller through the listener rather than a return value. The
 * interface fixes no call order and holds no state; both are left to implementations.
 */
package com.tellatec.xntalk.biz;

import com.tellatec.api.request.xntalk.ApplicationGetAllListByUserIdRequest;
import com.tellatec.api.request.xntalk.CommentRecordCreateRequest;
import com.tellatec.api.request.xntalk.FlowFormGetRequest;
import com.tellatec.api.request.xntalk.FlowGetRequest;
import com.tellatec.api.request.xntalk.FlowStepAndCommentRecordGetRequest;
import com.tellatec.api.request.xntalk.FlowStepApproveRequest;
import com.tellatec.api.request.xntalk.FlowStepFindRequest;
import com.tellatec.api.request.xntalk.FlowStepGetRequest;
import com.tellatec.api.request.xntalk.FlowStepRejectRequest;
import com.tellatec.api.request.xntalk.FlowStepTransferRequest;
import com.tellatec.api.request.xntalk.MyCreatedTaskFindRequest;
import com.tellatec.api.request.xntalk.MyFinishedTaskFindRequest;
import com.tellatec.api.request.xntalk.MyToDoTaskFindRequest;
import com.tellatec.api.request.xntalk.UserApplicationSearchRequest;
import com.tellatec.api.request.xntalk.UserApplicationUpdateRequest;
import com.tellatec.api.response.xntalk.ApplicationGetAllListByUserIdResponse;
import com.tellatec.api.response.xntalk.CommentRecordCreateResponse;
import com.tellatec.api.response.xntalk.FlowFormGetResponse;
import com.tellatec.api.response.xntalk.FlowGetResponse;
import com.tellatec.api.response.xntalk.FlowStepAndCommentRecordGetResponse;
import com.tellatec.api.response.xntalk.FlowStepApproveResponse;
import com.tellatec.api.response.xntalk.FlowStepFindResponse;
import com.tellatec.api.response.xntalk.FlowStepGetResponse;
import com.tellatec.api.response.xntalk.FlowStepRejectResponse;
import com.tellatec.api.response.xntalk.FlowStepTransferResponse;
import com.tellatec.api.response.xntalk.MyCreatedTaskFindResponse;
import com.tellatec.api.response.xntalk.MyFinishedTaskFindResponse;
import com.tellatec.api.response.xntalk.MyToDoTaskFindResponse;
import com.tellatec.api.response.xntalk.UserApplicationSearchResponse;
import com.tellatec.api.response.xntalk.UserApplicationUpdateResponse;
import com.tellatec.xntalk.svc.ActionCallbackListener;

public interface ApplicationManager {

    /**
     * The listener's type argument must match the request's paired response class; for example,
     * MyToDoTaskFindRequest pairs only with a listener of MyToDoTaskFindResponse.
     */
    public void findMyToDoTask(MyToDoTaskFindRequest request, ActionCallbackListener<MyToDoTaskFindResponse> actionCallbackListener);

    public void findMyCreated(MyCreatedTaskFindRequest request, ActionCallbackListener<MyCreatedTaskFindResponse> actionCallbackListener);

    /**
     * The lower-case f in findfinishedTask is part of the exact name implementations must
     * override.
     */
    public void findfinishedTask(MyFinishedTaskFindRequest request, ActionCallbackListener<MyFinishedTaskFindResponse> actionCallbackListener);

    public void flowFromGet(FlowFormGetRequest request, ActionCallbackListener<FlowFormGetResponse> actionCallbackListener);

    /**
     * findFlowStep and getFlowStep use different request and response types, so a listener typed
     * for FlowStepFindResponse cannot be passed where one for FlowStepGetResponse is expected.
     */
    public void findFlowStep(FlowStepFindRequest request, ActionCallbackListener<FlowStepFindResponse> actionCallbackListener);
    
    /**
     * 获取应用列表接口
     * @param request
     */
    public void getApplicationAllList(ApplicationGetAllListByUserIdRequest request, ActionCallbackListener<ApplicationGetAllListByUserIdResponse> listener);
    /**
     * 搜索用户应用的接口
     * @param request
     * @param actionCallbackListener
     */
    public void searchUserApplication(UserApplicationSearchRequest request, ActionCallbackListener<UserApplicationSearchResponse> actionCallbackListener);
    /**
     * 修改用户应用接口
     * @param request
     * @param actionCallbackListener
     */
    public void updateUserApplication(UserApplicationUpdateRequest request, ActionCallbackListener<UserApplicationUpdateResponse> actionCallbackListener);

    public void getFlows(FlowGetRequest request, ActionCallbackListener<FlowGetResponse> actionCallbackListener);

    /**
     * Transfer, approve and reject each act on a flow step through their own request and response
     * types, so one listener instance cannot serve all three unless it is typed for each.
     */
    public void transferFlowStep(FlowStepTransferRequest request, ActionCallbackListener<FlowStepTransferResponse> actionCallbackListener);

    public void getFlowStep(FlowStepGetRequest request, ActionCallbackListener<FlowStepGetResponse> actionCallbackListener);
    /**
     * 审批操作
     * @param request
     * @param actionCallbackListener
     */
    public void approveFlowStep(FlowStepApproveRequest request, ActionCallbackListener<FlowStepApproveResponse> actionCallbackListener);

    public void rejectFlowStep(FlowStepRejectRequest request, ActionCallbackListener<FlowStepRejectResponse> actionCallbackListener);

    /**
     * commentRecordCreate writes a comment record, while getFlowStepAndCommentRecord reads steps
     * and comments together in one request; this interface has no separate read for comment
     * records alone.
     */
    public void commentRecordCreate(CommentRecordCreateRequest request, ActionCallbackListener<CommentRecordCreateResponse> actionCallbackListener);

    public void getFlowStepAndCommentRecord(FlowStepAndCommentRecordGetRequest request, ActionCallbackListener<FlowStepAndCommentRecordGetResponse> actionCallbackListener);
}
