package com.tellatec.api;

import java.io.Serializable;

/**
 * 实体类型的基类
 */
public class XiniuDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * This is a boxed Long, so an unset row version stays null rather than reading as 0.
	 */
	private Long rowVersion;

	/**
	 * 获取行版本列
	 * @return 行版本号
	 */
	public Long getRowVersion() {
		return rowVersion;
	}

	/**
	 * 设置行版本列
	 * @param rowVersion 行版本号
	 */
	public void setRowVersion(Long rowVersion) {
		this.rowVersion = rowVersion;
	}
}
