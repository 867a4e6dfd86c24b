package com.tellatec.api.domain.xntalk;

import com.tellatec.api.XiniuDomain;

/**
 * 用户备注
 */
public class UnionRemark extends XiniuDomain {
}
