/*
 * Computes MD5 digests of strings and file contents as lowercase hex. Both methods return null
 * instead of throwing on any failure.
 */
package com.tellatec.xntalk.uikit.common.util.string;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * MD5 摘要，32 位小写
 */
public class MD5 {

	public static String getStringMD5(String value) {
		try {
			// The string is hashed as its UTF-8 bytes. A null value throws inside the try and so
			// yields null.
			return hex(MessageDigest.getInstance("MD5").digest(value.getBytes("UTF-8")));
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 文件内容的 MD5；读取失败时为 null
	 */
	public static String getStreamMD5(String filePath) {
		InputStream in = null;
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			in = new FileInputStream(filePath);
			// Reading in 8 KB chunks keeps memory use fixed however large the file is.
			byte[] buffer = new byte[8 * 1024];
			int n;
			while ((n = in.read(buffer)) != -1) {
				// Only the n bytes actually read go into the digest, so a short last chunk adds no
				// stale buffer bytes.
				digest.update(buffer, 0, n);
			}
			return hex(digest.digest());
		} catch (Exception e) {
			return null;
		} finally {
			// Runs on both success and failure, so the stream is closed in every case once it was
			// opened.
			if (in != null) {
				try {
					in.close();
				} catch (Exception ignored) {
				}
			}
		}
	}

	private static String hex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			// Masking with 0xff makes each byte non-negative so %02x always gives two digits: -1
			// becomes "ff" and 5 becomes "05".
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}
}
