/*
 * Shows the people directly under one branch of a tenant's organization as a list, with a
 * four-level breadcrumb above it, and hands the picked person back to whoever opened the selector.
 * The host activity passes a bundle carrying the branch as JSON plus tenant ID and names; initData
 * reads it, fills the breadcrumb and asks the service for the branch's children. The reply's
 * person list is turned into Position rows for the adapter and is also kept, so a tapped row index
 * maps back to its Person. Breadcrumb taps ask the host to pop one, two or three fragments.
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
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_contact.adapter.PositionAdapter;
import com.tellatec.xntalk.tab.tab_work.activity.common.CommonWebViewActivity;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class CommonPersonPositionSelectFragment extends BaseNetworkFragment {
    private static final int LAYOUT_ID = R.layout.fragment_position_child_select;

    @Bind(R.id.lv_position_employee)
    ListView lvPositionEmployee;
    @Bind(R.id.ll_back_bread_one)
    LinearLayout llBackBreadOne;
    @Bind(R.id.ll_back_bread_two)
    LinearLayout llBackBreadTwo;
    @Bind(R.id.ll_back_bread_three)
    LinearLayout llBackBreadThree;
    @Bind(R.id.ll_back_bread_four)
    LinearLayout llBackBreadFour;
    @Bind(R.id.select_all_ly)
    LinearLayout selectAllLy;
    TextView tvBreadOneName;
    TextView tvBreadTwoName;
    TextView tvBreadThreeName;
    TextView tvBreadFourName;
    ImageView ivBreadOneImage;
    ImageView ivBreadTwoImage;
    ImageView ivBreadThreeImage;
    ImageView ivBreadFourImage;
    private View view;
    private PositionAdapter adaprter = null;
    private Context mContext = null;
    /**
     * Rows shown by the adapter, built from the person list of a successful reply in the same
     * order.
     */
    private List<Position> positionList = new ArrayList<>();
    /**
     * Set in onAttach; the breadcrumb listeners call back on it, so the fragment must be attached
     * to that activity before any tap.
     */
    CommonPersonSelectorActivity fragmentCallBack = null;
    private Branch branch = null;
    private Long tenantId = null;
    /**
     * Holds the people from the last non-empty reply; row index i in the list view is read from
     * here.
     */
    private List<Person> personList = new ArrayList<>();
    /**
     * Arguments read in initData; the item click handler later reads fromtype from it.
     */
    private Bundle bundle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(LAYOUT_ID, null);
        // Binding must come before doInit, since initView looks up child views inside the bound
        // breadcrumb layouts.
        ButterKnife.bind(this, view);
        doInit();
        return view;
    }

    private void doInit() {
        initView();
        bindEvent();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Data loading waits until the activity exists because initData calls getActivity for
        // context, resources and the wait dialog.
        initData();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        fragmentCallBack = (CommonPersonSelectorActivity) getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        tvBreadOneName = (TextView) llBackBreadOne.findViewById(R.id.tv_bread_name);
        ivBreadOneImage = (ImageView) llBackBreadOne.findViewById(R.id.iv_bread_arrow);
        tvBreadTwoName = (TextView) llBackBreadTwo.findViewById(R.id.tv_bread_name);
        ivBreadTwoImage = (ImageView) llBackBreadTwo.findViewById(R.id.iv_bread_arrow);
        tvBreadThreeName = (TextView) llBackBreadThree.findViewById(R.id.tv_bread_name);
        ivBreadThreeImage = (ImageView) llBackBreadThree.findViewById(R.id.iv_bread_arrow);
        tvBreadFourName = (TextView) llBackBreadFour.findViewById(R.id.tv_bread_name);
        ivBreadFourImage = (ImageView) llBackBreadFour.findViewById(R.id.iv_bread_arrow);
        // The fourth crumb ends the trail, so its arrow is hidden; the select-all row is hidden as
        // well.
        ivBreadFourImage.setVisibility(View.GONE);
        selectAllLy.setVisibility(View.GONE);
    }

    private void bindEvent() {
        // Each crumb pops as many host fragments as there are levels between it and this screen:
        // the first (enterprise) pops three, the second (tenant) two, the third (organization)
        // one; the fourth, showing this branch, gets no listener.
        llBackBreadOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentCallBack.back(null);
                fragmentCallBack.back(null);
                fragmentCallBack.back(null);
            }
        });
        llBackBreadTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentCallBack.back(null);
                fragmentCallBack.back(null);
            }
        });
        llBackBreadThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentCallBack.back(null);
            }
        });
        lvPositionEmployee.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Index i matches personList because positionList was filled from it in the same
                // order.
                Person person = personList.get(i);
                // When the opener passed fromtype, the person is stored in GlobalContext and the
                // selector activity finishes with RESULT_OK; otherwise the person goes as JSON to
                // the web view activity's tenant callback.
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
        // Clearing first keeps rows from doubling if the view is created again and initData runs a
        // second time.
        positionList.clear();
        mContext = getActivity();
        bundle = getArguments();
        String json = bundle.getString("branch");
        branch = JSON.parseObject(json, Branch.class);
        tvBreadOneName.setText(getString(R.string.contact_enterprise_name));
        tvBreadOneName.setTextColor(getActivity().getResources().getColor(R.color.mine_fragment_top_bg));
        tvBreadTwoName.setText(bundle.getString("tenantName"));
        tvBreadTwoName.setTextColor(getActivity().getResources().getColor(R.color.mine_fragment_top_bg));
        tvBreadThreeName.setText(bundle.getString("organizationName"));
        tvBreadThreeName.setTextColor(getActivity().getResources().getColor(R.color.mine_fragment_top_bg));
        tvBreadFourName.setText(branch.getName());
        tvBreadFourName.setTextColor(getActivity().getResources().getColor(R.color.black));
        // A missing tenantId argument becomes 0.
        tenantId = bundle.getLong("tenantId", 0L);
        if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
            UIUtil.showWaitDialog(getActivity());
            BranchQueryRequest branchQuery = new BranchQueryRequest();
            branchQuery.setTenantId(tenantId);
            // The query asks for children of this branch, so the reply may carry sub-branches and
            // people; only people are shown here.
            branchQuery.setParentId(branch.getId());
            appService.queryOrganization(branchQuery, new ActionCallbackListener<BranchQueryResponse>() {
                @Override
                public void onSuccess(BranchQueryResponse response) {
                    UIUtil.dismissDlg();
                    // The adapter is only set when at least one person came back; an empty or null
                    // list leaves the list view as it was.
                    if (response.getPersonList() != null && response.getPersonList().size() > 0) {
                        personList = response.getPersonList();
                        for (Person person : response.getPersonList()) {
                            Position position = new Position();
                            position.setUserId(person.getUserId());
                            position.setEmployeeId(person.getUnionId());
                            position.setTenantId(tenantId);
                            position.setFirstName(person.getName());
                            positionList.add(position);
                        }
                        adaprter = new PositionAdapter(mContext, positionList);
                        lvPositionEmployee.setAdapter(adaprter);
                    }
                    // The no-data toast needs both lists null: an empty, non-null person list with
                    // no branches shows neither rows nor a toast.
                    if (response.getBranchList() == null && response.getPersonList() == null) {
                        ToastUtils.showToast(GlobalContext.appContext, GlobalContext.appContext.getString(R.string.no_data));
                    }
                }

                @Override
                public void onFailure(String errorCode, String message) {
                    // On failure the wait dialog is closed and the server's message is shown as
                    // is.
                    UIUtil.dismissDlg();
                    ToastUtils.showToast(mContext, message);
                }
            });
        } else {
            // Without a network no request is sent and no dialog is shown.
            ToastUtils.showToast(mContext, getString(R.string.network_is_not_available));
        }
    }
}
