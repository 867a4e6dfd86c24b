/*
 * Empty subclass: everything it carries comes from XiniuResponse alone.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

/**
 * 转让群主响应
 */
public class GroupOwnerChangeResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

}
