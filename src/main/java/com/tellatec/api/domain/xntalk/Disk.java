/*
 * Describes a cloud disk by id, name, creation time and the ids of two folders, its root and its
 * trash; the folder ids are plain numbers, so nothing here loads or checks those folders.
 */
package com.tellatec.api.domain.xntalk;

import com.tellatec.api.XiniuDomain;
import java.util.Date;

/**
 * 云盘
 */
public class Disk extends XiniuDomain {

    //ID
    private Long id;

    //云盘名称
    private String name;

    //根目录ID
    private Long rootFolderId;

    //回收站目录ID
    private Long trashFolderId;

    //创建时间
    private Date creationTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Nothing here prevents rootFolderId and trashFolderId from being equal or null.
     */
    public Long getRootFolderId() {
        return rootFolderId;
    }

    public void setRootFolderId(Long rootFolderId) {
        this.rootFolderId = rootFolderId;
    }

    public Long getTrashFolderId() {
        return trashFolderId;
    }

    public void setTrashFolderId(Long trashFolderId) {
        this.trashFolderId = trashFolderId;
    }

    /**
     * Returns the stored Date itself, not a copy, so a caller that mutates it changes this disk's
     * creation time.
     */
    public Date getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(Date creationTime) {
        this.creationTime = creationTime;
    }
}
