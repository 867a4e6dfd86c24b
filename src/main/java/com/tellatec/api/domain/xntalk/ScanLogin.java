package com.tellatec.api.domain.xntalk;

import com.tellatec.api.XiniuDomain;

/**
 * 扫码登录
 */
public class ScanLogin extends XiniuDomain {
}
