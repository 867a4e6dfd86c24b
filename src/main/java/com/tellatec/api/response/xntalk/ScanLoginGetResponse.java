/*
 * Bundles a ScanLogin, an Identity and a Union into one XiniuResponse, each with its own setter.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.Identity;
import com.tellatec.api.domain.xntalk.ScanLogin;
import com.tellatec.api.domain.xntalk.Union;

/**
 * 获取扫码登录信息响应
 *
 */
public class ScanLoginGetResponse extends XiniuResponse {

	private static final long serialVersionUID = 1L;
	
	private ScanLogin scanLogin;
	/**
	 * Set separately from scanLogin; nothing here requires identity or union to be present when
	 * scanLogin is, so each may be null.
	 */
	private Identity identity;
	private Union union;
	
	/**
	 * 获取扫码登录对象
	 * @return
	 */
	public ScanLogin getScanLogin() {
		return scanLogin;
	}
	
	/**
	 * 设置扫码登录对象
	 * @param scanLogin
	 */
	public void setScanLogin(ScanLogin scanLogin) {
		this.scanLogin = scanLogin;
	}

	public Identity getIdentity() {
		return identity;
	}

	public void setIdentity(Identity identity) {
		this.identity = identity;
	}

	public Union getUnion() {
		return union;
	}

	public void setUnion(Union union) {
		this.union = union;
	}

}
