/*
 * Declares no fields, so callers read only the inherited XiniuResponse data.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

/**
 * 云用户OAuth绑定响应
 */
public class UnionOAuthBindResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;
}
