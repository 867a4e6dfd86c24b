/*
 * Builds session titles and relays profile-change notices. getUserTitleName reads the team cache
 * or the user cache. The register, unregister and notify methods all forward to one static
 * UserInfoObservable, so an observer registered through any caller receives every notifyChanged
 * list.
 */
package com.tellatec.xntalk.uikit.userinfo;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.tellatec.xntalk.uikit.NimUIKit;
import com.tellatec.xntalk.uikit.cache.NimUserInfoCache;
import com.tellatec.xntalk.uikit.cache.TeamDataCache;

import java.util.List;

/**
 * 会话标题与用户资料变更通知
 */
public class UserInfoHelper {

	/**
	 * This one shared instance holds every observer for the whole process.
	 */
	private static final UserInfoObservable userInfoObservable = new UserInfoObservable();

	/**
	 * 会话标题：单聊为好友备注或昵称(自己为"我的电脑")，群聊为群名称
	 */
	public static String getUserTitleName(String id, SessionTypeEnum sessionType) {
		if (sessionType == SessionTypeEnum.Team) {
			Team team = TeamDataCache.getInstance().getTeamById(id);
			// A team missing from the cache, or one with an empty name, falls back to the raw id.
			return team != null && !TextUtils.isEmpty(team.getName()) ? team.getName() : id;
		}
		// Compares the id with the logged-in account, so a chat with oneself gets a fixed title
		// instead of a user name.
		if (id != null && id.equals(NimUIKit.getAccount())) {
			return "我的电脑";
		}
		return NimUserInfoCache.getInstance().getUserDisplayName(id);
	}

	public static void registerObserver(UserInfoObservable.UserInfoObserver observer) {
		userInfoObservable.registerObserver(observer);
	}

	public static void unregisterObserver(UserInfoObservable.UserInfoObserver observer) {
		userInfoObservable.unregisterObserver(observer);
	}

	/**
	 * 通知这些账号的资料已变更
	 */
	public static void notifyChanged(List<String> accounts) {
		userInfoObservable.notifyObservers(accounts);
	}
}
