/*
 * Declares no fields, so only data from XiniuResponse is carried back.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

/**
 * 上传到IM服务器响应
 */
public class NimServerUploadResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

}
