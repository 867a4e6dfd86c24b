/*
 * Wraps one data string for the xntalk.test call and, on each getTextParams call, puts it into a
 * new map with any extra pairs laid over it; the reply type is TestResponse.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.TestResponse;

import java.util.Map;

/**
 * 连接测试，服务器回送结果
 */
public class TestRequest implements XiniuRequest<TestResponse> {

	/** 测试数据 */
	private String data;

	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.test";
	}

	public String getData() {
		return this.data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		// Example: setData("x") then putOtherTextParam("data", "y") sends "y", since extras are
		// merged after this line.
		txtParams.put("data", this.data);
		// extras go in last and win on a shared key
		if (this.udfParams != null) {
			txtParams.putAll(this.udfParams);
		}
		return txtParams;
	}

	/** No timestamp is kept. */
	public Long getTimestamp() {
		return null;
	}

	public void setTimestamp(Long timestamp) {

	}

	public Class getResponseClass() {
		return TestResponse.class;
	}

	public void check() throws ApiRuleException {

	}

	public Map<String, String> getHeaderMap() {
		return null;
	}

	/**
	 * Added pairs are kept until the object is discarded.
	 */
	public void putOtherTextParam(String key, String value) {
		this.udfParams.put(key, value);
	}
}
