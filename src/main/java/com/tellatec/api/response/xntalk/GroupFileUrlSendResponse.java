/*
 * Declares no fields, so callers read only the inherited XiniuResponse data.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

/**
 * 向群组发送文件链接响应
 */
public class GroupFileUrlSendResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

}
