/*
 * Declares the contract for the app's server operations. Most methods take a typed request and an
 * ActionCallbackListener parameterised with the matching response, so results arrive through the
 * listener instead of as a return value. Four methods, getUnionBlock, getUnionByImIdBlock,
 * getTenantsByUnionIdBlock and searchUserApplicationBlock, return their response directly, and
 * three of those also take an Activity and a boolean. A few methods break the
 * request-plus-listener pattern: loadTenant reports a List of Tenant, loadFollow has no listener,
 * getUnionByUnionId and getUnionByImId take a bare identifier, and refreshIdentity takes an extra
 * long.
 */
package com.tellatec.xntalk.svc;

import android.app.Activity;

import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.api.request.xntalk.ApplicationGetAllListByUserIdRequest;
import com.tellatec.api.request.xntalk.AttachmentGetByBizInfoRequest;
import com.tellatec.api.request.xntalk.AttachmentUploadByFileIdRequest;
import com.tellatec.api.request.xntalk.AttachmentUploadRequest;
import com.tellatec.api.request.xntalk.BranchQueryRequest;
import com.tellatec.api.request.xntalk.BuddyGetAllListRequest;
import com.tellatec.api.request.xntalk.CitySearchRequest;
import com.tellatec.api.request.xntalk.CommentRecordCreateRequest;
import com.tellatec.api.request.xntalk.DiskByObjectIdRequest;
import com.tellatec.api.request.xntalk.DiskGetByTeamIdRequest;
import com.tellatec.api.request.xntalk.EmployeeDetailGetRequest;
import com.tellatec.api.request.xntalk.EmployeeProfileGetRequest;
import com.tellatec.api.request.xntalk.FileUploadRequest;
import com.tellatec.api.request.xntalk.FlowFormGetRequest;
import com.tellatec.api.request.xntalk.FlowGetRequest;
import com.tellatec.api.request.xntalk.FlowStepAndCommentRecordGetRequest;
import com.tellatec.api.request.xntalk.FlowStepApproveRequest;
import com.tellatec.api.request.xntalk.FlowStepFindRequest;
import com.tellatec.api.request.xntalk.FlowStepGetRequest;
import com.tellatec.api.request.xntalk.FlowStepRejectRequest;
import com.tellatec.api.request.xntalk.FlowStepTransferRequest;
import com.tellatec.api.request.xntalk.FolderCreateRequest;
import com.tellatec.api.request.xntalk.FolderFileCreateRequest;
import com.tellatec.api.request.xntalk.FolderFileDeleteByIdsRequest;
import com.tellatec.api.request.xntalk.FolderFileFindRequest;
import com.tellatec.api.request.xntalk.FollowCreateRequest;
import com.tellatec.api.request.xntalk.FollowDeleteRequest;
import com.tellatec.api.request.xntalk.FollowGetAllListRequest;
import com.tellatec.api.request.xntalk.GlobalSearchRequest;
import com.tellatec.api.request.xntalk.GroupApplyRequest;
import com.tellatec.api.request.xntalk.GroupCreateRequest;
import com.tellatec.api.request.xntalk.GroupFileUrlSendRequest;
import com.tellatec.api.request.xntalk.GroupOwnerChangeRequest;
import com.tellatec.api.request.xntalk.IdentityRefreshRequest;
import com.tellatec.api.request.xntalk.LegalEntityGetByUnionIdRequest;
import com.tellatec.api.request.xntalk.LegalentityCreateRequest;
import com.tellatec.api.request.xntalk.LegalentityDeleteRequest;
import com.tellatec.api.request.xntalk.LegalentityFindRequest;
import com.tellatec.api.request.xntalk.LegalentityListImportRequest;
import com.tellatec.api.request.xntalk.LoginBySMSCodeRequest;
import com.tellatec.api.request.xntalk.LoginPasswordChangeRequest;
import com.tellatec.api.request.xntalk.LoginPasswordResetRequest;
import com.tellatec.api.request.xntalk.LoginRequest;
import com.tellatec.api.request.xntalk.LogoutRequest;
import com.tellatec.api.request.xntalk.MessageBatchAttachSendRequest;
import com.tellatec.api.request.xntalk.MessageBatchSendRequest;
import com.tellatec.api.request.xntalk.MyCreatedTaskFindRequest;
import com.tellatec.api.request.xntalk.MyFinishedTaskFindRequest;
import com.tellatec.api.request.xntalk.MyToDoTaskFindRequest;
import com.tellatec.api.request.xntalk.NimServerUploadRequest;
import com.tellatec.api.request.xntalk.PassportGetByUnionIdRequest;
import com.tellatec.api.request.xntalk.PassportGetRequest;
import com.tellatec.api.request.xntalk.PersonFindByBranchRequest;
import com.tellatec.api.request.xntalk.PictureUploadSingleRequest;
import com.tellatec.api.request.xntalk.ScanLoginUpdateRequest;
import com.tellatec.api.request.xntalk.TeamUpgradeRequest;
import com.tellatec.api.request.xntalk.TenantGetAllListByUnionIdRequest;
import com.tellatec.api.request.xntalk.TestRequest;
import com.tellatec.api.request.xntalk.UnionActiveStatusSetRequest;
import com.tellatec.api.request.xntalk.UnionCreateRequest;
import com.tellatec.api.request.xntalk.UnionFindRequest;
import com.tellatec.api.request.xntalk.UnionGetByAccountRequest;
import com.tellatec.api.request.xntalk.UnionGetRequest;
import com.tellatec.api.request.xntalk.UnionOAuthBindRequest;
import com.tellatec.api.request.xntalk.UnionOAuthLoginRequest;
import com.tellatec.api.request.xntalk.UnionOAuthRegisterRequest;
import com.tellatec.api.request.xntalk.UnionOauthCheckRequest;
import com.tellatec.api.request.xntalk.UnionUpdateAreaRequest;
import com.tellatec.api.request.xntalk.UnionUpdateBirthDateRequest;
import com.tellatec.api.request.xntalk.UnionUpdateGenderRequest;
import com.tellatec.api.request.xntalk.UnionUpdateMobilePhoneRequest;
import com.tellatec.api.request.xntalk.UnionUpdateNickNameRequest;
import com.tellatec.api.request.xntalk.UserApplicationSearchRequest;
import com.tellatec.api.request.xntalk.UserApplicationUpdateRequest;
import com.tellatec.api.request.xntalk.UserGetRequest;
import com.tellatec.api.request.xntalk.VefificationCodeCheckRequest;
import com.tellatec.api.request.xntalk.VefificationCodeCreateRequest;
import com.tellatec.api.response.xntalk.ApplicationGetAllListByUserIdResponse;
import com.tellatec.api.response.xntalk.AttachmentGetByBizInfoResponse;
import com.tellatec.api.response.xntalk.AttachmentUploadByFileIdResponse;
import com.tellatec.api.response.xntalk.AttachmentUploadResponse;
import com.tellatec.api.response.xntalk.BranchQueryResponse;
import com.tellatec.api.response.xntalk.BuddyGetAllListResponse;
import com.tellatec.api.response.xntalk.CitySearchResponse;
import com.tellatec.api.response.xntalk.CommentRecordCreateResponse;
import com.tellatec.api.response.xntalk.DiskByObjectIdResponse;
import com.tellatec.api.response.xntalk.DiskGetByTeamIdResponse;
import com.tellatec.api.response.xntalk.EmployeeDetailGetResponse;
import com.tellatec.api.response.xntalk.EmployeeProfileGetResponse;
import com.tellatec.api.response.xntalk.FileUploadResponse;
import com.tellatec.api.response.xntalk.FlowFormGetResponse;
import com.tellatec.api.response.xntalk.FlowGetResponse;
import com.tellatec.api.response.xntalk.FlowStepAndCommentRecordGetResponse;
import com.tellatec.api.response.xntalk.FlowStepApproveResponse;
import com.tellatec.api.response.xntalk.FlowStepFindResponse;
import com.tellatec.api.response.xntalk.FlowStepGetResponse;
import com.tellatec.api.response.xntalk.FlowStepRejectResponse;
import com.tellatec.api.response.xntalk.FlowStepTransferResponse;
import com.tellatec.api.response.xntalk.FolderCreateResponse;
import com.tellatec.api.response.xntalk.FolderFileCreateResponse;
import com.tellatec.api.response.xntalk.FolderFileDeleteByIdsResponse;
import com.tellatec.api.response.xntalk.FolderFileFindResponse;
import com.tellatec.api.response.xntalk.FollowCreateResponse;
import com.tellatec.api.response.xntalk.FollowDeleteResponse;
import com.tellatec.api.response.xntalk.FollowGetAllListResponse;
import com.tellatec.api.response.xntalk.GlobalSearchResponse;
import com.tellatec.api.response.xntalk.GroupApplyResponse;
import com.tellatec.api.response.xntalk.GroupCreateResponse;
import com.tellatec.api.response.xntalk.GroupFileUrlSendResponse;
import com.tellatec.api.response.xntalk.GroupOwnerChangeResponse;
import com.tellatec.api.response.xntalk.IdentityRefreshResponse;
import com.tellatec.api.response.xntalk.LegalEntityGetByUnionIdResponse;
import com.tellatec.api.response.xntalk.LegalentityCreateResponse;
import com.tellatec.api.response.xntalk.LegalentityDeleteResponse;
import com.tellatec.api.response.xntalk.LegalentityFindResponse;
import com.tellatec.api.response.xntalk.LegalentityListImportResponse;
import com.tellatec.api.response.xntalk.LoginBySMSCodeResponse;
import com.tellatec.api.response.xntalk.LoginPasswordChangeResponse;
import com.tellatec.api.response.xntalk.LoginPasswordResetResponse;
import com.tellatec.api.response.xntalk.LoginResponse;
import com.tellatec.api.response.xntalk.LogoutResponse;
import com.tellatec.api.response.xntalk.MessageBatchAttachSendResponse;
import com.tellatec.api.response.xntalk.MessageBatchSendResponse;
import com.tellatec.api.response.xntalk.MyCreatedTaskFindResponse;
import com.tellatec.api.response.xntalk.MyFinishedTaskFindResponse;
import com.tellatec.api.response.xntalk.MyToDoTaskFindResponse;
import com.tellatec.api.response.xntalk.NimServerUploadResponse;
import com.tellatec.api.response.xntalk.PassportGetByUnionIdResponse;
import com.tellatec.api.response.xntalk.PassportGetResponse;
import com.tellatec.api.response.xntalk.PersonFindByBranchResponse;
import com.tellatec.api.response.xntalk.PictureUploadSingleResponse;
import com.tellatec.api.response.xntalk.ScanLoginUpdateResponse;
import com.tellatec.api.response.xntalk.TeamUpgradeResponse;
import com.tellatec.api.response.xntalk.TenantGetAllListByUnionIdResponse;
import com.tellatec.api.response.xntalk.TestResponse;
import com.tellatec.api.response.xntalk.UnionActiveStatusSetResponse;
import com.tellatec.api.response.xntalk.UnionCreateResponse;
import com.tellatec.api.response.xntalk.UnionFindResponse;
import com.tellatec.api.response.xntalk.UnionGetByAccountResponse;
import com.tellatec.api.response.xntalk.UnionGetByImIdResponse;
import com.tellatec.api.response.xntalk.UnionGetResponse;
import com.tellatec.api.response.xntalk.UnionOAuthBindResponse;
import com.tellatec.api.response.xntalk.UnionOAuthLoginResponse;
import com.tellatec.api.response.xntalk.UnionOAuthRegisterResponse;
import com.tellatec.api.response.xntalk.UnionOauthCheckResponse;
import com.tellatec.api.response.xntalk.UnionUpdateAreaResponse;
import com.tellatec.api.response.xntalk.UnionUpdateBirthDateResponse;
import com.tellatec.api.response.xntalk.UnionUpdateGenderResponse;
import com.tellatec.api.response.xntalk.UnionUpdateMobilePhoneResponse;
import com.tellatec.api.response.xntalk.UnionUpdateNickNameResponse;
import com.tellatec.api.response.xntalk.UserApplicationSearchResponse;
import com.tellatec.api.response.xntalk.UserApplicationUpdateResponse;
import com.tellatec.api.response.xntalk.UserGetResponse;
import com.tellatec.api.response.xntalk.VefificationCodeCheckResponse;
import com.tellatec.api.response.xntalk.VefificationCodeCreateResponse;

