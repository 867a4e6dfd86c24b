package com.tellatec.api.enumeration;

/**
 * Home display modes. Each letter's meaning is in its own comment.
 */
public enum HomeShowTypeEnum {
    //线性
    A,
    //层级
    B,
    //聚合
    C
}
