package com.tellatec.api.enumeration;

/** 通讯录用户身份类型枚举 */
public enum PassportTypeEnum {

    /** 租户雇员 */
    EMPLOYEE,
    /** 成员（个人用户） */
    MEMBER,
    /** 独立软件开发商（ISV） */
    ISV,
    /** 客户 */
    CUSTOMER,
    /** 供应商 */
    SUPPLIER,
    /** 空 */
    NONE
}
