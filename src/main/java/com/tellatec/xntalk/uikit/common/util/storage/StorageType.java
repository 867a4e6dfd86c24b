/*
 * Enum of storage subfolders, where each constant carries a relative directory path ending in a
 * slash.
 */
package com.tellatec.xntalk.uikit.common.util.storage;

/**
 * 存储目录类型
 */
public enum StorageType {
	TYPE_VIDEO("video/");

	private final String path;

	StorageType(String path) {
		this.path = path;
	}

	public String getStoragePath() {
		return path;
	}
}
