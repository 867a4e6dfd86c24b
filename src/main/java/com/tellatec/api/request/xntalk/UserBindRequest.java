/*
 * Carries the account and password for the xntalk.user.bind call and builds its text parameters by
 * serializing itself with fastjson, keeping every non-null property.
 */
package com.tellatec.api.request.xntalk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tellatec.api.ApiRequest;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.UserBindResponse;

import java.util.Map;
import java.util.Set;

/**
 * 账号绑定请求
 */
public class UserBindRequest extends ApiRequest<UserBindResponse> {

	/**
	 * Package-private, so classes in this package can set these directly without the setters.
	 */
	String account;
	String password;
	
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getAccount() {
		return account;
	}
	
	@Override
	public String getApiMethodName() {
		return "xntalk.user.bind";
	}
	@Override
	public Class getResponseClass() {
		return UserBindResponse.class;
	}
	public void setAccount(String account) {
		this.account = account;
	}

	
	@Override
	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		// Each key is a property name fastjson reads through the getters, so account and password
		// appear only when they are set.
		JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(this));
		Set<String> stringSet = jsonObject.keySet();
		for(String key: stringSet){
			if(jsonObject.get(key)!=null){
				txtParams.put(key, jsonObject.get(key));
			}
		}
		return txtParams;
	}
	
}
