/*
 * Base for session screens. onCreate sets the subclass layout, reads the session id from the
 * "account" extra, adds title-bar buttons from the serializable "customization" extra, and then
 * puts the subclass's MessageFragment into its container. onNewIntent repeats these steps for a
 * new session, clearing the old buttons first. initCustomToolBar and fragment are called again on
 * every create and new intent.
 */
package com.tellatec.xntalk.uikit.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.uikit.chat.fragment.MessageFragment;
import com.tellatec.xntalk.uikit.common.activity.TActionBarActivity;
import com.tellatec.xntalk.uikit.session.SessionCustomization;

/**
 * 会话界面基类：布局、标题栏由子类提供，消息列表与输入由 MessageFragment 负责
 */
public abstract class BaseMessageActivity extends TActionBarActivity {

	/** 会话 id：单聊为对方账号，群聊为群 id */
	protected String sessionId;

	protected abstract MessageFragment fragment();

	protected abstract int getContentViewId();

	protected abstract CommonTitleBar initCustomToolBar();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getContentViewId());
		sessionId = getIntent().getStringExtra("account");
		// initCustomToolBar runs after setContentView, so a subclass can look the bar up in its
		// layout. A missing "customization" extra simply adds no buttons.
		addOptionButtons(initCustomToolBar(), (SessionCustomization) getIntent().getSerializableExtra("customization"));
		showFragment();
	}

	/**
	 * 把定制项中的按钮放到标题栏上
	 */
	private void addOptionButtons(CommonTitleBar titleBar, SessionCustomization customization) {
		// A null bar, customization or button list adds nothing.
		if (titleBar == null || customization == null || customization.buttons == null) {
			return;
		}
		for (final SessionCustomization.OptionsButton button : customization.buttons) {
			TextView view = new TextView(this);
			// titleId is used as a string resource id.
			view.setText(button.titleId);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Reads the sessionId field when clicked, so the button acts on the session
					// current at click time.
					button.onClick(BaseMessageActivity.this, v, sessionId);
				}
			});
			titleBar.getSessionCustomizationLL().addView(view);
		}
	}

	/**
	 * 界面已在栈顶时(SINGLE_TOP)换成新的会话
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Without setIntent, later getIntent calls would still return the first session's extras.
		setIntent(intent);
		sessionId = intent.getStringExtra("account");
		CommonTitleBar titleBar = initCustomToolBar();
		if (titleBar != null) {
			// Removing the old buttons first stops a new session's buttons from piling up after
			// the previous ones.
			titleBar.getSessionCustomizationLL().removeAllViews();
		}
		addOptionButtons(titleBar, (SessionCustomization) intent.getSerializableExtra("customization"));
		showFragment();
	}

	private void showFragment() {
		MessageFragment fragment = fragment();
		// replace swaps out whatever fragment is in the container. commitAllowingStateLoss lets
		// the commit go through even after the state has been saved, such as a new intent arriving
		// in the background, at the cost of the change being lost if the activity is restored.
		getSupportFragmentManager().beginTransaction().replace(fragment.getContainerId(), fragment).commitAllowingStateLoss();
	}
}
