/*
 * Shows one chat session as a message list above a text input. onActivityCreated reads the session
 * and an optional anchor from the arguments and registers for incoming messages and clear notices.
 * It then fills items with either the latest page of history or the messages around the anchor.
 * items is the single list the adapter draws from. History loads, sending, incoming messages and
 * clearing all change it and then refresh the adapter. While the fragment is resumed, the session
 * is marked as the one being chatted in.
 */
package com.tellatec.xntalk.uikit.chat.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.uikit.NimUIKit;
import com.tellatec.xntalk.uikit.cache.NimUserInfoCache;
import com.tellatec.xntalk.uikit.cache.SimpleCallback;
import com.tellatec.xntalk.uikit.cache.TeamDataCache;
import com.tellatec.xntalk.uikit.chat.helper.MessageListPanelHelper;
import com.tellatec.xntalk.uikit.common.util.sys.TimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 会话的消息列表与输入框：显示历史消息(有锚点时从锚点处显示)，发送文本，收到新消息时追加。
 * 参数：account 会话 id，type 会话类型，anchor 锚点消息(可无)
 */
public class MessageFragment extends Fragment {

	/**
	 * Page size for the latest-history pull and for the page above an anchor.
	 */
	private static final int HISTORY_LIMIT = 20;

	/**
	 * The fragment does not use this for its own layout; it only holds the value for the code that
	 * places the fragment.
	 */
	private int containerId;

	private String sessionId;
	private SessionTypeEnum sessionType;

	/**
	 * Ordered oldest to newest; a row's position is its index here.
	 */
	private final List<IMMessage> items = new ArrayList<IMMessage>();
	private MessageAdapter adapter;
	private ListView listView;
	private EditText input;

	public void setContainerId(int containerId) {
		this.containerId = containerId;
	}

