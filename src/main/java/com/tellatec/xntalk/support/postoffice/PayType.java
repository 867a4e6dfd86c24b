package com.tellatec.xntalk.support.postoffice;

/**
 * 支付类型枚举
 */
public enum PayType {
    /**
     * The order of the constants fixes each one's ordinal(), so add new ones at the end.
     */
    ALIPAY,//支付宝
    WECHATPAY,//微信
    UPPAY//银联支付
}
