/*
 * Implements AppService mostly as a pass-through: nearly every method hands its request,
 * unchanged, to one of seven manager objects built in the constructor, and results come back
 * through an ActionCallbackListener. Four methods whose names end in Block work differently. They
 * post the request through XNHttpRequest2, read the reply as soon as post returns, and return it
 * directly. They use the shared aCache field as a response cache keyed by the MD5 of the request's
 * fastjson serialisation. Those posts carry the identityId stored in shared preferences, or 0 when
 * none is stored. Apart from methods that build a request from a single id, createVefificationCode
 * is the only method that changes a request, by setting the tenant id for one particular build
 * tenant.
 */
package com.tellatec.xntalk.svc;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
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
import com.tellatec.api.request.xntalk.UnionGetByImIdRequest;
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
import com.tellatec.xntalk.BuildConfig;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.biz.ApplicationManager;
import com.tellatec.xntalk.biz.ApplicationManagerImpl;
import com.tellatec.xntalk.biz.ChatManager;
import com.tellatec.xntalk.biz.ChatManagerImpl;
import com.tellatec.xntalk.biz.ContactManager;
import com.tellatec.xntalk.biz.ContactManagerImpl;
import com.tellatec.xntalk.biz.MineManager;
import com.tellatec.xntalk.biz.MineManagerImpl;
import com.tellatec.xntalk.biz.PlatformManager;
import com.tellatec.xntalk.biz.PlatformManagerImpl;
import com.tellatec.xntalk.biz.SecurityManagerImpl;
import com.tellatec.xntalk.biz.YunTaskManager;
import com.tellatec.xntalk.biz.YunTaskManagerImpl;
import com.tellatec.xntalk.uikit.common.util.string.MD5;
import com.tellatec.xntalk.utils.ACache;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.XNHttpRequest2;

import java.util.List;

/**
 * Nothing here is static, so each instance owns its own set of managers and its own reference
 * taken from ACache.get. Callers of the Block methods depend on that cache reference, not on the
 * managers.
 */
public class AppServiceImpl implements AppService {
    /**
     * Assigned during field initialisation from GlobalContext.getInstance(), so GlobalContext must
     * be usable before any AppServiceImpl is constructed. The four Block methods read and write
     * it. An entry's key is MD5.getStringMD5 of the request's JSON, so two requests with identical
     * serialised fields share one entry.
     */
    protected ACache aCache = ACache.get(GlobalContext.getInstance());

    /**
     * Written fully qualified because the simple name SecurityManager would otherwise resolve to
     * java.lang.SecurityManager, which every Java file sees without an import. It receives login,
     * account creation, password reset, scan login, identity refresh, passport lookup by union and
     * the union check, bind, login, register and active-status calls.
     */
    private com.tellatec.xntalk.biz.SecurityManager securityManager;
    /**
     * It receives attachment uploads and lookups, tenant and follow loading, verification code
     * creation and checks, single-picture upload, city search, passport lookup and the test call.
     */
    private PlatformManager platformManager;
    /**
     * It receives user application search and update, the application list, and every task and
     * flow-step call, including approval, rejection, transfer and comments.
     */
    private ApplicationManager applicationManager;
    /**
     * It receives union lookups by id, query and IM id, follow creation, deletion and listing,
     * buddies, organization queries, user and employee detail, and global search.
     */
    private ContactManager contactManager;
    /**
     * It receives the current account's edits (nick name, birth date, gender, area, mobile phone,
     * password change), file update, employee profile, union by account, and all legal entity
     * calls.
     */
    private MineManager mineManager;
    /**
     * It receives group messages, batch attachment messages, the video upload, group creation,
     * owner change, upgrade, file sending and apply, and person lookup by branch.
     */
    private ChatManager chatManager;
    /**
     * It receives disk lookups by object id and team id, and folder and folder-file find, create
     * and delete calls.
     */
    private YunTaskManager yunTaskManager;

    /**
     * Each manager is built with no arguments and this class has no setters. To swap an
     * implementation or inject a test double, edit this constructor.
     */
    public AppServiceImpl() {
        this.securityManager = new SecurityManagerImpl();
        this.platformManager = new PlatformManagerImpl();
        this.applicationManager = new ApplicationManagerImpl();
        this.contactManager = new ContactManagerImpl();
        this.mineManager = new MineManagerImpl();
        this.chatManager = new ChatManagerImpl();
        this.yunTaskManager = new YunTaskManagerImpl();
    }

    /**
     * 登录
     * @param loginRequest
     * @param actionCallbackListener
     */
    @Override
    public void login(LoginRequest loginRequest, ActionCallbackListener<LoginResponse> actionCallbackListener) {
        // This layer adds nothing to the login request. The caller learns the outcome only through
        // actionCallbackListener, and this method returns nothing itself.
        securityManager.login(loginRequest, actionCallbackListener);
    }

