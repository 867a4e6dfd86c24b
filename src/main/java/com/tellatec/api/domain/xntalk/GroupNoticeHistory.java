package com.tellatec.api.domain.xntalk;

import com.tellatec.api.XiniuDomain;

/**
 * 群公告历史
 */
public class GroupNoticeHistory extends XiniuDomain {
}
