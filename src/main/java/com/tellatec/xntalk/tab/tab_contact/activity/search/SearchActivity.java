/*
 * Runs a global contact search as the user types and shows the hits grouped by kind. Text changes
 * reach filterData on the UI thread. filterData clears old results and sends the keyword to
 * appService. On success it fills tenant, user, employee and follow lists from the response, and
 * adds groups matched locally against cached teams by name. Each kind's header and ListView are
 * shown only when that kind has hits, and an empty-state layout appears when none do. Item clicks
 * close the keyboard and open a detail screen or chat for the entry at the clicked position.
 */
package com.tellatec.xntalk.tab.tab_contact.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.team.model.Team;
import com.socks.library.KLog;
import com.tellatec.api.domain.xntalk.Branch;
import com.tellatec.api.domain.xntalk.Employee;
import com.tellatec.api.domain.xntalk.Follow;
import com.tellatec.api.domain.xntalk.Group;
import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.api.domain.xntalk.User;
import com.tellatec.api.request.xntalk.GlobalSearchRequest;
import com.tellatec.api.response.xntalk.GlobalSearchResponse;
import com.tellatec.framework.android.util.KeyBoardUtils;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.warpper.AppTextWatcher;
import com.tellatec.xntalk.support.widget.ClearEditText;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_chat.activity.group.IContact;
import com.tellatec.xntalk.tab.tab_contact.activity.position.PositionActivity;
import com.tellatec.xntalk.tab.tab_contact.activity.union.UnionActivity;
import com.tellatec.xntalk.tab.tab_contact.activity.user.UserActivity;
import com.tellatec.xntalk.tab.tab_contact.adapter.BranchAdapter;
import com.tellatec.xntalk.tab.tab_contact.adapter.EmployeeAdapter;
import com.tellatec.xntalk.tab.tab_contact.adapter.FollowAdapter;
import com.tellatec.xntalk.tab.tab_contact.adapter.GroupAdapter;
import com.tellatec.xntalk.tab.tab_contact.adapter.TenantAdapter;
import com.tellatec.xntalk.tab.tab_contact.adapter.UserAdapter;
import com.tellatec.xntalk.uikit.cache.TeamDataCache;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.uikit.session.SessionHelper;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseNetworkActivity {
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar commonTitleBar;
    @Bind(R.id.view_search)
    ClearEditText searchEt;
    @Bind(R.id.lv_tenant)
    ListView lvTenant;
    @Bind(R.id.lv_branch)
    ListView lvBranch;
    @Bind(R.id.lv_user)
    ListView lvUser;
    @Bind(R.id.lv_employee)
    ListView lvEmployee;
    @Bind(R.id.lv_follow)
    ListView lvFollow;
    @Bind(R.id.tv_tenant)
    TextView tvTenant;
    @Bind(R.id.tv_user)
    TextView tvUser;
    @Bind(R.id.tv_employee)
    TextView tvEmployee;
    @Bind(R.id.tv_follow)
    TextView tvFollow;
    @Bind(R.id.tv_group)
    TextView tvGroup;
    @Bind(R.id.lv_group)
    ListView lvGroup;

    @Bind(R.id.view_chat_search_range)
    LinearLayout viewChatSearchRange;
    @Bind(R.id.rl_search_empty)
    RelativeLayout rlSearchEmpty;

    private static final int LAYOUT_ID = R.layout.layout_chat_search;
    /**
     * Holds the trimmed query of the latest non-empty search. It is static, so it outlives this
     * instance. It is set to null on empty text, on a tenant click and in onDestroy.
     */
    public static String key = null;
    private TenantAdapter tenantAdapter = null;
    private BranchAdapter branchAdapter = null;
    private UserAdapter userAdapter = null;
    private EmployeeAdapter employeeAdapter = null;
    private FollowAdapter followAdapter = null;
    private GroupAdapter groupAdapter = null;


    /**
     * These lists are replaced by the response's lists in onSuccess, and the adapters are built
     * from the same objects. That way a click position i indexes the row the user sees.
     */
    private List<Tenant> tenantList = new ArrayList<>();
    private List<Branch> branchtList = new ArrayList<>();
    private List<User> userList = new ArrayList<>();
    private List<Employee> employeeList = new ArrayList<>();
    private List<Follow> followList = new ArrayList<>();
    private List<Team> teamList = new ArrayList<>();
    private List<Group> groupList = new ArrayList<>();
    private Intent mIntent = null;




    /**
     * Read from the "type" extra. Only the value 1 makes initData parse selectIds and
     * memberAccounts.
     */
    private int type;

    //选人员List
    private List<IContact> selectIds = new ArrayList<IContact>();

    //返回群成员列表
    private List<String> memberAccounts;


    /**
     * setContentView must come before ButterKnife.bind, because the binder looks views up in the
     * content just set. doInit is called only once the fields are bound.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LAYOUT_ID);
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared query so nothing read later sees this screen's last search.
        SearchActivity.key = null;
    }

    @Override
    protected void initView() {
        commonTitleBar.setLeftSideVisible(View.VISIBLE);
        commonTitleBar.setTitle(getString(R.string.search));
        commonTitleBar.setRightVisibility(false);
        commonTitleBar.setRightSearchVisibility(false);
        // The back action closes the soft keyboard before finishing, so it is not left open over
        // the previous screen.
        commonTitleBar.setLeftClickFinish(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //关闭键盘
                KeyBoardUtils.closeKeybord(searchEt,SearchActivity.this);
                finish();
            }
        });
    }

    @Override
    protected void bindEvent() {
        // Tenant hits open no screen. A click only closes the keyboard, clears key and finishes
        // this activity.
        this.lvTenant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //关闭键盘
                KeyBoardUtils.closeKeybord(searchEt,SearchActivity.this);
                SearchActivity.key = null;
                SearchActivity.this.finish();

            }
        });

        this.lvBranch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //关闭键盘
                KeyBoardUtils.closeKeybord(searchEt,SearchActivity.this);
            }
        });

        this.lvUser.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //关闭键盘
                KeyBoardUtils.closeKeybord(searchEt,SearchActivity.this);
                // The user's id and tenant id from the clicked row go to UserActivity as the
                // "userId" and "tenantId" extras.
                mIntent = new Intent(SearchActivity.this, UserActivity.class);
                mIntent.putExtra("userId",userList.get(i).getId());
                mIntent.putExtra("tenantId",userList.get(i).getTenantId());
                SearchActivity.this.startActivity(mIntent);
            }
        });

        this.lvEmployee.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //关闭键盘
                KeyBoardUtils.closeKeybord(searchEt,SearchActivity.this);
                // The employee's id is passed under "positionId" together with its tenant id.
                mIntent = new Intent(SearchActivity.this, PositionActivity.class);
                mIntent.putExtra("positionId",employeeList.get(i).getId());
                mIntent.putExtra("tenantId",employeeList.get(i).getTenantId());

                SearchActivity.this.startActivity(mIntent);

            }
        });


        this.lvFollow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //关闭键盘
                KeyBoardUtils.closeKeybord(searchEt,SearchActivity.this);
                // This intent is built from appContext instead of the activity. "fromtype" is
                // always 2 from this screen.
                mIntent = new Intent(SearchActivity.this.appContext, UnionActivity.class);
                mIntent.putExtra("followUnionId", followList.get(i).getFollowUnionId());
                mIntent.putExtra("fromtype",2);
                SearchActivity.this.startActivity(mIntent);
            }
        });

        //群搜素
        this.lvGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //关闭键盘
                KeyBoardUtils.closeKeybord(searchEt, SearchActivity.this);
                // Group rows come from cached teams. Their conversationId is the team id, which is
                // what the team session is opened with.
                SessionHelper.startTeamSession(appContext, groupList.get(i).getConversationId(), groupList.get(i).getName());

            }
        });


        // Only the delayed callback starts a search. afterTextChanged just passes the change on to
        // the wrapper.
        this.searchEt.addTextChangedListener(new AppTextWatcher() {
        @Override
        public void afterTextChanged(final Editable s) {
            super.afterTextChanged(s);
        }

            @Override
            public void afterTextChangedDelay(final Editable s) {
                // filterData changes views, so runOnUiThread keeps it on the main thread whatever
                // thread afterTextChangedDelay runs on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        filterData(s.toString());

                    }
                });

            }
        });


    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Bundle.getInt gives 0 when "type" is absent, which skips the JSON parsing below.
        this.type=this.getIntent().getExtras().getInt("type");
        if(type==1){
            // selectIds and memberAccounts arrive as JSON array strings and are parsed into typed
            // lists.
            this.selectIds=JSON.parseArray(getIntent().getExtras().getString("selectIds"), IContact.class);
            this.memberAccounts=JSON.parseArray(getIntent().getExtras().getString("memberAccounts"),String.class);
        }

        // Focus and keyboard go to the search box at once, so the user can start typing.
        this.searchEt.requestFocus();
        KeyBoardUtils.openKeybord(searchEt, SearchActivity.this);

    }


    /**
     * Runs one search for the given text and rebuilds the result sections from the response. Empty
     * text only clears key and leaves the sections as they are.
     */
    private void filterData(String filterStr) {

        if (TextUtils.isEmpty(filterStr)) {
            key = null;

        } else {
            // Any non-empty text hides the search-range view for the rest of this screen. Nothing
            // here shows it again.
            this.viewChatSearchRange.setVisibility(View.GONE);
            // key is taken from the box and trimmed, while the request below sends filterStr
            // untrimmed. For input "  ab ", key is "ab" and the keyword is "  ab ".
            key = searchEt.getText().toString().trim();
            KeyBoardUtils.openKeybord(searchEt, appContext);

            // Without a network the toast below is the only effect, and the previous results stay
            // on screen.
            if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
                // The wait dialog is dismissed in both onSuccess and onFailure.
                UIUtil.showWaitDialog(SearchActivity.this);
                // Old results are cleared and the adapters detached before the request, so stale
                // rows are not shown or clicked while the search is pending.
                tenantList.clear();
                branchtList.clear();
                userList.clear();
                employeeList.clear();
                followList.clear();
                teamList.clear();
                groupList.clear();
                lvTenant.setAdapter(null);
                lvUser.setAdapter(null);
                lvEmployee.setAdapter(null);
                lvFollow.setAdapter(null);
                lvGroup.setAdapter(null);
                GlobalSearchRequest globalSearchRequest = new GlobalSearchRequest();
                globalSearchRequest.setKeyword(filterStr);
                this.appService.searchGlobal(globalSearchRequest, new ActionCallbackListener<GlobalSearchResponse>() {
                    @Override
                    public void onSuccess(GlobalSearchResponse globalSearchResponse) {

                        UIUtil.dismissDlg();

                        // A category is shown only when its response list is non-null and
                        // non-empty. For 3 tenants, the header and list become visible with a
                        // 3-row adapter. Otherwise both are hidden.
                        if (globalSearchResponse.getTenantList() != null && globalSearchResponse.getTenantList().size() > 0) {

                            // The field now refers to the response's list, which is the same
                            // object the adapter and the click handler use.
                            tenantList = globalSearchResponse.getTenantList();
                            tvTenant.setVisibility(View.VISIBLE);
                            tenantAdapter = new TenantAdapter(appContext,tenantList);
                            lvTenant.setVisibility(View.VISIBLE);
                            lvTenant.setAdapter(tenantAdapter);
                            // This is called after setAdapter so it works on the new rows.
                            Utility.setListViewHeightBasedOnChildren(lvTenant);

                        }else{
                            tvTenant.setVisibility(View.GONE);
                            lvTenant.setVisibility(View.GONE);

                        }

                        if (globalSearchResponse.getBranchList() != null && globalSearchResponse.getBranchList().size() > 0) {
                        }

                        if (globalSearchResponse.getUserList() != null && globalSearchResponse.getUserList().size() > 0) {
                            userList = globalSearchResponse.getUserList();
                            tvUser.setVisibility(View.VISIBLE);
                            userAdapter = new UserAdapter(appContext, userList);
                            lvUser.setVisibility(View.VISIBLE);
                            lvUser.setAdapter(userAdapter);
                            Utility.setListViewHeightBasedOnChildren(lvUser);

                        }else{
                            tvUser.setVisibility(View.GONE);
                            lvUser.setVisibility(View.GONE);

                        }
                        if (globalSearchResponse.getEmployeeList() != null && globalSearchResponse.getEmployeeList().size() > 0) {

                            employeeList = globalSearchResponse.getEmployeeList();
                            tvEmployee.setVisibility(View.VISIBLE);
                            employeeAdapter = new EmployeeAdapter(appContext, employeeList);
                            lvEmployee.setVisibility(View.VISIBLE);
                            lvEmployee.setAdapter(employeeAdapter);
                            Utility.setListViewHeightBasedOnChildren(lvEmployee);
                        }else{
                            tvEmployee.setVisibility(View.GONE);
                            lvEmployee.setVisibility(View.GONE);

                        }
                        if (globalSearchResponse.getFollowList() != null && globalSearchResponse.getFollowList().size() > 0) {

                            followList = globalSearchResponse.getFollowList();
                            tvFollow.setVisibility(View.VISIBLE);
                            followAdapter = new FollowAdapter(appContext, followList);
                            lvFollow.setVisibility(View.VISIBLE);
                            lvFollow.setAdapter(followAdapter);
                            Utility.setListViewHeightBasedOnChildren(lvFollow);
                        }else{
                            tvFollow.setVisibility(View.GONE);
                            lvFollow.setVisibility(View.GONE);
                        }


                        //本地全局群组
                        teamList = TeamDataCache.getInstance().getAllTeams();
                        // A new list is built instead of clearing the old one, because the old one
                        // may still back the previous groupAdapter.
                        groupList = new ArrayList<Group>();
                        for(Team team:teamList){
                            if(team.getName().contains(searchEt.getText().toString().trim())){
                                Group group=new Group();
                                group.setName(team.getName());
                                // The team id is stored as conversationId. The group click handler
                                // opens the team session with it.
                                group.setConversationId(team.getId());
                                group.setType(team.getExtServer());
                                groupList.add(group);
                                KLog.e("System.out",team.getName());
                            }
                        }


                        if (groupList != null && groupList.size() >0) {
                            tvGroup.setVisibility(View.VISIBLE);
                            lvGroup.setVisibility(View.VISIBLE);
                            groupAdapter = new GroupAdapter(appContext, groupList);
                            lvGroup.setAdapter(groupAdapter);
                            Utility.setListViewHeightBasedOnChildren(lvGroup);
                        } else {
                            tvGroup.setVisibility(View.GONE);
                            lvGroup.setVisibility(View.GONE);
                        }

                        // The empty-state layout appears only when every result list is empty.
                        // When there are no groups, their views are already hidden by the branch
                        // above.
                        if (tenantList.size() == 0 && branchtList.size() == 0 && userList.size() == 0 && employeeList.size() == 0 && followList.size()==0 && groupList.size()==0) {
                            rlSearchEmpty.setVisibility(View.VISIBLE);

                            tvTenant.setVisibility(View.GONE);
                            lvTenant.setVisibility(View.GONE);
                            tvUser.setVisibility(View.GONE);
                            lvUser.setVisibility(View.GONE);
                            tvEmployee.setVisibility(View.GONE);
                            lvEmployee.setVisibility(View.GONE);
                            tvFollow.setVisibility(View.GONE);
                            lvFollow.setVisibility(View.GONE);

                        }else{
                            rlSearchEmpty.setVisibility(View.GONE);
                        }

                    }

                    // On failure the server's message is shown as a toast. The lists stay cleared
                    // and the adapters detached from before the request, while the visibility of
                    // the sections is left unchanged.
                    @Override
                    public void onFailure(String errorCode, String message) {
                        ToastUtils.showToast(appContext,message);
                        UIUtil.dismissDlg();
                    }
                });

            }else {
                // This toast uses the activity as context and a string resource, not the server
                // message.
                ToastUtils.showToast(this, R.string.network_is_not_available);
            }

        }

    }
}
