package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

/**
 * Id of the new comment.
 */
public class CommentRecordCreateResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

	/** new comment; callers treat null or <= 0 as failure */
	private Long id;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
