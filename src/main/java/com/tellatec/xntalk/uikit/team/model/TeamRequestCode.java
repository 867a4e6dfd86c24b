/*
 * Declares a single shared int constant, REQUEST_CODE, with value 4.
 */
package com.tellatec.xntalk.uikit.team.model;

public abstract interface TeamRequestCode {
    public static final int REQUEST_CODE = 0x0004;
}
