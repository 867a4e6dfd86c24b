/*
 * Declares no fields of its own, so its content comes solely from XiniuResponse.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

/**
 * 设置云用户激活状态响应
 */
public class UnionActiveStatusSetResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;
}
