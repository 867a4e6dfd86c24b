package com.tellatec.api.enumeration;

/**
 * 内容格式类型
 */
public enum ContentFormatTypeEnum {
    /**
     * Markdown格式
     */
    MARKDOWN,
    /**
     * HTML格式
     */
    HTML
}
