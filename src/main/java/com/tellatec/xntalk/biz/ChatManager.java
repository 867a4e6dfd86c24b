package com.tellatec.xntalk.biz;

import com.tellatec.api.request.xntalk.GroupApplyRequest;
import com.tellatec.api.request.xntalk.GroupCreateRequest;
import com.tellatec.api.request.xntalk.GroupFileUrlSendRequest;
import com.tellatec.api.request.xntalk.GroupOwnerChangeRequest;
import com.tellatec.api.request.xntalk.MessageBatchAttachSendRequest;
import com.tellatec.api.request.xntalk.MessageBatchSendRequest;
import com.tellatec.api.request.xntalk.NimServerUploadRequest;
import com.tellatec.api.request.xntalk.PersonFindByBranchRequest;
import com.tellatec.api.request.xntalk.TeamUpgradeRequest;
import com.tellatec.api.response.xntalk.GroupApplyResponse;
import com.tellatec.api.response.xntalk.GroupCreateResponse;
import com.tellatec.api.response.xntalk.GroupFileUrlSendResponse;
import com.tellatec.api.response.xntalk.GroupOwnerChangeResponse;
import com.tellatec.api.response.xntalk.MessageBatchAttachSendResponse;
import com.tellatec.api.response.xntalk.MessageBatchSendResponse;
import com.tellatec.api.response.xntalk.NimServerUploadResponse;
import com.tellatec.api.response.xntalk.PersonFindByBranchResponse;
import com.tellatec.api.response.xntalk.TeamUpgradeResponse;
import com.tellatec.xntalk.svc.ActionCallbackListener;

/**
 * 对话操作业务层类
 */
public interface ChatManager {

    /**
     * 向讨论组发送消息
     */
    public void sendGroupMsg(MessageBatchSendRequest request, ActionCallbackListener<MessageBatchSendResponse> listener);

    /**
     * 上传视频到网易云信服务器
     */
    public void nimUploadVedio(NimServerUploadRequest request, ActionCallbackListener<NimServerUploadResponse> listener);

    /**
     * 发送含有附件的消息
     */
    public void sendBatchAttachMessage(MessageBatchAttachSendRequest request,
            ActionCallbackListener<MessageBatchAttachSendResponse> listener);

    /**
     * 根据id或姓名 或者两者关键字查找人员
     */
    public void PersonFindByBranch(PersonFindByBranchRequest request, ActionCallbackListener<PersonFindByBranchResponse> listener);

    /**
     * 创建讨论组
     */
    public void createGroup(GroupCreateRequest request, ActionCallbackListener<GroupCreateResponse> listener);

    /**
     * 更换组群主
     */
    public void changeGroupOwnor(GroupOwnerChangeRequest request, ActionCallbackListener<GroupOwnerChangeResponse> listener);

    /**
     * IM升级到讨论组
     */
    public void upgradeTeam(TeamUpgradeRequest request, ActionCallbackListener<TeamUpgradeResponse> listener);

    /**
     * 发送讨论组文件
     */
    public void sendGroupFile(GroupFileUrlSendRequest request, ActionCallbackListener<GroupFileUrlSendResponse> listener);

    /**
     * 申请讨论组
     */
    public void applayGroup(GroupApplyRequest request, ActionCallbackListener<GroupApplyResponse> listener);

}
