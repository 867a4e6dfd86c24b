/*
 * Closes the app's shared waiting dialog by delegating to UIUtil.
 */
package com.tellatec.xntalk.uikit.common.ui.dialog;

import com.tellatec.xntalk.utils.UIUtil;

/**
 * 进度框；应用中的等待框统一由 UIUtil 显示
 */
public class DialogMaker {

	public static void dismissProgressDialog() {
		UIUtil.dismissDlg();
	}
}
