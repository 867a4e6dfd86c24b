/*
 * An empty subclass that relies entirely on what XiniuResponse carries.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

/**
 * 批量导入开票单位响应
 */
public class LegalentityListImportResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

}
