/*
 * A process-wide registry that tells open message lists when a session's history has been cleared.
 * Lists register a LocalMessageObserver, and notifyClearMessages calls each registered observer
 * with the account.
 */
package com.tellatec.xntalk.uikit.chat.helper;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知打开着的消息列表：某个会话的聊天记录已清空
 */
public class MessageListPanelHelper {

	public interface LocalMessageObserver {
		void onClearMessages(String account);
	}

	private static final MessageListPanelHelper instance = new MessageListPanelHelper();

	private final List<LocalMessageObserver> observers = new ArrayList<LocalMessageObserver>();

	public static MessageListPanelHelper getInstance() {
		return instance;
	}

	/**
	 * Registering the same observer twice keeps one entry. Synchronized keeps registration and the
	 * snapshot in notifyClearMessages consistent across threads.
	 */
	public synchronized void registerObserver(LocalMessageObserver observer, boolean register) {
		if (register) {
			if (!observers.contains(observer)) {
				observers.add(observer);
			}
		} else {
			observers.remove(observer);
		}
	}

	public void notifyClearMessages(String account) {
		List<LocalMessageObserver> copy;
		synchronized (this) {
			// The snapshot is taken under the lock and iterated outside it. An observer can
			// therefore unregister during its callback, and callbacks run without holding the
			// lock.
			copy = new ArrayList<LocalMessageObserver>(observers);
		}
		for (LocalMessageObserver observer : copy) {
			observer.onClearMessages(account);
		}
	}
}
