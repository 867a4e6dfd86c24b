/*
 * Defines no result fields; only XiniuResponse's members and a version id.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

/**
 * 按条件扫描省份信息对象响应
 */
public class ProvinceSearchResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

}
