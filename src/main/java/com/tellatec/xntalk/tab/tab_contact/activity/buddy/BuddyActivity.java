/*
 * Shows the user's friend list from the NIM SDK as a list grouped by initial letter. On every
 * resume, initData reads friend accounts and user info. filledListData then asks the app service
 * for the matching union records; in its success callback it builds one SortModel per friend with
 * display name, initial letter and union id, sorts them with PinyinComparator and installs a
 * BuddyAdapter. sourceDataList is the list the adapter shows, and the click, long-click and delete
 * handlers index it by row position. The side bar jumps to the first row for a letter, tapping a
 * row opens UnionActivity, and a long press offers to delete the friend.
 */
package com.tellatec.xntalk.tab.tab_contact.activity.buddy;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.tellatec.api.domain.xntalk.Buddy;
import com.tellatec.api.domain.xntalk.Union;
import com.tellatec.api.request.xntalk.UnionFindRequest;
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
import com.tellatec.xntalk.tab.tab_chat.activity.systemmsg.SystemMessageActivity;
import com.tellatec.xntalk.tab.tab_contact.activity.union.UnionActivity;
import com.tellatec.xntalk.tab.tab_contact.adapter.BuddyAdapter;
import com.tellatec.xntalk.utils.UIUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BuddyActivity extends BaseNetworkActivity {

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

    private List<Buddy> buddyList = new ArrayList<>();
    private BuddyAdapter buddyAdapter = null;
    private Intent mIntent;
    private int index = 0;
    private Buddy buddy = null;
    @Bind(R.id.view_group_sidebar)
    SideBar viewGroupSidebar;
    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    /**
     * This list backs the adapter, so row p in the ListView is element p here. It is replaced by a
     * new list object each time initData finds friends.
     */
    private List<SortModel> sourceDataList = new ArrayList<SortModel>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LAYOUT_ID);
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes the list reflect friends added or removed while another
        // screen was on top.
        initData();
    }

    @Override
    protected void initView() {
        // The wait dialog opened here is closed by UIUtil.dismissDlg in initData.
        UIUtil.showWaitDialog(this);
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setTitle(getString(R.string.my_friend));
        viewCommonTitleBar.setRightSearchVisibility(false);
        // Because the search box is not focusable, it never takes typing; a tap reaches the click
        // listener, which opens SearchBuddyActivity instead.
        viewSearch.setFocusable(false);
        viewSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(appContext, SearchBuddyActivity.class));
            }
        });
    }

    @Override
    protected void bindEvent() {
        addFriendLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIntent = new Intent(appContext, SystemMessageActivity.class);
                startActivity(mIntent);
            }
        });

        lvCommon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mIntent = new Intent(appContext, UnionActivity.class);
                // position indexes sourceDataList, the same list given to BuddyAdapter, so the
                // union id belongs to the tapped row.
                mIntent.putExtra("followUnionId", sourceDataList.get(position).
                        getUnionId());
                mIntent.putExtra("fromtype", 4);
                startActivity(mIntent);
            }
        });

        lvCommon.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                delete(position);
                // Returning true consumes the long press, so the row's normal click does not also
                // open UnionActivity.
                return true;
            }
        });

        viewGroupSidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                if (buddyAdapter != null) {
                    int position = buddyAdapter.getPositionForSection(s.charAt(0));
                    // -1 means no row was found for the letter, and the list is left where it is.
                    if (position != -1) {
                        lvCommon.setSelection(position);
                    }
                }

            }
        });
    }

    private void initData() {


        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();

        List<String> accounts = NIMClient.getService(FriendService.class).getFriendAccounts();
        // Whether the empty view is shown depends on the user info list, not on the account list.
        List<NimUserInfo> users = NIMClient.getService(UserService.class).getUserInfoList(accounts);

        UIUtil.dismissDlg();
        if (users != null && users.size() > 0) {
            llNoBuddy.setVisibility(View.GONE);
            sourceDataList.clear();
            sourceDataList = filledListData(users);
        } else {
            // With no friends, the list is cleared and any adapter from an earlier load is
            // notified before the no-buddy view is shown.
            sourceDataList.clear();
            if (buddyAdapter != null) {
                buddyAdapter.notifyDataSetChanged();
            }
            llNoBuddy.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 为ListView填充数据
     */
    private List<SortModel> filledListData(final List<NimUserInfo> userInfoList) {
        // mSortList is returned right after findUnion is called, and rows are added to it only
        // inside onSuccess. initData stores this same list in sourceDataList.
        final List<SortModel> mSortList = new ArrayList<SortModel>();
        ArrayList<String> imIdList = new ArrayList<String>();
        for (NimUserInfo nimUserInfo : userInfoList) {
            imIdList.add(nimUserInfo.getAccount());
        }
        UnionFindRequest unionFindRequest = new UnionFindRequest();
        unionFindRequest.setImIdList(imIdList);
        unionFindRequest.setPageSize(0);
        appService.findUnion(unionFindRequest, new ActionCallbackListener<UnionFindResponse>() {
            @Override
            public void onSuccess(UnionFindResponse data) {
                List<Union> unionList = data.getResult();
                for (NimUserInfo person : userInfoList) {
                    Friend friend = NIMClient.getService(FriendService.class).getFriendByAccount(person.getAccount());
                    String name = "";
                    // An alias set on the friend relation takes priority; an empty alias falls
                    // back to the user's own name.
                    if (TextUtils.isEmpty(friend.getAlias())) {
                        name = person.getName();
                    } else {
                        name = friend.getAlias();
                    }
                    SortModel sortModel = new SortModel();
                    sortModel.setName(name);
                    sortModel.setAvatar(person.getAvatar());
                    //汉字转换成拼音
                    String selling = characterParser.getSelling(name);
                    // Example: a name whose pinyin starts with "zh" gives "Z". One that yields
                    // "7..." gives "7", which fails the [A-Z] test and becomes "#", as does an
                    // empty result.
                    String sortString = selling.length() > 0 ? selling.substring(0, 1).toUpperCase() : "#";
                    //正则表达式，判断首字母是否是英文字母
                    if (sortString.matches("[A-Z]")) {
                        sortModel.setSortLetters(sortString.toUpperCase());
                    } else {
                        sortModel.setSortLetters("#");
                    }

                    sortModel.setImId(person.getAccount());
                    // This is a linear search per friend. The first union whose imId equals the
                    // account supplies unionId; with no match, unionId keeps whatever SortModel
                    // holds by default.
                    if(unionList!=null && unionList.size()>0){
                        for (int i = 0; i < unionList.size(); i++) {
                            if(unionList.get(i).getImId().equals(person.getAccount())){
                                sortModel.setUnionId(unionList.get(i).getId());
                                break;
                            }
                        }
                    }
                    mSortList.add(sortModel);
                }
                // Sorting and display use sourceDataList, which is the list filledListData
                // returned once initData has assigned it.
                Collections.sort(sourceDataList, pinyinComparator);
                buddyAdapter = new BuddyAdapter(appContext, sourceDataList);
                lvCommon.setAdapter(buddyAdapter);
            }

            @Override
            public void onFailure(String errorCode, String message) {

            }
        });
        return mSortList;
    }


    /**
     * Asks for confirmation before deleting the friend at the given row; only the Yes button sends
     * the request.
     */
    public void delete(final int position) {
        new AlertDialog.Builder(this).setTitle(getString(R.string.delete))
                .setMessage(getString(R.string.confirm_delete))
                .setPositiveButton(getString(R.string.yes),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Long unionId = sourceDataList.get(position).getUnionId();
                                // position was captured at long-press time. It is used both to
                                // find the account to delete and, on success, to remove that row.
                                NIMClient.getService(FriendService.class).deleteFriend(sourceDataList.get(position).getImId()).setCallback(new RequestCallback<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        ToastUtils.showToast(BuddyActivity.this,R.string.delete_success);
                                        index = position;
                                        // The row is removed only after the SDK reports success;
                                        // failure or an exception just shows a toast and leaves
                                        // the row in place.
                                        sourceDataList.remove(index);
                                        buddyAdapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onFailed(int i) {
                                        ToastUtils.showToast(BuddyActivity.this,R.string.delete_failed);
                                    }

                                    @Override
                                    public void onException(Throwable throwable) {
                                        ToastUtils.showToast(BuddyActivity.this,R.string.delete_exception);
                                    }
                                });
                                // The dialog closes at once, without waiting for the delete
                                // result.
                                dialog.dismiss();
                            }

                        })
                .setNegativeButton(getString(R.string.no),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }

                        }).show();

    }
}
