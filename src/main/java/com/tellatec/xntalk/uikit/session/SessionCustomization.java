/*
 * Serializable options handed to a session screen. It holds title-bar buttons, each pairing a
 * title string resource with a click action.
 */
package com.tellatec.xntalk.uikit.session;

import android.content.Context;
import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 会话界面的定制项，随启动参数传给会话界面
 */
public class SessionCustomization implements Serializable {

	/**
	 * 会话界面标题栏上的按钮(放在标题栏的 ll_sessionCustomization 中)
	 */
	public ArrayList<OptionsButton> buttons;

	/**
	 * Every subclass and its fields must be serializable as well, since the buttons travel inside
	 * the customization.
	 */
	public abstract static class OptionsButton implements Serializable {
		/** 按钮文字的字符串资源 */
		public int titleId;

		public abstract void onClick(Context context, View view, String sessionId);
	}
}
