/*
 * Deletes a file by path, returning false when the path is empty, the file is missing or the
 * delete fails.
 */
package com.tellatec.xntalk.uikit.common.util.file;

import android.text.TextUtils;

import java.io.File;

/**
 * 附件文件存取
 */
public class AttachmentStore {

	/**
	 * 删除文件；路径为空时什么也不做
	 */
	public static boolean delete(String path) {
		if (TextUtils.isEmpty(path)) {
			return false;
		}
		File file = new File(path);
		return file.exists() && file.delete();
	}
}
