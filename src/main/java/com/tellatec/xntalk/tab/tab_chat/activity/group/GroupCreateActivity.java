/*
 * Shows the user's active contacts as a pinyin-sorted list with a letter sidebar and a text
 * filter, and acts on the entries handed to setCommonTitleBar. Contacts come from UserTask, and
 * their IM account ids arrive later through appService.findUnion, whose callback fills the list
 * and refreshes the adapter. setCommonTitleBar is public and also reachable through the static
 * getInstance handle; it takes the current selection and puts an OK button on the title bar. In
 * checkbox mode that button either creates an IM team or returns the chosen union ids to the
 * caller; otherwise it sends a friend request for each chosen entry.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.constant.VerifyTypeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.socks.library.KLog;
import com.tellatec.api.domain.xntalk.Union;
import com.tellatec.api.domain.xntalk.User;
import com.tellatec.api.request.xntalk.UnionFindRequest;
import com.tellatec.api.response.xntalk.UnionFindResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.db.UnionTask;
import com.tellatec.xntalk.support.db.UserTask;
import com.tellatec.xntalk.support.warpper.AppTextWatcher;
import com.tellatec.xntalk.support.widget.ClearEditText;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.sortlistview.CharacterParser;
import com.tellatec.xntalk.support.widget.sortlistview.PinyinComparator;
import com.tellatec.xntalk.support.widget.sortlistview.SideBar;
import com.tellatec.xntalk.support.widget.sortlistview.SortAdapter;
import com.tellatec.xntalk.support.widget.sortlistview.SortModel;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_contact.activity.union.UnionActivity;
import com.tellatec.xntalk.uikit.session.SessionHelper;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.UIUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class GroupCreateActivity extends BaseNetworkActivity {
    /**
     * Full sorted contact list; filterData builds every filtered view from it, so it must stay
     * unfiltered.
     */
    private List<SortModel> SourceDateList;
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    private SortAdapter adapter = null;
    /**
     * True selects checkbox mode (team creation or returning ids), false selects friend-request
     * mode; it sets the title and the OK action and is passed to SortAdapter.
     */
    private boolean flag = true;
    /**
     * Static handle to the live instance, set in initData; onDestroy clears it only while it still
     * points at the dying instance, so a newer instance's handle survives an older one's
     * destruction.
     */
    private static GroupCreateActivity globalContext = null;
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.view_buddy_nickname)
    ClearEditText viewBuddyNickName;
    @Bind(R.id.lv_content)
    ListView lvContent;
    @Bind(R.id.view_group_sidebar)
    SideBar viewGroupSidebar;

    private long unioId;
    /**
     * Taken from the "type" extra: 0 makes OK create a team, any other value makes OK return the
     * selected ids as the activity result.
     */
    private int fromTYpe;

    private List<User> userList = new ArrayList<>();


    /**
     * Extra key under which the selected union ids, as strings, go back to the caller.
     */
    public static final String RESULT_DATA = "RESULT_DATA";

    public static GroupCreateActivity getInstance() {
        return globalContext;
    }

    /**
     * Returns the filter box text with leading and trailing whitespace removed.
     */
    public String getBuddyNickName() {
        return viewBuddyNickName.getText().toString().trim();
    }

    public void setBuddyNickName(String buddyNickName) {
        viewBuddyNickName.setText(buddyNickName);
    }

    private static final int LAYOUT_ID = R.layout.layout_group_create;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(LAYOUT_ID);
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (globalContext == this) {
            globalContext = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {

        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setRightVisibility(false);

        // The title shows the create-group string in checkbox mode and the add-friend string
        // otherwise.
        if (flag) {
            viewCommonTitleBar.setTitle(getString(R.string.create_group));
        } else {
            viewCommonTitleBar.setTitle(getString(R.string.add_friend));
        }

        viewCommonTitleBar.setRightSearchVisibility(false);
        // 实例化汉字转拼音类

        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();

        // Scrolls to the first row under the touched letter, using only its first character.
        // Nothing happens before an adapter exists or when getPositionForSection returns -1 for a
        // letter with no entries.
        viewGroupSidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                if (adapter == null) {
                    return;
                }
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    lvContent.setSelection(position);
                }
            }
        });

        // Tapping a row opens UnionActivity for that contact's union id with fromtype 2, whatever
        // the selection mode.
        lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SortModel unionApi = (SortModel) parent.getItemAtPosition(position);
                Intent intent = new Intent(GroupCreateActivity.this, UnionActivity.class);
                intent.putExtra("followUnionId", unionApi.getUnionId());
                intent.putExtra("fromtype", 2);
                startActivity(intent);


            }
        });

        // Every text change re-runs filterData on the full query string.
        viewBuddyNickName.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterData(s.toString());
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        UIUtil.showWaitDialog(this);

        if (flag) {
            // getExtras() is dereferenced directly, so in this branch the launching intent must
            // carry extras.
            unioId = getIntent().getExtras().getLong("unionId");
            fromTYpe = getIntent().getExtras().getInt("type");
        }

        userList = UserTask.getInstance().getActivateList();
        // With no active contacts no adapter is created, and the sidebar and filter handlers then
        // return early.
        if (null != userList && userList.size() > 0) {

            // filledListData returns its list before the lookup finishes; its callback later adds
            // the entries to that same list, sorts it and notifies the adapter.
            SourceDateList = filledListData(userList);
            Collections.sort(SourceDateList, pinyinComparator);
            adapter = new SortAdapter(this, SourceDateList, flag);

            lvContent.setAdapter(adapter);

        }
        globalContext = this;
        // Reads the mode from the "isCheckbox" extra, defaulting to true when it is absent.
        flag = getIntent().getBooleanExtra("isCheckbox", true);
        GlobalContext.getInstance().setActivity(this);

        UIUtil.dismissDlg();
    }


    public void setCommonTitleBar(final List<SortModel> unionList) {
        // An empty selection hides the OK button; otherwise the button is rebound to this exact
        // list object.
        if (unionList.size() > 0) {
            if (flag) {
                // The label embeds the count, e.g. three selected entries format R.string.ok_1
                // with 3.
                viewCommonTitleBar.setRightTextButton1(getString(R.string.ok_1, unionList.size()), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Union ids as strings, logged as JSON and returned as the result when not
                        // creating a team.
                        ArrayList<String> unions = new ArrayList<String>();
                        for (SortModel sortModel : unionList) {

                            String id = String.valueOf(sortModel.getUnionId());
                            unions.add(id);
                        }

                        if (fromTYpe == 0) {

                            // A team needs 2 to 200 members inclusive, e.g. a single pick or 201
                            // picks get the create_group_more_then_tip toast and no request is
                            // sent.
                            if (unionList.size() >= 2 && unionList.size() <= 200) {

                                UIUtil.showWaitDialog(GroupCreateActivity.this);
                                // 发起创建群的请求
                                TeamTypeEnum type = TeamTypeEnum.Normal; // 讨论组
                                VerifyTypeEnum verifyType = VerifyTypeEnum.Free; // 群建立后，将自由加入
                                // Team name and introduction come from string resources; the
                                // verify type lets anyone join without approval.
                                HashMap<TeamFieldEnum, Serializable> fields = new HashMap<>();
                                fields.put(TeamFieldEnum.Name, getString(R.string.discussion_group));
                                fields.put(TeamFieldEnum.Introduce, getString(R.string.default_description));
                                fields.put(TeamFieldEnum.VerifyType, verifyType); // 群验证方式：自由加入，无需验证
                                ArrayList<String> accounts = new ArrayList<String>();
                                for (SortModel model : unionList) {
                                    accounts.add(model.getImId());
                                }
                                KLog.json(JSON.toJSONString(unions));
                                // Members are passed as IM account ids, built in the loop above,
                                // and the post-script argument is an empty string.
                                NIMClient.getService(TeamService.class).createTeam(fields, type, "", accounts).setCallback(new RequestCallback<CreateTeamResult>() {
                                    @Override
                                    public void onSuccess(CreateTeamResult result) {
                                        // On success it opens a chat session for the new team
                                        // using its id and name, then closes this screen.
                                        SessionHelper.startTeamSession(GroupCreateActivity.this, result.getTeam().getId(), result.getTeam().getName());
                                        GroupCreateActivity.this.finish();
                                    }

                                    @Override
                                    public void onFailed(int code) {
                                        // On failure or exception the dialog is dismissed and a
                                        // toast shown, and the activity stays open with the
                                        // selection intact so OK can be pressed again.
                                        UIUtil.dismissDlg();
                                        ToastUtils.showToast(GroupCreateActivity.this, R.string.create_team_failed);

                                    }

                                    @Override
                                    public void onException(Throwable exception) {
                                        UIUtil.dismissDlg();
                                        ToastUtils.showToast(GroupCreateActivity.this, R.string.create_team_exception);

                                    }
                                });

                            } else {
                                ToastUtils.showToast(GroupCreateActivity.this, getString(R.string.create_group_more_then_tip));
                            }

                        } else {
                            // Any nonzero type skips the size check and returns the ids under
                            // RESULT_DATA with RESULT_OK.
                            Intent intent = new Intent();
                            intent.putStringArrayListExtra(RESULT_DATA, unions);
                            setResult(RESULT_OK, intent);
                            GroupCreateActivity.this.finish();
                        }


                    }
                });
            } else {
                viewCommonTitleBar.setRightTextButton1(getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The network check is done once before the loop; with no network, no
                        // request is attempted.
                        if (CommonUtil.isNetworkAvailable(GlobalContext.getInstance())) {


                            // Sends one request per selected entry; the first success toasts and
                            // finishes the activity, while failures only toast.
                            for (final SortModel sortModel : unionList) {

                                String id = sortModel.getImId();
                                //如果是好友不重复添加
                                boolean isBuddy = NIMClient.getService(FriendService.class).isMyFriend(id);
                                // An existing friend gets a toast and is skipped, and the
                                // remaining entries are still processed.
                                if (isBuddy) {
                                    ToastUtils.showToast(GroupCreateActivity.this, R.string.repeat_add_friend);
                                    continue;
                                }

                                //发起添加好友的请求
                                VerifyType verifyType = VerifyType.VERIFY_REQUEST; // 发起好友验证请求
                                Union union = UnionTask.getInstance().get();
                                // The verification message embeds the current user's nickname from
                                // the union stored in UnionTask.
                                String msg = GroupCreateActivity.this.getString(R.string.request_to_add_friend, union.getNickName());

                                NIMClient.getService(FriendService.class).addFriend(new AddFriendData(id, verifyType, msg)).setCallback(new RequestCallback<Void>() {
                                    @Override
                                    public void onSuccess(Void param) {
                                        ToastUtils.showToast(GroupCreateActivity.this, R.string.request_send_success);
                                        GroupCreateActivity.this.finish();

                                    }

                                    @Override
                                    public void onFailed(int code) {
                                        ToastUtils.showToast(GroupCreateActivity.this, R.string.request_send_failed);
                                    }

                                    @Override
                                    public void onException(Throwable exception) {
                                        ToastUtils.showToast(GroupCreateActivity.this, R.string.request_send_exception);
                                    }
                                });


                            }

                        } else {
                            ToastUtils.showToast(GroupCreateActivity.this, R.string.network_is_not_available);
                        }

                    }
                });

            }
        } else {
            // Hiding the button when nothing is selected prevents an OK action on an empty list.
            viewCommonTitleBar.hideRightTextButton();
        }
    }

    /**
     * Builds one SortModel per user: it gathers the users' union ids, requests those unions with
     * page size 0, and in the callback sets each model's display name, index letter, union id and
     * IM id. The returned list starts empty and is filled only when the response arrives; a failed
     * lookup leaves it empty.
     */
    private List<SortModel> filledListData(final List<User> datalist) {
        List<SortModel> mSortList = new ArrayList<>();
        List<Long> unionIdList = new ArrayList<>();

        for (User user : datalist) {
            unionIdList.add(user.getUnionId());
        }


        UnionFindRequest unionFindRequest = new UnionFindRequest();
        unionFindRequest.setIds(unionIdList);
        unionFindRequest.setPageSize(0);
        appService.findUnion(unionFindRequest, new ActionCallbackListener<UnionFindResponse>() {
            @Override
            public void onSuccess(UnionFindResponse data) {
                List<Union> unionList = data.getResult();

                for (int i = 0; i < datalist.size(); i++) {
                    SortModel sortModel = new SortModel();
                    // The display name is the nickname, falling back to the account name when the
                    // nickname is null.
                    sortModel.setName(datalist.get(i).getNickName() != null ? datalist.get(i).getNickName() : datalist.get(i).getName());
                    String pinyin = characterParser.getSelling(datalist.get(i).getNickName() != null ? datalist.get(i).getNickName() : datalist.get(i).getName());
                    // Takes the upper-cased first pinyin letter, e.g. pinyin starting "zhang"
                    // gives "Z"; empty pinyin gives "#", and the check below also turns digits or
                    // symbols into "#".
                    String sortString = pinyin.length() > 0 ? pinyin.substring(0, 1).toUpperCase() : "#";

                    if (sortString.matches("[A-Z]")) {
                        sortModel.setSortLetters(sortString.toUpperCase());
                    } else {
                        sortModel.setSortLetters("#");
                    }

                    sortModel.setUnionId(datalist.get(i).getUnionId());
                    // Linear search of the response for the user's union id; a user without a
                    // match is added without setImId being called.
                    for (Union union: unionList) {
                        if (union.getId().equals(datalist.get(i).getUnionId())) {
                            sortModel.setImId(union.getImId());
                            break;
                        }
                    }
                    mSortList.add(sortModel);
                }
                // Sorted by PinyinComparator, the same order used by filterData and initData,
                // before the adapter is told the data changed.
                Collections.sort(mSortList, pinyinComparator);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorCode, String message) {

            }
        });

        return mSortList;
    }

    /**
     * Narrows the shown rows to SourceDateList entries matching the query, or restores the full
     * list on empty input.
     */
    private void filterData(String filterStr) {
        if (adapter == null) {
            return;
        }
        List<SortModel> filterDateList = new ArrayList<>();
        // An empty query reuses SourceDateList itself rather than a copy, so the full list is
        // shown again.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = SourceDateList;
        } else {
            filterDateList.clear();
            for (SortModel sortModel : SourceDateList) {
                String name = sortModel.getName();
                // Keeps a name that contains the query anywhere, ignoring case, or whose pinyin
                // starts with it, e.g. query "zh" keeps a name whose pinyin begins "zhang".
                if (name.toUpperCase().indexOf(filterStr.toString().toUpperCase()) != -1 || characterParser.getSelling(name).toUpperCase().startsWith(filterStr.toString().toUpperCase())) {
                    filterDateList.add(sortModel);
                }
            }
        }

        // Re-sorting keeps section letters in order so the sidebar lookup still finds the first
        // row of each letter.
        Collections.sort(filterDateList, pinyinComparator);
        adapter.updateListView(filterDateList);
    }


}
