/*
 * Shows one level of an organisation tree for a tenant: the child branches and the persons
 * directly under the branch given in the arguments, with a three-level breadcrumb above them.
 * onCreateView inflates and binds the view, then initData, called from onActivityCreated, reads
 * the arguments and queries the branch's children through appService to fill the branch and person
 * lists. Picking a branch asks the host CommonPersonSelectorActivity to switch to a
 * position-selection fragment with the arguments plus that branch. Picking a person ends the
 * selection, through GlobalContext with RESULT_OK or through CommonWebViewActivity, depending on
 * whether a fromtype argument is present.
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
import com.tellatec.api.domain.xntalk.Position;
import com.tellatec.api.request.xntalk.BranchQueryRequest;
import com.tellatec.api.response.xntalk.BranchQueryResponse;
import com.alibaba.fastjson.JSON;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkFragment;
import com.tellatec.xntalk.support.widget.wheel.ListViewForScrollView;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_contact.adapter.BranchAdapter;
import com.tellatec.xntalk.tab.tab_contact.adapter.PositionAdapter;
import com.tellatec.xntalk.tab.tab_work.activity.common.CommonWebViewActivity;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class CommonPersonOrganizationChildSelectFragment extends BaseNetworkFragment {

    private View view;

    private static final int LAYOUT_ID = R.layout.fragment_common_select;
    @Bind(R.id.lv_organization)
    ListView lvOrganization;
    @Bind(R.id.lv_tenant)
    ListViewForScrollView positionListView;
    /**
     * Breadcrumb label and arrow views, found by initView inside the three breadcrumb layouts
     * rather than bound by ButterKnife.
     */
    TextView tvBreadOneName;
    ImageView ivBreadOneImage;
    TextView tvBreadTwoName;
    ImageView ivBreadTwoImage;
    TextView tvBreadThreeName;
    ImageView ivBreadThreeImage;
    @Bind(R.id.ll_back_bread_one)
    LinearLayout llBackBreadOne;
    @Bind(R.id.ll_back_bread_two)
    LinearLayout llBackBreadTwo;
    @Bind(R.id.ll_back_bread_three)
    LinearLayout llBackBreadThree;
    @Bind(R.id.select_all_ly)
    LinearLayout selectAllLy;

    private Context mContext;
    /**
     * Rows for positionListView, one per person in personList and in the same order, so a row
     * index also indexes personList.
     */
    private List<Position> positionList = new ArrayList<Position>();
    private PositionAdapter positionAdapter = null;
    /**
     * Set in onAttach; the cast requires the fragment to be hosted by
     * CommonPersonSelectorActivity.
     */
    CommonPersonSelectorActivity fragmentCallBack = null;

    private Bundle bundle;
    private Branch branch = null;
    private Long tenantId = null;

    private List<Branch> branchList = new ArrayList<Branch>();//组织列表
    private List<Person> personList = new ArrayList<Person>();//人员列表
    private BranchAdapter branchAdapter = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent; ButterKnife then binds the six annotated fields that initView
        // and bindEvent use, so binding has to come before doInit.
        view = inflater.inflate(LAYOUT_ID, null);
        ButterKnife.bind(this, view);
        doInit();

        return view;
    }

    /**
     * 初始化
     */
    private void doInit() {
        initView();
        bindEvent();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Data loading runs only after the view exists, since initData writes to the breadcrumb
        // views that initView found.
        initData();
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        fragmentCallBack = (CommonPersonSelectorActivity) getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        // The third crumb shows the current branch and is the last one, so its arrow is hidden;
        // select-all is not offered at this level.
        llBackBreadThree.setVisibility(View.VISIBLE);

        tvBreadOneName = (TextView) llBackBreadOne.findViewById(R.id.tv_bread_name);
        ivBreadOneImage = (ImageView) llBackBreadOne.findViewById(R.id.iv_bread_arrow);
        tvBreadTwoName = (TextView) llBackBreadTwo.findViewById(R.id.tv_bread_name);
        ivBreadTwoImage = (ImageView) llBackBreadTwo.findViewById(R.id.iv_bread_arrow);
        tvBreadThreeName = (TextView) llBackBreadThree.findViewById(R.id.tv_bread_name);
        ivBreadThreeImage = (ImageView) llBackBreadThree.findViewById(R.id.iv_bread_arrow);
        ivBreadThreeImage.setVisibility(View.GONE);
        selectAllLy.setVisibility(View.GONE);
    }

    private void bindEvent() {
        // Both earlier crumbs go back through the host with a null argument; the third crumb, the
        // current branch, gets no listener.
        llBackBreadTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentCallBack.back(null);
            }
        });
        llBackBreadOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentCallBack.back(null);
            }
        });
        lvOrganization.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Relies on bundle, branch and tenantId, which initData sets; rows exist only
                // after the query succeeds, so these are already set by then.
                Bundle bundleData = new Bundle();
                bundleData.putString("branch", JSON.toJSONString(branchList.get(position)));
                bundleData.putLong("tenantId", tenantId);
                bundleData.putString("tenantName", bundle.getString("tenantName"));//传租户名
                bundleData.putString("organizationName", branch.getName());//传二级目录部门名称
                // fromtype, id and flowId are forwarded only when fromtype is present; a missing
                // id or flowId becomes 0.
                if (bundle.getString("fromtype") != null) {
                    bundleData.putString("fromtype", bundle.getString("fromtype"));
                    bundleData.putLong("id", bundle.getLong("id", 0L));
                    bundleData.putLong("flowId", bundle.getLong("flowId", 0L));
                }

                fragmentCallBack.switchFragment(new CommonPersonPositionSelectFragment(), bundleData);
            }
        });
        positionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row index maps straight onto personList because positionList was built from
                // it one to one.
                Person person = personList.get(position);
                // With a fromtype argument the chosen person goes back through GlobalContext and a
                // RESULT_OK on the selector activity; without it the person is passed as JSON to
                // the web view's tenant callback. Either way the selector activity is finished.
                if (bundle.getString("fromtype") != null) {
                    GlobalContext.getInstance().setPerson(person);
                    CommonPersonSelectorActivity.getMainActivity().setResult(Activity.RESULT_OK);
                    CommonPersonSelectorActivity.getMainActivity().finish();
                } else {
                    CommonWebViewActivity.getInstance().setTenantCallBack(JSON.toJSONString(person));
                    CommonPersonSelectorActivity.getMainActivity().finish();
                }
            }
        });

    }
    private void initData() {
        // Clears all three lists first, so running again after the view is recreated does not
        // append duplicate rows to positionList.
        branchList.clear();
        personList.clear();
        positionList.clear();
        mContext = getActivity();
        bundle = getArguments();
        // The arguments must carry the branch as JSON and a tenantName; a missing tenantId becomes
        // 0.
        String json = bundle.getString("branch");
        branch = JSON.parseObject(json, Branch.class);
        tenantId = bundle.getLong("tenantId", 0L);
        tvBreadOneName.setText(getString(R.string.contact_enterprise_name));
        tvBreadOneName.setTextColor(getActivity().getResources().getColor(R.color.mine_fragment_top_bg));
        tvBreadTwoName.setText(bundle.getString("tenantName"));
        tvBreadTwoName.setTextColor(getActivity().getResources().getColor(R.color.mine_fragment_top_bg));
        tvBreadThreeName.setText(branch.getName());
        tvBreadThreeName.setTextColor(getActivity().getResources().getColor(R.color.black));

        // Without a network the lists stay empty and only a toast is shown.
        if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
            UIUtil.showWaitDialog(getActivity());

            BranchQueryRequest branchQuery = new BranchQueryRequest();
            branchQuery.setTenantId(tenantId);
            // Queries the children of the current branch within the tenant; the response carries
            // both sub-branches and persons.
            branchQuery.setParentId(branch.getId());
            appService.queryOrganization(branchQuery, new ActionCallbackListener<BranchQueryResponse>() {
                @Override
                public void onSuccess(BranchQueryResponse data) {
                    UIUtil.dismissDlg();
                    // Each list is replaced only when the response has entries; otherwise the
                    // cleared list stays empty and its adapter is left unchanged.
                    if (data.getBranchList() != null && data.getBranchList().size() > 0) {
                        branchList = data.getBranchList();
                        branchAdapter = new BranchAdapter(GlobalContext.getInstance(), branchList, false);
                        lvOrganization.setAdapter(branchAdapter);
                        Utility.setListViewHeightBasedOnChildren(lvOrganization);
                        branchAdapter.notifyDataSetChanged();
                    }
                    if (data.getPersonList() != null && data.getPersonList().size() > 0) {
                        personList = data.getPersonList();
                        // Turns each person into a Position holding its union id, its name and the
                        // tenant id, because PositionAdapter works on positions.
                        for (Person person : personList) {
                            Position position = new Position();
                            position.setEmployeeId(person.getUnionId());
                            position.setFirstName(person.getName());
                            position.setTenantId(tenantId);
                            positionList.add(position);
                        }
                        positionAdapter = new PositionAdapter(mContext, positionList);
                        positionListView.setAdapter(positionAdapter);
                    }
                    // The no-data toast appears only when both lists are null; two empty lists
                    // show nothing.
                    if (data.getBranchList() == null && data.getPersonList() == null) {
                        ToastUtils.showToast(GlobalContext.getInstance(),  GlobalContext.getInstance().getString(R.string.no_data));

                    }
                }

                @Override
                public void onFailure(String errorCode, String msg) {
                    // Dismisses the wait dialog before showing the server's message, so the dialog
                    // does not stay open after a failure.
                    UIUtil.dismissDlg();
                    ToastUtils.showToast(GlobalContext.getInstance(), msg);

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
