/*
 * Declares nothing but serialVersionUID; everything comes from XiniuResponse.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

/**
 * 群升级响应
 */
public class TeamUpgradeResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;
}
