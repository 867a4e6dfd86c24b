package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

/**
 * Id of the new folder.
 */
public class FolderCreateResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

	/** new folder; null means failure */
	private Long id;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
