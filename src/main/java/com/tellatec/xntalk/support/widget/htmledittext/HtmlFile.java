/*
 * Stores an inserted image's local file path together with its uploaded URL, both as plain mutable
 * fields.
 */
package com.tellatec.xntalk.support.widget.htmledittext;

/**
 * 编辑器中插入的图片：本地路径与上传后的地址
 */
public class HtmlFile {
	private String localPath;
	private String urlPath;

	public String getLocalPath() {
		return localPath;
	}

	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}

	public String getUrlPath() {
		return urlPath;
	}

	public void setUrlPath(String urlPath) {
		this.urlPath = urlPath;
	}
}
