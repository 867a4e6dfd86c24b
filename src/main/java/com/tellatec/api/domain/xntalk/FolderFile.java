/*
 * Describes a file inside a folder: id, file name, path text, an Attachment object and creation
 * time. Unlike the id fields elsewhere, file holds a whole object reference.
 */
package com.tellatec.api.domain.xntalk;

import com.tellatec.api.XiniuDomain;
import java.util.Date;

/**
 * 文件夹中的文件
 */
public class FolderFile extends XiniuDomain {

    //ID
    private Long id;

    //文件名
    private String fileName;

    //文件地址
    private String path;

    //附件信息
    private Attachment file;

    //创建时间
    private Date creationTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * path is free text with no format check.
     */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Returns the same Attachment the setter stored, so changes made through it show in this file;
     * it is null until set.
     */
    public Attachment getFile() {
        return file;
    }

    public void setFile(Attachment file) {
        this.file = file;
    }

    public Date getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(Date creationTime) {
        this.creationTime = creationTime;
    }
}
