/*
 * No fields of its own; only pins the serialization version id.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

public class FollowListImportResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

}
