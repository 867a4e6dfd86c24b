/*
 * Builds the parameters for the identity-refresh API method from a user identifier, issue type,
 * client and address, plus descriptive device fields. It carries no tenant, issue time, expiry or
 * revocation fields, unlike IdentityCreateRequest, so any of those would have to go through
 * putOtherTextParam. getTextParams rebuilds the map from the current fields on each call and
 * merges the extras last. check and getHeaderMap add nothing.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.IdentityRefreshResponse;

import java.util.Map;

public class IdentityRefreshRequest implements XiniuRequest<IdentityRefreshResponse> {

	/** 
	 * 云用户标识
	 * In
	 * @notNull
	 * @mock 6347272
	 */ 	
	 private Long unionId;
	
	/** 
	 * 签发类型
	 * In
	 * @notNull
	 * @mock O - 原云用户标识 P- 云通行证验证
	 */ 	
	 private String issueType;
	
	/** 
	 * 签发客户端
	 * In
	 * @notNull
	 */ 	
	 private String issueClient;
	
	/** 
	 * 签发客户端IP
	 * In
	 * @notNull
	 * @mock 192.168.0.1
	 */ 	
	 private String issueIp;
	
	/** 
	 * 设备名称
	 * In
	 */ 	
	 private String deviceName;
	
	/** 
	 * 设备标识
	 * In
	 * @mock iPhone11897878DFS
	 */ 	
	 private String deviceId;
	
	/** 
	 * 设备系统名称
	 * In
	 * @mock iOS
	 */ 	
	 private String deviceSystemName;
	
	/** 
	 * 设备系统版本
	 * In
	 * @mock iOS 11
	 */ 	
	 private String deviceSystemVersion;
	
	/** 
	 * 设备运营商名称
	 * In
	 */ 	
	 private String deviceCarrierName;
	
	/** 
	 * 设备联网类型
	 * In
	 */ 	
	 private String deviceNetworkType;
	
	/** 
	 * 设备应用程序名称
	 * In
	 */ 	
	 private String deviceApplicationName;
	
	/** 
	 * 设备应用程序版本
	 * In
	 * @mock iOS 11
	 */ 	
	 private String deviceApplicationVersion;

	/**
	 * Extra pairs from putOtherTextParam. Applied after the twelve named fields, so a duplicate
	 * key here wins.
	 */
	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.identity.refresh";
	}

	public Long getUnionId() {
		return this.unionId;
	}

	public void setUnionId(Long unionId) {
		this.unionId = unionId;
	}
	
	public String getIssueType() {
		return this.issueType;
	}

	public void setIssueType(String issueType) {
		this.issueType = issueType;
	}
	
	public String getIssueClient() {
		return this.issueClient;
	}

	public void setIssueClient(String issueClient) {
		this.issueClient = issueClient;
	}
	
	public String getIssueIp() {
		return this.issueIp;
	}

	public void setIssueIp(String issueIp) {
		this.issueIp = issueIp;
	}
	
	public String getDeviceName() {
		return this.deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}
	
	public String getDeviceId() {
		return this.deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	
	public String getDeviceSystemName() {
		return this.deviceSystemName;
	}

	public void setDeviceSystemName(String deviceSystemName) {
		this.deviceSystemName = deviceSystemName;
	}
	
	public String getDeviceSystemVersion() {
		return this.deviceSystemVersion;
	}

	public void setDeviceSystemVersion(String deviceSystemVersion) {
		this.deviceSystemVersion = deviceSystemVersion;
	}
	
	public String getDeviceCarrierName() {
		return this.deviceCarrierName;
	}

	public void setDeviceCarrierName(String deviceCarrierName) {
		this.deviceCarrierName = deviceCarrierName;
	}
	
	public String getDeviceNetworkType() {
		return this.deviceNetworkType;
	}

	public void setDeviceNetworkType(String deviceNetworkType) {
		this.deviceNetworkType = deviceNetworkType;
	}
	
	public String getDeviceApplicationName() {
		return this.deviceApplicationName;
	}

	public void setDeviceApplicationName(String deviceApplicationName) {
		this.deviceApplicationName = deviceApplicationName;
	}
	
	public String getDeviceApplicationVersion() {
		return this.deviceApplicationVersion;
	}

	public void setDeviceApplicationVersion(String deviceApplicationVersion) {
		this.deviceApplicationVersion = deviceApplicationVersion;
	}
	

	/**
	 * Every named field is put, whether set or null. Dropping or converting nulls is left to
	 * XiniuHashMap.put.
	 */
	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		// unionId is a Long handed over as an object, and its text form comes from XiniuHashMap.
		txtParams.put("unionId", this.unionId);
		txtParams.put("issueType", this.issueType);
		txtParams.put("issueClient", this.issueClient);
		txtParams.put("issueIp", this.issueIp);
		txtParams.put("deviceName", this.deviceName);
		txtParams.put("deviceId", this.deviceId);
		txtParams.put("deviceSystemName", this.deviceSystemName);
		txtParams.put("deviceSystemVersion", this.deviceSystemVersion);
		txtParams.put("deviceCarrierName", this.deviceCarrierName);
		txtParams.put("deviceNetworkType", this.deviceNetworkType);
		txtParams.put("deviceApplicationName", this.deviceApplicationName);
		txtParams.put("deviceApplicationVersion", this.deviceApplicationVersion);
		// Merged last. Example: setIssueType("O") with putOtherTextParam("issueType", "P") sends
		// issueType as P.
		if(this.udfParams != null) {
			txtParams.putAll(this.udfParams);
		}

		return txtParams;
	}

	/**
	 * Always null, because setTimestamp stores nothing.
	 */
	public Long getTimestamp() {
		return null;
	}

	public void setTimestamp(Long timestamp) {

	}

	public Class getResponseClass() {
		return IdentityRefreshResponse.class;
	}

	/**
	 * Empty, so unionId, issueType, issueClient and issueIp may be null when the request is used.
	 */
	public void check() throws ApiRuleException { 
	 
	} 

    /**
     * No request-specific headers are supplied, so this returns null instead of an empty map.
     */
    public Map<String, String> getHeaderMap() {
        return null;
    } 

	/**
	 * Adds or replaces one extra pair, and the change appears in the next map built by
	 * getTextParams.
	 */
	public void putOtherTextParam(String key, String value) {
		this.udfParams.put(key, value);
	}
}
