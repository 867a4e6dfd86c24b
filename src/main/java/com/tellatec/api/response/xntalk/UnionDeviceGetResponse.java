/*
 * Carries one UnionDevice beside XiniuResponse's data; getUnionDevice returns exactly what
 * setUnionDevice last stored, or null before any call.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.UnionDevice;

/**
 * 获取终端设备响应对象
 *
 */
public class UnionDeviceGetResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;

	private UnionDevice unionDevice;

	public UnionDevice getUnionDevice() {
		return unionDevice;
	}

	public void setUnionDevice(UnionDevice unionDevice) {
		this.unionDevice = unionDevice;
	}

}
