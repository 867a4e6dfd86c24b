package com.tellatec.api.domain.xntalk;

import com.tellatec.api.XiniuDomain;

/**
 * 用户设备
 */
public class UnionDevice extends XiniuDomain {
}
