/*
 * Declares no fields beyond serialVersionUID, so only inherited data is returned.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

/**
 * 删除开票单位响应
 */
public class LegalentityDeleteResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

}