import java.util.List;

/**
 * Every member is abstract, so callers depend only on these signatures. An implementation decides
 * how, when and on which thread each listener is invoked, because nothing declared here fixes
 * that.
 */
public interface AppService {

    /**
     * The four methods from here down are typed with the UnionOauth and UnionOAuth request
     * classes. Each one pairs its own request class with its own response class, so a listener
     * built for one of them does not type-check against another.
     */
    void checkUnion(UnionOauthCheckRequest req, ActionCallbackListener<UnionOauthCheckResponse> listener);

    void registUnionForXueda(UnionOAuthRegisterRequest req, ActionCallbackListener<UnionOAuthRegisterResponse> listener);

    void loginUnion(UnionOAuthLoginRequest req, ActionCallbackListener<UnionOAuthLoginResponse> listener);

    void bindUnion(UnionOAuthBindRequest req, ActionCallbackListener<UnionOAuthBindResponse> listener);

    /**
     * Exchanges a TestRequest for a TestResponse through the listener, in the same way as every
     * other callback method here.
     */
    void test(TestRequest testRequest, ActionCallbackListener<TestResponse> listener);


    /**
     * findUnion and getUnion take different request types and report different response types, so
     * code that consumes one result cannot be reused for the other without conversion.
     */
    void findUnion(UnionFindRequest req, ActionCallbackListener<UnionFindResponse> listener);

