/*
 * Lets the user pick one friend from the IM friend list and returns that entry to the caller as
 * JSON. The list is shown sorted by pinyin first letter, with a sidebar index and a search box.
 * initData loads friend accounts and their user info from the NIM services into users, then calls
 * updateView. updateView calls filledListData, which asks the server for union records matching
 * those IM ids; only in that async callback are the SortModel entries built, sorted and handed to
 * a new adapter. Typing in the search box rebuilds a filtered list from users with
 * getDataForSearch, and clearing it runs the full server-backed load again.
 */
package com.tellatec.xntalk.uikit.team.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.tellatec.api.domain.xntalk.Union;
import com.tellatec.api.request.xntalk.UnionFindRequest;
import com.tellatec.api.response.xntalk.UnionFindResponse;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.widget.ClearEditText;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.sortlistview.CharacterParser;
import com.tellatec.xntalk.support.widget.sortlistview.PinyinComparator;
import com.tellatec.xntalk.support.widget.sortlistview.SideBar;
import com.tellatec.xntalk.support.widget.sortlistview.SortModel;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_contact.adapter.BuddyAdapter;
import com.tellatec.xntalk.utils.UIUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectBuddyActivity extends BaseNetworkActivity {
    private static final int LAYOUT_ID = R.layout.layout_contact_buddy;

    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.lv_common)
    ListView lvCommon;
    @Bind(R.id.ll_no_buddy)
    LinearLayout llNoBuddy;
    @Bind(R.id.view_search)
    ClearEditText viewSearch;
    @Bind(R.id.iv)
    SimpleDraweeView iv;
    @Bind(R.id.add_friend_ly)
    RelativeLayout addFriendLy;
    @Bind(R.id.view_group_sidebar)
    SideBar viewGroupSidebar;
    @Bind(R.id.bottom_line)
    View bottomLine;

    /**
     * Stays null until the first list is shown; the sidebar listener checks for null before using
     * it.
     */
    private BuddyAdapter buddyAdapter = null;
    /**
     * Replaced in initData by the list the user service returns, which updateView checks for null
     * or empty.
     */
    private List<NimUserInfo> users = new ArrayList<>();//好友列表
    /**
     * Holds the current search results; updateSearchView both clears it and reassigns it, and it
     * can be the list backing buddyAdapter.
     */
    private List<SortModel> sourceDataList = new ArrayList<SortModel>();

    /* Collation*/
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;//根据拼音来进行排列的类

    private Intent mIntent;

    //title
    private String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LAYOUT_ID);
        // Views are bound before doInit so that the code run from it can use the fields.
        ButterKnife.bind(this);

        doInit(savedInstanceState);
    }

    @Override
    protected void initView() {
        // The wait dialog shown here is dismissed in initData through UIUtil.dismissDlg.
        UIUtil.showWaitDialog(this);
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setTitle(getString(R.string.choose_friends));
        viewCommonTitleBar.setRightSearchVisibility(false);
        viewSearch.setFocusable(true);
        addFriendLy.setVisibility(View.GONE);
    }

    @Override
    protected void bindEvent() {
        //根据输入框输入值的改变来过滤搜索
        viewSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                //当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                if (s.toString().length() > 0) {
                    updateSearchView(s.toString());
                } else {
                    updateView();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        //设置监听事件
        lvCommon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is the SortModel the adapter holds at that row; it is serialized under
                // the "data" extra and returned with RESULT_OK.
                SortModel sortModel = (SortModel)parent.getItemAtPosition(position);
                Intent intent = new Intent();
                intent.putExtra("data", JSON.toJSONString(sortModel));
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        viewGroupSidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                if (buddyAdapter == null) {
                    return;
                }
                //该字母首次出现的位置
                int position = buddyAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    lvCommon.setSelection(position);
                }
            }
        });
    }

    /**
     * 更新显示
     */
    private void updateView() {
        // When users is null or empty, the empty-state layout is shown and no adapter is set.
        if (users != null && users.size() > 0) {
            // After a search, sourceDataList may back the adapter, so clearing it and then
            // notifying empties the visible list until the server reply refills it.
            sourceDataList.clear();
            if (buddyAdapter != null) {
                buddyAdapter.notifyDataSetChanged();
            }
            // The returned list is ignored because entries are only added later, inside the async
            // callback.
            filledListData(users, false);
        } else {
            llNoBuddy.setVisibility(View.VISIBLE);
        }
    }

    public void setAdapter(boolean isNotify, List<SortModel> sortModeList) {
        // The only call here passes false, so each call creates a new adapter over sortModeList.
        if (isNotify && (buddyAdapter != null)) {
            buddyAdapter.notifyDataSetChanged();
        } else {
            buddyAdapter = new BuddyAdapter(appContext, sortModeList);
            lvCommon.setAdapter(buddyAdapter);
        }
    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     */
    private void updateSearchView(String sourceStr) {
        // Clearing first also empties the adapter's list if it was backed by sourceDataList; the
        // field is then pointed at a fresh filtered list.
        sourceDataList.clear();
        sourceDataList = getDataForSearch(sourceStr);
        // 根据a-z进行排序源数据
        Collections.sort(sourceDataList, pinyinComparator);
        // A new adapter is built on every keystroke, over the newly sorted list.
        buddyAdapter = new BuddyAdapter(appContext, sourceDataList);
        lvCommon.setAdapter(buddyAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The parser and comparator must exist before updateView runs, because both the server
        // callback and the search path use them.
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        List<String> accounts = NIMClient.getService(FriendService.class).getFriendAccounts();
        users = NIMClient.getService(UserService.class).getUserInfoList(accounts);
        UIUtil.dismissDlg();
        updateView();
    }

    private List<SortModel> filledListData(final List<NimUserInfo> userInfoList, final boolean isNotify) {
        // Returned empty straight away; onSuccess fills it later, after the method has returned.
        final List<SortModel> mSortList = new ArrayList<>();
        List<String> imIdList = new ArrayList<>();
        for (NimUserInfo nimUserInfo : userInfoList) {
            imIdList.add(nimUserInfo.getAccount());
        }
        UnionFindRequest unionFindRequest = new UnionFindRequest();
        unionFindRequest.setImIdList(imIdList);
        unionFindRequest.setPageSize(0);
        appService.findUnion(unionFindRequest, new ActionCallbackListener<UnionFindResponse>() {
            @Override
            public void onSuccess(UnionFindResponse data) {
                // For each person, the first union whose imId equals the account supplies unionId;
                // people with no match keep the SortModel default.
                List<Union> unionList = data.getResult();
                for (NimUserInfo person : userInfoList) {
                    Friend friend = NIMClient.getService(FriendService.class).getFriendByAccount(person.getAccount());
                    String name;
                    // A non-empty alias takes precedence over the user's own name.
                    if (TextUtils.isEmpty(friend.getAlias())) {
                        name = person.getName();
                    } else {
                        // 使用备注显示
                        name = friend.getAlias();
                    }
                    SortModel sortModel = new SortModel();
                    sortModel.setName(name);
                    sortModel.setAvatar(person.getAvatar());
                    String selling = TextUtils.isEmpty(name) ? "" : characterParser.getSelling(name);
                    // For example, a selling string of "zhangsan" gives "Z", while an empty name
                    // or empty selling string gives "#".
                    String sortString = TextUtils.isEmpty(selling) ? "#" : selling.substring(0, 1).toUpperCase();
                    // 正则表达式，判断首字母是否是英文字母
                    if (sortString.matches("[A-Z]")) {
                        sortModel.setSortLetters(sortString.toUpperCase());
                    } else {
                        sortModel.setSortLetters("#");
                    }
                    sortModel.setImId(person.getAccount());
                    for (Union union : unionList) {
                        if (union.getImId().equals(person.getAccount())) {
                            sortModel.setUnionId(union.getId());
                            break;
                        }
                    }
                    mSortList.add(sortModel);
                }
                Collections.sort(mSortList, pinyinComparator);
                // If the user typed while the request was pending, the search results are shown
                // instead and mSortList is not displayed.
                if (viewSearch.getText().length() > 0) {
                    updateSearchView(viewSearch.getText().toString());
                } else {
                    setAdapter(false, mSortList);
                }
            }

            // Failures are ignored, so the list stays as updateView left it, which is empty if it
            // was cleared.
            @Override
            public void onFailure(String code, String msg) {
            }
        });
        return mSortList;
    }

    /**
     * 根据输入框中的值来过滤数据并返回
     */
    private List<SortModel> getDataForSearch(String filterStr) {
        List<SortModel> mSortList = new ArrayList<>();
        for (NimUserInfo nimUserInfo : users) {
            Friend friend = NIMClient.getService(FriendService.class).getFriendByAccount(nimUserInfo.getAccount());
            String name;
            if (TextUtils.isEmpty(friend.getAlias())) {
                name = nimUserInfo.getName();
            } else {
                // 使用备注显示
                name = friend.getAlias();
            }
            // 汉字转换成拼音
            String pinyin_name = characterParser.getSelling(name);
            String pinyin_search = characterParser.getSelling(filterStr);

            // The match is a case-insensitive substring test on the pinyin forms; for example, the
            // filter "zh" matches a name whose pinyin is "zhangsan".
            if (pinyin_name.toLowerCase().contains(pinyin_search.toLowerCase())) {
                SortModel sortModel = new SortModel();
                sortModel.setName(name);
                sortModel.setAvatar(nimUserInfo.getAvatar());
                String sortString = pinyin_name.substring(0, 1).toUpperCase();
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    sortModel.setSortLetters(sortString.toUpperCase());
                } else {
                    sortModel.setSortLetters("#");
                }
                // Entries built here get no union id, unlike those built in filledListData.
                sortModel.setImId(nimUserInfo.getAccount());
                mSortList.add(sortModel);
            }
        }
        return mSortList;
    }
}
