package com.tellatec.api;

/**
 * 响应转换类
 */
public interface XiniuParser<T extends XiniuResponse> {

    /**
     * 把响应体转换为XiniuResponse的子类信息
     * @param body 响应文本
     * @return 响应体
     * @throws ApiException 异常
     */
    T parse(String body) throws ApiException;

    /**
     * 获取响应类
     * @return 返回class
     * @throws ApiException 异常
     */
    Class<T> getResponseClass() throws ApiException;

}
