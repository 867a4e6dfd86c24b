/*
 * Carries a user identifier, the identifier of the user to block and an optional name for the
 * block-create API method. It flattens them, plus any extra caller-supplied pairs, into text
 * parameters. getTextParams builds a fresh map on every call, so field changes made through the
 * setters show up the next time it runs.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.BlockCreateResponse;

import java.util.Map;

public class BlockCreateRequest implements XiniuRequest<BlockCreateResponse> {

	/** 
	 * 云用户标识
	 * In
	 * @notNull
	 * @mock 33582789
	 */ 	
	 private Long unionId;
	
	/** 
	 * 黑名单云用户标识
	 * In
	 * @notNull
	 * @mock 66666666
	 */ 	
	 private Long blockUnionId;
	
	/** 
	 * 黑名单云用户名称
	 * In
	 */ 	
	 private String blockUnionName;

	/**
	 * Extra pairs added through putOtherTextParam. They are merged after the named fields, so
	 * under Map.putAll an extra key equal to unionId, blockUnionId or blockUnionName replaces that
	 * field's value.
	 */
	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.block.create";
	}

	public Long getUnionId() {
		return this.unionId;
	}

	public void setUnionId(Long unionId) {
		this.unionId = unionId;
	}
	
	public Long getBlockUnionId() {
		return this.blockUnionId;
	}

	public void setBlockUnionId(Long blockUnionId) {
		this.blockUnionId = blockUnionId;
	}
	
	public String getBlockUnionName() {
		return this.blockUnionName;
	}

	public void setBlockUnionName(String blockUnionName) {
		this.blockUnionName = blockUnionName;
	}
	

	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		txtParams.put("unionId", this.unionId);
		txtParams.put("blockUnionId", this.blockUnionId);
		txtParams.put("blockUnionName", this.blockUnionName);
		if(this.udfParams != null) {
			txtParams.putAll(this.udfParams);
		}

		return txtParams;
	}

	/**
	 * No timestamp is kept: this getter always returns null and setTimestamp discards its
	 * argument.
	 */
	public Long getTimestamp() {
		return null;
	}

	public void setTimestamp(Long timestamp) {

	}

	public Class getResponseClass() {
		return BlockCreateResponse.class;
	}

	/**
	 * Performs no checks, so nothing is rejected before the request is used.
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
