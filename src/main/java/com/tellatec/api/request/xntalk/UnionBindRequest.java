/*
 * Carries the arguments for the api.master.union.bind call and derives its text parameters by
 * round-tripping itself through fastjson instead of listing them by hand. Setters fill the four
 * fields. getTextParams then serializes the object, parses the JSON back and copies every non-null
 * value, so adding a getter adds a parameter.
 */
package com.tellatec.api.request.xntalk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tellatec.api.ApiRequest;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.UnionBindResponse;

import java.util.Map;
import java.util.Set;

/** 
* @ClassName: UnionBindRequest
* @Description: 公司绑定
*/
public class UnionBindRequest extends ApiRequest<UnionBindResponse> {

	private static final long serialVersionUID = 1L;

	/**
	 * Marked transient, so Java serialization of this object leaves it out.
	 */
	private transient Map<String, String> textParams;

	private Long userId;

	private Long unionId;

	private Boolean isBindIm;

	private Boolean isUnionActive;

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Long getUnionId() {
		return unionId;
	}

	public void setUnionId(Long unionId) {
		this.unionId = unionId;
	}

	public Boolean getIsBindIm() {
		return isBindIm;
	}

	public void setIsBindIm(Boolean isBindIm) {
		this.isBindIm = isBindIm;
	}

	public Boolean getIsUnionActive() {
		return isUnionActive;
	}

	public void setIsUnionActive(Boolean isUnionActive) {
		this.isUnionActive = isUnionActive;
	}

	/** (non-Javadoc)
	 * @see com.tellatec.api.ApiRequest#getApiMethodName()
	*/
	@Override
	public String getApiMethodName() {
		return "api.master.union.bind";
	}

	
	@Override
	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		// Keys are the property names fastjson finds on this object, not a fixed list. A field
		// left null is skipped, so unset fields are simply absent from the map.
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
	 * @see com.tellatec.api.ApiRequest#getResponseClass()
	*/
	@Override
	public Class getResponseClass() {
		return UnionBindResponse.class;
	}
	
}
