/*
 * Serializable base for domain objects that carries only an optional row version number.
 */
package com.tellatec.android.framework.base;

import java.io.Serializable;

public class BaseDomain implements Serializable{

	private static final long serialVersionUID = 1L;
	/**
	 * Boxed Long, so it is null until set and callers must check it before unboxing.
	 */
	private Long rowVersion;

	public BaseDomain() {
		super();
	}

	public Long getRowVersion() {
		return rowVersion;
	}

	public void setRowVersion(Long rowVersion) {
		this.rowVersion = rowVersion;
	}
}
