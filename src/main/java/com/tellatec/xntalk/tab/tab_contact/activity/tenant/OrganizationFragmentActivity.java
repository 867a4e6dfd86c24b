/*
 * Shows one tenant's organization as two lists, fetched by a single query: branches above, people
 * below. A breadcrumb row sits on top, and its first crumb closes the screen. Tapping a branch
 * opens OrganizationChildFragmentActivity with the tenant and branch data. Tapping a person either
 * opens UserActivity or, when started with "fromReimburse", hands the person back as JSON to
 * CommonWebViewActivity and closes. The screen also closes on an EventBus string
 * "finishActivityFromReimburse" or a "finish_activity" broadcast; both registrations are made in
 * onCreate and undone in onDestroy.
 */
package com.tellatec.xntalk.tab.tab_contact.activity.tenant;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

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
import com.tellatec.xntalk.base.BaseNetworkFragmentActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_contact.activity.user.UserActivity;
import com.tellatec.xntalk.tab.tab_contact.adapter.BranchAdapter;
import com.tellatec.xntalk.tab.tab_contact.adapter.PersonAdapter;
import com.tellatec.xntalk.tab.tab_work.activity.common.CommonWebViewActivity;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.Utility;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @title 组织列表
 */
public class OrganizationFragmentActivity extends BaseNetworkFragmentActivity {
    private static final int LAYOUT_ID = R.layout.layout_contract_tenant;
    @Bind(R.id.lv_organization)
    ListView lvOrganization;
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.lv_none)
    ListView lvNone;
    @Bind(R.id.ll_back_bread_one)
    LinearLayout llBackBreadOne;
    @Bind(R.id.ll_back_bread_two)
    LinearLayout llBackBreadTwo;
    /**
     * These breadcrumb children are not bound by ButterKnife; initView looks them up inside the
     * two included crumb layouts.
     */
    TextView tvBreadOneName;
    TextView tvBreadTwoName;
    ImageView ivBreadOneName;
    ImageView ivBreadTwoName;
    private Intent mIntent = null;
    /**
     * Starts at 0 and is replaced by the "tenantId" extra in initData, before any list can be
     * tapped.
     */
    private Long tenantId = 0L;
    /**
     * Both lists stay null until a successful query returns them non-empty; the item click
     * handlers index into them by row position.
     */
    private List<Branch> branchList = null;
    private List<Person> personList = null;
    private BranchAdapter branchAdapter = null;
    private PersonAdapter personAdapter = null;
    /**
     * Read from the "fromReimburse" extra in initView, defaulting to false. It is unboxed in the
     * person click handler, which runs only after initView has set it.
     */
    private Boolean FROM_REIMBURSE;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LAYOUT_ID);
        // Must run before doInit, because initView and bindEvent use the bound views.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; without it, finishActivity would never be
        // called.
        EventBus.getDefault().register(this);

        doInit();
        // Registers the broadcast receiver that onDestroy unregisters; onDestroy expects it to be
        // registered.
        doIntentFilter();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(String data) {
        if (data != null && data.equals("finishActivityFromReimburse")) {
            // Skips finish when the activity is already closing, for example after the person
            // click handler has just posted this event.
            if (!isFinishing()) {
                finish();
            }

        }
    }

    private void doInit() {
        // The views and handlers are set up before the network request starts, so the response can
        // fill lists that already have listeners.
        initView();
        bindEvent();
        initData();

    }

    private void initView() {
        tvBreadOneName = (TextView) llBackBreadOne.findViewById(R.id.tv_bread_name);
        ivBreadOneName = (ImageView) llBackBreadOne.findViewById(R.id.iv_bread_arrow);
        tvBreadTwoName = (TextView) llBackBreadTwo.findViewById(R.id.tv_bread_name);
        ivBreadTwoName = (ImageView) llBackBreadTwo.findViewById(R.id.iv_bread_arrow);
        // The second crumb is the last one, so its arrow is hidden.
        ivBreadTwoName.setVisibility(View.GONE);
        tvBreadOneName.setText(getString(R.string.contact_enterprise_name));
        tvBreadOneName.setTextColor(getResources().getColor(R.color.mine_fragment_top_bg));
        // The second crumb shows the tenant name passed in by the caller; the same extra is
        // forwarded to child screens.
        tvBreadTwoName.setText(getIntent().getStringExtra("tenantName"));
        tvBreadTwoName.setTextColor(getResources().getColor(R.color.black));

        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setTitle(getString(R.string.tab_contact));
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setRightSearchVisibility(false);
        FROM_REIMBURSE = getIntent().getBooleanExtra("fromReimburse", false);
    }

    private void bindEvent() {
        llBackBreadOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        // The current-level crumb gets no click action.
        llBackBreadTwo.setOnClickListener(null);
        lvOrganization.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mIntent = new Intent(OrganizationFragmentActivity.this, OrganizationChildFragmentActivity.class);
                // The branch is passed as a JSON string, so the child screen must parse it back
                // into a Branch.
                mIntent.putExtra("branch", JSON.toJSONString(branchList.get(position)));
                mIntent.putExtra("tenantId", tenantId);
                mIntent.putExtra("fromReimburse", FROM_REIMBURSE);
                mIntent.putExtra("tenantName", getIntent().getStringExtra("tenantName"));
                startActivity(mIntent);
            }
        });
        lvNone.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final Person p = personList.get(position);
                // Reimburse flow: the chosen person is handed to CommonWebViewActivity as JSON.
                // The event is posted so any subscribed screens close, then this one finishes.
                if (FROM_REIMBURSE) {
                    CommonWebViewActivity.getInstance().setTenantCallBack(JSON.toJSONString(p));
                    EventBus.getDefault().post("finishActivityFromReimburse");
                    finish();
                } else {
                    // Normal flow: opens the person's profile by userId, scoped to this tenant.
                    mIntent = new Intent(OrganizationFragmentActivity.this, UserActivity.class);
                    mIntent.putExtra("userId", p.getUserId());
                    mIntent.putExtra("tenantId", tenantId);
                    startActivity(mIntent);
                }

            }
        });
    }

    private void initData() {
        // A missing extra gives 0, which is then sent as the tenant id in the request.
        tenantId = getIntent().getLongExtra("tenantId", 0);
        // Offline, only a toast is shown and both lists stay empty.
        if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
            UIUtil.showWaitDialog(this);
            BranchQueryRequest branchQueryRequest = new BranchQueryRequest();
            branchQueryRequest.setTenantId(tenantId);
            branchQueryRequest.setParentId(-1L);
            appService.queryOrganization(branchQueryRequest, new ActionCallbackListener<BranchQueryResponse>() {
                @Override
                public void onSuccess(BranchQueryResponse response) {
                    // The wait dialog opened above is dismissed on both success and failure.
                    UIUtil.dismissDlg();
                    // Empty or null lists leave the old state untouched. For example, with 3
                    // branches and an empty person list, only lvOrganization gets an adapter and
                    // personList stays null.
                    if (response.getBranchList() != null && response.getBranchList().size() > 0) {
                        branchList = response.getBranchList();
                        branchAdapter = new BranchAdapter(appContext, branchList, false);
                        lvOrganization.setAdapter(branchAdapter);
                        // Sizes the ListView's height to its rows through Utility after the
                        // adapter is set.
                        Utility.setListViewHeightBasedOnChildren(lvOrganization);
                        branchAdapter.notifyDataSetChanged();
                    }
                    if (response.getPersonList() != null && response.getPersonList().size() > 0) {
                        personList = response.getPersonList();
                        personAdapter = new PersonAdapter(appContext, personList);
                        lvNone.setAdapter(personAdapter);
                        Utility.setListViewHeightBasedOnChildren(lvNone);
                        personAdapter.notifyDataSetChanged();
                    }
                    // The no-data toast appears only when both lists are null. A response with two
                    // empty, non-null lists shows no rows and no toast.
                    if ((response.getBranchList() == null) && (response.getPersonList() == null)) {
                        ToastUtils.showToast(appContext, getString(R.string.no_data));
                    }
                }

                @Override
                public void onFailure(String errorEvent, String message) {
                    UIUtil.dismissDlg();
                    ToastUtils.showToast(appContext, message);
                }
            });
        } else {
            ToastUtils.showToast(appContext, getString(R.string.network_is_not_available));
        }
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("finish_activity".equals(intent.getAction())) {
                finish();
            }
            if ("finish_part_activity".equals(intent.getAction())) {
            }
        }
    };

    /**
     * Subscribes the receiver to both actions. It must be called once, since onDestroy unregisters
     * the receiver unconditionally.
     */
    private void doIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("finish_activity");
        intentFilter.addAction("finish_part_activity");
        registerReceiver(receiver, intentFilter);
    }

}
