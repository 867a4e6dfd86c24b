/*
 * Empty subclass whose content comes entirely from XiniuResponse.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

/**
 * 拒绝请求响应
 */
public class RequestIgnoreResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;
}
