/*
 * Sort direction, with descending declared first so its ordinal is zero.
 */
package com.tellatec.api.enumeration;

public enum SortTypeEnum {

    /** 倒序 */
    DESC,
    /** 顺序 */
    ASC;
}
