package com.tellatec.api.enumeration;

/** 流程提交类型 */
public enum FlowSubmitTypeEnum {

    /** 提交自己 */
    SELF,
    /** 提交他人 */
    OTHER
}