    @Override
    public void loginOut(LogoutRequest loginRequest, ActionCallbackListener<LogoutResponse> actionCallbackListener) {

    }

    /**
     * Takes a file-id-based upload request, while uploadAttachment below takes
     * AttachmentUploadRequest. Both go to platformManager.
     */
    @Override
    public void uploadAttachmentByFile(AttachmentUploadByFileIdRequest request,ActionCallbackListener<AttachmentUploadByFileIdResponse> listener) {
        platformManager.uploadAttachmentByFile(request, listener);
    }

    @Override
    public void getAttachmentGetByBizInfo(AttachmentGetByBizInfoRequest request,ActionCallbackListener<AttachmentGetByBizInfoResponse> listener) {
        // Fetches attachments by business info through platformManager. Uploads and lookups share
        // the one manager.
        platformManager.getAttachmentGetByBizInfo(request, listener);
    }
    /**
     * The listener here is typed List<Tenant> rather than a response object. getTenantsByUnionId
     * and getTenantsByUnionIdBlock take the same request type but deliver
     * TenantGetAllListByUnionIdResponse instead.
     */
    @Override
    public void loadTenant(TenantGetAllListByUnionIdRequest endpointApiRequest, ActionCallbackListener<List<Tenant>> listener) {
        platformManager.loadTenant(endpointApiRequest, listener);
    }

    /**
     * No listener is passed, so a caller gets no result or error from this method. Any handling of
     * the outcome lives inside platformManager.loadFollow. Use getFollowAllList when the list
     * itself is needed.
     */
    @Override
    public void loadFollow(FollowGetAllListRequest request) {
        platformManager.loadFollow(request);
    }

    @Override
    public void getUnionByAccount(UnionGetByAccountRequest unionGetRequest, ActionCallbackListener<UnionGetByAccountResponse> listener) {
        // Looking up a union by account goes to mineManager. getUnion, getUnionByUnionId and
        // getUnionByImId all go through contactManager.
        mineManager.getUnionByAccount(unionGetRequest, listener);
    }

    @Override
    public void createVefificationCode(VefificationCodeCreateRequest vefificationCodeCreateRequest, ActionCallbackListener<VefificationCodeCreateResponse> actionCallbackListener) {
        // The tenant id is overwritten only when the build's TENANT_ID equals this exact constant.
        // For any other build, the caller's value, set or not, is sent as it is. The caller's own
        // request object is modified in place, so reusing it later keeps the assigned tenant id.
        if(BuildConfig.TENANT_ID == 942991074207608832L){
            vefificationCodeCreateRequest.setTenantId(BuildConfig.TENANT_ID);
        }
        // Runs after the optional tenant assignment, so the manager always sees the updated
        // request.
        platformManager.createVeficationCode(vefificationCodeCreateRequest, actionCallbackListener);
    }

    @Override
    public void checkVefificationCode(VefificationCodeCheckRequest vefificationCodeCheckRequest, ActionCallbackListener<VefificationCodeCheckResponse> actionCallbackListener) {
        // No tenant id is added here, unlike in createVefificationCode. A check request carries
        // only what the caller set on it.
        platformManager.checkVeficationCode(vefificationCodeCheckRequest, actionCallbackListener);
    }

    @Override
    public void createUnion(UnionCreateRequest unionCreateRequest, ActionCallbackListener<UnionCreateResponse> actionCallbackListener) {
        // Account creation sits with login and password reset in securityManager, not with the
        // profile edits in mineManager.
        securityManager.createUnion(unionCreateRequest, actionCallbackListener);
    }

    @Override
    public void resetLoginPassword(LoginPasswordResetRequest loginPasswordResetRequest, ActionCallbackListener<LoginPasswordResetResponse> actionCallbackListener) {
        // Resetting a forgotten password goes to securityManager. Changing it while signed in, in
        // changeLoginPassword, goes to mineManager.
        securityManager.resetLoginPassword(loginPasswordResetRequest, actionCallbackListener);
    }

    @Override
    public void getUnion(UnionGetRequest unionGetRequest, ActionCallbackListener<UnionGetResponse> actionCallbackListener) {
        // This is the callback form of getUnionBlock. It goes straight to contactManager and never
        // touches aCache in this class.
        contactManager.getUnion(unionGetRequest, actionCallbackListener);
    }