    /**
     * getUnion, getUnionBlock and getUnionByUnionId all yield UnionGetResponse. Code that reads
     * that response works the same whichever of the three produced it.
     */
    void getUnion(UnionGetRequest req, ActionCallbackListener<UnionGetResponse> listener);

    /**
     * Blocking counterpart of getUnion. It takes the same request but hands the response back as
     * the return value, so the caller handles the result inline, including whatever the
     * implementation returns when no response is obtained. The Activity and showPg values come
     * straight from the caller.
     */
    UnionGetResponse getUnionBlock(UnionGetRequest req, Activity atc, boolean showPg);

    /**
     * Takes a boxed Long union id in place of a request object. The signature therefore admits
     * null, and any handling of a null id is left to the implementation.
     */
    void getUnionByUnionId(Long uid, ActionCallbackListener<UnionGetResponse> listener);

    /**
     * Keyed by an IM id string and answered with UnionGetByImIdResponse, which is a different type
     * from the UnionGetResponse used by the getUnion methods above.
     */
    void getUnionByImId(String imId, ActionCallbackListener<UnionGetByImIdResponse> listener);

    /**
     * Returns the same response type as getUnionByImId directly. Unlike the other Block methods,
     * it takes no Activity or boolean flag, so its signature gives the caller no say in any UI
     * behaviour.
     */
    UnionGetByImIdResponse getUnionByImIdBlock(String imId);


