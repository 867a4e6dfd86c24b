/*
 * A callback that receives the unread count, as a string, whenever ObserverManager announces it.
 */
package com.tellatec.xntalk.uikit.common.observe;

/**
 * 未读数观察者
 */
public interface ObserverListener {

	void observerGetUnreadNum(String unreadNum);
}
