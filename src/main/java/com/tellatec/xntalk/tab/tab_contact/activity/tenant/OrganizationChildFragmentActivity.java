/*
 * Shows one department of a tenant's organization. The department arrives as a JSON extra, and one
 * query fetches its child departments and its members, which fill two separate lists. onCreate
 * binds the views, registers with EventBus and a broadcast receiver, then runs initView, bindEvent
 * and initData in that order, since initData writes to the crumb text views that initView finds. A
 * three-level breadcrumb leads back. Tapping a child department opens the next level, and tapping
 * a person opens the position screen or, in reimbursement mode, hands the person back to the web
 * view and closes the chain of screens.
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
import com.tellatec.xntalk.tab.tab_contact.activity.position.PositionActivity;
import com.tellatec.xntalk.tab.tab_contact.adapter.BranchAdapter;
import com.tellatec.xntalk.tab.tab_contact.adapter.PersonAdapter;
import com.tellatec.xntalk.tab.tab_work.activity.common.CommonWebViewActivity;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.ActivityListManagerUtils;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.Utility;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrganizationChildFragmentActivity extends BaseNetworkFragmentActivity {

    private final static int LAYOUT_ID = R.layout.layout_contract_tenant;

    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.lv_organization)
    ListView lvOrganization;
    @Bind(R.id.lv_tenant)
    ListView lvTenant;

    @Bind(R.id.ll_back_bread_one)
    LinearLayout llBackBreadOne;
    /**
     * Not bound by ButterKnife: each crumb layout reuses the ids tv_bread_name and iv_bread_arrow,
     * so initView looks them up inside each crumb container.
     */
    TextView tvBreadOneName;
    ImageView ivBreadOneName;


    @Bind(R.id.ll_back_bread_two)
    LinearLayout llBackBreadTwo;
    TextView tvBreadTwoName;
    ImageView ivBreadTwoName;


    @Bind(R.id.ll_back_bread_three)
    LinearLayout llBackBreadThree;
    TextView tvBreadThreeName;
    ImageView ivBreadThreeName;


    private Intent mIntent = null;

    /**
     * Read from the intent in initData; a missing extra gives 0, which is then sent in the query
     * and forwarded to the next screens.
     */
    private Long tenantId = null;       // 租户ID

    private Branch branch = null;       // 部门

    private Long organizationId = null; // 部门ID

    private List<Branch> branchList = null;     //部门列表
    private List<Person> personList = null;     // 人员列表

    private BranchAdapter branchAdapter = null;
    private PersonAdapter personAdapter = null;

    /**
     * Read from the fromReimburse extra in initView, false when absent, and passed on to child
     * department screens so the mode carries through deeper navigation.
     */
    private boolean FROM_REIMBURSE;//是否是报销跳转进来的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LAYOUT_ID);
        ButterKnife.bind(this);
        // Needed for finishActivity to receive the reimbursement close event; onDestroy undoes it.
        EventBus.getDefault().register(this);
        ActivityListManagerUtils.fragmentActivityList.add(this);
        doInit(savedInstanceState);
        // The receiver registered here is unregistered in onDestroy, so the two must stay paired
        // or unregisterReceiver will throw.
        doIntentFilter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        EventBus.getDefault().unregister(this);
    }

    private void doInit(Bundle savedInstanceState) {
        initView();
        bindEvent();
        initData(savedInstanceState);
    }


    /**
     * Every registered instance of this screen receives the posted string; only the exact value
     * finishActivityFromReimburse closes it, and the isFinishing check skips a screen that is
     * already closing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void finishActivity(String com) {
        if (com != null && com.equals("finishActivityFromReimburse")) {
            if (!isFinishing())
                this.finish();
        }
    }

    private void initView() {
        // The third crumb stands for the current department; its arrow is hidden below because it
        // is the last crumb.
        llBackBreadThree.setVisibility(View.VISIBLE);
        tvBreadOneName = (TextView) llBackBreadOne.findViewById(R.id.tv_bread_name);
        ivBreadOneName = (ImageView) llBackBreadOne.findViewById(R.id.iv_bread_arrow);

        tvBreadTwoName = (TextView) llBackBreadTwo.findViewById(R.id.tv_bread_name);
        ivBreadTwoName = (ImageView) llBackBreadTwo.findViewById(R.id.iv_bread_arrow);

        tvBreadThreeName = (TextView) llBackBreadThree.findViewById(R.id.tv_bread_name);
        ivBreadThreeName = (ImageView) llBackBreadThree.findViewById(R.id.iv_bread_arrow);
        ivBreadThreeName.setVisibility(View.GONE);

        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setTitle(getString(R.string.tab_contact));
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setRightSearchVisibility(false);
        FROM_REIMBURSE = getIntent().getBooleanExtra("fromReimburse", false);
    }

    private void bindEvent() {
        // The tenant crumb only closes this screen, going back one level.
        llBackBreadTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        llBackBreadOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("finish_activity");
                // Sent app-wide; this screen's own receiver also matches finish_activity, as does
                // any other receiver registered for it, so every such screen closes too.
                appContext.sendBroadcast(intent);
                finish();
            }
        });

        lvOrganization.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mIntent = new Intent(OrganizationChildFragmentActivity.this, PositionEmployeeFragmentActivity.class);
                // position indexes branchList directly, which lines up because the adapter was
                // built from that same list; the current department's name is passed on as
                // organizationName.
                mIntent.putExtra("branch", JSON.toJSONString(branchList.get(position)));
                mIntent.putExtra("fromReimburse", FROM_REIMBURSE);
                mIntent.putExtra("tenantId", tenantId);
                mIntent.putExtra("tenantName", getIntent().getStringExtra("tenantName"));
                mIntent.putExtra("organizationName", branch.getName());
                startActivity(mIntent);
            }
        });


        lvTenant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Person p = personList.get(position);
                // In reimbursement mode the chosen person goes to the web view as JSON, and the
                // posted event closes every subscribed screen of this kind, this one included,
                // before finish is also called here.
                if (FROM_REIMBURSE) {
                    //如果是报销模块跳转进来的，跳转到报销模块
                    CommonWebViewActivity.getInstance().setTenantCallBack(JSON.toJSONString(p));
                    EventBus.getDefault().post("finishActivityFromReimburse");
                    finish();
                } else {
                    mIntent = new Intent(OrganizationChildFragmentActivity.this, PositionActivity.class);
                    // The person's employee id is what the position screen receives under the key
                    // positionId.
                    mIntent.putExtra("positionId", p.getEmployeeId());
                    mIntent.putExtra("tenantId", tenantId);
                    startActivity(mIntent);
                }
            }
        });


    }

    private void initData(Bundle savedInstanceState) {
        // The branch extra must hold a Branch as JSON; its name fills the third crumb and its id
        // becomes the parent id of the query.
        String json = getIntent().getStringExtra("branch");
        branch = JSON.parseObject(json, Branch.class);
        tvBreadOneName.setText(getString(R.string.contact_enterprise_name));
        tvBreadOneName.setTextColor(getResources().getColor(R.color.mine_fragment_top_bg));
        tvBreadTwoName.setText(getIntent().getStringExtra("tenantName"));
        tvBreadTwoName.setTextColor(getResources().getColor(R.color.mine_fragment_top_bg));
        tvBreadThreeName.setText(branch.getName());
        tvBreadThreeName.setTextColor(getResources().getColor(R.color.black));

        organizationId = branch.getId();
        tenantId = getIntent().getLongExtra("tenantId", 0);
        // Offline, only a toast is shown and both lists stay empty; online, a wait dialog stays up
        // until onSuccess or onFailure dismisses it.
        if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
            UIUtil.showWaitDialog(this);
            BranchQueryRequest branchQuery = new BranchQueryRequest();
            branchQuery.setTenantId(tenantId);
            branchQuery.setParentId(branch.getId());
            appService.queryOrganization(branchQuery, new ActionCallbackListener<BranchQueryResponse>() {
                @Override
                public void onSuccess(BranchQueryResponse data) {
                    UIUtil.dismissDlg();
                    // A list is set only when non-empty, so an empty result leaves that ListView
                    // without an adapter.
                    if (data.getBranchList() != null && data.getBranchList().size() > 0) {
                        branchList = data.getBranchList();
                        branchAdapter = new BranchAdapter(appContext, branchList, false);
                        lvOrganization.setAdapter(branchAdapter);
                        Utility.setListViewHeightBasedOnChildren(lvOrganization);
                        branchAdapter.notifyDataSetChanged();
                    }

                    if (data.getPersonList() != null && data.getPersonList().size() > 0) {

                        personList = data.getPersonList();
                        personAdapter = new PersonAdapter(appContext, personList);
                        lvTenant.setAdapter(personAdapter);
                        Utility.setListViewHeightBasedOnChildren(lvTenant);
                        personAdapter.notifyDataSetChanged();

                    }
                    // The no-data toast needs both lists to be null; two empty lists, for example,
                    // show neither rows nor a toast.
                    if (data.getBranchList() == null && data.getPersonList() == null) {
                        ToastUtils.showToast(appContext, getString(R.string.no_data));
                    }
                }

                @Override
                public void onFailure(String errorCode, String message) {
                    UIUtil.dismissDlg();
                    ToastUtils.showToast(appContext, message);
                }
            });
        } else {
            ToastUtils.showToast(appContext, getString(R.string.network_is_not_available));
        }

    }


    /**
     * Any matching action, finish_activity or finish_part_activity, closes this screen; the
     * intent's contents are not read.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    private void doIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("finish_activity");
        intentFilter.addAction("finish_part_activity");
        registerReceiver(receiver, intentFilter);
    }

}
