/*
 * Opens a team chat screen. start packs the team id, the display name, a customization and an
 * optional anchor message into intent extras. fragment() hands those same extras to a
 * MessageFragment, with the session type set to Team. initCustomToolBar titles the screen from the
 * passed name, hides the right-side buttons and closes the screen from the left icon.
 */
package com.tellatec.xntalk.uikit.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.uikit.chat.fragment.MessageFragment;
import com.tellatec.xntalk.uikit.session.SessionCustomization;
import com.tellatec.xntalk.uikit.userinfo.UserInfoHelper;

/**
 * 群聊界面，标题为群名称
 */
public class TeamMessageActivity extends BaseMessageActivity {

	public static void start(Context context, String tid, String teamName, SessionCustomization customization, IMMessage anchor) {
		Intent intent = new Intent();
		intent.putExtra("account", tid);
		intent.putExtra("nickname", teamName);
		intent.putExtra("customization", customization);
		intent.putExtra("anchor", anchor);
		intent.setClass(context, TeamMessageActivity.class);
		// SINGLE_TOP reuses the instance already on top of the stack instead of stacking a second
		// copy of the same chat.
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		context.startActivity(intent);
	}

	@Override
	protected MessageFragment fragment() {
		Bundle arguments = getIntent().getExtras();
		// MessageFragment reads "type" from its arguments to pick the session type. start does not
		// put it in the intent, so it is added to the copied extras here before they become the
		// fragment's arguments.
		arguments.putSerializable("type", SessionTypeEnum.Team);
		MessageFragment fragment = new MessageFragment();
		fragment.setArguments(arguments);
		fragment.setContainerId(R.id.message_fragment_container);
		return fragment;
	}

	@Override
	protected int getContentViewId() {
		return R.layout.nim_message_activity;
	}

	@Override
	protected CommonTitleBar initCustomToolBar() {
		CommonTitleBar commonTitleBar = (CommonTitleBar) findViewById(R.id.view_commonTitleBar);
		String name = getIntent().getStringExtra("nickname");
		// A missing or empty nickname extra falls back to a title looked up for this team session.
		commonTitleBar.setTitle(TextUtils.isEmpty(name) ? UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.Team) : name);
		commonTitleBar.setRightSearchVisibility(false);
		commonTitleBar.setRightVisibility(false);
		commonTitleBar.setLeftImageListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		return commonTitleBar;
	}
}
