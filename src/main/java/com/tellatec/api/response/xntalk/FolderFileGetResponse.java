/*
 * Carries a single FolderFile in a XiniuResponse; the getter hands back the stored reference
 * itself, or null before setFolderFile.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.FolderFile;

public class FolderFileGetResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

	private FolderFile folderFile;

	public FolderFile getFolderFile() {
		return folderFile;
	}

	public void setFolderFile(FolderFile folderFile) {
		this.folderFile = folderFile;
	}
	
}
