/*
 * Adds no data to XiniuResponse; only fixes a serialization version id.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

/**
 * 批量导入群组响应对象
 *
 *
 */
public class GroupListImportResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

}
