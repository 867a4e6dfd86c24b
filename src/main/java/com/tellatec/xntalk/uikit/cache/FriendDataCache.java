/*
 * Keeps one shared map from account to Friend. buildCache fills it from the friend service and
 * starts listening for friend changes, and clear stops listening and empties it. Changes update
 * the map and are passed on to registered observers. Lookups that miss ask the friend service and
 * store what they find. The observer list is guarded by the instance lock, and notifications run
 * over a copy of it.
 */
package com.tellatec.xntalk.uikit.cache;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 好友缓存，并把好友变更转告观察者
 */
public class FriendDataCache {

	/**
	 * This class calls only the first two methods. The blacklist callbacks are not called from
	 * here.
	 */
	public interface FriendDataChangedObserver {
		void onAddedOrUpdatedFriends(List<String> accounts);

		void onDeletedFriends(List<String> accounts);

		void onAddUserToBlackList(List<String> account);

		void onRemoveUserFromBlackList(List<String> account);
	}

	private static final FriendDataCache instance = new FriendDataCache();

	/**
	 * Written both by the change observer and by lookups that miss, and read by
	 * getFriendByAccount.
	 */
	private final Map<String, Friend> friendMap = new ConcurrentHashMap<String, Friend>();
	private final List<FriendDataChangedObserver> observers = new ArrayList<FriendDataChangedObserver>();

	public static FriendDataCache getInstance() {
		return instance;
	}

	/**
	 * 读入好友列表并开始监听好友变更
	 */
	void buildCache() {
		// Clearing first drops accounts that are no longer friends since the last build.
		friendMap.clear();
		FriendService service = NIMClient.getService(FriendService.class);
		for (String account : service.getFriendAccounts()) {
			Friend friend = service.getFriendByAccount(account);
			if (friend != null) {
				friendMap.put(account, friend);
			}
		}
		NIMClient.getService(FriendServiceObserve.class).observeFriendChangedNotify(friendChangedObserver, true);
	}

	void clear() {
		NIMClient.getService(FriendServiceObserve.class).observeFriendChangedNotify(friendChangedObserver, false);
		friendMap.clear();
	}

	/**
	 * 不是好友时为 null
	 */
	public Friend getFriendByAccount(String account) {
		// ConcurrentHashMap rejects null keys, so a null account has to return before the get.
		if (account == null) {
			return null;
		}
		Friend friend = friendMap.get(account);
		if (friend == null) {
			// A null result is not stored, so every later lookup for a non-friend asks the service
			// again.
			friend = NIMClient.getService(FriendService.class).getFriendByAccount(account);
			if (friend != null) {
				friendMap.put(account, friend);
			}
		}
		return friend;
	}

	public synchronized void registerFriendDataChangedObserver(FriendDataChangedObserver observer, boolean register) {
		if (register) {
			// A second registration of the same observer is ignored, so each observer is called
			// once per change.
			if (!observers.contains(observer)) {
				observers.add(observer);
			}
		} else {
			observers.remove(observer);
		}
	}

	private final Observer<FriendChangedNotify> friendChangedObserver = new Observer<FriendChangedNotify>() {
		@Override
		public void onEvent(FriendChangedNotify notify) {
			List<Friend> addedOrUpdated = notify.getAddedOrUpdatedFriends();
			List<String> addedOrUpdatedAccounts = new ArrayList<String>();
			if (addedOrUpdated != null) {
				for (Friend friend : addedOrUpdated) {
					if (friend != null && friend.getAccount() != null) {
						friendMap.put(friend.getAccount(), friend);
						addedOrUpdatedAccounts.add(friend.getAccount());
					}
				}
			}
			List<String> deleted = notify.getDeletedFriends();
			boolean hasDeleted = deleted != null && !deleted.isEmpty();
			// A notification with no usable added friend and a null or empty deleted list changes
			// nothing and calls no observer.
			if (!hasDeleted && addedOrUpdatedAccounts.isEmpty()) {
				return;
			}
			if (hasDeleted) {
				for (String account : deleted) {
					friendMap.remove(account);
				}
			}
			List<FriendDataChangedObserver> copy;
			// The copy is taken under the same lock as registration, so an observer that registers
			// or unregisters inside its callback does not disturb this loop.
			synchronized (FriendDataCache.this) {
				copy = new ArrayList<FriendDataChangedObserver>(observers);
			}
			for (FriendDataChangedObserver observer : copy) {
				// Each observer gets the added accounts first and then the deleted ones. For
				// example, one friend added and one deleted gives two calls per observer.
				if (!addedOrUpdatedAccounts.isEmpty()) {
					observer.onAddedOrUpdatedFriends(addedOrUpdatedAccounts);
				}
				if (hasDeleted) {
					observer.onDeletedFriends(deleted);
				}
			}
		}
	};
}