	public int getContainerId() {
		return containerId;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout root = new LinearLayout(getActivity());
		root.setOrientation(LinearLayout.VERTICAL);

		listView = new ListView(getActivity());
		// NORMAL transcript mode scrolls to new rows only when the list is already at the bottom.
		// stackFromBottom keeps a short list against the input bar.
		listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
		listView.setStackFromBottom(true);
		// A height of 0 with weight 1 gives the list all the height the input bar leaves.
		root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

		LinearLayout inputBar = new LinearLayout(getActivity());
		inputBar.setOrientation(LinearLayout.HORIZONTAL);
		input = new EditText(getActivity());
		// Views with ids can have their state, such as typed text, saved and restored by Android.
		input.setId(R.id.message_input);
		inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		Button send = new Button(getActivity());
		send.setId(R.id.message_send);
		send.setText("发送");
		send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendText();
			}
		});
		inputBar.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		root.addView(inputBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return root;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The arguments must hold "account" and "type"; "anchor" may be absent.
		Bundle arguments = getArguments();
		sessionId = arguments.getString("account");
		sessionType = (SessionTypeEnum) arguments.getSerializable("type");
		IMMessage anchor = (IMMessage) arguments.getSerializable("anchor");

		adapter = new MessageAdapter();
		listView.setAdapter(adapter);
		// Rows may be drawn before the team members are known. The adapter therefore redraws when
		// the fetch returns, success or not, so senderName can use the member names.
		if (sessionType == SessionTypeEnum.Team) {
			// 发送者的群昵称：成员取到后刷新
			TeamDataCache.getInstance().fetchTeamMemberList(sessionId, new SimpleCallback<List<TeamMember>>() {
				@Override
				public void onResult(boolean success, List<TeamMember> result) {
					adapter.notifyDataSetChanged();
				}
			});
		}
		// Registered before any load starts; onDestroy removes the same two observers.
		registerObservers(true);
		if (anchor == null) {
			loadHistory();
		} else {
			loadFromAnchor(anchor);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// 正在看的会话，新消息不计未读
		NIMClient.getService(MsgService.class).setChattingAccount(sessionId, sessionType);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Clearing the chatting account while the screen is hidden lets new messages in this
		// session count as unread again.
		NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		registerObservers(false);
	}

	private void registerObservers(boolean register) {
		NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, register);
		MessageListPanelHelper.getInstance().registerObserver(clearObserver, register);
	}

	/**
	 * 最近的一页历史消息
	 */
	private void loadHistory() {
		IMMessage newest = MessageBuilder.createEmptyMessage(sessionId, sessionType, 0);
		NIMClient.getService(MsgService.class).pullMessageHistory(newest, HISTORY_LIMIT, true)
				.setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
					@Override
					public void onResult(int code, List<IMMessage> messages, Throwable exception) {
						// A null list, or a fragment that is no longer attached, drops the result.
						// code is not checked, so any non-null list is used.
						if (messages == null || !isAdded()) {
							return;
						}
						// Reversed before being put in front of items, so the page reads oldest to
						// newest above anything already listed, such as a message received while
						// the pull was running.
						List<IMMessage> older = new ArrayList<IMMessage>(messages);
						Collections.reverse(older);
						items.addAll(0, older);
						adapter.notifyDataSetChanged();
						// Scrolls to the last row, the newest message.
						listView.setSelection(items.size() - 1);
					}
				});
	}

	/**
	 * 锚点之前的一页、锚点、锚点之后的全部消息，并滚到锚点
	 */
	private void loadFromAnchor(final IMMessage anchor) {
		// Two queries run in sequence: first the page before the anchor, then everything after it.
		// The list is built only when both are back.
		final MsgService service = NIMClient.getService(MsgService.class);
		service.pullMessageHistory(anchor, HISTORY_LIMIT, true).setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
			@Override
			public void onResult(int code, List<IMMessage> messages, Throwable exception) {
				if (!isAdded()) {
					return;
				}
				// If the older pull returns nothing, the anchor and the newer messages still show,
				// with nothing above them.
				final List<IMMessage> older = messages == null ? new ArrayList<IMMessage>() : new ArrayList<IMMessage>(messages);
				Collections.reverse(older);
				// Integer.MAX_VALUE as the limit asks for every newer message rather than a page.
				service.queryMessageListExTime(anchor, 0, QueryDirectionEnum.QUERY_NEW, Integer.MAX_VALUE)
						.setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
							@Override
							public void onResult(int code, List<IMMessage> newer, Throwable exception) {
								if (!isAdded()) {
									return;
								}
								// items is replaced in one step, so the list goes straight to the
								// full window around the anchor.
								items.clear();
								items.addAll(older);
								items.add(anchor);
								if (newer != null) {
									for (IMMessage message : newer) {
										// Matching by uuid keeps the anchor from appearing twice
										// if the newer query returns it too.
										if (!message.getUuid().equals(anchor.getUuid())) {
											items.add(message);
										}
									}
								}
								adapter.notifyDataSetChanged();
								// The anchor comes right after the older messages, so its index
								// equals older.size(). For example, 20 older messages put the
								// anchor at row 20.
								listView.setSelection(older.size());
							}
						});
			}
		});
	}

	private void sendText() {
		String text = input.getText().toString();
		// Whitespace-only input is not sent; other text is sent untrimmed.
		if (TextUtils.isEmpty(text.trim())) {
			return;
		}
		IMMessage message = MessageBuilder.createTextMessage(sessionId, sessionType, text);
		// The message is listed before the send finishes. Rows read the status on every redraw, so
		// the notify in the callback shows whatever status the send left.
		items.add(message);
		adapter.notifyDataSetChanged();
		listView.setSelection(items.size() - 1);
		input.setText("");
		NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallbackWrapper<Void>() {
			@Override
			public void onResult(int code, Void result, Throwable exception) {
				// The send can complete after the fragment is detached.
				if (isAdded()) {
					adapter.notifyDataSetChanged();
				}
			}
		});
	}

	/**
	 * Batches can mix sessions. A message is appended only if it matches both the id and the type
	 * of this session and is not already listed by uuid.
	 */
	private final Observer<List<IMMessage>> incomingMessageObserver = new Observer<List<IMMessage>>() {
		@Override
		public void onEvent(List<IMMessage> messages) {
			boolean added = false;
			for (IMMessage message : messages) {
				if (sessionId.equals(message.getSessionId()) && sessionType == message.getSessionType() && !contains(message)) {
					items.add(message);
					added = true;
				}
			}
			// items grows even when the fragment is detached; the list redraws and scrolls only
			// while it is attached.
			if (added && isAdded()) {
				adapter.notifyDataSetChanged();
				listView.setSelection(items.size() - 1);
			}
		}
	};

	private final MessageListPanelHelper.LocalMessageObserver clearObserver = new MessageListPanelHelper.LocalMessageObserver() {
		@Override
		public void onClearMessages(String account) {
			// Matches on the account only, not the session type.
			if (sessionId.equals(account)) {
				items.clear();
				adapter.notifyDataSetChanged();
			}
		}
	};

	/**
	 * A linear scan by uuid. Listed items with a null uuid never match.
	 */
	private boolean contains(IMMessage message) {
		for (IMMessage item : items) {
			if (item.getUuid() != null && item.getUuid().equals(message.getUuid())) {
				return true;
			}
		}
		return false;
	}

	private String senderName(IMMessage message) {
		String account = message.getFromAccount();
		// Your own messages show as "我" in every session type.
		if (account != null && account.equals(NimUIKit.getAccount())) {
			return "我";
		}
		if (sessionType == SessionTypeEnum.Team) {
			return TeamDataCache.getInstance().getDisplayNameWithoutMe(sessionId, account, false);
		}
		return NimUserInfoCache.getInstance().getUserName(account);
	}

	/**
	 * 消息的显示文本：文本消息为内容，其他类型为类型说明
	 */
	private static String contentOf(IMMessage message) {
		// Image, audio, video and file messages show a bracketed label. Every other type, custom
		// attachments included, shows its text content, or "" when the content is null.
		MsgTypeEnum type = message.getMsgType();
		if (type == MsgTypeEnum.image) {
			return "[图片]";
		} else if (type == MsgTypeEnum.audio) {
			return "[语音]";
		} else if (type == MsgTypeEnum.video) {
			return "[视频]";
		} else if (type == MsgTypeEnum.file) {
			return "[文件]";
		}
		return message.getContent() == null ? "" : message.getContent();
	}

	private class MessageAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public IMMessage getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position serves as the id, so ids shift when rows are inserted at the front.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// simple_list_item_2 supplies text1 and text2; a recycled row is rebound rather
				// than inflated again.
				convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
			}
			IMMessage message = getItem(position);
			// The title joins the sender and the time with two spaces. A "发送中" or "发送失败" suffix is
			// added only for sending or failed messages.
			String title = senderName(message) + "  " + TimeUtil.getTimeShowString(message.getTime(), false);
			if (message.getStatus() == MsgStatusEnum.sending) {
				title += "  发送中";
			} else if (message.getStatus() == MsgStatusEnum.fail) {
				title += "  发送失败";
			}
			((TextView) convertView.findViewById(android.R.id.text1)).setText(title);
			((TextView) convertView.findViewById(android.R.id.text2)).setText(contentOf(message));
			return convertView;
		}
	}
}
