/*
 * Adds nothing beyond serialVersionUID, so callers see only the inherited XiniuResponse data.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

/**
 * 获取通行证响应
 */
public class PassportGetResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

}
