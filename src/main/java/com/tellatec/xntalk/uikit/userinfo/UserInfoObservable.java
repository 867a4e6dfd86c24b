/*
 * Keeps a synchronized list of profile observers and calls each one with the list of changed
 * accounts.
 */
package com.tellatec.xntalk.uikit.userinfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户资料变更的观察者列表
 */
public class UserInfoObservable {

	public interface UserInfoObserver {
		void onUserInfoChanged(List<String> accounts);
	}

	private final List<UserInfoObserver> observers = new ArrayList<UserInfoObserver>();

	public synchronized void registerObserver(UserInfoObserver observer) {
		// Null and duplicate registrations are ignored, so each observer is called once per
		// notice.
		if (observer != null && !observers.contains(observer)) {
			observers.add(observer);
		}
	}

	public synchronized void unregisterObserver(UserInfoObserver observer) {
		observers.remove(observer);
	}

	public void notifyObservers(List<String> accounts) {
		List<UserInfoObserver> copy;
		synchronized (this) {
			// Copies the list under the lock and calls observers outside it, so a callback may
			// register or unregister without a ConcurrentModificationException.
			copy = new ArrayList<UserInfoObserver>(observers);
		}
		for (UserInfoObserver observer : copy) {
			observer.onUserInfoChanged(accounts);
		}
	}
}
