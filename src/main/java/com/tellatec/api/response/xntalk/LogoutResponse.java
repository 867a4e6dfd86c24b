/*
 * Declares no fields of its own; only XiniuResponse's data comes back.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

/**
 * 登出响应
 */
public class LogoutResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

}
