/*
 * Opens one-to-one and team chat screens. Each entry builds a fresh SessionCustomization through
 * getCustomization, holding one ChatInfoButton aimed at the matching info activity. It then passes
 * that to the chat activity's start method, along with an optional anchor message. Only the first
 * P2P overload records the contact as frequent before opening. getName picks a contact's display
 * name through a chain of fallbacks.
 */
package com.tellatec.xntalk.uikit.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tellatec.api.domain.xntalk.User;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.db.FrequentUserTask;
import com.tellatec.xntalk.uikit.chat.activity.NormalChatInfoActivity;
import com.tellatec.xntalk.uikit.chat.activity.P2PMessageActivity;
import com.tellatec.xntalk.uikit.chat.activity.TeamChatInfoActivity;
import com.tellatec.xntalk.uikit.chat.activity.TeamMessageActivity;

import java.util.ArrayList;

/**
 * 打开单聊/群聊会话
 */
public class SessionHelper {

	/**
	 * 打开单聊；account 为对方 imId，nickname 为标题
	 */
	public static void startP2PSession(Context context, String account, Long unionId, String nickname) {
		// 记为常用联系人（通讯录首页显示）
		FrequentUserTask.getInstance().addOrUpdate(unionId, account);
		// The frequent-contact record is written before the screen opens, using both the unionId
		// and the account.
		P2PMessageActivity.start(context, account, nickname, getCustomization(NormalChatInfoActivity.class));
	}

	/**
	 * 打开单聊并定位到 anchor 消息
	 */
	public static void startP2PSession(Context context, String account, IMMessage anchor) {
		// This overload neither records the contact as frequent nor passes a nickname for the
		// title.
		P2PMessageActivity.start(context, account, getCustomization(NormalChatInfoActivity.class), anchor);
	}

	public static void startTeamSession(Context context, String tid, String teamName) {
		// A null anchor opens the team chat without jumping to any message.
		TeamMessageActivity.start(context, tid, teamName, getCustomization(TeamChatInfoActivity.class), null);
	}

	/**
	 * 打开群聊并定位到 anchor 消息
	 */
	public static void startTeamSession(Context context, String tid, IMMessage anchor) {
		// No team name is passed here, only the anchor to jump to.
		TeamMessageActivity.start(context, tid, null, getCustomization(TeamChatInfoActivity.class), anchor);
	}

	/**
	 * 会话的定制：标题栏的"聊天信息"按钮打开聊天信息页(单聊、群聊各一个)
	 */
	private static SessionCustomization getCustomization(Class<? extends Activity> chatInfo) {
		SessionCustomization customization = new SessionCustomization();
		customization.buttons = new ArrayList<SessionCustomization.OptionsButton>();
		customization.buttons.add(new ChatInfoButton(chatInfo));
		return customization;
	}

	private static class ChatInfoButton extends SessionCustomization.OptionsButton {
		private final Class<? extends Activity> chatInfo;

		ChatInfoButton(Class<? extends Activity> chatInfo) {
			// The title is set in the constructor because the base class holds it as a plain
			// field.
			titleId = R.string.chat_info;
			this.chatInfo = chatInfo;
		}

		@Override
		public void onClick(Context context, View view, String sessionId) {
			Intent intent = new Intent(context, chatInfo);
			// The info activity receives the session id under the key "sessionId".
			intent.putExtra("sessionId", sessionId);
			context.startActivity(intent);
		}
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
		// The last fallback returns the phone number as it is, even when it is empty or null.
		return user.getMobilePhone();
	}
}
