/*
 * Wraps a File for upload. The reference is fixed once the object is constructed.
 */
package com.tellatec.api;

import java.io.File;

/**
 * 上传的文件
 */
public class FileItem {

    private final File file;

    public FileItem(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
