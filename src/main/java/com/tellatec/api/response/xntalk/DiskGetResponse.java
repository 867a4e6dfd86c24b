/*
 * Carries one Disk beyond XiniuResponse's own data; with no setDisk call, getDisk returns null.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.Disk;

/**
 * 读取单个企业云盘空间响应
 * 
 */
public class DiskGetResponse extends XiniuResponse {
	
	private static final long serialVersionUID = 1L;
	
	private Disk disk;

	public Disk getDisk() {
		return disk;
	}

	public void setDisk(Disk disk) {
		this.disk = disk;
	}

}
