/*
 * Empty serializable base type with serialVersionUID fixed at 1.
 */
package com.tellatec.api;

import java.io.Serializable;

public class XiniuObject implements Serializable {

	private static final long serialVersionUID = 1L;

}
