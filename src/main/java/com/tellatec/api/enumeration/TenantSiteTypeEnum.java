package com.tellatec.api.enumeration;

/**
 * Kinds of tenant site: company portal, help center, employee management.
 */
public enum TenantSiteTypeEnum {

    /** 公司门户 */
    WWW,
    /** 帮助中心 */
    HELP,
    /** 雇员管理 */
    EMPLOYEE
}
