/*
 * Caches NimUserInfo per account as a shared instance. Entries are fetched from UserService on the
 * first miss, dropped one at a time by remove, and dropped all at once by clear. The name helpers
 * build on it: the friend alias comes first, then the nickname, then the bare account.
 */
package com.tellatec.xntalk.uikit.cache;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 用户资料缓存：按账号缓存 NimUserInfo，没有时向 UserService 取
 */
public class NimUserInfoCache {

	private static final NimUserInfoCache instance = new NimUserInfoCache();

	private final Map<String, NimUserInfo> account2UserMap = new ConcurrentHashMap<String, NimUserInfo>();

	public static NimUserInfoCache getInstance() {
		return instance;
	}

	public NimUserInfo getUserInfo(String account) {
		// Null or empty accounts return null before the map is touched, since the map rejects null
		// keys.
		if (TextUtils.isEmpty(account)) {
			return null;
		}
		NimUserInfo user = account2UserMap.get(account);
		if (user == null) {
			// A null result is not cached, so the next call asks UserService again.
			user = NIMClient.getService(UserService.class).getUserInfo(account);
			if (user != null) {
				account2UserMap.put(account, user);
			}
		}
		return user;
	}

	/**
	 * 用户昵称；没有资料或昵称时为账号
	 */
	public String getUserName(String account) {
		NimUserInfo user = getUserInfo(account);
		// For account "a1" with no stored info or an empty nickname, this returns "a1".
		return user != null && !TextUtils.isEmpty(user.getName()) ? user.getName() : account;
	}

	/**
	 * 显示名：好友备注，其次昵称
	 */
	public String getUserDisplayName(String account) {
		// Alias lookup goes through the friend cache, which may ask the friend service on a miss.
		Friend friend = FriendDataCache.getInstance().getFriendByAccount(account);
		if (friend != null && !TextUtils.isEmpty(friend.getAlias())) {
			return friend.getAlias();
		}
		return getUserName(account);
	}

	/**
	 * 资料变更后丢掉旧的缓存，下次读取时重新获取
	 */
	public void remove(String account) {
		account2UserMap.remove(account);
	}

	void clear() {
		account2UserMap.clear();
	}
}
