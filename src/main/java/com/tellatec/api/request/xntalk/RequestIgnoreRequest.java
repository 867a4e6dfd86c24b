/*
 * Carries the arguments for the xntalk.request.ignore call, the request id and the joinBlock flag,
 * and sends them as text parameters named after the fields. Extra keys added through
 * putOtherTextParam are merged last and can replace those two.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.RequestIgnoreResponse;

import java.util.Map;

/** 
* @ClassName: RequestIgnoreRequest
* @Description: 拒绝请求
*/
public class RequestIgnoreRequest implements XiniuRequest<RequestIgnoreResponse> {

    /** 请求Id **/
    private Long requestId;

    /** 是否阻止再次发送入驻请求 **/
    private Boolean joinBlock;

    /** key-value自定义参数 */
    private XiniuHashMap udfParams = new XiniuHashMap();

    public String getApiMethodName() {
        return "xntalk.request.ignore";
    }

    /** (getter) 请求Id **/
    public Long getRequestId() {
        return requestId;
    }

    /** (setter) 请求Id **/
    public void setRequestId(Long requestId) {
        this.requestId = requestId;
    }

    /** (getter) 是否阻止再次发送入驻请求 **/
    public Boolean getJoinBlock() {
        return joinBlock;
    }

    /** (setter) 是否阻止再次发送入驻请求 **/
    public void setJoinBlock(Boolean joinBlock) {
        this.joinBlock = joinBlock;
    }

    /**
     * Rebuilt on each call from the current field values; the Long and Boolean values go through
     * XiniuHashMap's put that takes non-String values.
     */
    public Map<String, String> getTextParams() {
        XiniuHashMap txtParams = new XiniuHashMap();
        txtParams.put("requestId", this.requestId);
        txtParams.put("joinBlock", this.joinBlock);
        if (udfParams != null) {
            txtParams.putAll(this.udfParams);
        }
        return txtParams;
    }

    /**
     * Timestamp is not stored; the setter ignores its argument and this returns null.
     */
    public Long getTimestamp() {
        return null;
    }

    public void setTimestamp(Long timestamp) {

    }

    public Class getResponseClass() {
        return RequestIgnoreResponse.class;
    }

    /**
     * Accepts any state, including a null requestId.
     */
    public void check() throws ApiRuleException {

    }

    /**
     * Null rather than an empty map when there are no headers.
     */
    public Map<String, String> getHeaderMap() {
        return null;
    }

    public void putOtherTextParam(String key, String value) {
        this.udfParams.put(key, value);
    }
}
