/*
 * Carries nothing beyond XiniuResponse except a fixed serialization version id.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

/**
 * 批量导入商贸账户位置对象响应
 *
 *
 */
public class UnionLocationListImportResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

}
