/*
 * Holds an upload's outcome as an id and a URL; the getters and setters keep either value as
 * given, including null.
 */
package com.tellatec.api.domain.xntalk;

import com.tellatec.api.XiniuDomain;

/**
 * 上传结果
 */
public class UploadResult extends XiniuDomain {

    //ID
    private Long id;

    //地址
    private String url;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
