package com.tellatec.xntalk.uikit.chat.activity;

import android.content.Intent;
import android.os.Bundle;

import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.uikit.chat.fragment.MessageFragment;
import com.tellatec.xntalk.uikit.common.activity.TActionBarActivity;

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
		initCustomToolBar();
		showFragment();
	}

	/**
	 * 界面已在栈顶时(SINGLE_TOP)换成新的会话
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		sessionId = intent.getStringExtra("account");
		showFragment();
	}

	private void showFragment() {
		MessageFragment fragment = fragment();
		getSupportFragmentManager().beginTransaction().replace(fragment.getContainerId(), fragment).commitAllowingStateLoss();
	}
}
