/*
 * Empty subclass whose only data is inherited from XiniuResponse.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

/**
 * 更新用户安装的应用响应
 */
public class UserApplicationUpdateResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;
}
