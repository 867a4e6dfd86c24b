/*
 * Updates one field of the current account's IM profile through the SDK's UserService and then
 * refreshes local state. On code 200 it drops the account from NimUserInfoCache and notifies
 * listeners through UserInfoHelper with a one-item list. The caller's callback runs after that for
 * every result code.
 */
package com.tellatec.xntalk.uikit.session;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.tellatec.xntalk.uikit.NimUIKit;
import com.tellatec.xntalk.uikit.cache.NimUserInfoCache;
import com.tellatec.xntalk.uikit.userinfo.UserInfoHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 修改自己的云信资料
 */
public class UserUpdateHelper {

	/**
	 * 修改一项资料；成功后刷新资料缓存并通知观察者，再回调 callback
	 */
	public static void update(UserInfoFieldEnum field, Object value, final RequestCallbackWrapper<Void> callback) {
		Map<UserInfoFieldEnum, Object> fields = new HashMap<UserInfoFieldEnum, Object>(1);
		fields.put(field, value);
		NIMClient.getService(UserService.class).updateUserInfo(fields).setCallback(new RequestCallbackWrapper<Void>() {
			@Override
			public void onResult(int code, Void result, Throwable exception) {
				if (code == 200) {
					String account = NimUIKit.getAccount();
					// The stale cached profile is removed before observers are told about the
					// change.
					NimUserInfoCache.getInstance().remove(account);
					List<String> accounts = new ArrayList<String>(1);
					accounts.add(account);
					UserInfoHelper.notifyChanged(accounts);
				}
				// Runs on failure too, passing on the code and exception unchanged; a null
				// callback is allowed.
				if (callback != null) {
					callback.onResult(code, result, exception);
				}
			}
		});
	}
}