    /**
     * Returns a UnionGetResponse directly. Example: the first call with cache=true finds no entry
     * under the request's key, posts, and stores a successful reply with lifetime 86400. A second
     * identical call within that lifetime returns the stored object without posting. With
     * cache=false the request is always posted, and a successful reply overwrites the entry, which
     * also refreshes what later cached calls receive.
     */
    @Override
    public UnionGetResponse getUnionBlock(UnionGetRequest unionGetRequest, Activity activity, boolean cache) {
        // This is the fallback result: an empty object, never null. If the post fails, callers get
        // this blank response and must check its fields rather than test for null.
        UnionGetResponse endpointApiResponse = new UnionGetResponse();
        // The lookup on the left of || runs first, so the cache is read even when cache is false.
        // Because the key is the MD5 of fastjson's output, any difference in the request's fields
        // gives a separate entry.
        if (aCache.getAsObject(MD5.getStringMD5(JSON.toJSONString(unionGetRequest))) == null || !cache) {
            // The activity is passed to XNHttpRequest2 unchanged. getUnionByImIdBlock passes null
            // at this point instead.
            XNHttpRequest2<UnionGetResponse> httpRequest = new XNHttpRequest2<>(activity);
            // The identity id is read from the identityId preference. If nothing has been saved
            // yet, the request is posted with 0.
            httpRequest.post(unionGetRequest, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", Long.valueOf(0L)));

            // getResponse() is read right after post returns, so this path relies on post
            // finishing the exchange before returning. A null reply and a reply whose hasError()
            // is true both leave the empty default in place.
            if (null != httpRequest.getResponse() && !httpRequest.getResponse().hasError()) {
                endpointApiResponse = httpRequest.getResponse();
                // Only successful replies are stored, so a failure is retried on the next call
                // rather than remembered until expiry.
                aCache.put(MD5.getStringMD5(JSON.toJSONString(unionGetRequest)), endpointApiResponse, 86400);
            }
        } else {
            // The key is computed again here, and the cast relies on the entry under it having
            // been written by this same method.
            endpointApiResponse = (UnionGetResponse) aCache.getAsObject(MD5.getStringMD5(JSON.toJSONString(unionGetRequest)));
        }
        return endpointApiResponse;

    }

    @Override
    public void getUnionByUnionId(Long id,ActionCallbackListener<UnionGetResponse> actionCallbackListener) {
        // Only id is set on the request, so every other field keeps its default. From here on it
        // takes the same contactManager path as getUnion.
        UnionGetRequest unionGetRequest = new UnionGetRequest();
        unionGetRequest.setId(id);
        contactManager.getUnion(unionGetRequest, actionCallbackListener);
    }

    @Override
    public void findUnion(UnionFindRequest unionGetRequest, ActionCallbackListener<UnionFindResponse> actionCallbackListener) {
        // Union search by query fields goes to contactManager, like the single lookup above.
        contactManager.findUnion(unionGetRequest, actionCallbackListener);
    }

    @Override
    public void createFollow(FollowCreateRequest followCreateRequest, ActionCallbackListener<FollowCreateResponse> actionCallbackListener) {
        // Creating and deleting a follow both go through contactManager, each with its own request
        // and response types.
        contactManager.createFollow(followCreateRequest, actionCallbackListener);
    }

    @Override
    public void deleteFollow(FollowDeleteRequest followDeleteRequest, ActionCallbackListener<FollowDeleteResponse> actionCallbackListener) {
        contactManager.deleteFollow(followDeleteRequest, actionCallbackListener);
    }

    @Override
    public void getBuddyAllList(BuddyGetAllListRequest buddyGetAllListRequest, ActionCallbackListener<BuddyGetAllListResponse> actionCallbackListener) {
        // The buddy list is fetched through contactManager, and only through the listener.
        contactManager.getBuddyAllList(buddyGetAllListRequest, actionCallbackListener);
    }

    @Override
    public void searchUserApplication(UserApplicationSearchRequest userApplicationSearchRequest, ActionCallbackListener<UserApplicationSearchResponse> actionCallbackListener) {
        // This is the callback form of searchUserApplicationBlock. It is handed to
        // applicationManager without reading or writing aCache here.
        applicationManager.searchUserApplication(userApplicationSearchRequest, actionCallbackListener);
    }

    /**
     * Uses the same cache-then-post flow as getUnionBlock, with lifetime 86400. On failure it
     * returns an empty UserApplicationSearchResponse and stores nothing.
     */
    @Override
    public UserApplicationSearchResponse searchUserApplicationBlock(UserApplicationSearchRequest userApplicationSearchRequest, Activity activity, boolean cache) {
        UserApplicationSearchResponse endpointApiResponse = new UserApplicationSearchResponse();
        // As in getUnionBlock, the cache is read first whatever the flag, and cache=false only
        // skips using what was found.
        if (aCache.getAsObject(MD5.getStringMD5(JSON.toJSONString(userApplicationSearchRequest))) == null || !cache) {
            XNHttpRequest2<UserApplicationSearchResponse> httpRequest = new XNHttpRequest2<>(activity);
            // Carries the stored identityId, or 0, exactly as the other Block posts do.
            httpRequest.post(userApplicationSearchRequest, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", Long.valueOf(0L)));
            if (null != httpRequest.getResponse() && !httpRequest.getResponse().hasError()) {
                endpointApiResponse = httpRequest.getResponse();
                // A successful reply replaces any earlier entry for the same request JSON, whether
                // or not cache was true.
                aCache.put(MD5.getStringMD5(JSON.toJSONString(userApplicationSearchRequest)), endpointApiResponse, 86400);
            }
        } else {
            // Cast back from the stored object, which this method wrote under the same key.
            endpointApiResponse = (UserApplicationSearchResponse) aCache.getAsObject(MD5.getStringMD5(JSON.toJSONString(userApplicationSearchRequest)));
        }
        return endpointApiResponse;
    }

    @Override
    public void getApplicationAllList(ApplicationGetAllListByUserIdRequest applicationGetAllListByUserIdRequest,
                                      ActionCallbackListener<ApplicationGetAllListByUserIdResponse> actionCallbackListener) {
        // The full application list for a user comes from applicationManager, separately from the
        // search above.
        applicationManager.getApplicationAllList(applicationGetAllListByUserIdRequest,actionCallbackListener);
    }

    @Override
    public void updateUserApplication(UserApplicationUpdateRequest userApplicationUpdateRequest,ActionCallbackListener<UserApplicationUpdateResponse> actionCallbackListener) {
        // Application updates also go to applicationManager. No cached search result in aCache is
        // cleared here, so searchUserApplicationBlock with cache=true can still return the entry
        // from before the update.
        applicationManager.updateUserApplication(userApplicationUpdateRequest,actionCallbackListener);
    }

    @Override
    public void getFollowAllList(FollowGetAllListRequest followGetAllListRequest, ActionCallbackListener<FollowGetAllListResponse> actionCallbackListener) {
        // Takes the same request type as loadFollow, but reports back through a listener and goes
        // through contactManager instead of platformManager.
        contactManager.getFollowAllList(followGetAllListRequest, actionCallbackListener);
    }

    @Override
    public void getEmployeeProfile(EmployeeProfileGetRequest employeeProfileGetRequest, ActionCallbackListener<EmployeeProfileGetResponse> actionCallbackListener) {
        // The employee profile is read through mineManager, while getEmployeeDetail below goes
        // through contactManager.
        mineManager.getEmployeeProfile(employeeProfileGetRequest, actionCallbackListener);
    }

    @Override
    public void updateFile(FileUploadRequest fileUploadRequest, ActionCallbackListener<FileUploadResponse> actionCallbackListener) {
        // This file update goes to mineManager, unlike the attachment and picture uploads, which
        // go to platformManager.
        mineManager.updateFile(fileUploadRequest, actionCallbackListener);
    }

    @Override
    public void updateUnionNickName(UnionUpdateNickNameRequest unionUpdateNickNameRequest,ActionCallbackListener<UnionUpdateNickNameResponse> actionCallbackListener) {
        // Each profile field (nick name, birth date, gender, area, mobile phone) has its own
        // request type, and all of them go to mineManager.
        mineManager.updateUnionNickName(unionUpdateNickNameRequest, actionCallbackListener);
    }

    @Override
    public void updateUnionBirthDate(UnionUpdateBirthDateRequest request, ActionCallbackListener<UnionUpdateBirthDateResponse> actionCallbackListener) {
        mineManager.updateUnionBirthDate(request, actionCallbackListener);
    }

    @Override
    public void updateUnionGender(UnionUpdateGenderRequest request, ActionCallbackListener<UnionUpdateGenderResponse> actionCallbackListener) {
        mineManager.updateUnionGender(request, actionCallbackListener);
    }

    @Override
    public void updateUnionArea(UnionUpdateAreaRequest request, ActionCallbackListener<UnionUpdateAreaResponse> actionCallbackListener) {
        mineManager.updateUnionArea(request, actionCallbackListener);
    }

    @Override
    public void changeLoginPassword(LoginPasswordChangeRequest request, ActionCallbackListener<LoginPasswordChangeResponse> actionCallbackListener) {
        // Password change for the signed-in account goes to mineManager. Reset goes to
        // securityManager.
        mineManager.changeLoginPassword(request, actionCallbackListener);
    }

    /**
     * getLegalEntity and getLegalEntityByUnion take the same request type but call two separate
     * mineManager methods.
     */
    @Override
    public void getLegalEntity(LegalEntityGetByUnionIdRequest request, ActionCallbackListener<LegalEntityGetByUnionIdResponse> actionCallbackListener) {
        mineManager.getLegalEntity(request, actionCallbackListener);
    }

    @Override
    public void updateScanLogin(ScanLoginUpdateRequest request, ActionCallbackListener<ScanLoginUpdateResponse> actionCallbackListener) {
        // Scan-login updates sit with the other sign-in calls in securityManager.
        securityManager.updateScanLogin(request, actionCallbackListener);
    }

    @Override
    public void queryOrganization(BranchQueryRequest request, ActionCallbackListener<BranchQueryResponse> actionCallbackListener) {
        // Organization (branch) queries go to contactManager, while PersonFindByBranch goes to
        // chatManager.
        contactManager.queryOrganization(request, actionCallbackListener);
    }

    @Override
    public void getUser(UserGetRequest request, ActionCallbackListener<UserGetResponse> actionCallbackListener) {
        contactManager.getUser(request, actionCallbackListener);
    }

    @Override
    public void getEmployeeDetail(EmployeeDetailGetRequest request, ActionCallbackListener<EmployeeDetailGetResponse> actionCallbackListener) {
        // Employee detail goes through contactManager, not through mineManager like
        // getEmployeeProfile.
        contactManager.getEmployeeDetail(request, actionCallbackListener);
    }

    @Override
    public void searchGlobal(GlobalSearchRequest request, ActionCallbackListener<GlobalSearchResponse> actionCallbackListener) {
        // Global search goes to contactManager, with the result delivered through the listener.
        contactManager.searchGlobal(request, actionCallbackListener);
    }

    @Override
    public void uploadAttachment(AttachmentUploadRequest request, ActionCallbackListener<AttachmentUploadResponse> actionCallbackListener) {
        // The general attachment upload goes to platformManager, like uploadAttachmentByFile and
        // uploadSinglePicture.
        platformManager.uploadAttachment(request, actionCallbackListener);
    }

    @Override
    public void sendGroupMsg(MessageBatchSendRequest request, ActionCallbackListener<MessageBatchSendResponse> actionCallbackListener) {
        // A batch message send for groups goes to chatManager. sendBatchAttachMessage handles the
        // attachment variant.
        chatManager.sendGroupMsg(request, actionCallbackListener);
    }

    @Override
    public void nimUploadVedio(NimServerUploadRequest request, ActionCallbackListener<NimServerUploadResponse> actionCallbackListener) {
        // This upload goes through chatManager, unlike the attachment and picture uploads handled
        // by platformManager.
        chatManager.nimUploadVedio(request, actionCallbackListener);
    }

    @Override
    public void test(TestRequest testRequest, ActionCallbackListener<TestResponse> actionCallbackListener) {
        // Passed to platformManager with its own request and response types, like any other call.
        platformManager.test(testRequest, actionCallbackListener);
    }
    @Override
    public void sendBatchAttachMessage(MessageBatchAttachSendRequest messageBatchAttachSendRequests,
                                       ActionCallbackListener<MessageBatchAttachSendResponse> actionCallbackListener) {
        // The attachment batch send goes to chatManager, next to sendGroupMsg.
        chatManager.sendBatchAttachMessage(messageBatchAttachSendRequests, actionCallbackListener);
    }

    @Override
    public void uploadSinglePicture(PictureUploadSingleRequest request, ActionCallbackListener<PictureUploadSingleResponse> actionCallbackListener) {
       // Single-picture upload goes to platformManager.
       platformManager.uploadSinglePicture(request,actionCallbackListener);
    }

    @Override
    public void findMyCreated(MyCreatedTaskFindRequest request, ActionCallbackListener<MyCreatedTaskFindResponse> listener) {
        // The three task lists (created, to-do and finished) each have their own request and
        // response types, and all go to applicationManager.
        applicationManager.findMyCreated(request,listener);
    }

    @Override
    public void findMyToDoTask(MyToDoTaskFindRequest request, ActionCallbackListener<MyToDoTaskFindResponse> listener) {
        applicationManager.findMyToDoTask(request,listener);
    }

    @Override
    public void findfinishedTask(MyFinishedTaskFindRequest request, ActionCallbackListener<MyFinishedTaskFindResponse> listener) {
        applicationManager.findfinishedTask(request,listener);
    }

    @Override
    public void getFlowStep(FlowStepGetRequest request, ActionCallbackListener<FlowStepGetResponse> listener) {
        // Fetches one flow step, while findFlowStep below searches for steps with a separate
        // request type.
        applicationManager.getFlowStep(request,listener);
    }



    @Override
    public void getFlows(FlowGetRequest request, ActionCallbackListener<FlowGetResponse> listener) {
        // The flow list is fetched through applicationManager. flowFromGet fetches a flow's form
        // separately.
        applicationManager.getFlows(request,listener);

    }

    @Override
    public void flowFromGet(FlowFormGetRequest request, ActionCallbackListener<FlowFormGetResponse> listener) {
        applicationManager.flowFromGet(request,listener);
    }

    @Override
    public void approveFlowStep(FlowStepApproveRequest request, ActionCallbackListener<FlowStepApproveResponse> listener) {
        // Approve, reject and transfer each use their own request type, and all three go to
        // applicationManager.
        applicationManager.approveFlowStep(request,listener);
    }

    @Override
    public void rejectFlowStep(FlowStepRejectRequest request, ActionCallbackListener<FlowStepRejectResponse> listener) {
        applicationManager.rejectFlowStep(request,listener);
    }

    @Override
    public void transferFlowStep(FlowStepTransferRequest request, ActionCallbackListener<FlowStepTransferResponse> listener) {
        applicationManager.transferFlowStep(request,listener);
    }

    @Override
    public void findFlowStep(FlowStepFindRequest flowStepFindRequest, ActionCallbackListener<FlowStepFindResponse> listener) {
        applicationManager.findFlowStep(flowStepFindRequest,listener);
    }

    @Override
    public void getFlowStepAndCommentRecord(FlowStepAndCommentRecordGetRequest flowStepAndCommentRecordGetRequest, ActionCallbackListener<FlowStepAndCommentRecordGetResponse> listener) {
        // Steps together with their comment records come from one call. commentRecordCreate adds a
        // record through the same manager.
        applicationManager.getFlowStepAndCommentRecord(flowStepAndCommentRecordGetRequest,listener);
    }

    @Override
    public void commentRecordCreate(CommentRecordCreateRequest commentRecordCreateRequest, ActionCallbackListener<CommentRecordCreateResponse> listener) {
        applicationManager.commentRecordCreate(commentRecordCreateRequest,listener);
    }

    /**
     * passportId is passed as a separate primitive long next to the request. Because it is
     * primitive, it is never null at this layer.
     */
    @Override
    public void refreshIdentity(IdentityRefreshRequest identityRefreshRequest, long passportId, ActionCallbackListener<IdentityRefreshResponse> listener) {
        securityManager.refreshIdentity(identityRefreshRequest,passportId,listener);
    }

    @Override
    public void getDiskByObjectId(DiskByObjectIdRequest request, ActionCallbackListener<DiskByObjectIdResponse> actionCallbackListener) {
        // Disk, folder and folder-file operations all go to yunTaskManager. getDiskByTeamId below
        // uses the same manager.
        yunTaskManager.getDiskByObjectId(request, actionCallbackListener);
    }

    @Override
    public void queryFileWithType(FolderFileFindRequest request, ActionCallbackListener<FolderFileFindResponse> listener) {
        yunTaskManager.queryFileWithType(request,listener);
    }

    /**
     * Folder-file upload goes to yunTaskManager, not to platformManager.
     */
    @Override
    public void uploadFolderFile(FolderFileCreateRequest request, ActionCallbackListener<FolderFileCreateResponse> actionCallbackListener) {
        yunTaskManager.uploadFolderFile(request, actionCallbackListener);
    }

    @Override
    public void createFolder(FolderCreateRequest request, ActionCallbackListener<FolderCreateResponse> actionCallbackListener) {
        yunTaskManager.createFolder(request, actionCallbackListener);
    }

    @Override
    public void folderFileDeleteByIds(FolderFileDeleteByIdsRequest request, ActionCallbackListener<FolderFileDeleteByIdsResponse> actionCallbackListener) {
        yunTaskManager.folderFileDeleteByIds(request, actionCallbackListener);
    }

    /**
     * Passport lookup by union goes to securityManager. getPassport, at the end of the class, goes
     * to platformManager instead.
     */
    @Override
    public void PassportGetByUnionId(PassportGetByUnionIdRequest request, ActionCallbackListener<PassportGetByUnionIdResponse> actionCallbackListener) {
        securityManager.PassportGetByUnionId(request,actionCallbackListener);
    }

    /**
     * Person lookup by branch goes to chatManager, though the organization query goes to
     * contactManager.
     */
    @Override
    public void PersonFindByBranch(PersonFindByBranchRequest request, ActionCallbackListener<PersonFindByBranchResponse> actionCallbackListener) {
        chatManager.PersonFindByBranch(request, actionCallbackListener);
    }


    /**
     * Group creation and owner change both go to chatManager, each with its own request type.
     */
    @Override
    public void createGroup(GroupCreateRequest request, ActionCallbackListener<GroupCreateResponse> actionCallbackListener) {
        chatManager.createGroup(request,actionCallbackListener);
    }

    @Override
    public void changeGroupOwnor(GroupOwnerChangeRequest request, ActionCallbackListener<GroupOwnerChangeResponse> actionCallbackListener) {
        chatManager.changeGroupOwnor(request,actionCallbackListener);
    }

    /**
     * Mobile phone change goes to mineManager with the other profile fields, not to
     * securityManager.
     */
    @Override
    public void updateUnionMobilePhone(UnionUpdateMobilePhoneRequest request, ActionCallbackListener<UnionUpdateMobilePhoneResponse> actionCallbackListener) {
        mineManager.updateUnionMobilePhone(request,actionCallbackListener);
    }

    /**
     * Find, create, import and delete for legal entities all go to mineManager.
     */
    @Override
    public void findLegalEntity(LegalentityFindRequest request, ActionCallbackListener<LegalentityFindResponse> actionCallbackListener) {
        mineManager.findLegalEntity(request,actionCallbackListener);
    }

    @Override
    public void createLegalEntity(LegalentityCreateRequest request, ActionCallbackListener<LegalentityCreateResponse> actionCallbackListener) {
        mineManager.createLegalEntity(request,actionCallbackListener);
    }

    @Override
    public void getLegalEntityByUnion(LegalEntityGetByUnionIdRequest request, ActionCallbackListener<LegalEntityGetByUnionIdResponse> actionCallbackListener) {
        mineManager.getLegalEntityByUnion(request,actionCallbackListener);
    }

    @Override
    public void importLegalEntityList(LegalentityListImportRequest request, ActionCallbackListener<LegalentityListImportResponse> actionCallbackListener) {
        mineManager.importLegalEntityList(request,actionCallbackListener);
    }

    @Override
    public void deleteLegalEntity(LegalentityDeleteRequest request, ActionCallbackListener<LegalentityDeleteResponse> actionCallbackListener) {
        mineManager.deleteLegalEntity(request,actionCallbackListener);
    }

    /**
     * Team upgrade goes to chatManager with the other group calls.
     */
    @Override
    public void upgradeTeam(TeamUpgradeRequest request, ActionCallbackListener<TeamUpgradeResponse> actionCallbackListener) {
        chatManager.upgradeTeam(request,actionCallbackListener);
    }

    /**
     * The disk lookup by team id goes to yunTaskManager, as does getDiskByObjectId.
     */
    @Override
    public void getDiskByTeamId(DiskGetByTeamIdRequest request, ActionCallbackListener<DiskGetByTeamIdResponse> actionCallbackListener) {
        yunTaskManager.getDiskByTeamId(request,actionCallbackListener);
    }

    /**
     * This is the callback form of getTenantsByUnionIdBlock, returning the response type, while
     * loadTenant returns List<Tenant>.
     */
    @Override
    public void getTenantsByUnionId(TenantGetAllListByUnionIdRequest tenantGetAllListByUnionIdRequest, ActionCallbackListener<TenantGetAllListByUnionIdResponse> listener) {
        platformManager.getTenantsByUnionId(tenantGetAllListByUnionIdRequest,listener);
    }

    /**
     * Uses the same flow as getUnionBlock, but a successful tenant list is stored with lifetime 60
     * instead of 86400. A cached tenant list therefore lasts 1/1440 as long as a cached union.
     */
    @Override
    public TenantGetAllListByUnionIdResponse getTenantsByUnionIdBlock(TenantGetAllListByUnionIdRequest request, Activity activity, boolean cache) {
        TenantGetAllListByUnionIdResponse endpointApiResponse = new TenantGetAllListByUnionIdResponse();
        // The read happens whatever the flag, and cache=false forces a post even when an entry
        // exists.
        if (aCache.getAsObject(MD5.getStringMD5(JSON.toJSONString(request))) == null || !cache) {
            XNHttpRequest2<TenantGetAllListByUnionIdResponse> httpRequest = new XNHttpRequest2<>(activity);
            // Posted with the stored identityId, or 0 when none has been saved.
            httpRequest.post(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", Long.valueOf(0L)));
            if (null != httpRequest.getResponse() && !httpRequest.getResponse().hasError()) {
                endpointApiResponse = httpRequest.getResponse();
                // Lifetime 60 here, against 86400 in the union and application searches.
                aCache.put(MD5.getStringMD5(JSON.toJSONString(request)), endpointApiResponse, 60);
            }
        } else {
            // Returned without posting while the cached entry is present and cache is true.
            endpointApiResponse = (TenantGetAllListByUnionIdResponse) aCache.getAsObject(MD5.getStringMD5(JSON.toJSONString(request)));
        }
        return endpointApiResponse;
    }

    @Override
    public void sendGroupFile(GroupFileUrlSendRequest request, ActionCallbackListener<GroupFileUrlSendResponse> actionCallbackListener) {
        // Sending a file URL to a group goes to chatManager.
        chatManager.sendGroupFile(request,actionCallbackListener);
    }

    @Override
    public void applayGroup(GroupApplyRequest request, ActionCallbackListener<GroupApplyResponse> actionCallbackListener) {
        // Group applications go to chatManager, alongside the other group calls.
        chatManager.applayGroup(request,actionCallbackListener);
    }

    /**
     * The union check, bind, login and register calls all go to securityManager, each with its own
     * request and response types.
     */
    @Override
    public void checkUnion(UnionOauthCheckRequest request, ActionCallbackListener<UnionOauthCheckResponse> actionCallbackListener) {
        securityManager.checkUnion(request,actionCallbackListener);
    }

    @Override
    public void bindUnion(UnionOAuthBindRequest request, ActionCallbackListener<UnionOAuthBindResponse> actionCallbackListener) {
        securityManager.bindUnion(request,actionCallbackListener);
    }

    @Override
    public void loginUnion(UnionOAuthLoginRequest request, ActionCallbackListener<UnionOAuthLoginResponse> actionCallbackListener) {
        securityManager.loginUnion(request,actionCallbackListener);
    }

    @Override
    public void registUnionForXueda(UnionOAuthRegisterRequest request, ActionCallbackListener<UnionOAuthRegisterResponse> actionCallbackListener) {
        securityManager.registUnionForXueda(request,actionCallbackListener);
    }

    /**
     * SMS-code login goes to securityManager, like the password login above.
     */
    @Override
    public void loginBySMSCode(LoginBySMSCodeRequest request, ActionCallbackListener<LoginBySMSCodeResponse> actionCallbackListener) {
        securityManager.loginBySMSCode(request,actionCallbackListener);
    }

    @Override
    public void setUnionActiveStatus(UnionActiveStatusSetRequest request, ActionCallbackListener<UnionActiveStatusSetResponse> actionCallbackListener) {
        // The union active-status change also goes to securityManager.
        securityManager.setUnionActiveStatus(request,actionCallbackListener);
    }

    @Override
    public void getUnionByImId(String imId,ActionCallbackListener<UnionGetByImIdResponse> actionCallbackListener) {
        // Only imId is set on the request before it goes to contactManager, so other fields keep
        // their defaults.
        UnionGetByImIdRequest request = new UnionGetByImIdRequest();
        request.setImId(imId);
        contactManager.getUnionByImId(request, actionCallbackListener);
    }

    /**
     * Differs from the other Block methods in three ways. It has no cache flag, so a stored entry
     * is always preferred. It passes null to XNHttpRequest2 because no activity is supplied. It
     * stores replies with the two-argument put, so no lifetime is given here.
     */
    @Override
    public UnionGetByImIdResponse getUnionByImIdBlock(String imId) {
        UnionGetByImIdRequest request = new UnionGetByImIdRequest();
        request.setImId(imId);
        UnionGetByImIdResponse response = new UnionGetByImIdResponse();
        if (aCache.getAsObject(MD5.getStringMD5(JSON.toJSONString(request))) == null) {
            // null stands in for the activity the other Block methods receive, so this method can
            // be called without one.
            XNHttpRequest2<UnionGetByImIdResponse> httpRequest = new XNHttpRequest2<>(null);
            httpRequest.post(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", Long.valueOf(0L)));
            // A null reply or one whose hasError() is true leaves the empty response as the
            // result, and nothing is cached.
            if (null != httpRequest.getResponse() && !httpRequest.getResponse().hasError()) {
                response = httpRequest.getResponse();
                // Unlike the other three Block methods, no lifetime argument is passed, so how
                // long this entry lasts is whatever ACache's two-argument put applies.
                aCache.put(MD5.getStringMD5(JSON.toJSONString(request)), response);
            }
        } else {
            // Read again under the recomputed key and cast, relying on this method having written
            // that entry.
            response = (UnionGetByImIdResponse) aCache.getAsObject(MD5.getStringMD5(JSON.toJSONString(request)));
        }
        return response;
    }


    @Override
    public void searchCity(CitySearchRequest request, ActionCallbackListener<CitySearchResponse> citySearchListener) {
        // City search goes to platformManager, and its result comes back through the listener.
        platformManager.searchCity(request, citySearchListener);
    }

    @Override
    public void getPassport(PassportGetRequest request, ActionCallbackListener<PassportGetResponse> passportGetResponseActionCallbackListener) {
        // Passport lookup by request goes to platformManager, while PassportGetByUnionId goes to
        // securityManager.
        platformManager.getPassport(request, passportGetResponseActionCallbackListener);
    }
}
