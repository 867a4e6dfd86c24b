/*
 * Lists article sort keys; read count is its only constant.
 */
package com.tellatec.api.enumeration;

public enum ArticleSortKey {
    //阅读数排序
    READ_COUNT,


}
