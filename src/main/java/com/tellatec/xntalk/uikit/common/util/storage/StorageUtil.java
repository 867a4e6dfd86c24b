/*
 * Builds file paths under the app's own storage and tests file names for video extensions.
 */
package com.tellatec.xntalk.uikit.common.util.storage;

import com.tellatec.xntalk.app.GlobalContext;

import java.io.File;
import java.util.Locale;

/**
 * 应用存储目录
 */
public class StorageUtil {

	/**
	 * 某类文件的写入路径(目录不存在时创建)
	 */
	public static String getWritePath(String fileName, StorageType type) {
		File root = GlobalContext.getInstance().getExternalFilesDir(null);
		// getExternalFilesDir can return null when external storage is unavailable; in that case
		// the internal files directory is used instead.
		if (root == null) {
			root = GlobalContext.getInstance().getFilesDir();
		}
		File dir = new File(root, type.getStoragePath());
		// The result of mkdirs is not checked; it returns false when the folder already exists as
		// well.
		dir.mkdirs();
		return new File(dir, fileName).getAbsolutePath();
	}

	/**
	 * 是否为可发送的视频文件(按扩展名 mp4/3gp)
	 */
	public static boolean isInvalidVideoFile(String filePath) {
		// The match ignores case, so "CLIP.MP4" returns true. filePath must not be null.
		String path = filePath.toLowerCase(Locale.US);
		return path.endsWith(".mp4") || path.endsWith(".3gp");
	}
}
