package com.tellatec.xntalk.biz;

import com.tellatec.api.request.xntalk.DiskByObjectIdRequest;
import com.tellatec.api.request.xntalk.DiskGetByTeamIdRequest;
import com.tellatec.api.request.xntalk.FolderCreateRequest;
import com.tellatec.api.request.xntalk.FolderFileCreateRequest;
import com.tellatec.api.request.xntalk.FolderFileDeleteByIdsRequest;
import com.tellatec.api.request.xntalk.FolderFileFindRequest;
import com.tellatec.api.response.xntalk.DiskByObjectIdResponse;
import com.tellatec.api.response.xntalk.DiskGetByTeamIdResponse;
import com.tellatec.api.response.xntalk.FolderCreateResponse;
import com.tellatec.api.response.xntalk.FolderFileCreateResponse;
import com.tellatec.api.response.xntalk.FolderFileDeleteByIdsResponse;
import com.tellatec.api.response.xntalk.FolderFileFindResponse;
import com.tellatec.xntalk.svc.ActionCallbackListener;

/**
 * 云任务
 */
public interface YunTaskManager {

    /**
     * 查询文件
     */
    void queryFileWithType(FolderFileFindRequest request, ActionCallbackListener<FolderFileFindResponse> callback);

    /**
     * 获取文件夹
     */
    void getDiskByObjectId(DiskByObjectIdRequest request, ActionCallbackListener<DiskByObjectIdResponse> callback);

    /**
     * 获取文件夹
     */
    void getDiskByTeamId(DiskGetByTeamIdRequest request, ActionCallbackListener<DiskGetByTeamIdResponse> callback);

    /**
     * 上传文件
     */
    void uploadFolderFile(FolderFileCreateRequest request, ActionCallbackListener<FolderFileCreateResponse> callback);

    /**
     * 创建文件夹
     */
    void createFolder(FolderCreateRequest request, ActionCallbackListener<FolderCreateResponse> callback);

    /**
     * 根据ID 删除文件
     */
    void folderFileDeleteByIds(FolderFileDeleteByIdsRequest request, ActionCallbackListener<FolderFileDeleteByIdsResponse> callback);
}
