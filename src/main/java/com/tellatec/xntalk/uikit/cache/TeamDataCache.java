/*
 * Caches teams by id and member lists by team id as a shared instance, and notifies two observer
 * lists. buildCache takes the team list from DataCacheManager, clears the member lists, notifies
 * team observers and starts listening for team updates. clear stops listening and empties both
 * maps. Member lists are filled only by fetchTeamMemberList and are dropped whenever their team is
 * updated. The display-name helpers read only cached members and combine them with
 * NimUserInfoCache and the account from NimUIKit. Both observer lists are guarded by the instance
 * lock and notified over copies.
 */
package com.tellatec.xntalk.uikit.cache;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.TeamServiceObserver;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.tellatec.api.domain.xntalk.UnionExt;
import com.tellatec.xntalk.uikit.NimUIKit;
import com.tellatec.xntalk.uikit.UIKitLogTag;
import com.tellatec.xntalk.uikit.common.util.log.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 群与群成员缓存，并把变更转告观察者
 */
public class TeamDataCache {

	/**
	 * This class calls only onUpdateTeams. onRemoveTeam, and onRemoveTeamMember below, are not
	 * called from here.
	 */
	public interface TeamDataChangedObserver {
		void onUpdateTeams(List<Team> teams);

		void onRemoveTeam(Team team);
	}

	public interface TeamMemberDataChangedObserver {
		void onUpdateTeamMember(List<TeamMember> members);

		void onRemoveTeamMember(TeamMember member);
	}

	private static final TeamDataCache instance = new TeamDataCache();

	private final Map<String, Team> id2TeamMap = new ConcurrentHashMap<String, Team>();
	private final Map<String, List<TeamMember>> id2MembersMap = new ConcurrentHashMap<String, List<TeamMember>>();
	private final List<TeamDataChangedObserver> teamObservers = new ArrayList<TeamDataChangedObserver>();
	private final List<TeamMemberDataChangedObserver> memberObservers = new ArrayList<TeamMemberDataChangedObserver>();

	public static TeamDataCache getInstance() {
		return instance;
	}

	/**
	 * 服务器上群资料变更（新建、加入、改名、公告、转让等）时更新缓存
	 */
	private final Observer<List<Team>> teamUpdateObserver = new Observer<List<Team>>() {
		@Override
		public void onEvent(List<Team> teams) {
			for (Team team : teams) {
				// After this, getTeamMemberList returns an empty list and team nicknames fall back
				// until fetchTeamMemberList queries the server again.
				id2MembersMap.remove(team.getId()); // 成员可能已变，下次取时重新查询
				// Observers are notified once per team. An update carrying three teams gives three
				// onUpdateTeams calls, each with one team.
				addOrUpdateTeam(team);
			}
		}
	};

	/**
	 * 用我的群列表重建缓存，并开始监听群资料变更
	 */
	void buildCache(List<Team> teams) {
		id2TeamMap.clear();
		id2MembersMap.clear();
		// With a null list both maps stay empty and no observer is notified, but the update
		// observer is still registered.
		if (teams != null) {
			for (Team team : teams) {
				id2TeamMap.put(team.getId(), team);
			}
			notifyTeamsUpdated(teams);
		}
		NIMClient.getService(TeamServiceObserver.class).observeTeamUpdate(teamUpdateObserver, true);
	}

	void clear() {
		NIMClient.getService(TeamServiceObserver.class).observeTeamUpdate(teamUpdateObserver, false);
		id2TeamMap.clear();
		id2MembersMap.clear();
	}

	public List<Team> getAllTeams() {
		// Returns a new list, so callers can change it freely. Its order follows the map, not the
		// server.
		return new ArrayList<Team>(id2TeamMap.values());
	}

	public Team getTeamById(String teamId) {
		return teamId == null ? null : id2TeamMap.get(teamId);
	}

	public void addOrUpdateTeam(Team team) {
		if (team == null) {
			return;
		}
		id2TeamMap.put(team.getId(), team);
		List<Team> teams = new ArrayList<Team>();
		teams.add(team);
		notifyTeamsUpdated(teams);
	}

	/**
	 * 缓存中有时直接回调，否则向服务器查询并缓存
	 */
	public void fetchTeamById(final String teamId, final SimpleCallback<Team> callback) {
		Team team = getTeamById(teamId);
		if (team != null) {
			// On a hit the callback runs on the caller's thread before this method returns. On a
			// miss it runs later from the SDK request.
			callback.onResult(true, team);
			return;
		}
		NIMClient.getService(TeamService.class).queryTeam(teamId).setCallback(new RequestCallbackWrapper<Team>() {
			@Override
			public void onResult(int code, Team result, Throwable exception) {
				boolean success = code == 200 && result != null;
				if (success) {
					addOrUpdateTeam(result);
				} else {
					LogUtil.e(UIKitLogTag.TEAM_CACHE, "fetchTeamById failed, code=" + code);
				}
				// The callback runs on failure too, with success false and whatever result the SDK
				// passed.
				callback.onResult(success, result);
			}
		});
	}

