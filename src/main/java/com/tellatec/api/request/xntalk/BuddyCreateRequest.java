/*
 * Packs a user identifier, the identifier of the user to add as a buddy and an optional name into
 * text parameters for the buddy-create API method. Extra caller pairs from putOtherTextParam are
 * appended. Each call to getTextParams rebuilds the map from the current field values, so setters
 * may be called in any order beforehand.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.BuddyCreateResponse;

import java.util.Map;

public class BuddyCreateRequest implements XiniuRequest<BuddyCreateResponse> {

	/** 
	 * 云用户标识
	 * In
	 * @notNull
	 * @mock 6347272
	 */ 	
	 private Long unionId;
	
	/** 
	 * 好友云用户标识
	 * In
	 * @notNull
	 * @mock 6347272
	 */ 	
	 private Long buddyUnionId;
	
	/** 
	 * 好友云用户名称
	 * In
	 */ 	
	 private String buddyUnionName;

	/**
	 * Caller-defined extras, applied last in getTextParams. Example: after setBuddyUnionName("A")
	 * and putOtherTextParam("buddyUnionName", "B"), the parameter sent is B.
	 */
	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.buddy.create";
	}

	public Long getUnionId() {
		return this.unionId;
	}

	public void setUnionId(Long unionId) {
		this.unionId = unionId;
	}
	
	public Long getBuddyUnionId() {
		return this.buddyUnionId;
	}

	public void setBuddyUnionId(Long buddyUnionId) {
		this.buddyUnionId = buddyUnionId;
	}
	
	public String getBuddyUnionName() {
		return this.buddyUnionName;
	}

	public void setBuddyUnionName(String buddyUnionName) {
		this.buddyUnionName = buddyUnionName;
	}
	

	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		txtParams.put("unionId", this.unionId);
		txtParams.put("buddyUnionId", this.buddyUnionId);
		txtParams.put("buddyUnionName", this.buddyUnionName);
		if(this.udfParams != null) {
			txtParams.putAll(this.udfParams);
		}

		return txtParams;
	}

	/**
	 * Timestamp is not stored. The getter returns null whatever was passed to setTimestamp.
	 */
	public Long getTimestamp() {
		return null;
	}

	public void setTimestamp(Long timestamp) {

	}

	public Class getResponseClass() {
		return BuddyCreateResponse.class;
	}

	/**
	 * Empty, so the fields marked notNull are not checked here.
	 */
	public void check() throws ApiRuleException { 
	 
	} 

    public Map<String, String> getHeaderMap() {
        return null;
    } 

	public void putOtherTextParam(String key, String value) {
		this.udfParams.put(key, value);
	}
}
