/*
 * Holds a user identifier, the identifier of the user to follow and an optional display name for
 * the follow-create API method. It turns them into text parameters along with any extra pairs
 * added by putOtherTextParam. getTextParams reads the fields at call time, so the setters must run
 * before it to have any effect.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.FollowCreateResponse;

import java.util.Map;

public class FollowCreateRequest implements XiniuRequest<FollowCreateResponse> {

	/** 
	 * 云用户标识
	 * In
	 * @notNull
	 * @mock 6347272
	 */ 	
	 private Long unionId;
	
	/** 
	 * 关注云用户标识
	 * In
	 * @notNull
	 * @mock 20000055
	 */ 	
	 private Long followUnionId;
	
	/** 
	 * 关注云用户名称
	 * In
	 * @mock 系统小管家
	 */ 	
	 private String followUnionName;

	/**
	 * Extra parameters supplied by the caller. Since they are merged after the three named fields,
	 * one with the key followUnionName, for example, replaces the value from setFollowUnionName.
	 */
	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.follow.create";
	}

	public Long getUnionId() {
		return this.unionId;
	}

	public void setUnionId(Long unionId) {
		this.unionId = unionId;
	}
	
	public Long getFollowUnionId() {
		return this.followUnionId;
	}

	public void setFollowUnionId(Long followUnionId) {
		this.followUnionId = followUnionId;
	}
	
	public String getFollowUnionName() {
		return this.followUnionName;
	}

	public void setFollowUnionName(String followUnionName) {
		this.followUnionName = followUnionName;
	}
	

	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		// The Long identifiers are handed to XiniuHashMap as objects, and their conversion to text
		// is left to that map.
		txtParams.put("unionId", this.unionId);
		txtParams.put("followUnionId", this.followUnionId);
		txtParams.put("followUnionName", this.followUnionName);
		if(this.udfParams != null) {
			txtParams.putAll(this.udfParams);
		}

		return txtParams;
	}

	/**
	 * No timestamp is held: this getter returns null and the setter ignores its argument.
	 */
	public Long getTimestamp() {
		return null;
	}

	public void setTimestamp(Long timestamp) {

	}

	public Class getResponseClass() {
		return FollowCreateResponse.class;
	}

	/**
	 * Has no body, so the notNull fields are not enforced before sending.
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
