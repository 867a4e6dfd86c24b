/*
 * Shows the settings screen for a one-to-one chat: the peer's name and avatar, a pin-to-top
 * switch, a do-not-disturb switch, and actions to search the history, clear it, open the peer's
 * union page or start a group. onCreate takes the peer account from the "sessionId" extra and
 * loads its cached user info and a snapshot of recent contacts. It then sets both switches from
 * SDK state and wires listeners that write changes back through the NIM services. A background
 * lookup stores the peer's union id when it succeeds.
 */
package com.tellatec.xntalk.uikit.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.tellatec.api.response.xntalk.UnionGetByImIdResponse;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.bean.RecentContactExt;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.svc.AppService;
import com.tellatec.xntalk.tab.tab_chat.activity.group.ContactSelectorActivity;
import com.tellatec.xntalk.tab.tab_contact.activity.union.UnionActivity;
import com.tellatec.xntalk.uikit.cache.NimUserInfoCache;
import com.tellatec.xntalk.uikit.chat.helper.MessageListPanelHelper;
import com.tellatec.xntalk.uikit.common.activity.TActionBarActivity;
import com.tellatec.xntalk.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.tellatec.xntalk.uikit.common.ui.widget.SwitchButton;
import com.tellatec.xntalk.uikit.team.activity.SearchChattingMassageActivity;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;

import java.util.List;