    /**
     * Looks a union up through UnionGetByAccountRequest. Its result type is separate from
     * UnionGetResponse, so consumers of getUnion results need their own handling for it.
     */
    void getUnionByAccount(UnionGetByAccountRequest req, ActionCallbackListener<UnionGetByAccountResponse> listener);

    void createUnion(UnionCreateRequest req, ActionCallbackListener<UnionCreateResponse> listener);

    void setUnionActiveStatus(UnionActiveStatusSetRequest req, ActionCallbackListener<UnionActiveStatusSetResponse> listener);

    /**
     * changeLoginPassword here and resetLoginPassword further down use distinct request and
     * response types, so each needs its own listener.
     */
    void changeLoginPassword(LoginPasswordChangeRequest req, ActionCallbackListener<LoginPasswordChangeResponse> listener);


    /**
     * The method is spelled loginOut and takes a LogoutRequest. Because Java names are case- and
     * spelling-sensitive, callers must use exactly this name.
     */
    void loginOut(LogoutRequest req, ActionCallbackListener<LogoutResponse> listener);

    void getPassport(PassportGetRequest req, ActionCallbackListener<PassportGetResponse> listener);

    /**
     * PassportGetByUnionId starts with a capital letter, as PersonFindByBranch does below. Callers
     * must use that exact casing, while getPassport next to it follows the lower-case style.
     */
    void PassportGetByUnionId(PassportGetByUnionIdRequest req, ActionCallbackListener<PassportGetByUnionIdResponse> listener);

    void getUser(UserGetRequest req, ActionCallbackListener<UserGetResponse> listener);

    /**
     * The five updateUnion methods from here down each have their own request and response pair,
     * and no combined request exists in this interface. A caller touching several of them issues
     * several calls and receives one listener result per call, in whatever order the
     * implementation delivers them.
     */
    void updateUnionBirthDate(UnionUpdateBirthDateRequest req, ActionCallbackListener<UnionUpdateBirthDateResponse> listener);

    void updateUnionNickName(UnionUpdateNickNameRequest req, ActionCallbackListener<UnionUpdateNickNameResponse> listener);

