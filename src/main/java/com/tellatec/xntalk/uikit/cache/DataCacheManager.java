/*
 * Builds the login caches. The friend cache fills at once from the local friend service, and the
 * team cache is built only when the asynchronous team list query answers.
 */
package com.tellatec.xntalk.uikit.cache;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.List;

/**
 * 登录后建立好友、群缓存
 */
public class DataCacheManager {

	/**
	 * 好友缓存立即建立；群列表查询完成后建立群缓存
	 */
	public static void buildDataCacheAsync() {
		FriendDataCache.getInstance().buildCache();
		NIMClient.getService(TeamService.class).queryTeamList().setCallback(new RequestCallbackWrapper<List<Team>>() {
			@Override
			public void onResult(int code, List<Team> teams, Throwable exception) {
				// Only code 200 builds the team cache. On any other code the team maps stay as
				// they were and no team update observer is registered.
				if (code == 200) {
					TeamDataCache.getInstance().buildCache(teams);
				}
			}
		});
	}
}
