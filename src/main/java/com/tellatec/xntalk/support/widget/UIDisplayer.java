/*
 * Declares an empty public class with no members of its own.
 */
package com.tellatec.xntalk.support.widget;

public class UIDisplayer {
}
