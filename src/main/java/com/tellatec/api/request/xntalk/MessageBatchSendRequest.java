/*
 * Describes the xntalk.messageBatch.send call: a sender id, a list of receiver ids, a message type
 * and message data sit in fields and are copied into a new parameter map each time getTextParams
 * runs. Pairs added through putOtherTextParam are laid over those fields in that map, and the
 * reply type is MessageBatchSendResponse. check accepts any state and getHeaderMap returns null,
 * so this class validates nothing and supplies no headers.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.MessageBatchSendResponse;

import java.util.List;
import java.util.Map;

/**
 * 批量发送消息请求
 */
public class MessageBatchSendRequest implements XiniuRequest<MessageBatchSendResponse> {

	// 发送者云用户标识
	private Long sendUnionId;

	// 接收者云用户标识列表
	private List<Long> receiveUnionIds;

	// 消息类型
	private String messageType;

	// 消息内容
	private String messageData;

	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.messageBatch.send";
	}

	public Long getSendUnionId() {
		return this.sendUnionId;
	}

	public void setSendUnionId(Long sendUnionId) {
		this.sendUnionId = sendUnionId;
	}

	public List<Long> getReceiveUnionIds() {
		return this.receiveUnionIds;
	}

	/**
	 * Keeps the caller's list itself, not a copy, so adding to that list after this call changes
	 * what the next getTextParams reads.
	 */
	public void setReceiveUnionIds(List<Long> receiveUnionIds) {
		this.receiveUnionIds = receiveUnionIds;
	}

	public String getMessageType() {
		return this.messageType;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public String getMessageData() {
		return this.messageData;
	}

	public void setMessageData(String messageData) {
		this.messageData = messageData;
	}

	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		// Each call builds a fresh map from the current fields, so setters called between two
		// getTextParams calls show up in the second map.
		txtParams.put("sendUnionId", this.sendUnionId);
		txtParams.put("receiveUnionIds", this.receiveUnionIds);
		txtParams.put("messageType", this.messageType);
		txtParams.put("messageData", this.messageData);
		// extras go in last, so they override fixed keys of the same name
		if(this.udfParams != null) {
			txtParams.putAll(this.udfParams);
		}
		return txtParams;
	}

	// no timestamp is kept
	public Long getTimestamp() {
		return null;
	}

	public void setTimestamp(Long timestamp) {

	}

	public Class getResponseClass() {
		return MessageBatchSendResponse.class;
	}

	public void check() throws ApiRuleException {

	}

	public Map<String, String> getHeaderMap() {
		return null;
	}

	// extras are never cleared and go out on every later call
	public void putOtherTextParam(String key, String value) {
		this.udfParams.put(key, value);
	}
}
