/*
 * Adds no fields; only the data inherited from XiniuResponse is carried.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

/**
 * 申请加入群组响应
 */
public class GroupApplyResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

}
