/*
 * Reply type strings; three match RequestReplyTypeEnum constant names, plus UNKNOWN.
 */
package com.tellatec.api.enumeration;

public class RequestReplyType {

    public static final String AGREE = "AGREE";
    public static final String DISAGREE = "DISAGREE";
    public static final String IGNORE = "IGNORE";
    public static final String UNKNOWN = "UNKNOWN";
}
