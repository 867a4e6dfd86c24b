package com.tellatec.xntalk.uikit.session;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tellatec.api.domain.xntalk.User;
import com.tellatec.xntalk.uikit.chat.activity.P2PMessageActivity;
import com.tellatec.xntalk.uikit.chat.activity.TeamMessageActivity;

/**
 * 打开单聊/群聊会话
 */
public class SessionHelper {

	/**
	 * 打开单聊；account 为对方 imId，nickname 为标题
	 */
	public static void startP2PSession(Context context, String account, Long unionId, String nickname) {
		P2PMessageActivity.start(context, account, nickname, null);
	}

	/**
	 * 打开单聊并定位到 anchor 消息
	 */
	public static void startP2PSession(Context context, String account, IMMessage anchor) {
		P2PMessageActivity.start(context, account, null, anchor);
	}

	public static void startTeamSession(Context context, String tid, String teamName) {
		TeamMessageActivity.start(context, tid, teamName, null);
	}

	/**
	 * 打开群聊并定位到 anchor 消息
	 */
	public static void startTeamSession(Context context, String tid, IMMessage anchor) {
		TeamMessageActivity.start(context, tid, null, anchor);
	}

	/**
	 * 通讯录中用户的显示名：姓名，其次昵称，再次手机号
	 */
	public static String getName(User user) {
		if (!TextUtils.isEmpty(user.getName())) {
			return user.getName();
		}
		if (!TextUtils.isEmpty(user.getNickName())) {
			return user.getNickName();
		}
		return user.getMobilePhone();
	}
}
