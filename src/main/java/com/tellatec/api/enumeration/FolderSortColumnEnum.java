/*
 * Folder listing sort columns: by name or by last update time.
 */
package com.tellatec.api.enumeration;

public enum FolderSortColumnEnum {
    /** 文件名 */
    NAME,
    /** 最后更新时间 */
    LAST_UPDATE_TIME
}
