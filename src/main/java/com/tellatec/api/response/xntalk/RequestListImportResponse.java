/*
 * Adds nothing to XiniuResponse except its serialization version id.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

/**
 * 申请关系批量导入响应对象
 */
public class RequestListImportResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

}
