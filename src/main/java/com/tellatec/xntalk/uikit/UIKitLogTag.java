package com.tellatec.xntalk.uikit;

/**
 * UIKIT 模块的LOG TAG
 */
public class UIKitLogTag {

	// 用户信息和头像缓存
	public static final String USER_CACHE = "USER_CACHE";

	// 好友列表
	public static final String FRIEND_CACHE = "FRIEND_CACHE";

	// 群列表
	public static final String TEAM_CACHE = "TEAM_CACHE";
	
	// 数据源控制
	public static final String CONTACT = "CONTACT";
}
