/*
 * Lists the branches and people of one tenant so the user can pick a person, and hands the choice
 * back to the hosting selector activity. Lifecycle order matters: onAttach takes the host as
 * callback, onCreate keeps the arguments, onCreateView binds and sets up views that read those
 * arguments, and onActivityCreated fetches data. Tapping a branch opens a child fragment through
 * the host's switchFragment, passing the branch as JSON plus tenant details. Tapping a person
 * finishes the selector, either storing the person globally with RESULT_OK when a fromtype
 * argument exists or passing its JSON to CommonWebViewActivity.
 */
package com.tellatec.xntalk.support.widget.choosetenantperson;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellatec.api.domain.xntalk.Branch;
import com.tellatec.api.domain.xntalk.Person;
import com.tellatec.api.domain.xntalk.User;
import com.tellatec.api.request.xntalk.BranchQueryRequest;
import com.tellatec.api.response.xntalk.BranchQueryResponse;
import com.alibaba.fastjson.JSON;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkFragment;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_contact.adapter.BranchAdapter;
import com.tellatec.xntalk.tab.tab_contact.adapter.UserAdapter;
import com.tellatec.xntalk.tab.tab_work.activity.common.CommonWebViewActivity;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class CommonPersonOrganizationSelectFragment extends BaseNetworkFragment {

    @Bind(R.id.lv_organization)
    ListView lvOrganization;
    @Bind(R.id.lv_none)
    ListView noneListView;
    @Bind(R.id.ll_back_bread_one)
    LinearLayout llBackBreadOne;
    @Bind(R.id.ll_back_bread_two)
    LinearLayout llBackBreadTwo;
    @Bind(R.id.select_all_ly)
    LinearLayout selectAllLy;
    @Bind(R.id.imgicon)
    ImageView imgicon;
    @Bind(R.id.txtemptyMessage)
    TextView txtemptyMessage;
    @Bind(R.id.container)
    LinearLayout container;

    //两个面包屑导航
    TextView    tvBreadOneName;
    ImageView   ivBreadOneImage;
    TextView    tvBreadTwoName;
    ImageView   ivBreadTwoImage;

    private static final int LAYOUT_ID = R.layout.fragment_common_select;
    private Bundle bundle;
    private Context mContext;

    private View view;
    //窗口管理
    CommonPersonSelectFragmentCallBack fragmentCallBack = null;
    /**
     * Read from the tenantId argument in initData and forwarded with every branch click; it is 0
     * until then.
     */
    private Long tenantId = 0L;

    /**
     * Built from personList in the same order, so row i of noneListView is person i.
     */
    private List<User> userList = new ArrayList<>();
    private UserAdapter userAdapter = null;

    /**
     * Replaced by the response list, so adapter rows and click positions index the same list.
     */
    private List<Branch> branchList = new ArrayList<>();
    private List<Person> personList = new ArrayList<>();
    private BranchAdapter branchAdapter = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Without arguments, bundle stays null, yet initView, initData and both click handlers
        // read it, so the fragment must be created with arguments.
        if (getArguments() != null) {
            bundle = getArguments();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(LAYOUT_ID, null);
        // Binding has to come before doInit because initView reads the bound breadcrumb layouts.
        ButterKnife.bind(this, view);
        doInit();
        return view;
    }

    private void doInit() {
        initView();
        bindEvent();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // Data loading waits until the activity exists, since it uses getActivity for the wait
        // dialog and the adapter context.
        initData();
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be CommonPersonSelectorActivity; any other activity makes this cast throw
        // ClassCastException.
        fragmentCallBack = (CommonPersonSelectorActivity) getActivity();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        // Both breadcrumbs contain the same inner ids, so each lookup is scoped to its own layout.
        tvBreadOneName = (TextView) llBackBreadOne.findViewById(R.id.tv_bread_name);
        ivBreadOneImage = (ImageView) llBackBreadOne.findViewById(R.id.iv_bread_arrow);
        tvBreadTwoName = (TextView) llBackBreadTwo.findViewById(R.id.tv_bread_name);
        ivBreadTwoImage = (ImageView) llBackBreadTwo.findViewById(R.id.iv_bread_arrow);
        // The second crumb names the tenant and ends the trail, so its arrow is hidden.
        ivBreadTwoImage.setVisibility(View.GONE);
        tvBreadOneName.setText(getString(R.string.contact_enterprise_name));
        tvBreadOneName.setTextColor(getActivity().getResources().getColor(R.color.mine_fragment_top_bg));
        tvBreadTwoName.setText(bundle.getString("tenantName"));
        tvBreadTwoName.setTextColor(getActivity().getResources().getColor(R.color.black));
        selectAllLy.setVisibility(View.GONE);

    }

    private void bindEvent() {
        // Only the first crumb navigates; it calls back with null and leaves the return step to
        // the host.
        llBackBreadTwo.setOnClickListener(null);
        llBackBreadOne.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                fragmentCallBack.back(null);
            }
        });

        lvOrganization.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Bundle bundledata = new Bundle();
                // The branch travels as JSON text, together with the tenant id and name, for the
                // child fragment to rebuild.
                bundledata.putString("branch", JSON.toJSONString(branchList.get(position)));
                bundledata.putLong("tenantId", tenantId);
                bundledata.putString("tenantName", bundle.getString("tenantName"));

                // The presence of fromtype marks a caller whose result goes through GlobalContext;
                // its id and flowId are forwarded too, defaulting to 0 when absent.
                if(bundle.getString("fromtype")!=null){
                    bundledata.putString("fromtype", bundle.getString("fromtype"));
                    bundledata.putLong("id",bundle.getLong("id",0));
                    bundledata.putLong("flowId",bundle.getLong("flowId",0));
                }

                fragmentCallBack.switchFragment(new CommonPersonOrganizationChildSelectFragment(), bundledata);

            }
        });

        noneListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Row position maps straight to personList; for example, tapping the third row
                // picks personList.get(2).
                final Person person = personList.get(position);
                if(bundle.getString("fromtype")!=null){
                        // With fromtype, the person is left in GlobalContext and the selector
                        // finishes with RESULT_OK for its caller to read.
                        GlobalContext.getInstance().setPerson(person);
                        CommonPersonSelectorActivity.getMainActivity().setResult(Activity.RESULT_OK);
                        CommonPersonSelectorActivity.getMainActivity().finish();
                }else{
                    // Otherwise the person's JSON goes straight to CommonWebViewActivity, and the
                    // selector finishes without setting a result.
                    CommonWebViewActivity.getInstance().setTenantCallBack(JSON.toJSONString(person));
                    CommonPersonSelectorActivity.getMainActivity().finish();
                }



            }
        });


    }


    private void initData() {
        // Clearing keeps a repeated initData from doubling rows, since userList is appended to
        // below.
        branchList.clear();
        personList.clear();
        userList.clear();
        this.mContext = getActivity();
        // Bundle.getLong gives 0 when tenantId is missing.
        tenantId = bundle.getLong("tenantId");
        // When offline, only a toast shows and both lists stay empty.
        if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {

            // Both onSuccess and onFailure dismiss this dialog before doing anything else.
            UIUtil.showWaitDialog(getActivity());

            BranchQueryRequest branchQueryRequest = new BranchQueryRequest();
            branchQueryRequest.setTenantId(tenantId);
            branchQueryRequest.setParentId(-1L);
            appService.queryOrganization(branchQueryRequest, new ActionCallbackListener<BranchQueryResponse>() {
                @Override
                public void onSuccess(BranchQueryResponse response) {
                    UIUtil.dismissDlg();
                    // A null or empty branch list leaves the organization list untouched.
                    if (response.getBranchList() != null && response.getBranchList().size() > 0) {

                        branchList = response.getBranchList();

                        //生成适配器
                        branchAdapter = new BranchAdapter(GlobalContext.getInstance(), branchList, false);
                        //设置适配器
                        lvOrganization.setAdapter(branchAdapter);
                        Utility.setListViewHeightBasedOnChildren(lvOrganization);
                        branchAdapter.notifyDataSetChanged();

                    }

                    if (response.getPersonList() != null && response.getPersonList().size() > 0) {

                        personList = response.getPersonList();
                        // Each Person maps to a User with the same name and union id and with its
                        // user id as id; three people give three users in the same order.
                        for (Person person : personList) {
                            User user = new User();
                            user.setName(person.getName());
                            user.setUnionId(person.getUnionId());
                            user.setId(person.getUserId());
                            userList.add(user);

                        }
                        userAdapter = new UserAdapter(mContext, userList);
                        noneListView.setAdapter(userAdapter);
                        Utility.setListViewHeightBasedOnChildren(noneListView);
                        userAdapter.notifyDataSetChanged();

                    }

                    // The no-data toast appears only when both lists are null; empty lists give no
                    // message.
                    if (response.getBranchList() == null && response.getPersonList() == null) {
                        ToastUtils.showToast(GlobalContext.getInstance(), GlobalContext.getInstance().getString(R.string.no_data));
                    }

                }

                @Override
                public void onFailure(String errorCode, String message) {
                    UIUtil.dismissDlg();
                    // The server's message is shown as given.
                    ToastUtils.showToast(GlobalContext.getInstance(), message);
                }

            });
        } else {
            ToastUtils.showToast(GlobalContext.getInstance(), getString(R.string.network_is_not_available));
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
