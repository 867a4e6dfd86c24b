/*
 * Declares one callback, onBackPressed, whose boolean result is defined by each implementer.
 */
package com.tellatec.xntalk.interfaces;

public interface BackHandledInterface {

    public abstract boolean onBackPressed();
}
