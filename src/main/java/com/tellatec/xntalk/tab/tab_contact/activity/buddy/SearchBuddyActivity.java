/*
 * Lets the user search their friends by name while typing, and opens the matched friend's union
 * page on tap. initData loads the friend profiles from the NIM services into users once. Each text
 * change filters users, looks up each match's union id through appService, sorts the matches by
 * pinyin and rebuilds the adapter. sourceDataList is shared between the adapter and the click
 * handler. A DeleteFriendEvent from EventBus reloads the friends and reruns the current query.
 */
package com.tellatec.xntalk.tab.tab_contact.activity.buddy;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.tellatec.api.domain.xntalk.Union;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.bean.event.DeleteFriendEvent;
import com.tellatec.xntalk.support.warpper.AppTextWatcher;
import com.tellatec.xntalk.support.widget.ClearEditText;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.sortlistview.CharacterParser;
import com.tellatec.xntalk.support.widget.sortlistview.PinyinComparator;
import com.tellatec.xntalk.support.widget.sortlistview.SortModel;
import com.tellatec.xntalk.tab.tab_contact.activity.union.UnionActivity;
import com.tellatec.xntalk.tab.tab_contact.adapter.BuddyAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchBuddyActivity extends BaseNetworkActivity {
    private CharacterParser characterParser;
    /**
     * Reassigned by every initData call and may be null, which getData treats as having no
     * friends.
     */
    List<NimUserInfo> users=new ArrayList<NimUserInfo>();

    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;//标题
    @Bind(R.id.view_search)
    ClearEditText viewSearch;//搜索框
    @Bind(R.id.lv_common)
    ListView lvCommon;
    @Bind(R.id.rl_search_empty)
    RelativeLayout rlSearchEmpty;//搜索不到结果

    /**
     * The adapter shows this list and the click handler indexes it, so a row position equals the
     * list index.
     */
    private List<SortModel> sourceDataList = new ArrayList<SortModel>();

    private PinyinComparator pinyinComparator;//用来对list数组进行排序的
    private BuddyAdapter buddyAdapter = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_buddy);
        ButterKnife.bind(this);
        // Registered before doInit so onRefreshData receives events for the activity's whole life,
        // and paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void doInit(Bundle savedInstanceState) {
        initView();
        bindEvent();
        initData();
    }

    @Override
    protected void initView() {
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setTitle(getString(R.string.friend_search));
        viewCommonTitleBar.setRightSearchVisibility(false);
    }

    @Override
    protected void bindEvent() {
        viewSearch.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text, even a single space, runs a search, and the match is a
                // case-sensitive substring test, so "an" finds "Dan" but not "ANN".
                if (s.toString().length() > 0) {
                    // Clearing before reassigning also empties the list the previous adapter is
                    // still showing.
                    sourceDataList.clear();
                    sourceDataList = getData(s.toString());
                    Collections.sort(sourceDataList, pinyinComparator);
                    // 根据a-z进行排序
                    if (sourceDataList.size() == 0) {
                        rlSearchEmpty.setVisibility(View.VISIBLE);
                    } else {
                        rlSearchEmpty.setVisibility(View.GONE);
                    }
                    buddyAdapter = new BuddyAdapter(appContext, sourceDataList);
                    lvCommon.setAdapter(buddyAdapter);
                } else {
                    // Both are null before the first non-empty search, so clearing the box then
                    // only hides the empty-result view.
                    if (sourceDataList != null && buddyAdapter != null) {
                        sourceDataList.clear();
                        buddyAdapter.notifyDataSetChanged();
                    }
                    rlSearchEmpty.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
            }
        });
        lvCommon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent mIntent = new Intent(appContext, UnionActivity.class);
                // The position indexes sourceDataList directly because the adapter was built on
                // this same list; this screen sends 4 as fromtype, while FollowActivity sends 2.
                mIntent.putExtra("followUnionId", sourceDataList.get(position).getUnionId());
                mIntent.putExtra("fromtype", 4);
                startActivity(mIntent);
            }
        });
    }

    /**
     * Called again after a friend is deleted, so later searches leave that friend out.
     */
    protected void initData() {
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        List<String> accounts = NIMClient.getService(FriendService.class).getFriendAccounts();
        users= NIMClient.getService(UserService.class).getUserInfoList(accounts);
    }

    /**
     * 为ListView填充数据
     */
    private List<SortModel> getData(String s) {
        List<SortModel> mSortList = new ArrayList<>();
        if(users!=null){
            for (NimUserInfo userInfo : users) {
                if (userInfo.getName() != null && userInfo.getName().contains(s)) {
                    SortModel sortModel = new SortModel();
                    sortModel.setName(userInfo.getName());
                    sortModel.setAvatar(userInfo.getAvatar());
                    //汉字转换成拼音
                    String sortString = characterParser.getSelling(userInfo.getName()).substring(0, 1).toUpperCase();
                    if (sortString.matches("[A-Z]")) {
                        sortModel.setSortLetters(sortString.toUpperCase());
                    } else {
                        sortModel.setSortLetters("#");
                    }
                    // The union is fetched separately for each match; if the call throws, or
                    // getUnion returns null and getId throws, that friend is left out instead of
                    // ending the search.
                    try {
                        Union union=appService.getUnionByImIdBlock(userInfo.getAccount()).getUnion();
                        sortModel.setUnionId(union.getId());
                        mSortList.add(sortModel);
                    } catch (Exception e) {
                        continue;
                    }

                }
            }
        }
        return mSortList;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshData(DeleteFriendEvent event) {
        // Refreshes only for the exact message "deleteFriend", and not once the activity is
        // finishing.
        if (event != null && event.getMessage().equals("deleteFriend")) {
            if (!isFinishing()) {
                initData();
                // Reruns the watcher's search with the box's current text so the deleted friend
                // drops out at once.
                if (viewSearch.getText().toString().length() > 0) {
                    sourceDataList.clear();
                    sourceDataList = getData(viewSearch.getText().toString());
                    Collections.sort(sourceDataList, pinyinComparator);
                    if (sourceDataList.size() == 0) {
                        rlSearchEmpty.setVisibility(View.VISIBLE);
                    } else {
                        rlSearchEmpty.setVisibility(View.GONE);
                    }
                    buddyAdapter = new BuddyAdapter(appContext, sourceDataList);
                    lvCommon.setAdapter(buddyAdapter);
                } else {
                    rlSearchEmpty.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
