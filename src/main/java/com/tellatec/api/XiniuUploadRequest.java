package com.tellatec.api;

import java.util.Map;

/**
 * 上传类接口请求封装
 */
public interface XiniuUploadRequest<T extends XiniuResponse> extends XiniuRequest {

    /**
     * 获取上传的FileItem
     * @return 获取上传的文件信息
     */
    Map<String, FileItem> getFileParams();
}
