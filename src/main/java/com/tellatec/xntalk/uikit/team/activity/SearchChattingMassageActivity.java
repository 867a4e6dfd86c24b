/*
 * Searches the message history of one chat session, either a one-to-one chat or a team, chosen by
 * the session id and type passed to start. Each edit of the search box runs a keyword search
 * through the NIM message service, and the results are shown in a list whose rows open the chat at
 * that message. A date picker instead queries messages relative to the chosen day and opens the
 * chat at one of them. The searching flag and pendingText let only one keyword search run at a
 * time: text typed meanwhile is queued and run or reset when the reply arrives. For teams, a
 * picked member's name is written into the search box, which triggers the same keyword search.
 */
package com.tellatec.xntalk.uikit.team.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.tellatec.framework.android.util.KeyBoardUtils;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.warpper.AppTextWatcher;
import com.tellatec.xntalk.support.widget.ClearEditText;
import com.tellatec.xntalk.support.widget.sortlistview.SortModel;
import com.tellatec.xntalk.uikit.cache.NimUserInfoCache;
import com.tellatec.xntalk.uikit.cache.TeamDataCache;
import com.tellatec.xntalk.uikit.chat.extension.StickerAttachment;
import com.tellatec.xntalk.uikit.common.ui.listview.AutoRefreshListView;
import com.tellatec.xntalk.uikit.common.util.sys.TimeUtil;
import com.tellatec.xntalk.uikit.session.SessionHelper;
import com.tellatec.xntalk.uikit.team.adapter.SearchMessageAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 搜索聊天消息界面
 */
public class SearchChattingMassageActivity extends BaseNetworkActivity {

    /**
     * Request code used when opening the member picker from the search-by-member row.
     */
    public static final int SELECT_TEAMMEMBER = 1000;
    /**
     * Static, so it is shared by every instance of this screen. It holds the trimmed keyword last
     * typed, or null once the box is emptied, and is what loadMoreSearchResult searches with.
     */
    public static String key = null;
    private static final String INTENT_EXTRA_UID = "intent_extra_uid";
    private static final String INTENT_EXTRA_SESSION_TYPE = "intent_extra_session_type"; // P2P, Team
    /**
     * Upper limit on the messages requested per keyword query and per date query.
     */
    private static final int SEARCH_COUNT = 200;
    // data
    private IMMessage emptyMsg;
    @Bind(R.id.back_iv)
    ImageView backIv;
    @Bind(R.id.view_search)
    ClearEditText viewSearch;
    @Bind(R.id.search_hint_ly)
    LinearLayout searchHintLy;
    @Bind(R.id.searchResultList)
    AutoRefreshListView searchResultListView;//搜索结果列表
    @Bind(R.id.global_search_root)
    RelativeLayout globalSearchRoot;
    @Bind(R.id.search_by_buddy_ly)
    LinearLayout searchByBuddyLy;
    @Bind(R.id.search_by_date_ly)
    LinearLayout searchByDateLy;
    @Bind(R.id.rl_search_empty)
    RelativeLayout rlSearchEmpty; //无数据显示内容
    /**
     * Backs the adapter directly, so every change here must be followed by notifyDataSetChanged.
     * Loading more results appends to it, and its last element becomes the anchor for the next
     * page.
     */
    private List<IMMessage> searchResultList = new ArrayList<>();
    /**
     * True from the moment doSearch sends a query until its callback runs, so new searches are
     * queued rather than overlapping.
     */
    private boolean searching; // 是否正在搜索
    /**
     * Null when nothing is waiting. An empty string means the box was cleared during a search, and
     * any other value is the newest text to search once the current query returns.
     */
    private String pendingText; // 等待搜索的文本
    private String sessionId;
    private SessionTypeEnum sessionType;
    private SearchMessageAdapter adapter;
    /**
     * Filled lazily from the team cache on the first team search, then reused for later searches
     * on this screen.
     */
    private List<TeamMember> members;
    private DatePickerDialog datePickerDialog = null;
    private boolean isTimetrue = true;
    /**
     * Set when a date is picked and cleared in both branches of the date query callback, so a
     * second pick is ignored until the first query has answered.
     */
    private boolean isTimeSelected;

    /**
     * The session type is carried as a serializable enum and read back in initData. Without both
     * extras the search has no session to query.
     */
    public static final void start(Context context, String sessionId, SessionTypeEnum sessionType) {
        Intent intent = new Intent();
        intent.setClass(context, SearchChattingMassageActivity.class);
        intent.putExtra(INTENT_EXTRA_UID, sessionId);
        intent.putExtra(INTENT_EXTRA_SESSION_TYPE, sessionType);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_search);
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void doInit(Bundle savedInstanceState) {
        initView();
        initData(savedInstanceState);
        bindEvent();

    }

