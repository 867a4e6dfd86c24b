/*
 * Keeps received custom notifications in a list held by one process-wide instance, which is
 * created eagerly. Additions are synchronized on that instance.
 */
package com.tellatec.xntalk.support.receiver;

import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.util.ArrayList;
import java.util.List;

/**
 * 收到的自定义通知缓存（内存）
 */
public class CustomNotificationCache {

    private static final CustomNotificationCache instance = new CustomNotificationCache();

    /**
     * Additions are synchronized on the instance, so any other access to this list should hold the
     * same lock.
     */
    private final List<CustomNotification> notifications = new ArrayList<CustomNotification>();

    public static CustomNotificationCache getInstance() {
        return instance;
    }

    private CustomNotificationCache() {
    }

    public synchronized void addCustomNotification(CustomNotification notification) {
        notifications.add(notification);
    }
}
