package com.tellatec.xntalk.tab.tab_chat.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.ClientType;
import com.netease.nimlib.sdk.auth.OnlineClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;
import com.netease.nimlib.sdk.friend.model.AddFriendNotify;
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;
import com.ta.utdid2.android.utils.StringUtils;
import com.tellatec.api.domain.xntalk.ApplicationInstallBean;
import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.api.enumeration.ApplicationTypeEnum;
import com.tellatec.api.response.xntalk.UnionGetByImIdResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.app.NetBroadcastReceiver;
import com.tellatec.xntalk.base.BaseNetworkFragment;
import com.tellatec.xntalk.bean.RecentContactExt;
import com.tellatec.xntalk.interfaces.BackHandledInterface;
import com.tellatec.xntalk.support.db.TenantTask;
import com.tellatec.xntalk.support.receiver.CustomNotificationCache;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.ExpendPoint;
import com.tellatec.xntalk.support.widget.MyGridView;
import com.tellatec.xntalk.support.widget.wheel.ListViewForScrollView;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_chat.activity.appmessage.AppReceiveMessageActivity;
import com.tellatec.xntalk.tab.tab_chat.activity.systemmsg.SystemMessageActivity;
import com.tellatec.xntalk.tab.tab_chat.adapter.MessageAdapter;
import com.tellatec.xntalk.tab.tab_chat.entity.SystemMsgEntity;
import com.tellatec.xntalk.tab.tab_work.activity.yundisk.YunDiskActivity;
import com.tellatec.xntalk.tab.tab_work.adapter.NewMicroApplicationAdapter;
import com.tellatec.xntalk.uikit.cache.TeamDataCache;
import com.tellatec.xntalk.uikit.chat.extension.FoundationMessageAttachment;
import com.tellatec.xntalk.uikit.chat.extension.SystemTenantAttachment;
import com.tellatec.xntalk.uikit.chat.extension.UnionPushMessageAttachment;
import com.tellatec.xntalk.uikit.chat.helper.MessageListPanelHelper;
import com.tellatec.xntalk.uikit.common.observe.ObserverManager;
import com.tellatec.xntalk.uikit.common.ui.dialog.CustomAlertDialog;
import com.tellatec.xntalk.uikit.common.util.sys.ScreenUtil;
import com.tellatec.xntalk.uikit.session.SessionHelper;
import com.tellatec.xntalk.uikit.userinfo.UserInfoHelper;
import com.tellatec.xntalk.uikit.userinfo.UserInfoObservable;
import com.tellatec.xntalk.utils.BackHandlerHelper;
import com.tellatec.xntalk.utils.CommonItentUtil;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.RecentlySmallProgramUtil;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.ZhenDanUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 聊天页：最近会话列表、最近使用的小程序和其他端登录状态
 */
public class ChatFragment extends BaseNetworkFragment implements NetBroadcastReceiver.NetEvevt, BackHandledInterface {


    public static final String CLEAR_SYS_MSG = "com.tellatec.clearSysMsg";

    /**
     * 会话列表布局id
     */
    private static final int LAYOUT_ID = R.layout.fragment_main_chat;

    @Bind(R.id.lv_chat_messages)//会话列表
            ListViewForScrollView lvChatMessages;

    @Bind(R.id.tv_chat_message_list_empty_hint)//当会话列表为空显示的文字
            TextView tvChatMessageListEmptyHint;

    @Bind(R.id.rl_chat_empty)//会话列表为空
            RelativeLayout rlChatEmpty;

    @Bind(R.id.view_commonTitleBar)//标题
            CommonTitleBar viewCommonTitleBar;

    @Bind(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @Bind(R.id.my_gv)
    MyGridView myGv;

    @Bind(R.id.iv_chat_empty)
    ImageView ivChatEmpty;

    @Bind(R.id.tv_login_device)
    TextView tv_login_device;

    @Bind(R.id.tv_no_small_program)
    TextView tvNoSmallProgram;

    @Bind(R.id.login_other)
    RelativeLayout rlLoginOther;

    @Bind(R.id.network_state)
    RelativeLayout network_state;

    @Bind(R.id.chat_sv)
    ScrollView sv;
    @Bind(R.id.expend_point)
    ExpendPoint expendPoint;
    public static ChatFragment chatFragment = null;
    private BroadcastReceiver receiver;
    private List<Tenant> tenantList;

    public static ChatFragment getInstance() {
        return chatFragment;
    }

    private View view;

    private UserInfoObservable.UserInfoObserver userInfoObserver;

    private Observer<SystemMessage> systemMessageObserver;

    private Observer<List<OnlineClient>> otherClientsObserver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatFragment = this;
        registerObservers(true);
        registerSystemMessageObservers(true);
        doIntentFilter();//监听自定义通知
        IntentFilter intentFilter = new IntentFilter(CLEAR_SYS_MSG);
        receiver = new ClearSysMsgBroadcast();
        getActivity().registerReceiver(receiver, intentFilter);
        NetBroadcastReceiver.setNetEvevt(this);
    }

    private BroadcastReceiver customNotificationReceiver;

