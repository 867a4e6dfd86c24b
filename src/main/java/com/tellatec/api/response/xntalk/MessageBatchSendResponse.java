/*
 * Carries nothing beyond XiniuResponse and declares no result field.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

/**
 * 批量发送消息响应
 */
public class MessageBatchSendResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

}
