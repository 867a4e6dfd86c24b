/*
 * A single key and value pair of strings, stored as given; nothing enforces non-null keys or
 * unique keys across a list of fields.
 */
package com.tellatec.api.domain.xntalk;

import com.tellatec.api.XiniuDomain;

/**
 * 键值字段
 */
public class Field extends XiniuDomain {

    //键
    private String key;

    //值
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
