/*
 * Wallet entry points: opening the wallet only shows a short toast, and clear does nothing.
 */
package com.tellatec.xntalk.uikit.redpacket;

import android.app.Activity;
import android.widget.Toast;

/**
 * 红包/钱包入口。本应用没有接入钱包服务：进入钱包时提示暂未开通
 */
public class NIMRedPacketClient {

	public static void startWalletActivity(Activity activity) {
		Toast.makeText(activity, "钱包暂未开通", Toast.LENGTH_SHORT).show();
	}

	/**
	 * 退出登录时清除钱包登录状态；未接入钱包服务，没有要清除的状态
	 */
	public static void clear() {
	}
}
