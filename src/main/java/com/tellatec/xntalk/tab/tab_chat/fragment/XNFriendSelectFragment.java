/*
 * Fragment in the contact selector that lists the user's IM friends, sorted by pinyin initial,
 * with a letter sidebar for jumping through the list. onCreateView binds the views, creates the
 * pinyin parser and comparator, and wires the sidebar. onActivityCreated then reads friend
 * accounts and their user info from the NIM SDK and asks the app service for the matching unions
 * by IM id. The success callback builds one SortModel per friend and attaches the union id where
 * an IM id matches, and updateView sorts the models and installs the adapter. An
 * "update_select_union" broadcast redraws the list so that selection changes made elsewhere show
 * up.
 */
package com.tellatec.xntalk.tab.tab_chat.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.tellatec.api.domain.xntalk.Buddy;
import com.tellatec.api.domain.xntalk.Union;
import com.tellatec.api.request.xntalk.UnionFindRequest;
import com.tellatec.api.response.xntalk.UnionFindResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.BaseNetworkFragment;
import com.tellatec.xntalk.support.widget.sortlistview.CharacterParser;
import com.tellatec.xntalk.support.widget.sortlistview.PinyinComparator;
import com.tellatec.xntalk.support.widget.sortlistview.SideBar;
import com.tellatec.xntalk.support.widget.sortlistview.SortModel;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_chat.activity.group.ContactSelectorActivity;
import com.tellatec.xntalk.tab.tab_chat.activity.group.FragmentCallBack;
import com.tellatec.xntalk.tab.tab_chat.adapter.FriendSelectAdapter;
import com.tellatec.xntalk.utils.UIUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class XNFriendSelectFragment extends BaseNetworkFragment {
    private static final int LAYOUT_ID = R.layout.xnfriend_select_fragment;
    @Bind(R.id.friend_lv)
    ListView lvFriend;
    @Bind(R.id.view_group_sidebar)
    SideBar viewGroupSidebar;

    private View view;
    private Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both mContext and the receiver registration rely on the activity, which onAttach has
        // already provided by the time onCreate runs.
        mContext = getActivity();
        initIntentFilter();
    }


    // 用来绑定UI
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.xnfriend_select_fragment, null);
        ButterKnife.bind(this, view);
        // This runs before onActivityCreated, so characterParser and pinyinComparator exist by the
        // time the friend lookup's callback uses them.
        doInit();
        return view;
    }

    // 当view创建完成以后，一般做一些数据和UI绑定操作
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Casts the host to ContactSelectorActivity; any other host throws a ClassCastException.
        fragmentCallBack = (ContactSelectorActivity) getActivity();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        getActivity().unregisterReceiver(receiver);
    }

    private void doInit() {
        initView();
        bindEvent();
    }

    private void initView() {
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();

    }

    private void bindEvent() {
        viewGroupSidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String str) {
                // The adapter stays null until the union lookup succeeds with at least one friend,
                // so touches before that do nothing.
                if (adapter == null) {
                    return;
                }
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(str.charAt(0));
                // A result of -1 means no friend files under that letter, so the list stays where
                // it is.
                if (position != -1) {
                    lvFriend.setSelection(position);
                }
            }
        });
    }

    private FragmentCallBack fragmentCallBack;
    private CharacterParser characterParser;
    private FriendSelectAdapter adapter = null;
    private List<SortModel> sourceDataList;
    private PinyinComparator pinyinComparator;
    private List<Buddy> buddyList = new ArrayList<Buddy>();
    /**
     * Holds the models built in the union lookup callback; updateView sorts and shows this list.
     */
    List<SortModel> mSortList = new ArrayList<SortModel>();
    Buddy buddy = null;

    private void initData() {

        // Friend accounts and their user info come straight from the NIM SDK, and only the users
        // it returns are listed.
        List<String> accounts = NIMClient.getService(FriendService.class).getFriendAccounts();
        final List<NimUserInfo> users = NIMClient.getService(UserService.class).getUserInfoList(accounts);
        if (users != null && users.size() > 0) {
            ArrayList<String> imIdList = new ArrayList<String>();
            for (NimUserInfo nimUserInfo : users) {
                imIdList.add(nimUserInfo.getAccount());
            }
            UnionFindRequest unionFindRequest = new UnionFindRequest();
            unionFindRequest.setImIdList(imIdList);
            unionFindRequest.setPageSize(0);
            this.appService.findUnion(unionFindRequest, new ActionCallbackListener<UnionFindResponse>() {
                @Override
                public void onSuccess(UnionFindResponse data) {
                    List<Union> unionList = data.getResult();
                    // Every friend gets a buddy and a sort model, even without a matching union;
                    // in that case neither gets a union id.
                    for (NimUserInfo nimUserInfo : users) {
                        buddy = new Buddy();
                        buddy.setBuddyUnionName(nimUserInfo.getName());

                        SortModel sortModel = new SortModel();
                        sortModel.setName(nimUserInfo.getName());
                        sortModel.setImId(nimUserInfo.getAccount());
                        String pinyin = characterParser.getSelling(buddy.getBuddyUnionName());
                        // An empty pinyin string files under "#". A name whose pinyin starts with "zh"
                        // files under "Z", and anything not A–Z files under "#".
                        String sortString = (pinyin == null || pinyin.isEmpty()) ? "#" : pinyin.substring(0, 1).toUpperCase();
                        if (sortString.matches("[A-Z]")) {
                            sortModel.setSortLetters(sortString.toUpperCase());
                        } else {
                            sortModel.setSortLetters("#");

                        }
                        // This is a linear search for each friend: n friends and m unions take at
                        // most n×m comparisons. The first union whose IM id equals the account
                        // wins.
                        for (Union union : unionList) {
                            if (nimUserInfo.getAccount().equals(union.getImId())) {
                                buddy.setBuddyUnionId(union.getId());
                                sortModel.setUnionId(union.getId());
                                break;
                            }
                        }
                        buddyList.add(buddy);
                        mSortList.add(sortModel);
                    }
                    // Called from the callback, so the list appears only after the service
                    // answers.
                    updateView();
                }

                @Override
                public void onFailure(String errorCode, String message) {
                    ToastUtils.showToast(getActivity(), message);
                    // On failure only a toast appears, and the adapter stays null, so the sidebar
                    // handler keeps returning early.
                    UIUtil.dismissDlg();
                }
            });
        } else {
            ToastUtils.showToast(getActivity(), R.string.no_data);
            // With no friends, the sidebar is hidden and no request is sent.
            viewGroupSidebar.setVisibility(View.GONE);
        }
    }

    private void updateView() {
        if (mSortList != null && mSortList.size() > 0) {
            // sourceDataList is the same list object as mSortList, so the sort reorders mSortList
            // in place.
            sourceDataList = mSortList;

            // The sort happens before the adapter is built, so the adapter receives the final
            // order.
            Collections.sort(sourceDataList, pinyinComparator);

            // The adapter receives the host's member accounts and current selection, with the host
            // itself as the callback.
            adapter = new FriendSelectAdapter(getActivity(), sourceDataList, fragmentCallBack.getMemberAccounts(), fragmentCallBack.getSelectPersonList(), fragmentCallBack);
            lvFriend.setAdapter(adapter);

        }

    }

    private void initIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("update_select_union");
        getActivity().registerReceiver(receiver, filter);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive before the list has loaded are ignored.
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    };

    /**
     * Builds SortModels for the given buddies from a union lookup by union id. The list is
     * returned at once and filled only when the lookup succeeds; if the lookup fails, it stays
     * empty.
     */
    private List<SortModel> filledListData(final List<Buddy> datalist) {
        final List<SortModel> mSortList = new ArrayList<SortModel>();
        List<Long> unionIdList = new ArrayList<Long>();
        for (Buddy buddy : datalist) {
            unionIdList.add(buddy.getUnionId());
        }

        UnionFindRequest unionFindRequest = new UnionFindRequest();
        unionFindRequest.setIds(unionIdList);
        unionFindRequest.setPageSize(0);
        appService.findUnion(unionFindRequest, new ActionCallbackListener<UnionFindResponse>() {
            @Override
            public void onSuccess(UnionFindResponse data) {
                List<Union> unionList = data.getResult();
                for (int i = 0; i < datalist.size(); i++) {

                    Buddy buddy = datalist.get(i);
                    SortModel sortModel = new SortModel();
                    sortModel.setName(buddy.getBuddyUnionName());
                    // 汉字转换成拼音
                    String pinyin = characterParser.getSelling(buddy.getBuddyUnionName());
                    // Takes the first pinyin character, so each buddy name's pinyin must be
                    // non-empty at this point.
                    String sortString = pinyin.substring(0, 1).toUpperCase();

                    // 正则表达式，判断首字母是否是英文字母
                    if (sortString.matches("[A-Z]")) {
                        sortModel.setSortLetters(sortString.toUpperCase());
                    } else {
                        sortModel.setSortLetters("#");
                    }
                    sortModel.setUnionId(buddy.getUnionId());
                    // ImId is copied from the union whose id equals the buddy's union id; without
                    // a match, it stays unset.
                    for (Union union : unionList) {
                        if (union.getId().equals(datalist.get(i).getUnionId())) {
                            sortModel.setImId(union.getImId());
                            break;
                        }
                    }
                    mSortList.add(sortModel);
                }
            }

            @Override
            public void onFailure(String errorCode, String message) {

            }
        });
        return mSortList;

    }


}
