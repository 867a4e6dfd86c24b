package com.tellatec.api;

/**
 * 客户端处理功能类接口
 */
public interface XiniuClient {
    /**
     * 统一的处理发送请求并把响应信息转换为统一的格式 XiniuResponse
     * @param request 请求对象
     * @param <T>     类型
     * @return 返回的响应信息
     * @throws ApiException 统一格式的异常
     */
    <T extends XiniuResponse> T execute(XiniuRequest<T> request) throws ApiException;


    /**
     * 统一的处理发送请求并把响应信息转换为统一的格式 XiniuResponse,可以设置上次更新时间
     * @param request  请求对象
     * @param timestamp 上次更新时间
     * @param <T>       类型
     * @return 返回的响应信息
     * @throws ApiException 统一格式的异常
     */
    <T extends XiniuResponse> T execute(XiniuRequest<T> request, Long timestamp) throws ApiException;
    
    /**
     * 设置客户端是否为调试模式
     * @param debugEnabled 是否开启调试
     */
    void setDebug(boolean debugEnabled);

}
