/*
 * Pairs a list of Folder entries with a list of FolderFile entries, and each list is set and read
 * on its own.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.Folder;
import com.tellatec.api.domain.xntalk.FolderFile;

import java.util.List;

/**
 * Folders and files under the parent folder.
 */
public class FolderFileFindResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

	/** folders */
	private List<Folder> folderList;

	/** files */
	private List<FolderFile> folderFileList;

	/**
	 * Either list can be null independently of the other, so a caller that combines folders and
	 * files must check both getters before iterating.
	 */
	public List<Folder> getFolderList() {
		return this.folderList;
	}

	public void setFolderList(List<Folder> folderList) {
		this.folderList = folderList;
	}

	public List<FolderFile> getFolderFileList() {
		return this.folderFileList;
	}

	public void setFolderFileList(List<FolderFile> folderFileList) {
		this.folderFileList = folderFileList;
	}
}
