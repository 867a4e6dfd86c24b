/*
 * Adapter for message search results in the built-in two-line list item: the sender and time go on
 * the first line and the message content on the second. The sender name comes from TeamDataCache
 * for team messages and from NimUserInfoCache otherwise. The list is kept by reference, so callers
 * change it in place and then notify the adapter.
 */
package com.tellatec.xntalk.uikit.team.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tellatec.xntalk.uikit.cache.NimUserInfoCache;
import com.tellatec.xntalk.uikit.cache.TeamDataCache;
import com.tellatec.xntalk.uikit.common.util.sys.TimeUtil;

import java.util.List;

/**
 * 聊天记录搜索结果：发送人与时间、消息内容
 */
public class SearchMessageAdapter extends BaseAdapter {

	private final Context context;
	private final List<IMMessage> messages;

	public SearchMessageAdapter(Context context, List<IMMessage> messages) {
		this.context = context;
		this.messages = messages;
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public IMMessage getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A new row is inflated only when none is recycled; recycled rows have both text views
			// overwritten below.
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
		}
		IMMessage message = getItem(position);
		// For team messages the session id is the team id, which the team cache uses to resolve
		// the member's display name.
		String from = message.getSessionType() == SessionTypeEnum.Team
				? TeamDataCache.getInstance().getDisplayNameWithoutMe(message.getSessionId(), message.getFromAccount(), false)
				: NimUserInfoCache.getInstance().getUserName(message.getFromAccount());
		((TextView) convertView.findViewById(android.R.id.text1)).setText(from + "  " + TimeUtil.getTimeShowString(message.getTime(), false));
		((TextView) convertView.findViewById(android.R.id.text2)).setText(message.getContent());
		// The time uses the full form, for example "昨天 09:05", because abbreviate is false.
		return convertView;
	}
}
