package com.tellatec.android.framework.constant;

/**
 * 该枚举类用来说明客户端的类型。
 */
public enum PassportTypeEnum {

    /**
     * 员工端
     */
    EMPLOYEE,

    /**
     * 会员端
     */
    MEMBER,

    /**
     * 服务商端
     */
    ISV,

    /**
     * 顾客端
     */
    CUSTOMER,

    /**
     * 供应商/零售端
     */
    SUPPLIER,
    
    /**
     * 无特指的类型
     */
    NONE;
}
