/*
 * Maps a file name to an icon resource by its extension. Word, Excel, PowerPoint, PDF, text,
 * archive and common video extensions each get their own icon, and anything else gets the generic
 * one.
 */
package com.tellatec.xntalk.uikit.chat.file;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.uikit.common.util.file.FileUtil;

import java.util.Locale;

/**
 * 按文件扩展名选择文件图标(与云盘列表同一套图标)
 */
public class FileIcons {

	public static int smallIcon(String fileName) {
		// Lower-casing with Locale.US makes "REPORT.PDF" match "pdf" and avoids locale-specific
		// case rules.
		String ext = FileUtil.getExtensionName(fileName).toLowerCase(Locale.US);
		if (ext.equals("doc") || ext.equals("docx")) {
			return R.mipmap.yun_file_icon_word;
		} else if (ext.equals("xls") || ext.equals("xlsx")) {
			return R.mipmap.yun_file_icon_excel;
		} else if (ext.equals("ppt") || ext.equals("pptx")) {
			return R.mipmap.yun_file_icon_ppt;
		} else if (ext.equals("pdf")) {
			return R.mipmap.yun_file_icon_pdf;
		} else if (ext.equals("txt")) {
			return R.mipmap.yun_file_icon_txt;
		} else if (ext.equals("rar") || ext.equals("zip") || ext.equals("7z")) {
			return R.mipmap.yun_file_icon_rar;
		} else if (ext.equals("mp4") || ext.equals("3gp") || ext.equals("rmvb") || ext.equals("mkv")) {
			return R.mipmap.yun_file_icon_video;
		}
		// Any extension not listed above, for example "mp3", lands here.
		return R.mipmap.yun_file_icon_other;
	}
}