    /**
     * 注册自定义通知的接收器
     */
    private void doIntentFilter() {
        customNotificationReceiver = new com.tellatec.xntalk.support.receiver.CustomNotificationReceiver();
        getActivity().registerReceiver(customNotificationReceiver, new IntentFilter(getActivity().getPackageName() + ".ACTION.RECEIVE_CUSTOM_NOTIFICATION"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_main_chat, null);
        ButterKnife.bind(this, view);
        doInit(savedInstanceState);//初始化各类控件内容 绑定适配器等
        return view;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        messageAdapter = new MessageAdapter(getActivity(), systemMessageObjList, recentContactObjList);
        lvChatMessages.setAdapter(messageAdapter);
    }

    private MessageAdapter messageAdapter = null;

    /**
     * ************************* 消息收发处理 **********************************
     */

    /**
     * 注册/注销会话、消息、好友、群及用户信息的观察者
     */
    private void registerObservers(boolean register) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeRecentContact(messageObserver, register);
        service.observeReceiveMessage(incomingMessageObserver, register);
        service.observeRecentContactDeleted(deleteObserver, register);
        FriendServiceObserve friendServiceObserve = NIMClient.getService(FriendServiceObserve.class);
        friendServiceObserve.observeFriendChangedNotify(friendChangedNotifyObserver, register);
        registerTeamUpdateObserver(register);
        registerTeamMemberUpdateObserver(register);
        if (register) {
            // 注册用户信息变化通知
            registerUserInfoObserver();
        } else {
            unregisterUserInfoObserver();
        }
    }

    /**
     * 注册群信息更新观察者
     *
     * @param register 是否注册
     */
    private void registerTeamUpdateObserver(boolean register) {
        if (register) {
            TeamDataCache.getInstance().registerTeamDataChangedObserver(teamDataChangedObserver);
        } else {
            TeamDataCache.getInstance().unregisterTeamDataChangedObserver(teamDataChangedObserver);
        }
    }

    /**
     * 注册群成员信息更新观察者
     *
     * @param register 是否注册
     */
    private void registerTeamMemberUpdateObserver(boolean register) {
        if (register) {
            TeamDataCache.getInstance().registerTeamMemberDataChangedObserver(teamMemberDataChangedObserver);
        } else {
            TeamDataCache.getInstance().unregisterTeamMemberDataChangedObserver(teamMemberDataChangedObserver);
        }
    }

    /**
     * 注册或注销系统消息接收观察者
     */
    private void registerSystemMessageObservers(boolean register) {
        if (systemMessageObserver == null) systemMessageObserver = new Observer<SystemMessage>() {
            @Override
            public void onEvent(SystemMessage message) {
                if (message.getType() == SystemMessageType.AddFriend && message != null) {
                    AddFriendNotify attachData = (AddFriendNotify) message.getAttachObject();
                    if (attachData != null) {
                        if (attachData.getEvent() == AddFriendNotify.Event.RECV_ADD_FRIEND_DIRECT) {
                        } else if (attachData.getEvent() == AddFriendNotify.Event.RECV_AGREE_ADD_FRIEND) {
                        } else if (attachData.getEvent() == AddFriendNotify.Event.RECV_REJECT_ADD_FRIEND) {
                        } else if (attachData.getEvent() == AddFriendNotify.Event.RECV_ADD_FRIEND_VERIFY_REQUEST) {
                        }
                        /**
                         * 查询好友申请未读数
                         */
                        List<SystemMessageType> systemMessageTypes = new ArrayList<>();
                        systemMessageTypes.add(SystemMessageType.AddFriend);
                        int unread = NIMClient.getService(SystemMessageService.class).querySystemMessageUnreadCountByType(systemMessageTypes);
                        if (unread > 0) {
                            addFriendUnReadCount = unread;
                        } else {
                            addFriendUnReadCount = 1;
                        }
                        SystemMsgEntity systemMsgEntity = new SystemMsgEntity();
                        systemMsgEntity.setSystemMessage(message);
                        systemMsgEntity.setTag(0L);
                        systemMsgEntity.setUnresad(addFriendUnReadCount);
                        systemMessageObjList.clear();
                        systemMessageObjList.add(systemMsgEntity);
                        refreshMessages(true);
                    }
                }
            }
        };
        NIMClient.getService(SystemMessageObserver.class).observeReceiveSystemMsg(systemMessageObserver, register);
    }

    /**
     * 注册用户信息变更的观察者
     */
    private void registerUserInfoObserver() {
        if (userInfoObserver == null) {
            userInfoObserver = new UserInfoObservable.UserInfoObserver() {
                @Override
                public void onUserInfoChanged(List<String> accounts) {
                    refreshMessages(false);
                }
            };
        }
        UserInfoHelper.registerObserver(userInfoObserver);
    }

    /**
     * 注销用户信息变更的观察者
     */
    private void unregisterUserInfoObserver() {
        if (userInfoObserver != null) {
            UserInfoHelper.unregisterObserver(userInfoObserver);
        }
    }