    void updateUnionArea(UnionUpdateAreaRequest req, ActionCallbackListener<UnionUpdateAreaResponse> listener);

    void updateUnionMobilePhone(UnionUpdateMobilePhoneRequest req, ActionCallbackListener<UnionUpdateMobilePhoneResponse> listener);

    void updateUnionGender(UnionUpdateGenderRequest req, ActionCallbackListener<UnionUpdateGenderResponse> listener);


    /**
     * The name changeGroupOwnor is part of the contract as written. Implementers and callers must
     * match that spelling exactly.
     */
    void changeGroupOwnor(GroupOwnerChangeRequest req, ActionCallbackListener<GroupOwnerChangeResponse> listener);

    void searchGlobal(GlobalSearchRequest req, ActionCallbackListener<GlobalSearchResponse> listener);

    /**
     * queryOrganization works with BranchQueryRequest, and PersonFindByBranch below works with its
     * own branch-typed request. The two share no request type, so each call is built separately.
     */
    void queryOrganization(BranchQueryRequest req, ActionCallbackListener<BranchQueryResponse> listener);

    void PersonFindByBranch(PersonFindByBranchRequest req, ActionCallbackListener<PersonFindByBranchResponse> listener);


    /**
     * Unlike its neighbours, this listener receives a List of Tenant rather than a response
     * wrapper. The same request type also drives getTenantsByUnionId and its blocking variant, so
     * one request object can feed any of the three.
     */
    void loadTenant(TenantGetAllListByUnionIdRequest req, ActionCallbackListener<List<Tenant>> listener);

    /**
     * Reports the full TenantGetAllListByUnionIdResponse, whereas loadTenant delivers only a List
     * of Tenant.
     */
    void getTenantsByUnionId(TenantGetAllListByUnionIdRequest req, ActionCallbackListener<TenantGetAllListByUnionIdResponse> listener);

    /**
     * Blocking twin of getTenantsByUnionId. It returns the response directly and, like
     * getUnionBlock, takes the caller's Activity and a boolean flag.
     */
    TenantGetAllListByUnionIdResponse getTenantsByUnionIdBlock(TenantGetAllListByUnionIdRequest req, Activity atc, boolean showPg);

    /**
     * This is the only method here with neither a listener nor a return value, so a caller learns
     * nothing about the outcome from the call itself. getFollowAllList takes the same request type
     * and does report a FollowGetAllListResponse.
     */
    void loadFollow(FollowGetAllListRequest req);

    void deleteFollow(FollowDeleteRequest req, ActionCallbackListener<FollowDeleteResponse> listener);

    void getFollowAllList(FollowGetAllListRequest req, ActionCallbackListener<FollowGetAllListResponse> listener);

    /**
     * createFollow, deleteFollow and getFollowAllList each have distinct response types, so a
     * caller refreshing a list after a create or delete has to chain its own second call from the
     * first listener.
     */
    void createFollow(FollowCreateRequest req, ActionCallbackListener<FollowCreateResponse> listener);


    void getBuddyAllList(BuddyGetAllListRequest req, ActionCallbackListener<BuddyGetAllListResponse> listener);

    /**
     * sendBatchAttachMessage and sendGroupMsg both take batch-typed requests but different ones,
     * MessageBatchAttachSendRequest and MessageBatchSendRequest, with matching distinct responses.
     */
    void sendBatchAttachMessage(MessageBatchAttachSendRequest req, ActionCallbackListener<MessageBatchAttachSendResponse> listener);

    void sendGroupMsg(MessageBatchSendRequest req, ActionCallbackListener<MessageBatchSendResponse> listener);

    void createGroup(GroupCreateRequest req, ActionCallbackListener<GroupCreateResponse> listener);

    /**
     * The name applayGroup is used as it stands. Like createGroup and upgradeTeam beside it, it
     * follows the request-plus-listener pattern.
     */
    void applayGroup(GroupApplyRequest req, ActionCallbackListener<GroupApplyResponse> listener);

    void upgradeTeam(TeamUpgradeRequest req, ActionCallbackListener<TeamUpgradeResponse> listener);

    void uploadSinglePicture(PictureUploadSingleRequest req, ActionCallbackListener<PictureUploadSingleResponse> listener);


    /**
     * login and loginBySMSCode start from different request types but are declared side by side. A
     * caller picks one of them, since the signatures give no shared base type to switch on.
     */
    void login(LoginRequest req, ActionCallbackListener<LoginResponse> listener);

