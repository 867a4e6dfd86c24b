package com.tellatec.api.enumeration;

/**
 * 流程提交的表单区域类型枚举
 */
public enum FlowFormSectionTypeEnum {

    /**
     * 表单字段
     */
    FIELDS,
    /**
     * 表单明细
     */
    LINES,
    /**
     * 表单文件
     */
    FILES,
    /**
     * 表单图片
     */
    PICTURES
}
