/*
 * Carries only a city name, stored and returned unchanged; null is accepted.
 */
package com.tellatec.api.domain.xntalk;

import com.tellatec.api.XiniuDomain;

/**
 * 城市
 */
public class City extends XiniuDomain {

    //城市名称
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
