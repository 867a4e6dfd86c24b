/*
 * Lets the user pick one member of a team, then either returns the pick to the caller or, in
 * transfer mode, confirms and requests a change of team owner. Setup reads the intent extras,
 * fetches the member list from TeamDataCache, and resolves each member's union id through the
 * asynchronous findUnion call. filledListData and getData return an empty list at once and fill it
 * in that callback, so sourceDataList and the adapter share the list being filled. Typing in the
 * search box rebuilds the list filtered by display name, clearing the box rebuilds the full list,
 * and the side bar jumps to a letter's section.
 */
package com.tellatec.xntalk.uikit.team.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.tellatec.api.domain.xntalk.Union;
import com.tellatec.api.request.xntalk.GroupOwnerChangeRequest;
import com.tellatec.api.request.xntalk.UnionFindRequest;
import com.tellatec.api.response.xntalk.GroupOwnerChangeResponse;
import com.tellatec.api.response.xntalk.UnionFindResponse;
import com.tellatec.framework.android.util.ToastUtils;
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
import com.tellatec.xntalk.uikit.cache.SimpleCallback;
import com.tellatec.xntalk.uikit.cache.TeamDataCache;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectTeamMerberActivity extends BaseNetworkActivity {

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
    @Bind(R.id.view_select_top)
    View topLine;
    private BuddyAdapter buddyAdapter = null;


    private CharacterParser characterParser;
    private Intent mIntent;
    /**
     * Members fetched for the team, appended in initData's callback and read by both list
     * builders.
     */
    private List<TeamMember> teamMembers = new ArrayList<>();
    /**
     * The list currently shown. Each build replaces it, and each findUnion callback either sorts
     * this reference or compares its own list against it.
     */
    private List<SortModel> sourceDataList = new ArrayList<SortModel>();
    private String title;
    /**
     * Mode from the fromType extra. transfer, select, search and transferMessage decide what a tap
     * does, and search also keeps the user's own account in the list.
     */
    private String fromtype;

    private PinyinComparator pinyinComparator;
    private String teamId;
    private Team team;
    /**
     * True only when the team is cached and has a non-empty extServer. It is passed to both
     * display-name lookups.
     */
    private boolean isQiye;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LAYOUT_ID);
        // bind runs before doInit so the @Bind fields are set before any setup code reached from
        // doInit touches the views.
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void initView() {

        // Both extras are read from getExtras(), so the intent must carry a bundle. The wait
        // dialog shown below is dismissed by the member-fetch callback in initData.
        title = getIntent().getExtras().getString("title");
        fromtype = getIntent().getExtras().getString("fromType");

        UIUtil.showWaitDialog(this);
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setTitle(title);
        viewCommonTitleBar.setRightSearchVisibility(false);
        viewSearch.setFocusable(true);
        addFriendLy.setVisibility(View.GONE);
        topLine.setVisibility(View.VISIBLE);
    }

    @Override
    protected void bindEvent() {
        //搜索
        viewSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any non-empty text runs a filtered rebuild; deleting back to empty runs
                // updateView, which rebuilds the full list.
                if (charSequence.toString().length() > 0) {

                    // 根据输入的内容来过滤数据并页新更新ListView

                    updateSearchView(charSequence.toString());

                } else {
                    updateView();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        lvCommon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {

                SortModel model = (SortModel) parent.getItemAtPosition(i);
                // -1 passed to setResult is Activity.RESULT_OK. The three returning modes all put
                // the model, serialized as JSON, under "data". A fromtype matching none of the
                // four names makes the tap do nothing.
                if ("transfer".equals(fromtype)) {
                    initUpgradePopupView(model);
                } else if ("select".equals(fromtype)) {
                    Intent intent = new Intent();
                    intent.putExtra("data", JSON.toJSONString(model));
                    setResult(-1, intent);
                    finish();
                } else if ("search".equals(fromtype)) {
                    Intent intent = new Intent();
                    intent.putExtra("data", JSON.toJSONString(model));
                    setResult(-1, intent);
                    finish();
                } else if ("transferMessage".equals(fromtype)) {
                    Intent intent = new Intent();
                    intent.putExtra("data", JSON.toJSONString(model));
                    setResult(-1, intent);
                    finish();
                }

            }
        });

        viewGroupSidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {

                // Only the first character of the touched letter is used. -1, whether from a
                // missing adapter or a letter with no section, leaves the scroll position alone.
                int position = buddyAdapter == null ? -1 : buddyAdapter.getPositionForSection(s.charAt(0));

                if (position != -1) {

                    lvCommon.setSelection(position);

                }
            }
        });
    }

    private void updateView() {

        // Empty or missing members only reveal the no-buddy placeholder; the list on screen is
        // left as it was.
        if (teamMembers != null && teamMembers.size() > 0) {
            // Clearing the old list, which the current adapter still holds, and notifying empties
            // the screen until the new lookup fills the list that filledListData returns.
            sourceDataList.clear();
            if (buddyAdapter != null) {
                buddyAdapter.notifyDataSetChanged();
            }
            // sourceDataList now points to the list the findUnion callback will fill, sort and
            // hand to a new adapter.
            sourceDataList = filledListData(teamMembers);
        } else {
            llNoBuddy.setVisibility(View.VISIBLE);
        }
    }

    private void updateSearchView(String name) {
        // Clearing the previous list empties what the old adapter shows. Reassigning
        // sourceDataList makes any earlier getData callback fail its identity check and drop its
        // result.
        sourceDataList.clear();
        // getData returns an empty list here. Sorting it and wrapping it in a new adapter gives
        // the callback a live adapter to notify once it fills that same list.
        sourceDataList = getData(name);
        // 根据a-z进行排序源数据
        Collections.sort(sourceDataList, pinyinComparator);
        // 设置适配器
        buddyAdapter = new BuddyAdapter(appContext, sourceDataList);

        lvCommon.setAdapter(buddyAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // 实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();

        teamId = getIntent().getExtras().getString("teamId");
        team = TeamDataCache.getInstance().getTeamById(teamId);
        // Example: a cached team whose extServer is "" gives false, the same as a team not found
        // in the cache.
        if (team == null || team.getExtServer() == null || "".equals(team.getExtServer())) {
            isQiye = false;
        } else {
            isQiye = true;
        }
        TeamDataCache.getInstance().fetchTeamMemberList(teamId, new SimpleCallback<List<TeamMember>>() {
            @Override
            public void onResult(boolean success, List<TeamMember> result) {
                UIUtil.dismissDlg();
                // Only a successful, non-empty result is stored; anything else shows a failure
                // toast and leaves teamMembers unchanged.
                if (success&&result!=null&&!result.isEmpty()) {
                    for (TeamMember teamMember : result) {
                        // Search mode keeps every member. Other modes skip the member whose
                        // account equals the imId stored in shared preferences, with "" as the
                        // fallback when none is stored.
                        if (null != fromtype && fromtype.equalsIgnoreCase("search")) {
                            teamMembers.add(teamMember);
                        } else if (!teamMember.getAccount().equals(SharedPreferenceUtils.getValue(appContext, "imId", ""))) {
                            teamMembers.add(teamMember);
                        }
                    }
                    // updateView runs only after the loop, so the first build sees all kept
                    // members.
                    updateView();
                } else {
                    Toast.makeText(SelectTeamMerberActivity.this, "获取成员列表失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    private List<SortModel> filledListData(List<TeamMember> list) {
        List<SortModel> mSortList = new ArrayList<SortModel>();

        // The request carries every member's account, so one findUnion call covers the whole list.
        List<String> imIdList = new ArrayList<String>();
        for (TeamMember teamMember : list) {
            imIdList.add(teamMember.getAccount());
        }

        UnionFindRequest request = new UnionFindRequest();
        request.setImIdList(imIdList);
        request.setPageSize(0);

        appService.findUnion(request, new ActionCallbackListener<UnionFindResponse>() {
            @Override
            public void onSuccess(UnionFindResponse data) {
                List<Union> unionList = data.getResult();
                for (TeamMember teamMember : list) {
                    // Names here come from getDisplayNameWithoutMe, while the search path uses
                    // getTeamMemberDisplayName.
                    String name = TeamDataCache.getInstance().getDisplayNameWithoutMe(teamMember.getTid(), teamMember.getAccount(), isQiye);

                    SortModel sortModel = new SortModel();
                    sortModel.setName(name);
                    sortModel.setAvatar(teamMember.getAccount());

                    String pinyin = characterParser.getSelling(name);

                    // Example: if getSelling returns "li", sortString is "L". A first character
                    // outside A–Z after upper-casing, such as a digit, files the row under "#".
                    String sortString = pinyin.substring(0, 1).toUpperCase();

                    if (sortString.matches("[A-Z]")) {
                        sortModel.setSortLetters(sortString.toUpperCase());
                    } else {
                        sortModel.setSortLetters("#");
                    }

                    // The first union whose imId equals the member's account supplies unionId.
                    // With no match, no unionId is set on the model.
                    for (Union union : unionList) {
                        if (union.getImId().equals(teamMember.getAccount())) {
                            sortModel.setUnionId(union.getId());
                            break;
                        }
                    }

                    sortModel.setImId(teamMember.getAccount());
                    mSortList.add(sortModel);
                }
                // 根据a-z进行排序

                Collections.sort(sourceDataList, pinyinComparator);
                // 设置适配器
                buddyAdapter = new BuddyAdapter(appContext, sourceDataList);
                // The sort just above acts on sourceDataList, which is this mSortList unless a
                // search has since replaced it. The new adapter then shows the sorted rows.
                lvCommon.setAdapter(buddyAdapter);
            }

            @Override
            public void onFailure(String errorCode, String message) {
                // On failure the returned list stays empty and only the message is shown.
                ToastUtils.showToast(SelectTeamMerberActivity.this, message);
            }
        });

        // Returned before the callback runs, so callers get an empty list that fills later.
        return mSortList;

    }

    /**
     * 根据输入框中的值来过滤数据
     *
     * @param filterStr
     */
    private List<SortModel> getData(String filterStr) {
        // The identity of mSortList is the token the callback compares with sourceDataList to know
        // it is still current.
        List<SortModel> mSortList = new ArrayList<SortModel>();

        List<String> imIdList = new ArrayList<String>();
        for (TeamMember teamMember : teamMembers) {
            imIdList.add(teamMember.getAccount());
        }

        UnionFindRequest request = new UnionFindRequest();
        request.setImIdList(imIdList);
        request.setPageSize(0);

        appService.findUnion(request, new ActionCallbackListener<UnionFindResponse>() {
            @Override
            public void onSuccess(UnionFindResponse data) {
                // Example: typing "a" then "ab" sends two requests. If the reply for "a" arrives
                // last, its list is no longer sourceDataList, so it is dropped.
                if (mSortList != sourceDataList) {
                    return; // superseded by a newer search or by the full list
                }
                List<Union> unionList = data.getResult();
                for (TeamMember teamMember : teamMembers) {

                    String name = TeamDataCache.getInstance().getTeamMemberDisplayName(teamMember.getTid(), teamMember.getAccount(), isQiye);

                    // Filtering is a case-sensitive substring match on the display name, applied
                    // only after the reply arrives.
                    if (name.contains(filterStr)) {
                        SortModel sortModel = new SortModel();
                        sortModel.setName(name);
                        sortModel.setAvatar(teamMember.getAccount());

                        String pinyin = characterParser.getSelling(name);
                        String sortString = pinyin.substring(0, 1).toUpperCase();

                        if (sortString.matches("[A-Z]")) {
                            sortModel.setSortLetters(sortString.toUpperCase());
                        } else {
                            sortModel.setSortLetters("#");
                        }

                        for (Union union : unionList) {
                            if (union.getImId().equals(teamMember.getAccount())) {
                                sortModel.setUnionId(union.getId());
                                break;
                            }
                        }

                        sortModel.setImId(teamMember.getAccount());
                        mSortList.add(sortModel);
                    }
                }
                // Sorting the list the adapter already holds and notifying the adapter redraws in
                // place; no new adapter is built here.
                Collections.sort(mSortList, pinyinComparator);
                buddyAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(String errorCode, String message) {
                ToastUtils.showToast(SelectTeamMerberActivity.this, message);
            }
        });


        return mSortList;

    }

    /**
     * Shows a full-screen confirmation popup naming the chosen member. The confirm button
     * dismisses it and calls doChange, while cancel or a tap on the popup's background only
     * dismisses it.
     */
    public void initUpgradePopupView(final SortModel person) {
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.dialog_cancel_sure, null);
        final PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置PopupWindow可获得焦点
        window.setFocusable(true);
        // 设置PopupWindow是否能响应外部点击事件
        window.setOutsideTouchable(true);

        int[] location = new int[2];
        bottomLine.getLocationOnScreen(location);

        int bar = Utility.getNavigationBarHeight(this);
        // The position comes from bottomLine's on-screen coordinates, with the navigation bar
        // height subtracted from the y value.
        window.showAtLocation(bottomLine, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, location[0], location[1] - bar);
        final TextView dialog_main_title_tv = (TextView) contentView.findViewById(R.id.dialog_main_title_tv);

        dialog_main_title_tv.setText("确定将群主转让给:");

        final TextView title_tv = (TextView) contentView.findViewById(R.id.dialog_title_tv);

        title_tv.setText(person.getName());

        final TextView cancel_tv = (TextView) contentView.findViewById(R.id.cancel_tv);
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });

        final TextView sure_tv = (TextView) contentView.findViewById(R.id.sure_tv);
        sure_tv.setText("确定");

        sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
                doChange(person);
            }
        });
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
    }

    private void doChange(SortModel person) {
        // When the network check fails, only a long toast is shown and no request is sent.
        if (NetworkUtil.isNetAvailable(this)) {
            UIUtil.showWaitDialog(this);
            final GroupOwnerChangeRequest request = new GroupOwnerChangeRequest();
            // teamId must hold a decimal long, because Long.parseLong throws NumberFormatException
            // otherwise. setLeave("2") is sent unchanged.
            request.setTid(Long.parseLong(teamId));
            request.setNewowner(person.getImId());
            request.setNewownerName(person.getName());
            request.setLeave("2");
            appService.changeGroupOwnor(request, new ActionCallbackListener<GroupOwnerChangeResponse>() {
                @Override
                public void onSuccess(GroupOwnerChangeResponse data) {
                    UIUtil.dismissDlg();
                    // A null response only closes the wait dialog. An error response shows the
                    // first error's message and keeps the screen open. Only a response without
                    // errors shows the success toast and finishes.
                    if (data == null || data.hasError()) {
                        if (data != null) {
                            ToastUtils.showToast(SelectTeamMerberActivity.this, data.getErrors().get(0).getMessage());
                        }
                    } else {
                        ToastUtils.showToast(SelectTeamMerberActivity.this, "群主转让成功");
                        finish();
                    }
                }

                @Override
                public void onFailure(String errorCode, String message) {
                    // Both outcomes close the wait dialog opened before the request.
                    UIUtil.dismissDlg();
                    ToastUtils.showToast(SelectTeamMerberActivity.this, message);
                }
            });

        } else {
            Toast.makeText(SelectTeamMerberActivity.this, R.string.network_is_not_available, Toast.LENGTH_LONG).show();
        }

    }
}
