/*
 * Returns the stored file's Long id and its url string. The two fields are independent, and the
 * boxed id can be null when none was set.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;

/**
 * The stored file.
 */
public class FileUploadResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

	/** file id */
	private Long id;

	/** address of the file */
	private String url;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getUrl() {
		return this.url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
