package com.tellatec.api.domain.xntalk;

import com.tellatec.api.XiniuDomain;

/**
 * 讨论组
 */
public class Team extends XiniuDomain {
}
