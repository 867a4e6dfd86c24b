/*
 * Holds one error report as a mutable bean: which app and version failed, the device and OS it ran
 * on, the exception message and function, a handling result, host details and a report time. Every
 * field is set and read through plain accessors with no checks, so any field may be null until a
 * caller sets it.
 */
package com.tellatec.xntalk.bean;

import com.tellatec.api.XiniuDomain;

/**
 * Extends XiniuDomain, so anything that base type declares travels with each report; the fields
 * below add data only, no behavior.
 */
public class ErrorBean extends XiniuDomain {
    /**
     * Boxed Long, so it stays null until assigned; unboxing getId() before then throws
     * NullPointerException.
     */
    private Long id;
    private String appid; //程序id
    private String appname;
    /**
     * Accessor names keep the underscores, so bean-style property names derived from
     * getApp_version and its siblings are the snake_case field names themselves.
     */
    private String app_version; //程序版本
    private String build_manufacturer;
    private String build_product; //手机产品型号
    private String device_name; //手机型号

    private String device_systemname; //系统名称
    private String device_systemversion; //系统版本
    private String exception_message; //错误信息
    private String function_name;
    private String handle_result;

    private String host_info;
    /**
     * The report time is kept as free text; nothing here parses it or enforces a format, so
     * comparing two values compares strings unless a caller converts them.
     */
    private String hosttime; //报错时间
    private String imet;
    private String mac; //mac物理地址
    private String version_sdk;
    /**
     * Stored as a String despite the numeric-looking name, so callers comparing SDK levels must
     * parse it themselves and handle text that is not a number.
     */
    private String version_sdkInt;

    public String getHosttime() {
        return hosttime;
    }

    public void setHosttime(String hosttime) {
        this.hosttime = hosttime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getBuild_manufacturer() {
        return build_manufacturer;
    }

    public void setBuild_manufacturer(String build_manufacturer) {
        this.build_manufacturer = build_manufacturer;
    }

    public String getBuild_product() {
        return build_product;
    }

    public void setBuild_product(String build_product) {
        this.build_product = build_product;
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getDevice_systemname() {
        return device_systemname;
    }

    public void setDevice_systemname(String device_systemname) {
        this.device_systemname = device_systemname;
    }

    public String getDevice_systemversion() {
        return device_systemversion;
    }

    public void setDevice_systemversion(String device_systemversion) {
        this.device_systemversion = device_systemversion;
    }

    public String getException_message() {
        return exception_message;
    }

    public void setException_message(String exception_message) {
        this.exception_message = exception_message;
    }

    public String getFunction_name() {
        return function_name;
    }

    public void setFunction_name(String function_name) {
        this.function_name = function_name;
    }

    public String getHandle_result() {
        return handle_result;
    }

    public void setHandle_result(String handle_result) {
        this.handle_result = handle_result;
    }

    public String getHost_info() {
        return host_info;
    }

    public void setHost_info(String host_info) {
        this.host_info = host_info;
    }

    public String getImet() {
        return imet;
    }

    public void setImet(String imet) {
        this.imet = imet;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getVersion_sdk() {
        return version_sdk;
    }

    public void setVersion_sdk(String version_sdk) {
        this.version_sdk = version_sdk;
    }

    public String getVersion_sdkInt() {
        return version_sdkInt;
    }

    public void setVersion_sdkInt(String version_sdkInt) {
        this.version_sdkInt = version_sdkInt;
    }
}
