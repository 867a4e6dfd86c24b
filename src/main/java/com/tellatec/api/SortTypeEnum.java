package com.tellatec.api;

/**
 * 排序类型枚举
 */
public enum SortTypeEnum {
	/**
	 * 降序
	 */
    DESC, 
    /**
     * 升序 
     */
    ASC;
}
