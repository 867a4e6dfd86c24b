/*
 * Reads the logged-in account from shared preferences under the key "imId", and returns "" when
 * none is stored.
 */
package com.tellatec.xntalk.uikit;

import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;

/**
 * UIKit 入口：当前登录的云信账号
 */
public final class NimUIKit {

	/**
	 * 登录时保存的 imId；未登录时为 ""
	 */
	public static String getAccount() {
		return SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "imId", "");
	}
}
