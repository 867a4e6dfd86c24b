/*
 * A data holder for an attachment's extension and byte size. Both fields are nullable and have no
 * checks.
 */
package com.tellatec.api.domain.xntalk;

import com.tellatec.api.XiniuDomain;

/**
 * 附件
 */
public class Attachment extends XiniuDomain {

    //扩展名
    private String extension;

    //文件大小（字节）
    private Long size;

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    /**
     * Boxed Long byte count. It is null when the size was never set.
     */
    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }
}
