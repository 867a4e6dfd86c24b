/*
 * Shows one level of an organization tree: the sub-branches and people under a branch that arrives
 * as JSON in the launching intent, under a four-step breadcrumb. onCreate binds the views, adds
 * the activity to a shared activity list, then runs view setup, listener setup and data loading in
 * that order. Data loading asks the app service for the children of the branch and fills two lists
 * from the reply. Tapping a branch opens another instance of this screen one level deeper. Tapping
 * a person either opens a position screen or, in reimburse mode, hands the person back as JSON and
 * finishes every instance of this screen.
 */
package com.tellatec.xntalk.tab.tab_contact.activity.tenant;

import android.content.Intent;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PositionEmployeeFragmentActivity extends BaseNetworkFragmentActivity {
    private static final int LAYOUT_ID = R.layout.layout_position_employee;
    @Bind(R.id.lv_position_employee)
    ListView positionEmployeeListView;

    //所有人的数据源
    private List<Person> personList = new ArrayList<>();
    /**
     * Replaced as a whole when a non-empty reply arrives, so indices from the branch list view
     * always point into the list that adapter shows.
     */
    private List<Branch> branchList = new ArrayList<>();
    /**
     * Parsed from the intent in initData. The branch click listener reads its name only at click
     * time, after initData has run.
     */
    private Branch branch = null;
    private PersonAdapter personAdapter = null;
    private BranchAdapter branchAdapter = null;

    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar commonTitleBar;
    @Bind(R.id.lv_tenant)
    ListView lvBranch;

    @Bind(R.id.ll_back_bread_one)
    LinearLayout back_bread_one_ly;
    /**
     * The breadcrumb name and arrow views are found inside each container in initView instead of
     * being bound by annotation.
     */
    TextView bread_one_name_tv;
    ImageView bread_one_image_iv;
    @Bind(R.id.ll_back_bread_two)
    LinearLayout back_bread_two_ly;
    TextView bread_two_name_tv;
    ImageView bread_two_image_iv;
    @Bind(R.id.ll_back_bread_three)
    LinearLayout back_bread_three_ly;
    TextView bread_three_name_tv;
    ImageView bread_three_image_iv;
    @Bind(R.id.ll_back_bread_four)
    LinearLayout back_bread_four_ly;
    TextView bread_four_name_tv;
    ImageView bread_four_image_iv;

    /**
     * Defaults to 0 when the intent has no tenantId, and is passed on unchanged to the deeper
     * screens this one opens.
     */
    private Long tenantId = null;

    private Intent mIntent;
    /**
     * Read from the intent in initView and copied into every deeper instance, so the mode holds
     * along the whole drill-down chain.
     */
    private boolean FROM_REIMBURSE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LAYOUT_ID);
        ButterKnife.bind(this);
        // Registering here lets a reimburse selection find and finish every instance of this
        // screen.
        ActivityListManagerUtils.fragmentActivityList.add(this);
        doInit(savedInstanceState);
    }

    private void doInit(Bundle savedInstanceState) {
        // initView must run before initData, because initData writes text into the breadcrumb
        // views that initView looks up.
        initView();
        bindEvent();
        initData(savedInstanceState);
    }

    private void initView() {
        //设置标题
        commonTitleBar.setLeftSideVisible(View.VISIBLE);
        commonTitleBar.setLeftClickFinish(this);
        commonTitleBar.setTitle(getString(R.string.tab_contact));
        commonTitleBar.setRightVisibility(false);
        commonTitleBar.setRightSearchVisibility(false);

        bread_one_name_tv = (TextView) back_bread_one_ly.findViewById(R.id.tv_bread_name);
        bread_one_image_iv = (ImageView) back_bread_one_ly.findViewById(R.id.iv_bread_arrow);
        bread_two_name_tv = (TextView) back_bread_two_ly.findViewById(R.id.tv_bread_name);
        bread_two_image_iv = (ImageView) back_bread_two_ly.findViewById(R.id.iv_bread_arrow);
        bread_three_name_tv = (TextView) back_bread_three_ly.findViewById(R.id.tv_bread_name);
        bread_three_image_iv = (ImageView) back_bread_three_ly.findViewById(R.id.iv_bread_arrow);
        bread_four_name_tv = (TextView) back_bread_four_ly.findViewById(R.id.tv_bread_name);
        bread_four_image_iv = (ImageView) back_bread_four_ly.findViewById(R.id.iv_bread_arrow);
        // The fourth crumb is the current level, so it shows no arrow after it.
        bread_four_image_iv.setVisibility(View.GONE);
        FROM_REIMBURSE = getIntent().getBooleanExtra("fromReimburse", false);
    }

    private void bindEvent() {
        // Crumb two broadcasts one action and crumb one a different one before closing this
        // screen. Receivers of those actions decide how far back to unwind. Crumb four has no
        // listener.
        back_bread_two_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction("finish_part_activity");
                appContext.sendBroadcast(intent);
                finish();
            }
        });

        back_bread_one_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction("finish_activity");
                appContext.sendBroadcast(intent);
                finish();
            }
        });

        back_bread_three_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Crumb three names the parent level, so closing this screen alone returns to it.
                finish();
            }
        });

        positionEmployeeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Until a reply fills the list, the view has no adapter and so no rows to tap.
                Person p = personList.get(position);
                if (FROM_REIMBURSE) {
                    CommonWebViewActivity.getInstance().setTenantCallBack(JSON.toJSONString(p));
                    EventBus.getDefault().post("finishActivityFromReimburse");
                    if (ActivityListManagerUtils.fragmentActivityList != null && ActivityListManagerUtils.fragmentActivityList.size() > 0) {
                        // The loop also finishes this activity. Entries are only finished, not
                        // removed from the list here.
                        for (int i = 0; i < ActivityListManagerUtils.fragmentActivityList.size(); i++) {
                            if (ActivityListManagerUtils.fragmentActivityList.get(i) instanceof PositionEmployeeFragmentActivity) {
                                ActivityListManagerUtils.fragmentActivityList.get(i).finish();
                            }
                        }
                    }
                } else {
                    // The person's employee id is sent under the key positionId, together with the
                    // tenant.
                    mIntent = new Intent(PositionEmployeeFragmentActivity.this, PositionActivity.class);
                    mIntent.putExtra("positionId", p.getEmployeeId());
                    mIntent.putExtra("tenantId", tenantId);
                    startActivity(mIntent);
                }
            }
        });

        lvBranch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the next level down. This level's branch name becomes the child's
                // organizationName, for example tapping East while on Sales gives the child crumb
                // three Sales and crumb four East.
                mIntent = new Intent(PositionEmployeeFragmentActivity.this, PositionEmployeeFragmentActivity.class);
                mIntent.putExtra("branch", JSON.toJSONString(branchList.get(position)));
                mIntent.putExtra("fromReimburse", FROM_REIMBURSE);
                mIntent.putExtra("tenantId", tenantId);
                mIntent.putExtra("tenantName", getIntent().getStringExtra("tenantName"));
                mIntent.putExtra("organizationName",branch.getName());
                startActivity(mIntent);
            }
        });
    }

    private void initData(Bundle savedInstanceState) {
        // The intent must carry a branch extra, because its name and id are used right below.
        String json = getIntent().getStringExtra("branch");
        branch = JSON.parseObject(json, Branch.class);

        bread_one_name_tv.setText(getString(R.string.contact_enterprise_name));
        bread_one_name_tv.setTextColor(getResources().getColor(R.color.mine_fragment_top_bg));
        bread_two_name_tv.setText(getIntent().getStringExtra("tenantName"));
        bread_two_name_tv.setTextColor(getResources().getColor(R.color.mine_fragment_top_bg));
        bread_three_name_tv.setText(getIntent().getStringExtra("organizationName"));
        bread_three_name_tv.setTextColor(getResources().getColor(R.color.mine_fragment_top_bg));
        bread_four_name_tv.setText(branch.getName());
        bread_four_name_tv.setTextColor(getResources().getColor(R.color.black));

        tenantId = getIntent().getLongExtra("tenantId",0l);
        // When offline no request is sent and a toast is shown, so both lists stay empty.
        if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
            // Both callbacks close this dialog.
            UIUtil.showWaitDialog(this);
            BranchQueryRequest branchQuery = new BranchQueryRequest();
            branchQuery.setTenantId(tenantId);
            // Using the current branch's id as the parent asks for its direct children.
            branchQuery.setParentId(branch.getId());
            appService.queryOrganization(branchQuery, new ActionCallbackListener<BranchQueryResponse>() {
                @Override
                public void onSuccess(BranchQueryResponse response) {
                    UIUtil.dismissDlg();
                    // A null or empty list leaves the current list and adapter as they were.
                    if (response.getBranchList() != null && response.getBranchList().size() > 0) {
                        branchList = response.getBranchList();
                        branchAdapter = new BranchAdapter(appContext, branchList, false);
                        lvBranch.setAdapter(branchAdapter);
                    }
                    if (response.getPersonList() != null && response.getPersonList().size() > 0) {
                        personList = response.getPersonList();
                        personAdapter = new PersonAdapter(appContext, personList);
                        positionEmployeeListView.setAdapter(personAdapter);
                    }
                    // The no-data toast appears only when both lists are null. A reply with two
                    // empty lists shows no toast and no rows.
                    if (response.getBranchList() == null && response.getPersonList() == null) {
                        ToastUtils.showToast(appContext, getString(R.string.no_data));
                    }
                }
                @Override
                public void onFailure(String errorCode, String message) {
                    UIUtil.dismissDlg();
                    // Shows the message returned with the failure as it is.
                    ToastUtils.showToast(appContext, message);
                }
            });
        } else {
            ToastUtils.showToast(appContext, getString(R.string.network_is_not_available));
        }
    }
}