    void loginBySMSCode(LoginBySMSCodeRequest req, ActionCallbackListener<LoginBySMSCodeResponse> listener);

    /**
     * createVefificationCode and checkVefificationCode keep the spelling of their request and
     * response classes. Callers must use these exact names.
     */
    void createVefificationCode(VefificationCodeCreateRequest req, ActionCallbackListener<VefificationCodeCreateResponse> listener);

    void checkVefificationCode(VefificationCodeCheckRequest req, ActionCallbackListener<VefificationCodeCheckResponse> listener);

    void resetLoginPassword(LoginPasswordResetRequest req, ActionCallbackListener<LoginPasswordResetResponse> listener);

    /**
     * The parameter here is named resquest rather than req. Only implementers who refer to the
     * parameter by name are affected.
     */
    void queryFileWithType(FolderFileFindRequest resquest, ActionCallbackListener<FolderFileFindResponse> listener);


    /**
     * folderFileDeleteByIds, uploadFolderFile and queryFileWithType all work on FolderFile request
     * types. Each reports its own response, so their results cannot share one listener type.
     */
    void folderFileDeleteByIds(FolderFileDeleteByIdsRequest req, ActionCallbackListener<FolderFileDeleteByIdsResponse> listener);

    void uploadFolderFile(FolderFileCreateRequest req, ActionCallbackListener<FolderFileCreateResponse> listener);

    void getAttachmentGetByBizInfo(AttachmentGetByBizInfoRequest req, ActionCallbackListener<AttachmentGetByBizInfoResponse> listener);

    /**
     * uploadAttachmentByFile uses AttachmentUploadByFileIdRequest, while uploadAttachment below
     * uses AttachmentUploadRequest. The two are separate operations with separate responses, not
     * overloads.
     */
    void uploadAttachmentByFile(AttachmentUploadByFileIdRequest req, ActionCallbackListener<AttachmentUploadByFileIdResponse> listener);

    void uploadAttachment(AttachmentUploadRequest req, ActionCallbackListener<AttachmentUploadResponse> listener);

    /**
     * The three task queries, findMyCreated, findMyToDoTask and findfinishedTask, each have their
     * own request and response classes, so paging or filtering fields can differ between them.
     */
    void findMyCreated(MyCreatedTaskFindRequest req, ActionCallbackListener<MyCreatedTaskFindResponse> listener);

    void findMyToDoTask(MyToDoTaskFindRequest req, ActionCallbackListener<MyToDoTaskFindResponse> listener);

    void findFlowStep(FlowStepFindRequest req, ActionCallbackListener<FlowStepFindResponse> listener);

    /**
     * The name nimUploadVedio is kept as written. It takes a NimServerUploadRequest and reports a
     * NimServerUploadResponse.
     */
    void nimUploadVedio(NimServerUploadRequest req, ActionCallbackListener<NimServerUploadResponse> listener);

    void findfinishedTask(MyFinishedTaskFindRequest req, ActionCallbackListener<MyFinishedTaskFindResponse> listener);

    /**
     * getFlowStep and getFlowStepAndCommentRecord take different request types. The second reports
     * its own combined response type rather than a FlowStepGetResponse.
     */
    void getFlowStep(FlowStepGetRequest req, ActionCallbackListener<FlowStepGetResponse> listener);

    void getFlowStepAndCommentRecord(FlowStepAndCommentRecordGetRequest req, ActionCallbackListener<FlowStepAndCommentRecordGetResponse> listener);

    void commentRecordCreate(CommentRecordCreateRequest req, ActionCallbackListener<CommentRecordCreateResponse> listener);

    /**
     * approveFlowStep, transferFlowStep and rejectFlowStep each carry a distinct request class, so
     * any data a caller supplies for one action is not interchangeable with another.
     */
    void approveFlowStep(FlowStepApproveRequest req, ActionCallbackListener<FlowStepApproveResponse> listener);

    void transferFlowStep(FlowStepTransferRequest req, ActionCallbackListener<FlowStepTransferResponse> listener);

    void rejectFlowStep(FlowStepRejectRequest req, ActionCallbackListener<FlowStepRejectResponse> listener);


    /**
     * The name flowFromGet is used as it stands, with FlowFormGetRequest and FlowFormGetResponse.
     */
    void flowFromGet(FlowFormGetRequest req, ActionCallbackListener<FlowFormGetResponse> listener);

