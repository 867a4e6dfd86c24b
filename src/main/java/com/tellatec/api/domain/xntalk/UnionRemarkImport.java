/*
 * Carries one remark import entry as a mutable bean extending XiniuDomain. It holds a union id, a
 * remarked union id and a remark name, each read and written through its own plain getter and
 * setter.
 */
package com.tellatec.api.domain.xntalk;

import com.tellatec.api.XiniuDomain;

public class UnionRemarkImport extends XiniuDomain {

    private Long unionId;

    private Long remarkUnionId;

    private String remarkName;

    private long rowVersion;

    public Long getUnionId() {
        return unionId;
    }

    public void setUnionId(Long unionId) {
        this.unionId = unionId;
    }

    public Long getRemarkUnionId() {
        return remarkUnionId;
    }

    public void setRemarkUnionId(Long remarkUnionId) {
        this.remarkUnionId = remarkUnionId;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }


}
