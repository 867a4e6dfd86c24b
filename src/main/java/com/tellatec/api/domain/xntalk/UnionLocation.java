package com.tellatec.api.domain.xntalk;

import com.tellatec.api.XiniuDomain;

/**
 * 用户位置
 */
public class UnionLocation extends XiniuDomain {
}
