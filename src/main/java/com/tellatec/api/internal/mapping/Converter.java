package com.tellatec.api.internal.mapping;

import com.tellatec.api.ApiException;
import com.tellatec.api.XiniuResponse;

/**
 * 定义转换接口
 */
public interface Converter {
	
	/**
	 * 转换应答</br>
	 * 用于返回实体/列表
	 * @param init 输入参数内容</br>
	 * 一般为需要转换为java对象的字符串
	 * @param cls 类型</br>
	 * 具体的java对象类型
	 * @return 泛型对象
	 * @throws ApiException 接口异常
	 */
	<T extends XiniuResponse> T toResponse(String init, Class<T> cls) throws ApiException;
	
}
