/*
 * Shared constants for gender, default region names and the group-disk tenant. It also holds
 * mutable static state for choosing a tenant when a group is created.
 */
package com.tellatec.xntalk.config;

/**
 * 系统常量
 */
public class SysConstant {

    public static final String MALE = "男";
    public static final String FEMALE = "女";
    public static final String CHINA = "中国";
    public static final String UNKNOWN_PROVINCE = "未知省份";
    public static final String UNKNOWN_CITY = "未知城市";

    /**
     * 群云盘不属于租户，租户 id 用 0
     */
    public static final Long GROUP_DISK_TENENTID = 0L;

    /**
     * 建群时是否还要选择租户；在群头像页选定租户后为 false，并记下选定的租户
     */
    public static boolean IS_NEED_TENANT = true;
    /**
     * Null until a tenant is chosen, and only meaningful once IS_NEED_TENANT is false.
     */
    public static Long IS_NEED_TENANT_ID;
    public static String IS_NEED_TENANT_NAME;
}
