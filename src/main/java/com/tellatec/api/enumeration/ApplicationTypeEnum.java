package com.tellatec.api.enumeration;

/** 应用类型枚举 */
public enum ApplicationTypeEnum {

    /** 网站PC端 */
    PC_WEB,
    /** 网站移动端 */
    MOBILE_WEB,
    /** 客户端PC端 */
    PC_CLIENT,
    /** 客户端移动端 */
    MOBILE_CLIENT,
    /** 新牛小程序 */
    XN_SMALL_PROGRAM,
    /** 第三方网站平台 */
    THIRD_PARTY_WEBSITE
}