    void getFlows(FlowGetRequest req, ActionCallbackListener<FlowGetResponse> listener);


    /**
     * The legal-entity methods from here down use parameter names that do not always match their
     * types. Only the declared types bind callers.
     */
    void createLegalEntity(LegalentityCreateRequest legalentityCreateRequest, ActionCallbackListener<LegalentityCreateResponse> listener);

    void findLegalEntity(LegalentityFindRequest legalentityFindRequest, ActionCallbackListener<LegalentityFindResponse> listener);

    void importLegalEntityList(LegalentityListImportRequest legalentityCreateRequest, ActionCallbackListener<LegalentityListImportResponse> listener);

    void deleteLegalEntity(LegalentityDeleteRequest legalentityCreateRequest, ActionCallbackListener<LegalentityDeleteResponse> listener);

    /**
     * getLegalEntity and getLegalEntityByUnion have identical parameter and response types, so
     * nothing in the signatures tells a caller which to choose, and every implementer must supply
     * both.
     */
    void getLegalEntity(LegalEntityGetByUnionIdRequest legalEntityGetByUnionIdRequest, ActionCallbackListener<LegalEntityGetByUnionIdResponse> listener);

    void getLegalEntityByUnion(LegalEntityGetByUnionIdRequest req, ActionCallbackListener<LegalEntityGetByUnionIdResponse> listener);


    /**
     * getEmployeeDetail and getEmployeeProfile take different request types and report different
     * response types.
     */
    void getEmployeeDetail(EmployeeDetailGetRequest req, ActionCallbackListener<EmployeeDetailGetResponse> listener);

    void getEmployeeProfile(EmployeeProfileGetRequest req, ActionCallbackListener<EmployeeProfileGetResponse> listener);


    /**
     * Takes a primitive long identityId alongside the request. The id cannot be null and must be
     * supplied on every call, in addition to whatever the request carries.
     */
    void refreshIdentity(IdentityRefreshRequest request,long  identityId, ActionCallbackListener<IdentityRefreshResponse> listener);


    /**
     * getDiskByObjectId and getDiskByTeamId reach their results through different request classes
     * and return different response classes.
     */
    void getDiskByObjectId(DiskByObjectIdRequest request, ActionCallbackListener<DiskByObjectIdResponse> listener);

    void getDiskByTeamId(DiskGetByTeamIdRequest request, ActionCallbackListener<DiskGetByTeamIdResponse> listener);


    void createFolder(FolderCreateRequest request, ActionCallbackListener<FolderCreateResponse> listener);

    /**
     * getApplicationAllList, updateUserApplication and searchUserApplication work on distinct
     * request types, so each needs its own listener.
     */
    void getApplicationAllList(ApplicationGetAllListByUserIdRequest request, ActionCallbackListener<ApplicationGetAllListByUserIdResponse> listener);


    void updateUserApplication(UserApplicationUpdateRequest request, ActionCallbackListener<UserApplicationUpdateResponse> listener);

    void searchUserApplication(UserApplicationSearchRequest request, ActionCallbackListener<UserApplicationSearchResponse> listener);

    /**
     * Blocking twin of searchUserApplication. It returns the response directly and, like the other
     * Activity-taking Block methods, receives the caller's Activity and boolean flag.
     */
    UserApplicationSearchResponse searchUserApplicationBlock(UserApplicationSearchRequest request, Activity atc, boolean showPg);


    /**
     * Sends through GroupFileUrlSendRequest. Its response type is separate from both message batch
     * responses above.
     */
    void sendGroupFile(GroupFileUrlSendRequest groupFileUrlSendRequest, ActionCallbackListener<GroupFileUrlSendResponse> listener);


    /**
     * updateFile takes a FileUploadRequest, a type separate from the folder-file and attachment
     * upload requests declared above.
     */
    void updateFile(FileUploadRequest fileUploadRequest, ActionCallbackListener<FileUploadResponse> listener);


    void searchCity(CitySearchRequest request, ActionCallbackListener<CitySearchResponse> listener);


    /**
     * The final operation, updateScanLogin, follows the request-plus-listener pattern, with
     * ScanLoginUpdateRequest and ScanLoginUpdateResponse.
     */
    void updateScanLogin(ScanLoginUpdateRequest scanLoginUpdateRequest, ActionCallbackListener<ScanLoginUpdateResponse> listener);


}
