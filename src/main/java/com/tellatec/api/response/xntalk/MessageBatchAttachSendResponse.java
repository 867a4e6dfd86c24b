/*
 * Declares only serialVersionUID, so all content is inherited from XiniuResponse.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

/**
 * 批量发送附件消息响应
 */
public class MessageBatchAttachSendResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

}
