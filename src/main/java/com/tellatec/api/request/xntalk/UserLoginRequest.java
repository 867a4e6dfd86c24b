/*
 * Carries the login arguments for the api.security.user.login call, from account and password to
 * session, token and source limits. Its text parameters are built by serializing the object with
 * fastjson, parsing it back and copying each non-null property. Any field with a getter is sent
 * once it is set, and unset ones are left out.
 */
package com.tellatec.api.request.xntalk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tellatec.api.ApiRequest;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.UserLoginResponse;

import java.util.List;
import java.util.Map;
import java.util.Set;

/** 
* @ClassName: UserLoginRequest
* @Description: 登录定义
*/
public class UserLoginRequest extends ApiRequest<UserLoginResponse> {

	private String account;

	private String password;

	private String ip;

	/**
	 * When set, goes out as a JSON array value rather than a String, since getTextParams copies
	 * the parsed value as it is.
	 */
	private List<String> allowSources;

	private Integer validDate;

	private Boolean isStrictLogin;

	private String type;

	private String ati;

	private String sessionId;
	
	private String token;

	/**
	 * Transient, so Java serialization skips it.
	 */
	private transient Map<String, String> textParams;


	/** (getter) 云通通账号 **/
	public String getAccount() {
		return account;
	}

	/** (setter) 云通通账号 **/
	public void setAccount(String account) {
		this.account = account;
	}

	/** (getter) 密码 **/
	public String getPassword() {
		return password;
	}

	/** (setter) 密码 **/
	public void setPassword(String password) {
		this.password = password;
	}

	/** (getter) 客户IP **/
	public String getIp() {
		return ip;
	}

	/** (setter) 客户IP **/
	public void setIp(String ip) {
		this.ip = ip;
	}

	/** (getter) 所有允许来源 **/
	public List<String> getAllowSources() {
		return allowSources;
	}

	/** (setter) 所有允许来源 **/
	public void setAllowSources(List<String> allowSources) {
		this.allowSources = allowSources;
	}

	/** (getter) 有效期，指用户会话有效期 。 **/
	public Integer getValidDate() {
		return validDate;
	}

	/** (setter) 有效期，指用户会话有效期 。 **/
	public void setValidDate(Integer validDate) {
		this.validDate = validDate;
	}

	/** (getter) 是否需要严格登录验证 **/
	public Boolean getIsStrictLogin() {
		return isStrictLogin;
	}

	/** (setter) 是否需要严格登录验证 **/
	public void setIsStrictLogin(Boolean isStrictLogin) {
		this.isStrictLogin = isStrictLogin;
	}

	/** (getter) 登录类型 **/
	public String getType() {
		return type;
	}

	/** (setter) 登录类型 **/
	public void setType(String type) {
		this.type = type;
	}

	/** (getter) 登录的用途标识，用于跟踪登录目的 **/
	public String getAti() {
		return ati;
	}

	/** (setter) 登录的用途标识，用于跟踪登录目的 **/
	public void setAti(String ati) {
		this.ati = ati;
	}

	/** (getter) 指定需要使用的登录会话 **/
	public String getSessionId() {
		return sessionId;
	}

	/** (setter) 指定需要使用的登录会话 **/
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	/**
	 * Token has a getter, so once it is set it is sent under the key token like the other fields.
	 */
	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	/**
	 * Method name sent to the server to select the login operation.
	 */
	public String getApiMethodName() {
		return "api.security.user.login";
	}

	@Override
	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		// The round trip through JSON turns the getters into a key set. A null field yields no
		// key, so a request with only account and password set produces just those two entries.
		JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(this));
		Set<String> stringSet = jsonObject.keySet();
		for(String key: stringSet){
			if(jsonObject.get(key)!=null){
				txtParams.put(key, jsonObject.get(key));
			}
		}
		return txtParams;
	}

	/** (non-Javadoc)
	 * @see com.tellatec.api.XiniuRequest#getResponseClass()
	*/
	@Override
	public Class getResponseClass() {
		return UserLoginResponse.class;
	}

}
