/*
 * Declares nothing beyond serialVersionUID, so its results come solely from XiniuResponse.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

/**
 * 创建接入标识响应
 */
public class IdentityCreateResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

}
