/*
 * Declares only serialVersionUID; everything else comes from XiniuResponse.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

/**
 * 创建验证码响应
 */
public class VefificationCodeCreateResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;
}
