/*
 * Adds no fields; only what XiniuResponse carries is returned.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

/**
 * 更换云用户手机号响应
 */
public class UnionUpdateMobilePhoneResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;
}
