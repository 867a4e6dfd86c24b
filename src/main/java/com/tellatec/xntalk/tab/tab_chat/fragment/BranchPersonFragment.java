/*
 * Shows one level of a company directory, the sub-branches and persons under a branch of a tenant
 * read from the fragment arguments, and lets the user tick them, reporting each change to the host
 * through FragmentCallBack. Set-up runs in lifecycle order: onAttach takes the host as callback,
 * onCreate reads arguments, creates the Handler and registers a receiver, onCreateView binds views
 * and listeners, and onActivityCreated queries the server. Adapters get the Handler and post
 * SELECTALL, TONEXT or SELECTPERSON, which handleMessage turns into clearing the header box,
 * opening a child level, or toggling a person. isSelectAll is shared by the header click,
 * updateAllCheck and the handler.
 */
package com.tellatec.xntalk.tab.tab_chat.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.tellatec.api.domain.xntalk.Branch;
import com.tellatec.api.domain.xntalk.Person;
import com.tellatec.api.request.xntalk.BranchQueryRequest;
import com.tellatec.api.response.xntalk.BranchQueryResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkFragment;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_chat.activity.group.ContactSelectorActivity;
import com.tellatec.xntalk.tab.tab_chat.activity.group.FragmentCallBack;
import com.tellatec.xntalk.tab.tab_chat.adapter.BranchSelectAdapter;
import com.tellatec.xntalk.tab.tab_chat.adapter.PersonSelectAdapter;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * 从企业通讯录中选择人员
 *
 */
public class BranchPersonFragment extends BaseNetworkFragment implements Handler.Callback{

    private static final int LAYOUT_ID = R.layout.fragment_common_select_nobread;
    private View view;
    @Bind(R.id.lv_organization)
    ListView lvOrganization;
    @Bind(R.id.lv_none)
    ListView noneListView;
    @Bind(R.id.select_all_ck)
    ImageView selectAllCk;

