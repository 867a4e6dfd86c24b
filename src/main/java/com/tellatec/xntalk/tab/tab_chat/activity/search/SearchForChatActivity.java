/*
 * Searches the user's friends, teams and recent conversations for a typed keyword and shows the
 * matches in three sections. initData loads the friend list synchronously and loads the team and
 * recent-contact lists through callbacks. Each text change then runs filterData, which filters
 * friends and teams in place and sends one message-history search per recent conversation,
 * collecting the hits into map and map_meassage. The click listeners read those same result lists
 * and maps by position. They open a contact page, a team session, a detail list, or a session
 * anchored at one message.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.socks.library.KLog;
import com.tellatec.framework.android.util.KeyBoardUtils;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.warpper.AppTextWatcher;
import com.tellatec.xntalk.support.widget.ClearEditText;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.wheel.ListViewForScrollView;
import com.tellatec.xntalk.tab.tab_chat.adapter.ConversationAdapter;
import com.tellatec.xntalk.tab.tab_chat.adapter.NimUserInfoAdapter;
import com.tellatec.xntalk.tab.tab_chat.adapter.TeamAdapter;
import com.tellatec.xntalk.tab.tab_contact.activity.union.UnionActivity;
import com.tellatec.xntalk.uikit.cache.TeamDataCache;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.uikit.session.SessionHelper;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchForChatActivity extends BaseNetworkActivity{

    private static final int LAYOUT_ID=R.layout.activity_search;
    @Bind(R.id.view_search)
    ClearEditText viewSearch;
    @Bind(R.id.tv_buddy)
    TextView tvBuddy;
    @Bind(R.id.lv_buddy)
    ListViewForScrollView lvBuddy;
    @Bind(R.id.tv_group)
    TextView tvGroup;
    @Bind(R.id.lv_group)
    ListViewForScrollView lvGroup;
    @Bind(R.id.tv_conversation)
    TextView tvConversation;
    @Bind(R.id.lv_conversation)
    ListViewForScrollView lvConversation;
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar commonTitleBar;
    @Bind(R.id.view_chat_search_range)
    LinearLayout viewChatSearchRange;
    @Bind(R.id.rl_search_empty)
    RelativeLayout rlSearchEmpty;

    //搜索
    public static String key=null;

    /**
     * Full source lists loaded by initData; filterData only reads these and fills the separate
     * result lists below.
     */
    private List<NimUserInfo> nimUserInfoList=new ArrayList<>();
    private List<Team> teamList=new ArrayList<>();
    private List<RecentContact> recentContactList=new ArrayList<>();
    /**
     * For each matching conversation, the number of messages whose content contains the keyword;
     * the conversation click uses this count to choose between the detail list and opening the
     * session directly.
     */
    private Map<RecentContact,Integer> map=new HashMap<>();
    /**
     * For each matching conversation, the matching messages themselves, in the order the history
     * search returned them.
     */
    private Map<RecentContact,ArrayList<IMMessage>> map_meassage=new HashMap<>();
    /**
     * Incremented on every filterData run so replies from earlier searches can be ignored.
     */
    private int searchSeq=0;
    /**
     * Filtered results for the current query; these list objects are cleared and refilled, never
     * replaced, so an adapter built on them keeps pointing at the live data across searches.
     */
    private List<NimUserInfo> nimUserInfos=new ArrayList<>();
    private List<Team> teams=new ArrayList<>();
    private List<RecentContact> recentContacts=new ArrayList<>();
    private NimUserInfoAdapter nimUserInfoAdapter=null;
    private TeamAdapter teamAdapter=null;
    private ConversationAdapter conversationAdapter=null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LAYOUT_ID);
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void initView() {
        commonTitleBar.setLeftSideVisible(0);
        commonTitleBar.setTitle(getString(R.string.search));
        commonTitleBar.setRightVisibility(false);
        commonTitleBar.setRightSearchVisibility(false);
        commonTitleBar.setLeftClickFinish(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.closeKeybord(viewSearch,appContext);
                SearchForChatActivity.this.finish();
            }
        });

        // Focusing the search box and opening the keyboard lets the user type at once.
        viewSearch.requestFocus();

        KeyBoardUtils.openKeybord(viewSearch,appContext);
    }

    @Override
    protected void bindEvent(){
        viewSearch.addTextChangedListener(new AppTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                // An empty box only shakes the field and clears key; filterData is not called, so
                // the previous results stay on screen.
                if (TextUtils.isEmpty(s.toString())){
                    viewSearch.setShakeAnimation();
                    key=null;
                }else{
                    key=s.toString().trim();
                    // The filter gets the untrimmed text while key stores the trimmed one, so
                    // leading or trailing spaces still take part in matching.
                    filterData(s.toString());
                }
            }
        });
        lvBuddy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(SearchForChatActivity.this,UnionActivity.class);
                // nimUserInfos is the list behind the buddy adapter, so the position maps straight
                // to the tapped friend.
                intent.putExtra("imId",nimUserInfos.get(position).getAccount());
                intent.putExtra("fromtype", 1);
                startActivity(intent);
            }
        });
        lvGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SessionHelper.startTeamSession(appContext, teams.get(position).getId(), teams.get(position).getName());
            }
        });
        lvConversation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RecentContact recentContact=recentContacts.get(position);
                Integer i=map.get(recentContact);
                // More than one matching message opens GlobalSearchDetailActivity with all of
                // them; exactly one opens the conversation at that message. For example, a count
                // of 3 shows a three-row detail list.
                if (i>1){
                    // For a one-to-one chat the id passed on is the account from the user info
                    // looked up by contact id; for a team it is the id from the team cache.
                    if(recentContact.getSessionType()==SessionTypeEnum.P2P){
                        UserService userService=NIMClient.getService(UserService.class);
                        NimUserInfo userInfo = userService.getUserInfo(recentContacts.get(position).getContactId());
                        GlobalSearchDetailActivity.start(SearchForChatActivity.this,userInfo.getAccount(),recentContact.getSessionType(),map_meassage.get(recentContact));
                    }else{
                        Team t = TeamDataCache.getInstance().getTeamById(recentContact.getContactId());
                        GlobalSearchDetailActivity.start(SearchForChatActivity.this, t.getId(), recentContact.getSessionType(), map_meassage.get(recentContact));
                    }
                }else{
                    ArrayList<IMMessage> imMessages=map_meassage.get(recentContact);
                    // Reached when the count is 1, and the count equals the number of stored
                    // messages, so this list holds exactly the one message used as the session
                    // anchor.
                    IMMessage anchor=imMessages.get(0);
                    if (anchor.getSessionType() == SessionTypeEnum.P2P) {
                        SessionHelper.startP2PSession(appContext, anchor.getSessionId(),anchor);
                    } else {
                        SessionHelper.startTeamSession(appContext, anchor.getSessionId(),anchor);
                    }
                }
            }
        });
    }
    /**
     * Friends come back synchronously, but teams and recent contacts arrive in callbacks, so a
     * search typed before those return works on the initial empty lists.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        //好友
        FriendService friendService=NIMClient.getService(FriendService.class);
        List<String> accounts = friendService.getFriendAccounts();
        UserService userService=NIMClient.getService(UserService.class);
        nimUserInfoList = userService.getUserInfoList(accounts);

        //团队
        NIMClient.getService(TeamService.class)
                .queryTeamList()
                .setCallback(new RequestCallbackWrapper<List<Team>>() {
                    @Override
                    public void onResult(int code, List<Team> result, Throwable exception) {
                        // result may be null here; filterData checks teamList for null before
                        // iterating.
                        teamList = result;
                    }
                });
        //会话
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> recents, Throwable e) {
                        // recents参数即为最近联系人列表（最近会话列表）
                        if (recents != null) {
                            recentContactList = recents;
                        }
                        KLog.e("最近会话列表", "" + recentContactList.size());
                    }
                });
    }

    /**
     * Runs one search for s. Friend and team matches are computed and shown right away.
     * Conversation matches come from asynchronous history searches, one per recent contact, and
     * refresh the conversation section when the last reply of this run arrives. Name matching is a
     * case-sensitive substring test.
     */
    private void filterData(final String s){
        //netstate judge
        if (!NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
            ToastUtils.showToast(this,R.string.network_is_not_available);
            return;
        }else{
            UIUtil.showWaitDialog(this);
        }
        //清空存放搜索结果
        nimUserInfos.clear();
        teams.clear();
        recentContacts.clear();
        map.clear();
        map_meassage.clear();
        // Each callback of this run captures seq, and any later filterData call moves searchSeq
        // past it, so only replies from the latest run touch the results.
        final int seq=++searchSeq;
        //好友
        if (nimUserInfoList!=null&&nimUserInfoList.size()>0){
            rlSearchEmpty.setVisibility(View.GONE);
            for (NimUserInfo nimUserInfo:nimUserInfoList){
                if (nimUserInfo.getName().contains(s)){
                    nimUserInfos.add(nimUserInfo);
                }
            }
        }
        if (nimUserInfos!=null&&nimUserInfos.size()>0){
            rlSearchEmpty.setVisibility(View.GONE);
            tvBuddy.setVisibility(View.VISIBLE);
            lvBuddy.setVisibility(View.VISIBLE);
            // A fresh adapter is built on nimUserInfos for each non-empty match set.
            nimUserInfoAdapter=new NimUserInfoAdapter(appContext,nimUserInfos);
            lvBuddy.setAdapter(nimUserInfoAdapter);
            Utility.setListViewHeightBasedOnChildren(lvBuddy);
        }else{
            // With no match, the old adapter, which was built on the now-cleared nimUserInfos, is
            // notified before the section is hidden.
            if (nimUserInfoAdapter!=null){
                nimUserInfoAdapter.notifyDataSetChanged();
            }
            tvBuddy.setVisibility(View.GONE);
            lvBuddy.setVisibility(View.GONE);

        }
        //团队
        if (teamList!=null&&teamList.size()>0){
            for (Team team:teamList){
                if (team.getName().contains(s)){
                    teams.add(team);
                }
            }
        }
        if (teams!=null&&teams.size()>0){
            rlSearchEmpty.setVisibility(View.GONE);
            tvGroup.setVisibility(View.VISIBLE);
            lvGroup.setVisibility(View.VISIBLE);
            teamAdapter=new TeamAdapter(appContext,teams);
            lvGroup.setAdapter(teamAdapter);
            Utility.setListViewHeightBasedOnChildren(lvGroup);
        }else{
            if (teamAdapter!=null){
                teamAdapter.notifyDataSetChanged();
            }
            tvGroup.setVisibility(View.GONE);
            lvGroup.setVisibility(View.GONE);

        }
        //会话
        // A one-element array lets the anonymous callbacks increment a shared counter, since
        // captured locals must be effectively final.
        final int index[]={0};
        // Each recent contact gets its own history search restricted to that contact's id,
        // anchored at an empty message with time 0 and capped at 100 results.
        for (final RecentContact recentContact:recentContactList){
            final List<String> accounts=new ArrayList<String>();
            accounts.add(recentContact.getContactId());
            IMMessage anchor = MessageBuilder.createEmptyMessage(recentContact.getContactId(), recentContact.getSessionType(), 0);
            NIMClient.getService(MsgService.class).searchMessageHistory(s, accounts, anchor, 100)
                    .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                        @Override
                        public void onResult(int code, List<IMMessage> result, Throwable throwable) {
                            // A reply from an earlier search run is dropped before it touches the
                            // counter or the shared maps.
                            if (seq!=searchSeq){
                                return;
                            }
                            // Every reply of the current run is counted, including empty or failed
                            // ones, so the completion check below can fire once all of them have
                            // answered.
                            index[0]++;
                            if (result!=null&&result.size()>0){
                                int resultNum=0;
                                ArrayList<IMMessage> resultTemp=new ArrayList<IMMessage>();
                                for (IMMessage imMessage:result){
                                    // Results are checked again locally, and only messages with
                                    // non-null content containing s are kept. For example, 5
                                    // results of which 2 contain the keyword give a resultNum of 2
                                    // and two entries in resultTemp.
                                    if(imMessage.getContent()!=null){
                                        if (imMessage.getContent().contains(s)){
                                            resultNum++;
                                            resultTemp.add(imMessage);
                                        }
                                    }
                                }
                                // A conversation with no confirmed hit is left out of all three
                                // structures, which keeps map, map_meassage and recentContacts in
                                // step for the click handler.
                                if (resultNum>0){
                                    map.put(recentContact,resultNum);
                                    map_meassage.put(recentContact,resultTemp);
                                    recentContacts.add(recentContact);
                                }
                            }
                            // all conversation searches have returned
                            if(index[0]==recentContactList.size()){
                                // The first run that finds conversation hits creates the adapter
                                // on map and recentContacts, and later runs reuse it and only
                                // notify, since those objects are refilled in place. When this run
                                // found nothing, this block changes nothing.
                                if (conversationAdapter==null){
                                    if (recentContacts.size()>0){
                                        rlSearchEmpty.setVisibility(View.GONE);
                                        tvConversation.setVisibility(View.VISIBLE);
                                        lvConversation.setVisibility(View.VISIBLE);
                                        conversationAdapter=new ConversationAdapter(appContext,map,recentContacts);
                                        lvConversation.setAdapter(conversationAdapter);
                                        Utility.setListViewHeightBasedOnChildren(lvConversation);
                                    }
                                }else{
                                    if (recentContacts.size()>0){
                                        rlSearchEmpty.setVisibility(View.GONE);
                                        tvConversation.setVisibility(View.VISIBLE);
                                        lvConversation.setVisibility(View.VISIBLE);
                                        conversationAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    });
            // This check runs right after each request is sent, so it reflects recentContacts as
            // it stands at that moment, not the finished search.
            if (recentContacts!=null&&recentContacts.size()>0){
                if (conversationAdapter==null){
                    tvConversation.setVisibility(View.VISIBLE);
                    lvConversation.setVisibility(View.VISIBLE);
                    rlSearchEmpty.setVisibility(View.GONE);
                    conversationAdapter=new ConversationAdapter(appContext,map,recentContacts);
                    lvConversation.setAdapter(conversationAdapter);
                    Utility.setListViewHeightBasedOnChildren(lvConversation);
                }else{
                    tvConversation.setVisibility(View.VISIBLE);
                    lvConversation.setVisibility(View.VISIBLE);
                    conversationAdapter.notifyDataSetChanged();
                }
            }else{
                if (conversationAdapter!=null){
                    conversationAdapter.notifyDataSetChanged();
                }
                tvConversation.setVisibility(View.GONE);
                lvConversation.setVisibility(View.GONE);
            }

            // Inside the loop, the empty state is re-evaluated after each request with the same
            // rule used after the loop.
            if (nimUserInfos.size()<=0&&teams.size()<=0&&recentContacts.size()<=0){
                viewChatSearchRange.setVisibility(View.GONE);
                rlSearchEmpty.setVisibility(View.VISIBLE);
                tvConversation.setVisibility(View.GONE);
                lvConversation.setVisibility(View.GONE);
                if(conversationAdapter!=null){
                    conversationAdapter.notifyDataSetChanged();
                }
            }else{
                viewChatSearchRange.setVisibility(View.GONE);
                rlSearchEmpty.setVisibility(View.GONE);
            }

        }
        // After the loop, if the friends, teams and conversations found so far are all empty, the
        // empty-result layout is shown; with no recent contacts this is the only place that does
        // so. The search-range bar is hidden in both branches.
        if (nimUserInfos.size()<=0&&teams.size()<=0&&recentContacts.size()<=0){
            viewChatSearchRange.setVisibility(View.GONE);
            rlSearchEmpty.setVisibility(View.VISIBLE);
            tvConversation.setVisibility(View.GONE);
            lvConversation.setVisibility(View.GONE);
            if(conversationAdapter!=null){
                conversationAdapter.notifyDataSetChanged();
            }
        }else{
            viewChatSearchRange.setVisibility(View.GONE);
            rlSearchEmpty.setVisibility(View.GONE);
        }
        // The wait dialog closes once all requests have been sent, without waiting for the
        // conversation callbacks.
        UIUtil.dismissDlg();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static key here keeps a destroyed screen's query from lingering for other
        // readers of it.
        key=null;
    }
}
