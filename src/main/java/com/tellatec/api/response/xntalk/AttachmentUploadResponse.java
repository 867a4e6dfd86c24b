package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

/**
 * No caller reads anything beyond the errors.
 */
public class AttachmentUploadResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;
}