    /***
     * 标签类消息通知接口
     ***/
    List<String> tagSessionIds=new ArrayList<>();
    Observer<List<IMMessage>> incomingMessageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            if (messages != null && !messages.isEmpty()) {
                for(IMMessage imMessage:messages){
                    if(imMessage.getRemoteExtension()!=null &&!imMessage.isRemoteRead()&&imMessage.getRemoteExtension().get("type")!=null &&imMessage.getRemoteExtension().get("type").equals("@")&&imMessage.getMemberPushOption()!=null &&imMessage.getMemberPushOption().getForcePushList()!=null){
                        String imId= SharedPreferenceUtils.getValue(getActivity(),"imId","");
                        if(imMessage.getMemberPushOption().getForcePushList().contains(imId)){
                            if(!tagSessionIds.contains(imMessage.getSessionId())){
                                tagSessionIds.add(imMessage.getSessionId());
                            }
                        }

                    }
                }
            }
        }
    };
    /***
     * 会话接口*
     */
    Observer<List<RecentContact>> messageObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> messages) {
            if (messages == null || messages.size() == 0) {
                return;
            }
            int index;
            for (RecentContact msg : messages) {
                index = -1;
                for (int i = 0; i < recentContactList.size(); i++) {
                    if (msg.getContactId().equals(recentContactList.get(i).getContactId())
                            && msg.getSessionType() == (recentContactList.get(i).getSessionType())) {
                        index = i;
                        break;
                    }
                }
                if (index >= 0) {
                    recentContactList.remove(index);
                    recentContactObjList.remove(index);
                }
                if(tagSessionIds.contains(msg.getContactId())){
                    msg.setTag(2L);
                }
                if (!TextUtils.isEmpty(msg.getContent()) && msg.getMsgType() != null && msg.getTime() != 0) {
                    recentContactList.add(msg);
                    recentContactObjList.add(msg);
                }
            }
            refreshMessages(true);
        }
    };
    /**
     * 删除会话的回调
     */
    Observer<RecentContact> deleteObserver = new Observer<RecentContact>() {
        @Override
        public void onEvent(RecentContact recentContact) {
            if (recentContact != null && recentContactList != null) {
                Iterator iterator = recentContactList.iterator();
                RecentContact item;
                do {
                    if (!iterator.hasNext()) {
                        return;
                    }

                    item = (RecentContact) iterator.next();
                } while (!TextUtils.equals(item.getContactId(), recentContact.getContactId())
                        || item.getSessionType() != recentContact.getSessionType());
                NIMClient.getService(MsgService.class).deleteRecentContact(item);
                recentContactList.remove(item);
                recentContactObjList.remove(item);
                if (recentContact.getUnreadCount() > 0) {
                    refreshMessages(true);
                } else {
                    refreshMessages(false);
                }
            } else {
                recentContactList.clear();
                recentContactObjList.clear();
                refreshMessages(true);
            }
        }
    };
    /***
     * 好友
     **/
    Observer<FriendChangedNotify> friendChangedNotifyObserver = new Observer<FriendChangedNotify>() {
        @Override
        public void onEvent(FriendChangedNotify friendChangedNotify) {
            List<String> account = friendChangedNotify.getDeletedFriends();
            if (account != null && account.size() > 0) {
                for (String s : account) {
                    for (RecentContact item : recentContactList) {
                        if (TextUtils.equals(item.getContactId(), s) && item.getSessionType() == SessionTypeEnum.P2P) {
                            NIMClient.getService(MsgService.class).deleteRecentContact(item);
                            recentContactList.remove(item);
                            recentContactObjList.remove(item);
                            refreshMessages(true);
                            break;
                        }
                    }
                }
            }

        }
    };
    /**
     * ********************** 收消息，处理状态变化 ************************
     */
    private int unreadNum = 0;
    float containerHeight = ScreenUtil.dip2px(60);
    float listHeight = ScreenUtil.dip2px(150);

    private void doInit(final Bundle savedInstanceState) {
        initView();
        initData();
        bindEvent();
    }

    private void initView() {//设置标题栏及下拉刷新
        viewCommonTitleBar.setRightVisibility(true);
        if (!StringUtils.isEmpty(SharedPreferenceUtils.getValue(getActivity(), "unread_num", ""))) {

            if (SharedPreferenceUtils.getValue(getActivity(), "unread_num", "").equals("0")) {
                viewCommonTitleBar.setTitle(getString(R.string.app_name));
            } else {
                viewCommonTitleBar.setTitle(getString(R.string.app_name) + "(" + SharedPreferenceUtils.getValue(getActivity(), "unread_num", "") + ")");
            }
        } else {
            viewCommonTitleBar.setTitle(getString(R.string.app_name));
        }


        smartRefreshLayout.setDragRate(0.9f);
        smartRefreshLayout.setReboundDuration(300);
        smartRefreshLayout.setHeaderMaxDragRate(2f);


        smartRefreshLayout.setOnMultiPurposeListener(onMultiPurposeListener);

    }


    private int offsetOld = 0;
    boolean isHeaderFinish = false;
    OnMultiPurposeListener onMultiPurposeListener = new OnMultiPurposeListener() {


        @Override
        public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
            if (!isAdded()) {
                return;
            }
            if (offset - offsetOld > 0) {//下拉时显示指示点
                expendPoint.setVisibility(View.VISIBLE);
                float percentPoint = Math.abs(offset) / containerHeight;
                int moreOffset = Math.abs(offset) - (int) containerHeight;
                if (percentPoint <= 1) {
                    expendPoint.setPercent(percentPoint);
                    expendPoint.setTranslationY(-Math.abs(offset) / 2 + expendPoint.getHeight() / 2);
                } else {
                    float subPercent = moreOffset / (listHeight - containerHeight);
                    expendPoint.setTranslationY(-(int) containerHeight / 2 + expendPoint.getHeight() / 2 + (int) containerHeight * subPercent / 2);
                    expendPoint.setPercent(1f);
                    float alpha = 1f - subPercent * 2;
                    expendPoint.setAlpha(Math.max(alpha, 0));
                }


                if (Math.abs(offset) >= listHeight) {
                    expendPoint.setVisibility(View.GONE);
                }
                if (percent < .4) {
                    smartRefreshLayout.finishRefresh();
                    offsetOld = 0;
                }

            } else {//回弹时结束刷新
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                    offsetOld = 0;
                }
            }

            offsetOld = offset;


        }

        @Override
        public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
            if (percent == 1) {
                //震动反馈
                Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(200);
            }
        }

        @Override
        public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {
            KLog.e("====>onHeaderStartAnimator  " + headerHeight + "  " + extendHeight);
        }

        @Override
        public void onHeaderFinish(RefreshHeader header, boolean success) {
            isHeaderFinish = success;
        }

        @Override
        public void onFooterPulling(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {

        }

        @Override
        public void onFooterReleasing(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {

        }

        @Override
        public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

        }

        @Override
        public void onFooterFinish(RefreshFooter footer, boolean success) {

        }

        @Override
        public void onLoadmore(RefreshLayout refreshlayout) {

        }

        @Override
        public void onRefresh(RefreshLayout refreshlayout) {

        }

        @Override
        public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

        }
    };


    public void initData() {
        initRecentlySmallProgram();//初始化最近使用

    }

    private void bindEvent() {

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

            }
        });
        lvChatMessages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // 点击当前的item
                if (isHeaderFinish) {
                    isHeaderFinish = false;
                    return;
                }
                Object obj = parent.getItemAtPosition(position);
                if (obj instanceof RecentContact) {
                    final RecentContact recentContact = (RecentContact) obj;
                    switch (recentContact.getSessionType()) {
                        case Team:
                            if(tagSessionIds.contains(recentContact.getContactId())){
                                tagSessionIds.remove(recentContact.getContactId());
                            }
                            String teamNickName = getString(R.string.discussion_group);
                            SessionHelper.startTeamSession(getActivity(), recentContact.getContactId(), teamNickName);
                            return;
                        case P2P:
                            if (recentContact.getMsgType() == MsgTypeEnum.custom) {
                                if (recentContact.getAttachment() instanceof SystemTenantAttachment || recentContact.getAttachment() instanceof FoundationMessageAttachment || recentContact.getAttachment() instanceof UnionPushMessageAttachment) {//处理应用推送的新消息
                                    String tenantName = recentContact.getFromNick();//获取组织名称
                                    GlobalContext.getInstance().setTenantName(tenantName);
                                    NIMClient.getService(MsgService.class).setChattingAccount(recentContact.getContactId(), recentContact.getSessionType());
                                    mIntent = new Intent(getActivity(), AppReceiveMessageActivity.class);
                                    mIntent.putExtra("tenantName", tenantName);
                                    tenantList = TenantTask.getInstance().getList();
                                    if (tenantList != null && tenantList.size() > 0) {
                                        for (Tenant tenant : tenantList
                                                ) {
                                            if (recentContact.getFromAccount().equals("" + tenant.getId()) || recentContact.getFromAccount().equals("" + tenant.getImId())) {
                                                mIntent.putExtra("tenant", tenant);
                                                mIntent.putExtra("tenantId", tenant.getId());
                                                getActivity().startActivity(mIntent);
                                            }
                                        }
                                    }
                                    return;
                                } else {//其他自定义消息按点对点聊天处理
                                    appService.getUnionByImId(recentContact.getContactId(), new ActionCallbackListener<UnionGetByImIdResponse>() {
                                        @Override
                                        public void onSuccess(UnionGetByImIdResponse data) {
                                            SessionHelper.startP2PSession(getActivity(), recentContact.getContactId(), data.getUnion().getId(), "");
                                        }

                                        @Override
                                        public void onFailure(String errorCode, String message) {
                                            if (isAdded()) {
                                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });

                                }
                            } else {
                                appService.getUnionByImId(recentContact.getContactId(), new ActionCallbackListener<UnionGetByImIdResponse>() {
                                    @Override
                                    public void onSuccess(UnionGetByImIdResponse data) {
                                        SessionHelper.startP2PSession(getActivity(), recentContact.getContactId(), data.getUnion().getId(), "");
                                    }

                                    @Override
                                    public void onFailure(String errorCode, String message) {
                                        if (isAdded()) {
                                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            }
                            break;
                        default:
                            break;
                    }
                } else if (obj instanceof SystemMsgEntity) {
                    mIntent = new Intent(getActivity(), SystemMessageActivity.class);
                    GlobalContext.getInstance().setActivity(getActivity());
                    //清除好友申请未读数后进入系统消息页
                    List<SystemMessageType> systemMessageTypes = new ArrayList<>();
                    systemMessageTypes.add(SystemMessageType.AddFriend);
                    NIMClient.getService(SystemMessageService.class).resetSystemMessageUnreadCountByType(systemMessageTypes);
                    startActivity(mIntent);
                }
            }

        });
        lvChatMessages.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (isHeaderFinish) {
                    isHeaderFinish = false;
                    return true;
                }
                showLongClickMenu2(parent.getAdapter().getItem(position));
                return true;
            }
        });
        //其他端登录状态
        otherClientsObserver = new Observer<List<OnlineClient>>() {
            @Override
            public void onEvent(List<OnlineClient> onlineClients) {
                if (!isAdded()) {
                    return;
                }
                rlLoginOther.setVisibility(View.GONE);
                if (onlineClients != null && onlineClients.size() > 0) {
                    for (OnlineClient onlineClient : onlineClients) {//在线
                        if (onlineClient.getClientType() == ClientType.Web) {


                            rlLoginOther.setVisibility(View.VISIBLE);
                            if (onlineClient.getOs() != null && onlineClient.getOs().toLowerCase().contains("win") && !onlineClient.getOs().toLowerCase().contains("darwin")) {
                                rlLoginOther.findViewById(R.id.imgWin).setVisibility(View.VISIBLE);
                                rlLoginOther.findViewById(R.id.imgMac).setVisibility(View.GONE);
                                tv_login_device.setText("Windows " + GlobalContext.getInstance().getString(R.string.app_name) + GlobalContext.getInstance().getString(R.string.app_has_login));
                            } else {
                                tv_login_device.setText("Mac " + GlobalContext.getInstance().getString(R.string.app_name) + GlobalContext.getInstance().getString(R.string.app_has_login));
                                rlLoginOther.findViewById(R.id.imgWin).setVisibility(View.GONE);
                                rlLoginOther.findViewById(R.id.imgMac).setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        };
        NIMClient.getService(AuthServiceObserver.class).observeOtherClients(otherClientsObserver, true);

    }


    /***
     * 最新联系人集合
     ***/
    private List<RecentContact> recentContactList = new ArrayList<RecentContact>();
    private Intent mIntent = null;
    /***
     * 会话
     */
    private ArrayList<Object> recentContactObjList = new ArrayList<Object>();
    /***
     * 系统消息
     */
    private ArrayList<Object> systemMessageObjList = new ArrayList<Object>();

    /**
     * 获取未读的系统消息
     */
    private void getSystemMsg() {
        List<SystemMessageType> systemMessageTypes = new ArrayList<>();
        systemMessageTypes.add(SystemMessageType.AddFriend);
        int unread = NIMClient.getService(SystemMessageService.class).querySystemMessageUnreadCountByType(systemMessageTypes);
        List<SystemMessage> systemMessages = NIMClient.getService(SystemMessageService.class).querySystemMessagesBlock(0, 10);
        if (systemMessages != null && systemMessages.size() > 0) {
            SystemMessage systemMessage = systemMessages.get(0);
            SystemMsgEntity systemMsgEntity = new SystemMsgEntity();
            systemMsgEntity.setSystemMessage(systemMessage);
            systemMsgEntity.setTag(0L);
            systemMsgEntity.setUnresad(unread);
            systemMessageObjList.clear();
            systemMessageObjList.add(systemMsgEntity);
        }
    }


    // 好友申请未读数
    private int addFriendUnReadCount = 0;

    @Override
    public void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).setChattingAccount("all", SessionTypeEnum.None);
        getSystemMsg();
        // 查询最近联系人列表数据
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> recents, Throwable e) {
                        // recents参数即为最近联系人列表（最近会话列表）
                        if (recents == null) {
                            return;
                        }
                        switch (code) {
                            case 408:
                                UIUtil.dismissDlg();
                                lvChatMessages.setVisibility(View.GONE);
                                rlChatEmpty.setVisibility(View.VISIBLE);
                                //显示超时
                                tvChatMessageListEmptyHint.setText(getString(R.string.time_out));
                                break;
                            case 1000:
                                //显示错误
                                UIUtil.dismissDlg();
                                lvChatMessages.setVisibility(View.GONE);
                                rlChatEmpty.setVisibility(View.VISIBLE);
                                tvChatMessageListEmptyHint.setText(getString(R.string.local_operation_exception));
                                break;
                            default:
                                recentContactList = recents;
                                /**
                                 * 添加标签
                                 */
                                for(RecentContact recentContact :recentContactList){
                                    if(tagSessionIds.contains(recentContact.getContactId())){
                                        recentContact.setTag(2L);
                                    }
                                }
                                recentContactObjList.clear();
                                recentContactObjList.addAll(recentContactList);
                                refreshMessages(true);
                                break;

                        }
                    }
                });
        messageAdapter.initData(systemMessageObjList, recentContactObjList);
        messageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(
                MsgService.MSG_CHATTING_ACCOUNT_NONE,
                SessionTypeEnum.None);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        registerObservers(false);
        registerSystemMessageObservers(false);
        getActivity().unregisterReceiver(receiver);
        getActivity().unregisterReceiver(customNotificationReceiver);
    }

    public class ClearSysMsgBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (systemMessageObjList != null) {
                systemMessageObjList.clear();
            }
        }
    }


    public static final int COLOR = 0xb0000000;


    TeamDataCache.TeamDataChangedObserver teamDataChangedObserver = new TeamDataCache.TeamDataChangedObserver() {
        @Override
        public void onUpdateTeams(List<Team> teams) {
            if (isAdded()) {
                messageAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onRemoveTeam(Team team) {

        }
    };


    TeamDataCache.TeamMemberDataChangedObserver teamMemberDataChangedObserver = new TeamDataCache.TeamMemberDataChangedObserver() {
        @Override
        public void onUpdateTeamMember(List<TeamMember> members) {
            if (isAdded()) {
                messageAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onRemoveTeamMember(TeamMember member) {

        }
    };


    private void refreshMessages(boolean unreadChanged) {

        if (unreadChanged) {
            showUnReadMessageCount();
        }
        UIUtil.dismissDlg();
        if (!isAdded()) {
            return;
        }
        if (recentContactList.size() == 0 && systemMessageObjList.size() == 0) {
            lvChatMessages.setVisibility(View.GONE);
            rlChatEmpty.setVisibility(View.VISIBLE);
            tvChatMessageListEmptyHint.setText(getString(R.string.no_data));
        } else {
            lvChatMessages.setVisibility(View.VISIBLE);
            rlChatEmpty.setVisibility(View.GONE);
            messageAdapter.initData(systemMessageObjList, recentContactObjList);
            messageAdapter.notifyDataSetChanged();
        }


    }

    private void showUnReadMessageCount() {
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> recentContactList, Throwable e) {
                        if (recentContactList == null) {
                            return;
                        }

                        List<SystemMessageType> systemMessageTypes = new ArrayList<>();
                        systemMessageTypes.add(SystemMessageType.AddFriend);
                        int unread = NIMClient.getService(SystemMessageService.class).querySystemMessageUnreadCountByType(systemMessageTypes);
                        unreadNum = NIMClient.getService(MsgService.class).getTotalUnreadCount() + unread;

                        // 免打扰的会话不计入未读数
                        for (RecentContact recentContact : recentContactList) {

                            if (recentContact.getSessionType() == SessionTypeEnum.P2P) {
                                if (!NIMClient.getService(FriendService.class).isNeedMessageNotify(recentContact.getContactId())) {
                                    unreadNum -= recentContact.getUnreadCount();
                                }
                            } else if (recentContact.getSessionType() == SessionTypeEnum.Team) {
                                Team team = TeamDataCache.getInstance().getTeamById(recentContact.getContactId());
                                if (team != null && team.mute()) {
                                    unreadNum -= recentContact.getUnreadCount();
                                }

                            }

                        }
                        ObserverManager.getInstance().notifyObserver(unreadNum + "");
                        SharedPreferenceUtils.putValue(GlobalContext.appContext, "unread_num", unreadNum + "");
                        setTitleBarNum(unreadNum);
                    }
                });
    }


    private void showLongClickMenu(final Object object) {
        //定制化长按菜单
        String titleStr = "";
        if (object instanceof RecentContact) {
            RecentContact recent = (RecentContact) object;
            titleStr = UserInfoHelper.getUserTitleName(recent.getContactId(), recent.getSessionType());
        } else if (object instanceof SystemMsgEntity) {
            titleStr = getActivity().getResources().getString(R.string.add_friend);
        }

        final CustomAlertDialog alertDialog = new CustomAlertDialog(getActivity());
        alertDialog.setTitle(titleStr);


        // 删除列表
        String title = getString(R.string.main_msg_list_delete_chatting);
        alertDialog.addItem(title, new CustomAlertDialog.onSeparateItemClickListener() {

            @Override
            public void onClick() {
                if (object instanceof RecentContact) {
                    final RecentContact recent = (RecentContact) object;
                    NIMClient.getService(MsgService.class).deleteRecentContact(recent);
                    recentContactList.remove(recent);
                    recentContactObjList.remove(recent);
                    if (recent.getUnreadCount() > 0) {
                        refreshMessages(true);
                    } else {
                        refreshMessages(false);
                    }
                } else if (object instanceof SystemMsgEntity) {
                    /**
                     * 更改系统未读消息为0 删除系统未读消息 修改显示方式
                     */
                    List<SystemMessageType> types = new ArrayList<>();
                    types.add(SystemMessageType.AddFriend);
                    NIMClient.getService(SystemMessageService.class).resetSystemMessageUnreadCount();
                    NIMClient.getService(SystemMessageService.class).clearSystemMessagesByType(types);
                    SystemMsgEntity systemMsg = (SystemMsgEntity) object;
                    systemMessageObjList.remove(systemMsg);
                    if (systemMsg.getUnresad() > 0) {
                        refreshMessages(true);
                    } else {
                        refreshMessages(false);
                    }
                }
            }
        });

        alertDialog.show();
    }


    private void showLongClickMenu2(final Object object) {
        //定制化长按菜单

        final CustomAlertDialog alertDialog = new CustomAlertDialog(getActivity());
        if (object instanceof RecentContact) {
            final RecentContact recent = (RecentContact) object;
            if (recent.getUnreadCount() > 0) {
                // 设为已读
                String title = getString(R.string.main_msg_list_mark_readed);
                alertDialog.addItem(title, new CustomAlertDialog.onSeparateItemClickListener() {

                    @Override
                    public void onClick() {
                        NIMClient.getService(MsgService.class).clearUnreadCount(recent.getContactId(), recent.getSessionType());
                        refreshMessages(true);
                    }
                });
            }
        } else if (object instanceof SystemMsgEntity) {
        }

        if (object instanceof RecentContact) {
            // 置顶
            final RecentContact recent = (RecentContact) object;
            String title = null;
            if (RecentContactExt.getSessionTop(recent)) {
                title = getString(R.string.main_msg_list_clear_sticky_on_top);
            } else {
                title = getString(R.string.main_msg_list_sticky_on_top);
            }
            alertDialog.addItem(title, new CustomAlertDialog.onSeparateItemClickListener() {
                @Override
                public void onClick() {
                    if (RecentContactExt.getSessionTop(recent)) {
                        RecentContactExt.removeSessionTop(recent);
                    } else {
                        RecentContactExt.setSessionTop(recent);
                    }
                    NIMClient.getService(MsgService.class).updateRecent(recent);
                    refreshMessages(false);
                }
            });
        } else if (object instanceof SystemMsgEntity) {
        }


        // 删除列表
        String title = getString(R.string.main_msg_list_delete_chatting);
        alertDialog.addItem(title, new CustomAlertDialog.onSeparateItemClickListener() {

            @Override
            public void onClick() {
                alertDialog.dismiss();
                if (!isAdded()) {
                    return;
                }
                AlertDialog alertDialog2 = new AlertDialog.Builder(getActivity())
                        .setTitle("")
                        .setMessage(getString(R.string.delete_chat_history))
                        .setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteChatMsg(object);
                            }
                        }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();

                TextView textView = (TextView) alertDialog2.findViewById(android.R.id.message);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                alertDialog2.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                alertDialog2.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_wechat_red));
                alertDialog2.getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                alertDialog2.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.gray));
            }
        });

        alertDialog.show();
    }

    private void deleteChatMsg(Object object) {
        if (object instanceof RecentContact) {
            final RecentContact recent = (RecentContact) object;
            NIMClient.getService(MsgService.class).deleteRecentContact(recent);
            NIMClient.getService(MsgService.class).clearChattingHistory(recent.getContactId(), recent.getSessionType());
            MessageListPanelHelper.getInstance().notifyClearMessages(recent.getContactId());
            recentContactList.remove(recent);
            recentContactObjList.remove(recent);
            if (recent.getUnreadCount() > 0) {
                refreshMessages(true);
            } else {
                refreshMessages(false);
            }
        } else if (object instanceof SystemMsgEntity) {
            /**
             * 更改系统未读消息为0 删除系统未读消息 修改显示方式
             */
            List<SystemMessageType> types = new ArrayList<>();
            types.add(SystemMessageType.AddFriend);
            NIMClient.getService(SystemMessageService.class).resetSystemMessageUnreadCount();
            NIMClient.getService(SystemMessageService.class).clearSystemMessagesByType(types);
            SystemMsgEntity systemMsg = (SystemMsgEntity) object;
            systemMessageObjList.remove(systemMsg);
            if (systemMsg.getUnresad() > 0) {
                refreshMessages(true);
            } else {
                refreshMessages(false);
            }
        }
    }

    public List<Integer> getUnReadMsgIndexs() {
        return messageAdapter.getUnReadMsgIndexs();
    }

    public void gotoUnReadMsgPosition(int realIndex) {
        View view = lvChatMessages.getChildAt(0);
        int itemHeight = view.getBottom() - view.getTop();
        sv.smoothScrollTo(0, realIndex * itemHeight);
    }

    /**
     * 网络发生变化
     **/
    @Override
    public void onNetChange(NetworkInfo activeNetworkInfo) {
        if (!isAdded()) {
            return;
        }
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            network_state.setVisibility(View.GONE);
        } else {
            network_state.setVisibility(View.VISIBLE);
        }
    }

    public void setTitleBarNum(int unreadNum) {
        if (viewCommonTitleBar != null) {
            if (unreadNum == 0) {
                viewCommonTitleBar.setTitle(getString(R.string.app_name));
            } else if (unreadNum > 0) {
                viewCommonTitleBar.setTitle(getString(R.string.app_name) + "(" + unreadNum + ")");
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        viewCommonTitleBar.dissmissPupWindow();
        return BackHandlerHelper.handleBackPress(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (otherClientsObserver != null) {
            NIMClient.getService(AuthServiceObserver.class).observeOtherClients(otherClientsObserver, false);
        }
        ButterKnife.unbind(this);
    }




    /**
     * **************** 小程序使用历史 *******************
     **/
    ArrayList<ApplicationInstallBean> recentlyProgramList = new ArrayList<>();

    public void initRecentlySmallProgram() {
        recentlyProgramList = RecentlySmallProgramUtil.getValue(getActivity());//先获取本地
        if (recentlyProgramList != null && recentlyProgramList.size() > 0) {
            tvNoSmallProgram.setVisibility(View.GONE);
            NewMicroApplicationAdapter applicationCommonAdapter = new NewMicroApplicationAdapter(recentlyProgramList, getActivity(), 0);
            myGv.setAdapter(applicationCommonAdapter);
        } else {
            tvNoSmallProgram.setVisibility(View.VISIBLE);
        }
        myGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (position < recentlyProgramList.size()) {
                    if (!CommonUtil.isNetworkAvailable(GlobalContext.getInstance())) {
                        ToastUtils.showToast(getActivity(), R.string.network_is_not_available);//提示网络不可用
                        return;
                    }
                    Tenant tenant;
                    if (GlobalContext.getInstance().getCurrentTenant() == null) {
                        tenant = TenantTask.getInstance().getList().get(0);
                    } else {
                        tenant = GlobalContext.getInstance().getCurrentTenant();
                    }
                    ApplicationInstallBean applicationInstallBean = recentlyProgramList.get(position);
                    if (applicationInstallBean.getApplicationName().equals(getString(R.string.task))) {
                        CommonItentUtil.toCommonReactNativeActivity(getActivity(), "missionCenter", "app/approve/index.android.bundle", tenant);
                    } else if (applicationInstallBean.getApplicationName().equals(getString(R.string.task_center))) {
                        CommonItentUtil.toLoadRNAPP(getActivity(), "tasklistRN", "https://static.example/rn-app/prd/tasklist/", tenant, "任务中心", "res:///2130837740");
                    } else if (applicationInstallBean.getApplicationName().equals(getString(R.string.yun_disk))) {
                        mIntent = new Intent(getActivity(), YunDiskActivity.class);
                        startActivity(mIntent);
                    } else if (ZhenDanUtil.isZhanDanApp() && isZhenDanPage(applicationInstallBean.getApplicationName())) {
                        Map<String, String> mapParam = new HashMap<String, String>();
                        int appName = 0, appIcon = 0;
                        if (applicationInstallBean.getApplicationName().equals(getString(R.string.zhendan_commission))) {
                            mapParam.put("page", "commission");
                            appName = R.string.zhendan_commission;
                            appIcon = R.drawable.zhendan_commission;
                        } else if (applicationInstallBean.getApplicationName().equals(getString(R.string.zhendan_order))) {
                            mapParam.put("page", "order");
                            appName = R.string.zhendan_order;
                            appIcon = R.drawable.zhendan_order;
                        } else if (applicationInstallBean.getApplicationName().equals(getString(R.string.zhendan_client))) {
                            mapParam.put("page", "customer");
                            appName = R.string.zhendan_client;
                            appIcon = R.drawable.zhendan_user;
                        } else if (applicationInstallBean.getApplicationName().equals(getString(R.string.zhendan_bind_client))) {
                            mapParam.put("page", "qrcode");
                            appName = R.string.zhendan_bind_client;
                            appIcon = R.drawable.zhendan_bind_user;
                        }
                        CommonItentUtil.toLoadRNAPP(getActivity(), "commissionApp", "https://static.example/rn-app/prd/commissionApp/", tenant, getString(appName), "res:///" + appIcon, mapParam);
                    } else if (applicationInstallBean.getApplicationType() == ApplicationTypeEnum.MOBILE_WEB) {
                        String s="";
                        if(tenant.getNameAlt()!=null){
                            s=tenant.getNameAlt();
                        }else{
                            s=tenant.getName();
                        }
                        CommonItentUtil.toCommonWebActivity(getActivity(), recentlyProgramList.get(position).getUrl(), s, tenant.getId(), recentlyProgramList.get(position).getApplicationName());
                    } else if (applicationInstallBean.getApplicationType() == ApplicationTypeEnum.XN_SMALL_PROGRAM) {

                        if (applicationInstallBean.getCheckTransactionPassword() != null && applicationInstallBean.getCheckTransactionPassword()) {
                            CommonItentUtil.toCommonReactNativeActivity(getActivity(), applicationInstallBean.getApplicationCode(), applicationInstallBean.getUrl(), "password", "app/password/index.android.bundle");
                        } else {
                            CommonItentUtil.toLoadRNAPP(getActivity(), applicationInstallBean.getApplicationCode(), applicationInstallBean.getUrl(), tenant, applicationInstallBean.getApplicationName(), applicationInstallBean.getIconUrl());
                        }
                    }
                }

            }
        });
    }

    private boolean isZhenDanPage(String name) {
        return name.equals(getString(R.string.zhendan_commission)) || name.equals(getString(R.string.zhendan_order))
                || name.equals(getString(R.string.zhendan_client)) || name.equals(getString(R.string.zhendan_bind_client));
    }
}
