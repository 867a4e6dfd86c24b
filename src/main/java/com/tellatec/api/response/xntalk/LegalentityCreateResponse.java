/*
 * Adds no fields; its content is whatever XiniuResponse holds.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

/**
 * 创建开票单位响应
 */
public class LegalentityCreateResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

}