    @Override
    protected void initView() {
        viewSearch.requestFocus();
        KeyBoardUtils.openKeybord(viewSearch, appContext);
        viewSearch.addTextChangedListener(new AppTextWatcher() {


            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box while a search is running queues an empty pending text, so when
                // that reply arrives onPend resets instead of showing stale results. The list is
                // then reset and hidden at once, and the hint is shown again.
                if (TextUtils.isEmpty(s.toString())) {
                    viewSearch.setShakeAnimation();
                    key = null;
                    pend("", false);
                    rlSearchEmpty.setVisibility(View.GONE);
                    reset();
                    searchResultListView.setVisibility(View.GONE);
                    searchHintLy.setVisibility(View.VISIBLE);
                } else {
                    // The trimmed text is searched, so whitespace-only input becomes an empty
                    // keyword and takes the reset branch of searchByKeyword.
                    key = s.toString().trim();
                    searchByKeyword(key);
                }
            }
        });
        searchResultListView.setMode(AutoRefreshListView.Mode.BOTH);
        searchResultListView.setVisibility(View.GONE);
        searchResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Reads the row through the list view's own adapter and opens the chat scrolled to
                // that message, using P2P or team depending on the session type.
                IMMessage anchor = (IMMessage) searchResultListView.getAdapter().getItem(position);
                if (sessionType == SessionTypeEnum.P2P) {
                    SessionHelper.startP2PSession(appContext, sessionId, anchor);
                } else {
                    SessionHelper.startTeamSession(appContext, sessionId, anchor);
                }
                KeyBoardUtils.closeKeybord(viewSearch, appContext);
            }
        });
        searchResultListView.addOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                KeyBoardUtils.closeKeybord(viewSearch, appContext);
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        searchResultListView.setOnRefreshListener(new AutoRefreshListView.OnRefreshListener() {
            @Override
            public void onRefreshFromStart() {

            }

            @Override
            public void onRefreshFromEnd() {
                KeyBoardUtils.closeKeybord(viewSearch, appContext);
                // Pulling from the end only finishes the refresh with zero results and loads
                // nothing more.
                searchResultListView.onRefreshComplete(0, 0, true);
            }
        });
        adapter = new SearchMessageAdapter(this, searchResultList);
        searchResultListView.setAdapter(adapter);

        searchByBuddyLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the session id as the team id. The picker's result comes back in
                // onActivityResult under SELECT_TEAMMEMBER.
                Intent i = new Intent(SearchChattingMassageActivity.this, SelectTeamMerberActivity.class);
                i.putExtra("teamId", sessionId); //群id
                i.putExtra("title", getString(R.string.find_by_member));
                i.putExtra("fromType", "search");
                startActivityForResult(i, SELECT_TEAMMEMBER);
            }
        });

        searchByDateLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDateDialog();
            }
        });

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        sessionId = getIntent().getStringExtra(INTENT_EXTRA_UID);
        sessionType = (SessionTypeEnum) getIntent().getSerializableExtra(INTENT_EXTRA_SESSION_TYPE);
        // The search-by-member row only makes sense for teams, so it is hidden for one-to-one
        // chats.
        if (sessionType == SessionTypeEnum.P2P) {
            searchByBuddyLy.setVisibility(View.GONE);
        }
        // Runs after sessionId and sessionType are read, so the empty anchor message built in
        // reset belongs to this session.
        reset();// 重置
    }

    @Override
    protected void bindEvent() {
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    // 按keyword搜索数据库
    private void searchByKeyword(String keyword) {
        // An empty keyword restores the initial state. Text made only of spaces shows an empty
        // list without querying, and anything else starts a fresh search that replaces the current
        // results.
        if (TextUtils.isEmpty(keyword)) {
            searchResultListView.setVisibility(View.GONE);
            searchHintLy.setVisibility(View.VISIBLE);
            rlSearchEmpty.setVisibility(View.GONE);
            reset(); // 恢复为初始状态
        } else if (TextUtils.isEmpty(keyword.trim())) {
            //无数据
            rlSearchEmpty.setVisibility(View.GONE);
            searchResultList.clear();
            adapter.notifyDataSetChanged();
            searchResultListView.setVisibility(View.VISIBLE);
        } else {
            doSearch(keyword, false);
        }
    }

    /**
     * Continues from the last loaded message when results exist; with an empty list it runs as a
     * new search from the start.
     */
    private void loadMoreSearchResult() {
        doSearch(key, searchResultList.size() > 0);
    }


    // 当前是否正在搜索
    private boolean pend(String text, boolean success) {
        // Reports whether a query is in flight and, if so, remembers the text of a new search so
        // only the latest one is kept. For example, typing "a", "ab", "abc" quickly starts a query
        // for "a", stores "ab", then overwrites it with "abc". Load-more calls are not queued and
        // are simply dropped while searching.
        if (searching && !success) {
            pendingText = text;
        }

        return searching;
    }

    // 检查等待队列
    private boolean onPend() {

        // Called from the search callback after searching is cleared. It returns true only for an
        // empty pending text, after resetting, so the caller skips showing results. For other text
        // it starts the queued search and returns false, so the current reply is still shown until
        // the new one arrives and clears the list.
        if (pendingText != null) {
            boolean flag = false;
            if (pendingText.length() == 0) {
                reset();
                flag = true;
            } else {
                doSearch(pendingText, false);
            }

            pendingText = null;
            return flag;
        }

        return false;
    }

    public void doSearch(final String query, final boolean success) {
        if (pend(query, success)) {
            return;
        }

        // Set before the asynchronous call, so any search started before the callback runs goes
        // through pend and is queued.
        searching = true;
        String lowerCaseQuery = query.toLowerCase();
        // A load-more search continues after the last shown message. A new search starts from the
        // empty message built in reset, which was created with time 0.
        IMMessage anchor = success ? searchResultList.get(searchResultList.size() - 1) : emptyMsg;

        // The message service receives the query as typed. Only the lowercase form is used to find
        // team members whose names match, so messages from those accounts are also asked for, up
        // to SEARCH_COUNT per page.
        NIMClient.getService(MsgService.class).searchMessageHistory(query, filterAccounts(lowerCaseQuery), anchor, SEARCH_COUNT)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> messages, Throwable throwable) {
                        searching = false;
                        if (messages != null && messages.size() > 0) {
                            searchResultListView.onRefreshComplete(messages.size(), SEARCH_COUNT, true);
                            // The refresh is finished before onPend, so the list stops its loading
                            // state even when these results are discarded in favour of a cleared
                            // box.
                            if (onPend()) {
                                return;
                            }
                            // A new search replaces the list, while a load-more appends to it.
                            // Messages rejected by filter are skipped, so fewer rows than returned
                            // may be added.
                            if (!success) {
                                searchResultList.clear();
                            }
                            for (IMMessage msg : messages) {

                                if (!filter(msg)) {
                                    searchResultList.add(msg);
                                }
                            }
                            adapter.notifyDataSetChanged();
                            searchResultListView.setVisibility(View.VISIBLE);
                            rlSearchEmpty.setVisibility(View.GONE);
                            searchHintLy.setVisibility(View.GONE);
                        } else {
                            searchResultListView.onRefreshComplete(0, 0, true);
                            if (onPend()) {
                                return;
                            }
                            searchResultList.clear();
                            adapter.notifyDataSetChanged();
                            rlSearchEmpty.setVisibility(View.VISIBLE);
                            searchHintLy.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Returns true for messages to leave out of the results: notifications, tips, and custom
     * messages, apart from those whose attachment is a sticker.
     */
    public boolean filter(IMMessage msg) {
        return msg.getMsgType() == MsgTypeEnum.notification ||
                msg.getMsgType() == MsgTypeEnum.tip ||
                (msg.getMsgType() == MsgTypeEnum.custom && !(msg.getAttachment() instanceof StickerAttachment));
    }

    private void doSearchByDate(Long time) {
        // Uses the session's empty message as the anchor, so the query runs on this session with
        // the chosen time and the older direction, returning up to SEARCH_COUNT messages.
        NIMClient.getService(MsgService.class).queryMessageListExTime(emptyMsg, time, QueryDirectionEnum.QUERY_OLD, SEARCH_COUNT)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> imMessages, Throwable throwable) {
                        if (imMessages != null && imMessages.size() > 0) {
                            // The chat is opened anchored at the last message in the returned
                            // list.
                            IMMessage anchor = imMessages.get(imMessages.size() - 1);
                            if (sessionType == SessionTypeEnum.P2P) {
                                SessionHelper.startP2PSession(appContext, sessionId, anchor);
                            } else {
                                SessionHelper.startTeamSession(appContext, sessionId, anchor);
                            }
                            // Clearing the flag in both branches lets the user pick another date
                            // once this query has answered.
                            isTimeSelected = false;
                            rlSearchEmpty.setVisibility(View.GONE);
                        } else {
                            rlSearchEmpty.setVisibility(View.VISIBLE);
                            isTimeSelected = false;
                            ToastUtils.showToast(appContext, getString(R.string.no_history_msg));
                        }
                    }
                });
    }

    /**
     * **************************** 查询过滤 ***********************************
     */

    private ArrayList<String> filterAccounts(String lowerCaseQuery) {
        // One-to-one chats return an empty list, so the keyword search then adds no member
        // accounts.
        ArrayList<String> items = new ArrayList<>();

        if (sessionType != SessionTypeEnum.Team) {
            return items;
        }

        // Loaded once and then reused; if the cache returns null it is asked again on the next
        // search.
        if (members == null) {
            members = TeamDataCache.getInstance().getTeamMemberList(sessionId);
        }
        if (members != null) {
            for (TeamMember member : members) {
                if (member == null) {
                    continue;
                }

                String account = member.getAccount();
                String name = TeamDataCache.getInstance().getDisplayNameWithoutMe(sessionId, account, true);
                // Each member is checked against its display name in the team, its team nickname,
                // its user name and its user display name, in that order. The continue statements
                // add each account at most once, even if several of its names match.
                if (name != null && match(name, lowerCaseQuery)) {
                    items.add(account);
                    continue;
                }

                if (match(member.getTeamNick(), lowerCaseQuery)) {
                    items.add(account);
                    continue;
                }

                if (match(NimUserInfoCache.getInstance().getUserName(account), lowerCaseQuery)) {
                    items.add(account);
                    continue;
                }

                if (match(NimUserInfoCache.getInstance().getUserDisplayName(account), lowerCaseQuery)) {
                    items.add(account);
                    continue;
                }
            }
        }

        return items;
    }


    /**
     * Case-insensitive substring test; a null or empty name never matches. For example "Alice"
     * with query "li" gives "alice".contains("li"), which is true.
     */
    private boolean match(String first, String lowerCaseQuery) {
        return !TextUtils.isEmpty(first) && (first.toLowerCase().contains(lowerCaseQuery));
    }

    private void reset() {
        searchResultList.clear();
        adapter.notifyDataSetChanged();
        // Rebuilds the anchor for new searches from the current session id and type, with time 0.
        emptyMsg = MessageBuilder.createEmptyMessage(sessionId, sessionType, 0);
    }


    private void selectDateDialog() {
        final String[] birthday = new String[1];

        String[] arrBirthDate = new String[0];
        int year = 0;
        int month = 0;
        int day = 0;
        final Calendar cd = Calendar.getInstance();
        Date nowdate = new Date();
        cd.setTime(nowdate);
        birthday[0] = TimeUtil.getNowDatetime();
        // The current date string is split on "-", and its first three parts are read as year,
        // month and day. The month is made zero-based by subtracting one, as DatePickerDialog
        // expects.
        if (birthday[0] != null && birthday[0].length() > 0) {
            arrBirthDate = birthday[0].split("-");
        }
        if (arrBirthDate.length > 0) {
            year = Integer.parseInt(arrBirthDate[0].toString());
            month = Integer.parseInt(arrBirthDate[1].toString()) - 1;
            day = Integer.parseInt(arrBirthDate[2].toString());
        } else { //如果没有设置日期，默认选中10年前
            year = cd.get(Calendar.YEAR) - 10;
            month = cd.get(Calendar.MONTH);
            day = cd.get(Calendar.DATE);
        }

        datePickerDialog = new DatePickerDialog(appContext, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                //防止重复提交
                if (!isTimeSelected) {
                    // Marking the selection before querying makes repeated date-set callbacks do
                    // nothing until doSearchByDate's callback clears the flag.
                    isTimeSelected = true;
                    String selectDate = getString(R.string.local_time, year, monthOfYear + 1, dayOfMonth);
                    // The formatted string is parsed as yyyy-MM-dd, giving midnight of that day in
                    // the default time zone. That millisecond time is what doSearchByDate queries
                    // with.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        Date choiceBirthDate = sdf.parse(selectDate);
                        doSearchByDate(choiceBirthDate.getTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, year, month, day);
        datePickerDialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The picker returns the chosen member as JSON under "data". Writing its name into the
            // search box fires afterTextChanged, which runs a keyword search for that name.
            SortModel sortModel = JSON.parseObject(data.getExtras().getString("data"), SortModel.class);
            viewSearch.setText(sortModel.getName());
        }
    }

}
