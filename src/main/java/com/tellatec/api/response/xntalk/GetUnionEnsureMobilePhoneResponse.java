/*
 * Returns one unionId beside XiniuResponse's data; being a boxed Long, it stays null until set.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

public class GetUnionEnsureMobilePhoneResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

	private Long unionId;

	public Long getUnionId() {
		return unionId;
	}

	public void setUnionId(Long unionId) {
		this.unionId = unionId;
	}
}
