/*
 * Extracts the extension from a file name or path.
 */
package com.tellatec.xntalk.uikit.common.util.file;

/**
 * 文件名工具
 */
public class FileUtil {

	/**
	 * 扩展名(不含点)；没有时为 ""
	 */
	public static String getExtensionName(String filename) {
		if (filename == null) {
			return "";
		}
		int dot = filename.lastIndexOf('.');
		int slash = filename.lastIndexOf('/');
		// The dot must come after the last '/' and not end the name: "a.b/c" and "c." give "",
		// while "x.tar.gz" gives "gz".
		return dot > slash && dot < filename.length() - 1 ? filename.substring(dot + 1) : "";
	}
}
