/*
 * Lists friend-related system messages from the NIM SDK and lets the user accept or decline
 * pending friend verification requests. initData reads up to LIMIT stored system messages
 * synchronously, keeps only AddFriend ones and refreshes the adapter; each row's state is worked
 * out at bind time from the event type, the SDK friend list and the in-memory declinedAccounts
 * set. ackAddFriend sends the answer and, on success, rebinds the rows so buttons and status
 * change.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.systemmsg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.AddFriendNotify;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.uikit.cache.NimUserInfoCache;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 好友申请等系统消息。好友验证请求可接受或拒绝；对方已是好友时显示"已同意"。
 */
public class SystemMessageActivity extends BaseNetworkActivity {

    /** 一次读取的系统消息条数 */
    private static final int LIMIT = 100;

    private CommonTitleBar commonTitleBar;
    private ListView listView;
    private View emptyView;
    private List<SystemMessage> messages = new ArrayList<SystemMessage>();
    /** 本次打开页面后拒绝过的账号 */
    private Set<String> declinedAccounts = new HashSet<String>();
    private MessageListAdapter adapter = new MessageListAdapter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);
        doInit(savedInstanceState);
    }

    @Override
    protected void initView() {
        commonTitleBar = (CommonTitleBar) findViewById(R.id.view_commonTitleBar);
        listView = (ListView) findViewById(R.id.lv_system_message);
        emptyView = findViewById(R.id.ll_system_message_empty);
        commonTitleBar.setLeftSideVisible(View.VISIBLE);
        commonTitleBar.setLeftClickFinish(this);
        commonTitleBar.setRightVisibility(false);
        commonTitleBar.setRightSearchVisibility(false);
        commonTitleBar.setTitle(getString(R.string.new_friend));
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        messages.clear();
        // Blocking query from offset 0, so only the first LIMIT messages are considered before
        // filtering; other message types are dropped.
        for (SystemMessage message : NIMClient.getService(SystemMessageService.class).querySystemMessagesBlock(0, LIMIT)) {
            if (message.getType() == SystemMessageType.AddFriend) {
                messages.add(message);
            }
        }
        emptyView.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * 接受或拒绝好友请求
     */
    private void ackAddFriend(final String account, final boolean agree) {
        NIMClient.getService(FriendService.class).ackAddFriendRequest(account, agree).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // Only declines are recorded here; an accepted request shows as accepted through
                // isMyFriend at the next bind.
                if (!agree) {
                    declinedAccounts.add(account);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code) {
                // On failure the row stays as it was, so the buttons remain for another try.
                ToastUtils.showToast(SystemMessageActivity.this, R.string.operation_failed);
            }

            @Override
            public void onException(Throwable exception) {
                ToastUtils.showToast(SystemMessageActivity.this, R.string.operation_failed);
            }
        });
    }

    private class MessageListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as id; ids are not stable across reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(SystemMessageActivity.this).inflate(R.layout.item_system_message, parent, false);
            }
            final SystemMessage message = messages.get(position);
            // Row state is keyed by sender account, so several messages from one account show the
            // same pending or answered state.
            final String account = message.getFromAccount();
            TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
            TextView tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            TextView tvStatus = (TextView) convertView.findViewById(R.id.tv_status);
            View btAccept = convertView.findViewById(R.id.bt_accept);
            View btDecline = convertView.findViewById(R.id.bt_decline);
            tvName.setText(NimUserInfoCache.getInstance().getUserDisplayName(account));

            // A missing or non-AddFriendNotify attachment leaves event null, which falls through
            // to the raw message content.
            AddFriendNotify notify = message.getAttachObject() instanceof AddFriendNotify ? (AddFriendNotify) message.getAttachObject() : null;
            AddFriendNotify.Event event = notify != null ? notify.getEvent() : null;
            // Only incoming verification requests can be answered; direct adds, agreements and
            // rejections are shown as text without buttons or status.
            boolean request = event == AddFriendNotify.Event.RECV_ADD_FRIEND_VERIFY_REQUEST;
            if (event == AddFriendNotify.Event.RECV_ADD_FRIEND_DIRECT) {
                tvContent.setText(R.string.add_friend_direct);
            } else if (event == AddFriendNotify.Event.RECV_AGREE_ADD_FRIEND) {
                tvContent.setText(R.string.add_friend_agreed);
            } else if (event == AddFriendNotify.Event.RECV_REJECT_ADD_FRIEND) {
                tvContent.setText(R.string.add_friend_rejected);
            } else {
                tvContent.setText(message.getContent());
            }

            boolean accepted = NIMClient.getService(FriendService.class).isMyFriend(account);
            boolean declined = declinedAccounts.contains(account);
            // Example: a request from a non-friend not yet declined is pending and shows both
            // buttons; after a decline it shows the declined status; once the sender is a friend
            // it shows accepted, even if also declined.
            boolean pending = request && !accepted && !declined;
            btAccept.setVisibility(pending ? View.VISIBLE : View.GONE);
            btDecline.setVisibility(pending ? View.VISIBLE : View.GONE);
            tvStatus.setVisibility(request && !pending ? View.VISIBLE : View.GONE);
            // The text is set even while the status view is hidden; being a friend wins over a
            // local decline.
            tvStatus.setText(accepted ? R.string.friend_request_accepted : R.string.friend_request_declined);
            // Listeners are rebound on every call because convertView is recycled across rows, so
            // a click answers the account of the row now shown.
            btAccept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ackAddFriend(account, true);
                }
            });
            btDecline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ackAddFriend(account, false);
                }
            });
            return convertView;
        }
    }
}
