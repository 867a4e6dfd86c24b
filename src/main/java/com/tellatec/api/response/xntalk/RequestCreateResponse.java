/*
 * Declares no fields, so only XiniuResponse's inherited data is returned.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

/**
 * 创建请求响应
 */
public class RequestCreateResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;
}
