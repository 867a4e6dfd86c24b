/*
 * Verification type constants, declared in the order MAIL, MOBILE, LOGIN, SHORT_MOBILE.
 */
package com.tellatec.api.enumeration;

public enum VerificationTypeEnum {

    MAIL,
    MOBILE,
    LOGIN,
    SHORT_MOBILE
}