public class NormalChatInfoActivity extends TActionBarActivity {
    private static final int LAYOUT_ID = R.layout.xiniu_chat_info_activity;
    /**
     * Assigned in onCreate before getUionId runs, because that call uses it at once.
     */
    protected AppService appService;
    //控件
    @Bind(R.id.name)
    TextView tvName;
    @Bind(R.id.avatar)
    SimpleDraweeView simpleDraweeViewAvatar;
    @Bind(R.id.btn_seact_chat_content)
    TextView tv_search;
    @Bind(R.id.sessionDisturb)
    SwitchButton swSessionDisturb;
    @Bind(R.id.sessionTop)
    SwitchButton swSessionTop;
    @Bind(R.id.tv_clearChatRecord)
    TextView tvClearChatRecord;
    @Bind(R.id.createGorup)
    ImageView createGorup;
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    //获取列表
    List<RecentContact> recentContacts;
    protected NimUserInfo nimUserInfo;
    private String sessionId;
    /**
     * Null until the union lookup in getUionId succeeds, and it stays null if the lookup fails.
     */
    private Long uionId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LAYOUT_ID);
        ButterKnife.bind(this);
        // Fetched once here and reused by the pin listener below. A contact that appears later is
        // not in this list, so toggling pin for it does nothing.
        recentContacts = NIMClient.getService(MsgService.class).queryRecentContactsBlock();//获取最近联系人列表
        // User info comes from the local cache, keyed by the same extra that fills sessionId, and
        // every later step uses its account.
        nimUserInfo = NimUserInfoCache.getInstance().getUserInfo(getIntent().getStringExtra("sessionId"));
        sessionId = getIntent().getStringExtra("sessionId");
        appService = GlobalContext.getInstance().getAppService();
        // Must follow the appService assignment above, because getUionId calls it immediately.
        getUionId();
        initToorBar();
        viewCommonTitleBar.setTitle(getString(R.string.chat_info));
        //置顶消息处理
        swSessionTop.setCheck(false);
        // The switch starts unchecked and is checked only if the first contact matching the peer's
        // account is marked pinned. The loop stops at that first match.
        for (RecentContact r : recentContacts) {
            //寻找当前nimuser账号在recentContact中的状态(sessonConfig)
            if (r.getContactId().equals(nimUserInfo.getAccount())) {
                if (RecentContactExt.getSessionTop(r)) {
                    swSessionTop.setCheck(true);
                }
                //找到后直接退出
                break;
            }
        }
        swSessionTop.setOnChangedListener(new SwitchButton.OnChangedListener() {
            @Override
            public void OnChanged(View v, boolean checkState) {
                // The new state is read from the switch rather than from checkState, saved into
                // the matching contact and pushed to the SDK with updateRecent.
                for (RecentContact r : recentContacts) {
                    if (r.getContactId().equals(nimUserInfo.getAccount())) {
                        //设置置顶
                        RecentContactExt.setSessionTop(r, swSessionTop.isChoose());
                        NIMClient.getService(MsgService.class).updateRecent(r);
                        break;
                    }
                }
            }
        });
        //消息免打扰
        boolean isDisturb = NIMClient.getService(FriendService.class).isNeedMessageNotify(nimUserInfo.getAccount());
        // Checked means muted: the SDK reporting notify true gives an unchecked switch, and notify
        // false gives a checked one.
        swSessionDisturb.setCheck(!isDisturb);//和这个控件的true或false与服务器端设反了
        // Writes the inverse back, so turning the switch on calls setMessageNotify(account, false)
        // and turning it off passes true.
        swSessionDisturb.setOnChangedListener(new SwitchButton.OnChangedListener() {
            @Override
            public void OnChanged(View v, boolean checkState) {
                //已选中为true,未选中为false
                NIMClient.getService(FriendService.class).setMessageNotify(nimUserInfo.getAccount(), !swSessionDisturb.isChoose());
            }
        });

        tvName.setText(nimUserInfo.getName());
        // Without an avatar URL the view is left as the layout shows it.
        if (nimUserInfo.getAvatar() != null) {
            simpleDraweeViewAvatar.setImageURI(android.net.Uri.parse(nimUserInfo.getAvatar()));
        }

        tv_search.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                SearchChattingMassageActivity.start(NormalChatInfoActivity.this, nimUserInfo.getAccount(), SessionTypeEnum.P2P);
            }
        });
        //清空聊天记录
        tvClearChatRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the P2P session keyed by the peer account, but only after the confirm
                // dialog.
                showClearDialog(NormalChatInfoActivity.this, nimUserInfo.getAccount(), SessionTypeEnum.P2P);
            }
        });
        //点击头像跳转到UnionActivity
        simpleDraweeViewAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // UnionActivity receives the peer's IM id together with fromtype 1.
                Intent intent = new Intent(GlobalContext.getInstance(), UnionActivity.class);
                intent.putExtra("imId", nimUserInfo.getAccount());
                intent.putExtra("fromtype", 1);
                startActivity(intent);
            }
        });
        //添加群聊
        createGorup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NormalChatInfoActivity.this, ContactSelectorActivity.class);
                // Reads the stored unionId, falling back to 0L when none is saved, and passes it
                // with type 6 and the peer's IM id to the selector.
                intent.putExtra("unionId", SharedPreferenceUtils.getValue(NormalChatInfoActivity.this, "unionId", 0L));
                intent.putExtra("type", 6);
                intent.putExtra("imId", nimUserInfo.getAccount());
                startActivity(intent);
            }
        });
    }

    /**
     * Asks, then clears a chat's history (the team chat info uses it too).
     */
    static void showClearDialog(Activity activity, final String account, final SessionTypeEnum sessionType) {
        // Cancel does nothing. OK runs three steps in order: clear the stored history, tell the
        // message panel to drop that account's messages, then remove the recent-contact entry so
        // the session leaves the list.
        EasyAlertDialogHelper.createOkCancelDiolag(activity, null, activity.getResources().getString(R.string.clear_affirm), true, new EasyAlertDialogHelper.OnDialogActionListener() {
            @Override
            public void doCancelAction() {

            }

            @Override
            public void doOkAction() {
                NIMClient.getService(MsgService.class).clearChattingHistory(account, sessionType);
                //更新消息列表
                MessageListPanelHelper.getInstance().notifyClearMessages(account);
                //删除最近联系人列表
                NIMClient.getService(MsgService.class).deleteRecentContact2(account, sessionType);
            }
        }).show();
    }

    /**
     * Hides both right-side title buttons and makes the left image close the screen.
     */
    private void initToorBar() {
        viewCommonTitleBar.setRightSearchVisibility(false);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Asynchronous, so it returns before the result arrives and uionId is still null right after
     * this call. A failure is ignored and leaves uionId null.
     */
    public void getUionId() {
        //通过IMid查询所属企业
        appService.getUnionByImId(sessionId, new ActionCallbackListener<UnionGetByImIdResponse>() {
            @Override
            public void onSuccess(UnionGetByImIdResponse data) {
                uionId = data.getUnion().getId();
            }

            @Override
            public void onFailure(String errorCode, String message) {

            }
        });
    }
}