    private Context mContext;
    private List<Branch> branchList = new ArrayList<Branch>();
    private List<Person> personList = new ArrayList<Person>();
    private BranchSelectAdapter branchAdapter = null;
    private Handler handler;
    private PersonSelectAdapter personSelectAdapter = null;
    /**
     * Assigned in onAttach by casting the host to ContactSelectorActivity, so any other host
     * throws ClassCastException there.
     */
    FragmentCallBack fragmentCallBack = null;
    private Bundle bundle;
    /**
     * Both defaults are overwritten in initData from the arguments; Bundle.getLong returns 0 when
     * a key is missing.
     */
    private Long tenantId  = 0L;
    private Long branchId = -1L;
    /* 全选是否全部被选中了 */
    private boolean isSelectAll;
    /**
     * Message codes posted by the adapters through the shared Handler and dispatched in
     * handleMessage.
     */
    public static final int SELECTALL = 1;
    public static final int TONEXT = 2;
    public static final int SELECTPERSON = 3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs here so arguments, mContext and the Handler exist before onActivityCreated calls
        // initData and builds adapters with them.
        initIntentFilter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(LAYOUT_ID, null);
        ButterKnife.bind(this, view);
        // Must follow ButterKnife.bind, since initView and bindEvent use the bound fields.
        doInit();
        return view;
    }

    private void doInit() {
        initView();
        bindEvent ();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        fragmentCallBack = (ContactSelectorActivity) getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onCreate.
        getActivity().unregisterReceiver(receiver);
    }

    /**
     * UI设置
     */
    private void initView(){
        selectAllCk.setImageResource(R.drawable.nim_contact_checkbox_unchecked);
    }

    private void updateAllCheck(){
        // Recomputes the flag from item check states first, so the header image matches the rows
        // rather than the last header click.
        isSelectALL();
        if(isSelectAll){
            selectAllCk.setImageResource(R.drawable.nim_contact_checkbox_checked_green);
        }else{
            selectAllCk.setImageResource(R.drawable.nim_contact_checkbox_unchecked);
        }
    }

    private void bindEvent(){
        lvOrganization.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Branch branch = (Branch)parent.getItemAtPosition(position);
                Bundle bundle = new Bundle();
                // Toggles the branch and tells the host which way it went: "add" is true when
                // newly checked, with the branch as JSON under "selectOrg".
                if(branch.isCheck()){//选中则删除
                    bundle.putBoolean("add",false);
                    branch.setCheck(false);
                }else{
                    bundle.putBoolean("add",true);
                    branch.setCheck(true);
                }
                bundle.putString("selectOrg", JSON.toJSONString(branch));
                fragmentCallBack.setOrgList(bundle);
                branchAdapter.notifyDataSetChanged();
                // E.g. unticking one branch of a fully selected level makes isSelectALL false and
                // clears the header box.
                updateAllCheck();
            }
        });

        noneListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        selectAllCk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header click flips the flag directly instead of recomputing, then pushes it
                // to every loaded branch and person.
                if(!isSelectAll){
                    isSelectAll = true;
                    selectAllCk.setImageResource(R.drawable.nim_contact_checkbox_checked_green);
                }else{
                    isSelectAll = false;
                    selectAllCk.setImageResource(R.drawable.nim_contact_checkbox_unchecked);
                }
                // An adapter is null until its list came back non-empty, so only then are its rows
                // updated.
                if(branchAdapter!=null){
                    for(Branch branch:branchList){
                        branch.setCheck(isSelectAll);
                    }
                    branchAdapter.notifyDataSetChanged();
                }
                if(personSelectAdapter!=null){
                    for(Person person:personList){
                        person.setCheck(isSelectAll);
                    }
                    personSelectAdapter.notifyDataSetChanged();
                }
                // Whole current lists are passed either way, so the host removes or adds every
                // item on this level.
                if(!isSelectAll){//取消全选
                    fragmentCallBack.deleteBranchList(branchList);
                    fragmentCallBack.deletePersonList(personList);
                }else{//全选添加
                    fragmentCallBack.setAllOrgList(branchList);
                    fragmentCallBack.setPersonList(personList);
                }
            }
        });
    }

    private void initData(){
        branchList.clear();
        personList.clear();
        // The fragment must be created with arguments, since bundle comes from getArguments.
        tenantId = bundle.getLong("tenantId");
        branchId = bundle.getLong("branchId");
        // Offline, a toast is shown and no request is sent, so both lists stay empty.
        if (!NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
            ToastUtils.showToast (GlobalContext.getInstance(), getString(R.string.network_is_not_available));
            return;
        }
        UIUtil.showWaitDialog(getActivity());
        BranchQueryRequest branchQueryRequest = new BranchQueryRequest();
        branchQueryRequest.setTenantId(tenantId);
        branchQueryRequest.setParentId(branchId);
        appService.queryOrganization(branchQueryRequest,new ActionCallbackListener<BranchQueryResponse>() {
            @Override
            public void onSuccess(BranchQueryResponse data) {
                UIUtil.dismissDlg();
                if(data.getBranchList()!=null && data.getBranchList().size()>0){
                    // The response list replaces the field, so later header clicks and callbacks
                    // work on it; compareBranchList ticks already selected branches before the
                    // adapter first draws.
                    branchList = data.getBranchList();
                    compareBranchList();
                    branchAdapter = new BranchSelectAdapter(GlobalContext.getInstance (),branchList,fragmentCallBack,handler);
                    lvOrganization.setAdapter(branchAdapter);
                    Utility.setListViewHeightBasedOnChildren(lvOrganization);
                    branchAdapter.notifyDataSetChanged();
                }
                if(data.getPersonList()!=null && data.getPersonList().size()>0){
                    personList = data.getPersonList();
                    comparPersonList();
                    // The person adapter also gets the host's member accounts and current
                    // selection, plus the callback and Handler it posts to.
                    personSelectAdapter = new PersonSelectAdapter (mContext, personList,fragmentCallBack.getMemberAccounts(),
                            fragmentCallBack.getSelectPersonList(),fragmentCallBack,handler);
                    noneListView.setAdapter(personSelectAdapter);
                    Utility.setListViewHeightBasedOnChildren(noneListView);
                    personSelectAdapter.notifyDataSetChanged();
                }
                // The no-data toast only shows when both lists are null; empty non-null lists show
                // nothing.
                if(data.getBranchList()==null && data.getPersonList()==null){
                    ToastUtils.showToast (GlobalContext.getInstance(),getString(R.string.no_data));
                }
            }
            @Override
            public void onFailure(String errorCode, String errorMessage) {
                UIUtil.dismissDlg();
                ToastUtils.showToast (GlobalContext.getInstance(),errorMessage);
            }
        });
    }

    /**
     * True only if every branch is checked and every person with a positive unionId and an active
     * union is checked; with branches A checked and persons P (unionId 5, active, checked) and Q
     * (unionId null), it is true since Q is skipped. Empty lists also give true.
     */
    private void isSelectALL(){
        boolean allSelected = true;
        for(Branch branch:branchList){
            if(!branch.isCheck()){
                allSelected = false;
                break;
            }
        }
        if(allSelected){
            for(Person person:personList){
                if(person!=null && person.getUnionId()!=null && person.getUnionId() > 0L){
                    if(person.getIsUnionActived() && !person.isCheck()){
                        allSelected = false;
                        break;
                    }
                }
            }
        }
        isSelectAll = allSelected;
    }

    /* 监听联系人更新事件 */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // On an "update_select_union" broadcast only the person rows are redrawn; isSelectAll
            // is not recomputed.
            if(personSelectAdapter!=null){
                personSelectAdapter.notifyDataSetChanged();
            }
        }
    };

    private void initIntentFilter() {
        // getActivity is non-null here because onAttach has already run.
        mContext = getActivity();
        bundle = getArguments();
        handler = new Handler(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("update_select_union");
        getActivity().registerReceiver(receiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            case SELECTALL:
                // Clears only the header state; item check flags are left as they are.
                isSelectAll = false;
                selectAllCk.setImageResource(R.drawable.nim_contact_checkbox_unchecked);
                break;
            case TONEXT:
                // Opens the next level as a fresh fragment for the tapped branch, keeping the same
                // tenant and passing the branch name as "breadName".
                Branch branch = (Branch)msg.obj;
                Bundle bundledata = new Bundle();
                bundledata.putLong("branchId",branch.getId());
                bundledata.putLong("tenantId", tenantId);
                bundledata.putString("breadName",branch.getName());
                fragmentCallBack.switchFragment(new BranchPersonFragment(),bundledata);
                break;
            case SELECTPERSON:
                Person person = (Person)msg.obj;
                Bundle bundle = new Bundle();
                // Same toggle as a branch click, but the person goes to setPerList as JSON under
                // "selectID".
                if(person.isCheck()){//选中则删除
                    bundle.putBoolean("add",false);
                    person.setCheck(false);
                }else{
                    bundle.putBoolean("add",true);
                    person.setCheck(true);
                }
                bundle.putString("selectID", JSON.toJSONString(person));
                fragmentCallBack.setPerList(bundle);
                personSelectAdapter.notifyDataSetChanged();
                updateAllCheck();
                break;
            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well, which a plain Handler
        // leaves empty.
        return false;
    }

    /**
     * Ticks each loaded branch whose id equals a branch in the host's selection; longValue()
     * compares Long ids by value rather than by object identity.
     */
    private void compareBranchList(){
        List<Branch> memberList = fragmentCallBack.getSelectOrgList();
        for(Branch branch:memberList){
            for(Branch allBranch:branchList){
                if(branch.getId().longValue() == allBranch.getId().longValue()){
                    allBranch.setCheck(true);
                    break;
                }
            }
        }
    }

    /**
     * Matches by unionId, skipping loaded persons without one; each selected person must carry a
     * non-null unionId, or unboxing it throws.
     */
    private void comparPersonList(){
        List<Person> memberList = fragmentCallBack.getSelectPersonList();
        for(Person person:memberList){
            for(Person allPerson:personList){
                if(allPerson.getUnionId()!=null){
                    if(person.getUnionId().longValue() == allPerson.getUnionId().longValue()){
                        allPerson.setCheck(true);
                        break;
                    }
                }
            }
        }
    }
}
