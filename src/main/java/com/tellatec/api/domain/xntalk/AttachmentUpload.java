package com.tellatec.api.domain.xntalk;

import com.tellatec.api.XiniuDomain;

/**
 * 附件上传
 */
public class AttachmentUpload extends XiniuDomain {
}
