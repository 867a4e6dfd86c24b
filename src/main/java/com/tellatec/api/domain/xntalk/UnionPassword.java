package com.tellatec.api.domain.xntalk;

import com.tellatec.api.XiniuDomain;

/**
 * 用户密码
 */
public class UnionPassword extends XiniuDomain {
}
