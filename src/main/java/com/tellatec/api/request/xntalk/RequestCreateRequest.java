/*
 * Carries the arguments for the xntalk.request.create call and flattens them into named text
 * parameters. A caller fills the fields through the setters and may add extra keys with
 * putOtherTextParam. The client then asks getTextParams for the map to send and getResponseClass
 * for the type to parse the reply into. Each field goes into the map under its own name, and the
 * custom keys are merged on top last. No validation, header or timestamp handling happens here.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.RequestCreateResponse;

import java.util.Date;
import java.util.Map;

/** 
* @ClassName: RequestCreateRequest
* @Description: 建立 请求
*/
public class RequestCreateRequest implements XiniuRequest<RequestCreateResponse> {

    /** 请求创建时间，不传默认使用当前时间 **/
    private Date time;

    /** 请求类型(UnionRequestType);必传 **/
    private String type;

    /** 邀请人编号，当联盟邀请时 必传 **/
    private Long inviteUnionId;

    /** 来源公司编号;必传 **/
    private Long fromUnionId;

    /** 来源公司名称 **/
    private String fromUnionName;

    /** 公司编号;必传 **/
    private Long toUnionId;

    /** 公司名称 **/
    private String toUnionName;

    /** 联盟编号 **/
    private Long groupId;

    /** 回复人公司编号 **/
    private Long replyUnionId;

    /** 回复人公司名称 **/
    private String replyUnionName;

    /** 回复类型(UnionRequestReply) */
    private String replyType;

    /** 回复时间 */
    private Date replyTime;

    /** key-value自定义参数 */
    private XiniuHashMap udfParams = new XiniuHashMap();

    /**
     * Fixed method name the client sends to select the server operation; changing it points the
     * request at a different call.
     */
    public String getApiMethodName() {
        return "xntalk.request.create";
    }

    /** (getter) 请求创建时间，不传默认使用当前时间 **/
    public Date getTime() {
        return time;
    }

    /** (setter) 请求创建时间，不传默认使用当前时间 **/
    public void setTime(Date time) {
        this.time = time;
    }

    /** (getter) 请求类型(UnionRequestType);必传 **/
    public String getType() {
        return type;
    }

    /** (setter) 请求类型(UnionRequestType);必传 **/
    public void setType(String type) {
        this.type = type;
    }

    /** (getter) 邀请人编号，当联盟邀请时 必传 **/
    public Long getInviteUnionId() {
        return inviteUnionId;
    }

    /** (setter) 邀请人编号，当联盟邀请时 必传 **/
    public void setInviteUnionId(Long inviteUnionId) {
        this.inviteUnionId = inviteUnionId;
    }

    /** (getter) 来源公司编号;必传 **/
    public Long getFromUnionId() {
        return fromUnionId;
    }

    /** (setter) 来源公司编号;必传 **/
    public void setFromUnionId(Long fromUnionId) {
        this.fromUnionId = fromUnionId;
    }

    /** (getter) 来源公司名称 **/
    public String getFromUnionName() {
        return fromUnionName;
    }

    /** (setter) 来源公司名称 **/
    public void setFromUnionName(String fromUnionName) {
        this.fromUnionName = fromUnionName;
    }

    /** (getter) 公司编号;必传 **/
    public Long getToUnionId() {
        return toUnionId;
    }

    /** (setter) 公司编号;必传 **/
    public void setToUnionId(Long toUnionId) {
        this.toUnionId = toUnionId;
    }

    /** (getter) 公司名称 **/
    public String getToUnionName() {
        return toUnionName;
    }

    /** (setter) 公司名称 **/
    public void setToUnionName(String toUnionName) {
        this.toUnionName = toUnionName;
    }

    /** (getter) 联盟编号 **/
    public Long getGroupId() {
        return groupId;
    }

    /** (setter) 联盟编号 **/
    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    /** (getter) 回复人公司编号 **/
    public Long getReplyUnionId() {
        return replyUnionId;
    }

    /** (setter) 回复人公司编号 **/
    public void setReplyUnionId(Long replyUnionId) {
        this.replyUnionId = replyUnionId;
    }

    /** (getter) 回复人公司名称 **/
    public String getReplyUnionName() {
        return replyUnionName;
    }

    /** (setter) 回复人公司名称 **/
    public void setReplyUnionName(String replyUnionName) {
        this.replyUnionName = replyUnionName;
    }

    /** (getter) 回复类型(UnionRequestReply) */
    public String getReplyType() {
        return replyType;
    }

    /** (setter) 回复类型(UnionRequestReply) */
    public void setReplyType(String replyType) {
        this.replyType = replyType;
    }

    /** (getter) 回复时间 */
    public Date getReplyTime() {
        return replyTime;
    }

    /** (setter) 回复时间 */
    public void setReplyTime(Date replyTime) {
        this.replyTime = replyTime;
    }

    /**
     * Builds a fresh map on each call from the current field values, so setter calls made later
     * show up in the next call. The put calls pass Date, Long and String values into a map typed
     * String to String, which relies on XiniuHashMap's put accepting non-String values.
     */
    public Map<String, String> getTextParams() {
        XiniuHashMap txtParams = new XiniuHashMap();
        txtParams.put("time", this.time);
        txtParams.put("type", this.type);
        txtParams.put("inviteUnionId", this.inviteUnionId);
        txtParams.put("fromUnionId", this.fromUnionId);
        txtParams.put("fromUnionName", this.fromUnionName);
        txtParams.put("toUnionId", this.toUnionId);
        txtParams.put("toUnionName", this.toUnionName);
        txtParams.put("groupId", this.groupId);
        txtParams.put("replyUnionId", this.replyUnionId);
        txtParams.put("replyUnionName", this.replyUnionName);
        txtParams.put("replyType", this.replyType);
        txtParams.put("replyTime", this.replyTime);
        // Merged after the fixed fields, so a custom key equal to a field name, e.g.
        // putOtherTextParam("type", "x"), replaces the value set through setType.
        if (udfParams != null) {
            txtParams.putAll(this.udfParams);
        }
        return txtParams;
    }

    /**
     * No timestamp is kept: setTimestamp discards its argument and this always returns null.
     */
    public Long getTimestamp() {
        return null;
    }

    public void setTimestamp(Long timestamp) {

    }

    /**
     * Tells the client which class to parse the reply into; it has to match the generic type given
     * to XiniuRequest.
     */
    public Class getResponseClass() {
        return RequestCreateResponse.class;
    }

    /**
     * Accepts any field state, including an unset type, fromUnionId or toUnionId, without
     * throwing.
     */
    public void check() throws ApiRuleException {

    }

    /**
     * Returns null, not an empty map, so a caller reading headers from it has to handle null.
     */
    public Map<String, String> getHeaderMap() {
        return null;
    }

    /**
     * Adds an extra pair to udfParams. A second call with the same key keeps only the latest
     * value, and these pairs win over the named fields in getTextParams.
     */
    public void putOtherTextParam(String key, String value) {
        this.udfParams.put(key, value);
    }
}