	/**
	 * 群成员：缓存中有时直接回调，否则向服务器查询并缓存
	 */
	public void fetchTeamMemberList(final String teamId, final SimpleCallback<List<TeamMember>> callback) {
		// teamId must not be null, because ConcurrentHashMap.get throws NullPointerException on a
		// null key.
		List<TeamMember> members = id2MembersMap.get(teamId);
		if (members != null) {
			callback.onResult(true, new ArrayList<TeamMember>(members));
			return;
		}
		NIMClient.getService(TeamService.class).queryMemberList(teamId).setCallback(new RequestCallbackWrapper<List<TeamMember>>() {
			@Override
			public void onResult(int code, List<TeamMember> result, Throwable exception) {
				boolean success = code == 200 && result != null;
				if (success) {
					// The cache keeps its own copy, while observers and the callback receive the
					// SDK's list.
					id2MembersMap.put(teamId, new ArrayList<TeamMember>(result));
					notifyMembersUpdated(result);
				} else {
					LogUtil.e(UIKitLogTag.TEAM_CACHE, "fetchTeamMemberList failed, code=" + code);
				}
				callback.onResult(success, result);
			}
		});
	}

	/**
	 * 已缓存的群成员；没有缓存时为空列表
	 */
	public List<TeamMember> getTeamMemberList(String teamId) {
		List<TeamMember> members = id2MembersMap.get(teamId);
		// Always returns a new list, empty when nothing is cached, so the cache cannot be changed
		// through it.
		return members == null ? new ArrayList<TeamMember>() : new ArrayList<TeamMember>(members);
	}

	/**
	 * 群成员显示名，自己显示为"我"
	 */
	public String getTeamMemberDisplayName(String tid, String account, boolean isQiye) {
		// Compares with the account saved at login. When none is saved it is "", which only an ""
		// account would match.
		if (account != null && account.equals(NimUIKit.getAccount())) {
			return "我";
		}
		return getDisplayNameWithoutMe(tid, account, isQiye);
	}

	/**
	 * 群成员显示名：企业群用实名，其他群用群昵称；都没有时用用户昵称
	 */
	public String getDisplayNameWithoutMe(String tid, String account, boolean isQiye) {
		// Enterprise teams use the real name and never look at the team nickname. Other teams use
		// only cached members, so before any fetch for that team the result falls back to the
		// user's nickname or account.
		if (isQiye) {
			String realName = getRealName(account);
			if (!TextUtils.isEmpty(realName)) {
				return realName;
			}
		} else {
			TeamMember member = getTeamMember(tid, account);
			if (member != null && !TextUtils.isEmpty(member.getTeamNick())) {
				return member.getTeamNick();
			}
		}
		return NimUserInfoCache.getInstance().getUserName(account);
	}

	private TeamMember getTeamMember(String tid, String account) {
		List<TeamMember> members = tid == null ? null : id2MembersMap.get(tid);
		if (members != null) {
			for (TeamMember member : members) {
				if (member.getAccount().equals(account)) {
					return member;
				}
			}
		}
		return null;
	}

	/**
	 * 用户资料扩展字段中的实名
	 */
	private String getRealName(String account) {
		NimUserInfo user = NimUserInfoCache.getInstance().getUserInfo(account);
		if (user == null || TextUtils.isEmpty(user.getExtension())) {
			return null;
		}
		try {
			// The extension is parsed as JSON on every call. Bad JSON or an unexpected shape is
			// caught and treated as having no real name.
			UnionExt ext = JSON.parseObject(user.getExtension(), UnionExt.class);
			return ext == null ? null : ext.getRealName();
		} catch (Exception e) {
			return null;
		}
	}

	public synchronized void registerTeamDataChangedObserver(TeamDataChangedObserver observer) {
		if (!teamObservers.contains(observer)) {
			teamObservers.add(observer);
		}
	}

	public synchronized void unregisterTeamDataChangedObserver(TeamDataChangedObserver observer) {
		teamObservers.remove(observer);
	}

	public synchronized void registerTeamMemberDataChangedObserver(TeamMemberDataChangedObserver observer) {
		if (!memberObservers.contains(observer)) {
			memberObservers.add(observer);
		}
	}

	public synchronized void unregisterTeamMemberDataChangedObserver(TeamMemberDataChangedObserver observer) {
		memberObservers.remove(observer);
	}

	private void notifyTeamsUpdated(List<Team> teams) {
		List<TeamDataChangedObserver> copy;
		// The observers are called outside the lock, on a copy. An observer can then register or
		// unregister during its callback without a ConcurrentModificationException.
		synchronized (this) {
			copy = new ArrayList<TeamDataChangedObserver>(teamObservers);
		}
		for (TeamDataChangedObserver observer : copy) {
			observer.onUpdateTeams(teams);
		}
	}

	private void notifyMembersUpdated(List<TeamMember> members) {
		List<TeamMemberDataChangedObserver> copy;
		synchronized (this) {
			copy = new ArrayList<TeamMemberDataChangedObserver>(memberObservers);
		}
		for (TeamMemberDataChangedObserver observer : copy) {
			observer.onUpdateTeamMember(members);
		}
	}
}
