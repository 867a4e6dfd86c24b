package com.tellatec.api.enumeration;

/**
 * Columns for sorting files. Folders use FolderSortColumnEnum, which names NAME instead.
 */
public enum FileSortColumnEnum {

    /** 文件名 */
    FILE_NAME,
    /** 文件大小 */
    SIZE,
    /** 创建时间 */
    CREATION_TIME,
    /** 最后更新时间 */
    LAST_UPDATE_TIME
}
