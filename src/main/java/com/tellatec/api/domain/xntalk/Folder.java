/*
 * Describes a folder in a cloud disk: id, tenant id, disk id, parent folder id, name and creation
 * time. The parent id links folders into a tree by value only; nothing here checks that the parent
 * exists, lies on the same disk, or differs from the folder's own id.
 */
package com.tellatec.api.domain.xntalk;

import com.tellatec.api.XiniuDomain;
import java.util.Date;

/**
 * 文件夹
 */
public class Folder extends XiniuDomain {

    //ID
    private Long id;

    //租户ID
    private Long tenantId;

    //云盘ID
    private Long diskId;

    //上级文件夹ID
    private Long parentId;

    //文件夹名称
    private String name;

    //创建时间
    private Date creationTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getDiskId() {
        return diskId;
    }

    public void setDiskId(Long diskId) {
        this.diskId = diskId;
    }

    /**
     * A null parent id is accepted; what it stands for is left to callers.
     */
    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored Date itself, not a copy.
     */
    public Date getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(Date creationTime) {
        this.creationTime = creationTime;
    }
}
