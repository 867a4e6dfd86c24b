package com.tellatec.api;

import java.util.Map;

/**
 * 请求封装类
 */
public interface XiniuRequest<T extends XiniuResponse> {

    /**
     * 获取接口名称方法
     * @return 接口名称方法
     */
    String getApiMethodName();


    /**
     * 获取接口请求参数集合
     * @return 接口请求参数集合
     */
    Map<String, String> getTextParams();

    /**
     * 添加其它的文本参数
     * @param key   文本参数的key
     * @param value 文本参数的value
     */
    void putOtherTextParam(String key, String value);

    /**
     * 获取响应Class
     * @return 返回响应的class类
     */
    Class<T> getResponseClass();

    /**
     * 校验请求，抛出ApiRuleException表明该请求无效
     * @throws ApiRuleException 自定义异常
     */
    void check() throws ApiRuleException;

    /**
     * 获取时间截
     * @return 时间戳
     */
    Long getTimestamp();

    /**
     * 设置时间截
     * @param timestamp 时间截
     */
    void setTimestamp(Long timestamp);

    /**
     * Headers are returned apart from the text parameters in getTextParams.
     */
    Map<String, String> getHeaderMap();
}
