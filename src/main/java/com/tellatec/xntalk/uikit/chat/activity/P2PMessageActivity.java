/*
 * Runs the one-to-one chat screen on top of BaseMessageActivity, supplying the layout, the title
 * bar and a MessageFragment set to P2P, and keeping the title current. Between onCreate and
 * onDestroy it is registered with EventBus, the user info observable, the NIM custom notification
 * stream and the friend cache. Each source either refreshes the title or, for a friend-deletion
 * event, closes the screen. Typing notices for this session change the title only while the screen
 * is between onResume and onStop.
 */
package com.tellatec.xntalk.uikit.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.ta.utdid2.android.utils.StringUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.bean.event.DeleteFriendEvent;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.uikit.cache.FriendDataCache;
import com.tellatec.xntalk.uikit.chat.fragment.MessageFragment;
import com.tellatec.xntalk.uikit.session.SessionCustomization;
import com.tellatec.xntalk.uikit.userinfo.UserInfoHelper;
import com.tellatec.xntalk.uikit.userinfo.UserInfoObservable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class P2PMessageActivity extends BaseMessageActivity {

    /**
     * True from onResume until onStop, and showCommandMessage drops notifications while it is
     * false.
     */
    private boolean isResume = false;
    private String account = "";
    private CommonTitleBar commonTitleBar;


    /**
     * With SINGLE_TOP, an instance already on top receives onNewIntent instead of a new instance
     * being created.
     */
    public static void start(Context context, String contactId, String nickname, SessionCustomization customization) {
        Intent intent = new Intent();
        intent.putExtra("account", contactId);//接收方的imId
        intent.putExtra("nickname", nickname);
        intent.putExtra("customization", customization);
        intent.setClass(context, P2PMessageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // 调用startActivity启动会话窗口
        context.startActivity(intent);
    }

    /**
     * Same launch as above, but with an anchor message in place of a nickname. The extras reach
     * the fragment through fragment().
     */
    public static void start(Context context, String contactId, SessionCustomization customization, IMMessage anchor) {
        Intent intent = new Intent();
        intent.putExtra("account", contactId);//接收方的imId
        intent.putExtra("customization", customization);
        intent.putExtra("anchor", anchor);
        intent.setClass(context, P2PMessageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // 打开聊天窗口,有锚点消息
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onfinishActivity only fires while the
        // activity is alive.
        EventBus.getDefault().register(this);
        // requestBuddyInfo writes to commonTitleBar, which only initCustomToolBar assigns, so that
        // method must already have run by this point.
        requestBuddyInfo();
        registerObservers(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        requestBuddyInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing false detaches the listeners registered in onCreate. Without this they would
        // keep referencing the finished activity.
        registerObservers(false);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isResume = false;
    }

    private void requestBuddyInfo() {
        account = getIntent().getStringExtra("account");
        NIMClient.getService(FriendService.class).isNeedMessageNotify(account);
        commonTitleBar.setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
    }

    private UserInfoObservable.UserInfoObserver uinfoObserver;

    /**
     * One flag drives both registering and unregistering, so both paths act on the same set of
     * listeners.
     */
    private void registerObservers(boolean register) {
        if (register) {
            //注册用户信息变更监听器
            registerUserInfoObserver();
        } else {
            unregisterUserInfoObserver();
        }
        //注册/注销自定义通知的监听
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(commandObserver, register);
        FriendDataCache.getInstance().registerFriendDataChangedObserver(friendDataChangedObserver, register);
    }

    /**
     * Every callback recomputes the title for sessionId no matter which accounts changed, so any
     * friend or blacklist change triggers a refresh.
     */
    FriendDataCache.FriendDataChangedObserver friendDataChangedObserver = new FriendDataCache.FriendDataChangedObserver() {
        @Override
        public void onAddedOrUpdatedFriends(List<String> accounts) {
            setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
        }

        @Override
        public void onDeletedFriends(List<String> accounts) {
            setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
        }

        @Override
        public void onAddUserToBlackList(List<String> account) {
            setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
        }

        @Override
        public void onRemoveUserFromBlackList(List<String> account) {
            setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
        }
    };

    private void registerUserInfoObserver() {
        // Created once and reused, so the instance unregistered later is the same one that was
        // registered.
        if (uinfoObserver == null) {
            uinfoObserver = new UserInfoObservable.UserInfoObserver() {
                @Override
                public void onUserInfoChanged(List<String> accounts) {
                    // Only a change to this session's user reloads the title.
                    if (accounts.contains(sessionId)) {
                        requestBuddyInfo();
                    }
                }
            };
        }

        UserInfoHelper.registerObserver(uinfoObserver);
    }

    private void unregisterUserInfoObserver() {
        if (uinfoObserver != null) {
            UserInfoHelper.unregisterObserver(uinfoObserver);
        }
    }

    Observer<CustomNotification> commandObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification message) {
            // Ignores notifications that belong to another session or are not of P2P type.
            if (!sessionId.equals(message.getSessionId()) || message.getSessionType() != SessionTypeEnum.P2P) {
                return;
            }

            // Only content equal to the fixed typing text reaches showCommandMessage, and empty
            // content is rejected first.
            if (!StringUtils.isEmpty(message.getContent()) && message.getContent().equals("发送正在输入通知")) {
                showCommandMessage(message);
            }
        }
    };

    /**
     * Besides the typing text, content is parsed as JSON. For example, {"id":1} sets the typing
     * title and {"id":2} shows a toast with the raw text. fastjson's getIntValue gives 0 when id
     * is missing, which also leads to a toast, and any parse error is swallowed.
     */
    protected void showCommandMessage(CustomNotification message) {
        if (!isResume) {
            return;
        }

        String content = message.getContent();
        if ("发送正在输入通知".equals(content)) {
            // 正在输入
            setTitle("对方正在输入...");
            return;
        }
        try {
            JSONObject json = JSON.parseObject(content);
            int id = json.getIntValue("id");
            if (id == 1) {
                // 正在输入
                setTitle("对方正在输入...");
            } else {
                Toast.makeText(this, "command: " + content, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    protected MessageFragment fragment() {
        // Hands the launch extras to the fragment and adds type P2P. Both start methods put
        // extras, so the bundle is non-null when launched through them.
        Bundle arguments = getIntent().getExtras();
        arguments.putSerializable("type", SessionTypeEnum.P2P);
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
        // Assigns the field that requestBuddyInfo later writes the title into. It also hides the
        // right buttons and makes the left image finish the screen.
        commonTitleBar = (CommonTitleBar) findViewById(R.id.view_commonTitleBar);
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

    //成员被删除后离开聊天界面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onfinishActivity(DeleteFriendEvent event) {
        // Finishes only for a DeleteFriendEvent whose message is deleteFriend, and only when not
        // already finishing. ThreadMode.MAIN runs this on the main thread.
        if (event != null && event.getMessage().equals("deleteFriend") && !isFinishing()) {
            finish();
        }
    }
}
