/*
 * One entry in the more-actions panel. A subclass constructor fixes its icon and title resource
 * ids, and the host later sets the session context: activity, account, session type and panel
 * index. Subclasses implement onClick. They can start activities with makeRequestCode and receive
 * the results through onActivityResult, which does nothing by default.
 */
package com.tellatec.xntalk.uikit.chat.action;

import android.app.Activity;
import android.content.Intent;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * 会话输入区"更多"面板中的一个操作：图标、标题、点击行为；
 * 由会话界面通过 setContainer/setIndex 交给它所在的会话
 */
public abstract class BaseAction {

	private final int iconResId;
	private final int titleId;

	private Activity activity;
	private String account;
	private SessionTypeEnum sessionType;
	private int index;

	protected BaseAction(int iconResId, int titleId) {
		this.iconResId = iconResId;
		this.titleId = titleId;
	}

	public int getIconResId() {
		return iconResId;
	}

	public int getTitleId() {
		return titleId;
	}

	public void setContainer(Activity activity, String account, SessionTypeEnum sessionType) {
		this.activity = activity;
		this.account = account;
		this.sessionType = sessionType;
	}

	/**
	 * 操作在面板中的位置，用来区分各操作的 requestCode
	 */
	public void setIndex(int index) {
		this.index = index;
	}

	public Activity getActivity() {
		return activity;
	}

	public String getAccount() {
		return account;
	}

	public SessionTypeEnum getSessionType() {
		return sessionType;
	}

	/**
	 * 带上操作位置的 requestCode：高位为位置+1，低 8 位为 requestCode；
	 * 会话界面据高位找到操作，并把低 8 位交给 onActivityResult
	 */
	protected int makeRequestCode(int requestCode) {
		// For example, index 2 with requestCode 5 gives (3 << 8) + 5 = 773. Only the low 8 bits
		// survive, so a requestCode of 300 becomes 44, and codes above 255 can collide.
		return ((index + 1) << 8) + (requestCode & 0xff);
	}

	public abstract void onClick();

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
