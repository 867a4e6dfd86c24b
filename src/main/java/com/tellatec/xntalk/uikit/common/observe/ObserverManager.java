/*
 * A process-wide list of unread-count listeners. add ignores duplicates, remove drops a listener,
 * and notifyObserver passes the same string to each listener registered when the call starts.
 */
package com.tellatec.xntalk.uikit.common.observe;

import java.util.ArrayList;
import java.util.List;

/**
 * 把未读数的变化通知给登记的观察者
 */
public class ObserverManager {

	private static final ObserverManager instance = new ObserverManager();

	private final List<ObserverListener> listeners = new ArrayList<ObserverListener>();

	public static ObserverManager getInstance() {
		return instance;
	}

	public void add(ObserverListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void remove(ObserverListener listener) {
		listeners.remove(listener);
	}

	public void notifyObserver(String unreadNum) {
		// Iterating a copy lets a listener remove itself during its callback without breaking the
		// loop.
		for (ObserverListener listener : new ArrayList<ObserverListener>(listeners)) {
			listener.observerGetUnreadNum(unreadNum);
		}
	}
}
