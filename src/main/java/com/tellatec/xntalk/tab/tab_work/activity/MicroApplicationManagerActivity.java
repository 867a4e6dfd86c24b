/*
 * Lets the user sort a tenant's micro applications of the MOBILE_WEB and XN_SMALL_PROGRAM types
 * into a common list and an other list. initData fetches every such application for the tenant and
 * splits them by the common ids held in NewApplicationFragment, building one adapter per non-empty
 * list. Each button click moves one item between the two lists, writes the id list back to
 * NewApplicationFragment and sends it to the server, and a failed update restores the lists from
 * copies taken before the move. The tenant id from the intent is kept in shared preferences under
 * updateTenantId and read back for each update.
 */
package com.tellatec.xntalk.tab.tab_work.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellatec.api.domain.xntalk.ApplicationInstallBean;
import com.tellatec.api.enumeration.ApplicationTypeEnum;
import com.tellatec.api.request.xntalk.ApplicationGetAllListByUserIdRequest;
import com.tellatec.api.request.xntalk.UserApplicationSearchRequest;
import com.tellatec.api.request.xntalk.UserApplicationUpdateRequest;
import com.tellatec.api.response.xntalk.ApplicationGetAllListByUserIdResponse;
import com.tellatec.api.response.xntalk.UserApplicationUpdateResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_work.adapter.MicroApplicationManagerAdapter;
import com.tellatec.xntalk.tab.tab_work.fragment.NewApplicationFragment;
import com.tellatec.xntalk.tab.tab_work.interf.MicroApplicationCallBack;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用管理界面
 */
public class MicroApplicationManagerActivity extends BaseNetworkActivity implements MicroApplicationCallBack {
    private static final int LAYOUT_ID = R.layout.layout_application_manager;
    @Bind(R.id.lv_applications)
    ListView lvApplications;
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.lv_applications_other)
    ListView lvApplicationsOther;
    @Bind(R.id.tv_other)
    TextView tvOther;
    @Bind(R.id.tv_common)
    TextView tvCommon;
    /**
     * Null until its list is found non-empty at load or until the first successful update; the
     * update callback checks for null and builds the adapter then.
     */
    private MicroApplicationManagerAdapter commonAdapter = null;
    private MicroApplicationManagerAdapter otherAdapter = null;
    /**
     * Full result of the load request; when there are no common ids,
     * otherApplicationInstallBeanList becomes this very list object.
     */
    private List<ApplicationInstallBean> applicationInstallBeanList = null;
    /**
     * Ids of the common applications. After each toggle the whole list is written back to
     * NewApplicationFragment and sent in the update request.
     */
    private List<Long> applicationId = null;
    /**
     * Applications whose id is in applicationId, in the order the server returned them; toggled
     * items are appended at the end.
     */
    private List<ApplicationInstallBean> commonApplicationInstallBeanList = null;
    /**
     * Applications not in applicationId; both lists are handed to their adapters at creation and
     * afterwards only edited in place.
     */
    private List<ApplicationInstallBean> otherApplicationInstallBeanList = null;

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
    }

    @Override
    protected void initView() {
        //应用加载圆形进度条
        UIUtil.showWaitDialog(this);

        //标题栏
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setTitle(getString(R.string.management_applications));//设置标题
        viewCommonTitleBar.setRightSearchVisibility(false);//隐藏搜索框
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        applicationInstallBeanList = new ArrayList<>();
        applicationId = new ArrayList<>();
        applicationId = NewApplicationFragment.getApplicationId();
        // Without a network no request is sent and the tenant values are not stored in shared
        // preferences.
        if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
            ApplicationGetAllListByUserIdRequest request = new ApplicationGetAllListByUserIdRequest();
            // A missing tenantId extra gives 0.
            request.setTenantId(getIntent().getLongExtra("tenantId", 0));
            //配置实体为微应用的type
            request.setTypeList(new ArrayList<ApplicationTypeEnum>(){{
                add(ApplicationTypeEnum.MOBILE_WEB);
                add(ApplicationTypeEnum.XN_SMALL_PROGRAM);
            }});
            appService.getApplicationAllList(request, new ActionCallbackListener<ApplicationGetAllListByUserIdResponse>() {
                @Override
                public void onSuccess(ApplicationGetAllListByUserIdResponse response) {
                    //取消进度条
                    UIUtil.dismissDlg();
                    applicationInstallBeanList = response.getResult();
                    commonApplicationInstallBeanList = new ArrayList<>();
                    otherApplicationInstallBeanList = new ArrayList<>();
                    // Worked case: ids [3, 7] and results with ids 3, 5, 7 give common [3, 7] and
                    // other [5]. Each result is matched with equals on the boxed id by a linear
                    // scan of applicationId.
                    if (applicationId.size() > 0) {
                        for (ApplicationInstallBean applicationInstallBean : applicationInstallBeanList) {
                            boolean hasFind = false;
                            for (Long id : applicationId) {
                                if (id.equals(applicationInstallBean.getApplicationId())) {
                                    hasFind = true;
                                    break;
                                }
                            }
                            if (hasFind) {  //常用
                                commonApplicationInstallBeanList.add(applicationInstallBean);
                            } else {  //其他
                                otherApplicationInstallBeanList.add(applicationInstallBean);
                            }
                        }
                    } else {
                        // With no common ids every result goes to the other list, which here is
                        // the same object as applicationInstallBeanList rather than a copy.
                        otherApplicationInstallBeanList = applicationInstallBeanList;
                    }
                    // Each header is shown only when its list has items; an empty list gets no
                    // adapter, leaving that adapter field null for the update callback to fill
                    // later.
                    if (commonApplicationInstallBeanList.size() > 0) {
                        tvCommon.setVisibility(View.VISIBLE);
                        commonAdapter = new MicroApplicationManagerAdapter(commonApplicationInstallBeanList, appContext, 1, MicroApplicationManagerActivity.this);
                        lvApplications.setAdapter(commonAdapter);
                    } else {
                        tvCommon.setVisibility(View.GONE);
                    }
                    if (otherApplicationInstallBeanList.size() > 0) {
                        tvOther.setVisibility(View.VISIBLE);
                        otherAdapter = new MicroApplicationManagerAdapter(otherApplicationInstallBeanList, appContext, 2, MicroApplicationManagerActivity.this);
                        lvApplicationsOther.setAdapter(otherAdapter);
                    } else {
                        tvOther.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(String errorCode, String message) {
                    //取消进度条
                    UIUtil.dismissDlg();
                    ToastUtils.showToast(MicroApplicationManagerActivity.this, message);
                }
            });
            // Stored so that onButtonClick can read the tenant id back, with 0 as its default.
            SharedPreferenceUtils.putValue(appContext, "updateTenantId", Long.valueOf(getIntent().getLongExtra("tenantId", 0)));
            SharedPreferenceUtils.putValue(appContext, "updateTenantName", getIntent().getStringExtra("tenantName"));
            // Registers this activity with GlobalContext; the no-network toast in onButtonClick is
            // shown on the activity held there.
            GlobalContext.getInstance().setActivity(this);
        } else {
            //取消进度条
            UIUtil.dismissDlg();
            ToastUtils.showToast(this, R.string.network_is_not_available);
        }
    }

    /**
     * 常用 和 +
     */
    @Override
    public void onButtonClick(View item, View widget, int position, String data) {
        // position is read as an index into the common list when data equals the cancle_add_index
        // string, and into the other list otherwise.
        if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
            // Copies of the lists before the move, so that a failed update can restore them.
            final List<Long> previousApplicationId = new ArrayList<>(applicationId);
            final List<ApplicationInstallBean> previousCommonList = new ArrayList<>(commonApplicationInstallBeanList);
            final List<ApplicationInstallBean> previousOtherList = new ArrayList<>(otherApplicationInstallBeanList);
            // Moves the item from common to other: its id leaves applicationId and it is appended
            // to the end of the other list. get(position) is read for the append before the
            // removal, because removing first would shift the next item into that index.
            if (appContext.getString(R.string.cancle_add_index).equals(data)) {
                applicationId.remove(commonApplicationInstallBeanList.get(position).getApplicationId());
                otherApplicationInstallBeanList.add(commonApplicationInstallBeanList.get(position));
                commonApplicationInstallBeanList.remove(commonApplicationInstallBeanList.get(position));
            } else {
                // Opposite move: the id is appended to applicationId and the item to the end of
                // the common list, then it is taken out of the other list. Example: other [5, 8]
                // with position 1 moves 8, leaving other [5] and putting id 8 last in
                // applicationId.
                applicationId.add(otherApplicationInstallBeanList.get(position).getApplicationId());
                commonApplicationInstallBeanList.add(otherApplicationInstallBeanList.get(position));
                otherApplicationInstallBeanList.remove(otherApplicationInstallBeanList.get(position));
            }
            // The fragment gets the new ids before the server answers; onFailure sets them back.
            NewApplicationFragment.setApplicationId(applicationId);
            UserApplicationUpdateRequest request = new UserApplicationUpdateRequest();
            // Tenant id comes from the value stored in initData, or 0 when none was stored.
            request.setTenantId(SharedPreferenceUtils.getValue(appContext, "updateTenantId", Long.valueOf(0l)));
            // Sends the whole common id list, not just the toggled id.
            request.setList(applicationId);
            //配置实体为微应用的type
            request.setTypeList(new ArrayList<ApplicationTypeEnum>(){{
                    add(ApplicationTypeEnum.MOBILE_WEB);
                    add(ApplicationTypeEnum.XN_SMALL_PROGRAM);
            }});
            appService.updateUserApplication(request, new ActionCallbackListener<UserApplicationUpdateResponse>() {
                @Override
                public void onSuccess(UserApplicationUpdateResponse data) {
                    // An adapter is built here the first time its list gains items after having
                    // loaded empty.
                    if (commonAdapter != null) {
                        commonAdapter.notifyDataSetChanged();
                    } else {
                        commonAdapter = new MicroApplicationManagerAdapter(commonApplicationInstallBeanList, appContext, 1, MicroApplicationManagerActivity.this);
                        lvApplications.setAdapter(commonAdapter);
                    }
                    if (otherAdapter != null) {
                        otherAdapter.notifyDataSetChanged();
                    } else {
                        otherAdapter = new MicroApplicationManagerAdapter(otherApplicationInstallBeanList, appContext, 2, MicroApplicationManagerActivity.this);
                        lvApplicationsOther.setAdapter(otherAdapter);
                    }
                    ToastUtils.showToast(MicroApplicationManagerActivity.this, getString(R.string.operate_success));
                    // After the toast, asks the service to search the user's applications again
                    // for the same tenant and types, passing this activity.
                    UserApplicationSearchRequest request = new UserApplicationSearchRequest();
                    request.setTenantId(SharedPreferenceUtils.getValue(appContext, "updateTenantId", Long.valueOf(0l)));
                    request.setTypeList(new ArrayList<ApplicationTypeEnum>(){{
                        add(ApplicationTypeEnum.MOBILE_WEB);
                        add(ApplicationTypeEnum.XN_SMALL_PROGRAM);
                    }});
                    appService.searchUserApplicationBlock(request, MicroApplicationManagerActivity.this, false);
                }

                @Override
                public void onFailure(String errorCode, String message) {
                    // Restores the ids and both lists through clear and addAll, keeping the same
                    // list objects the adapters were given, then tells the existing adapters to
                    // redraw.
                    applicationId.clear();
                    applicationId.addAll(previousApplicationId);
                    NewApplicationFragment.setApplicationId(applicationId);
                    commonApplicationInstallBeanList.clear();
                    commonApplicationInstallBeanList.addAll(previousCommonList);
                    otherApplicationInstallBeanList.clear();
                    otherApplicationInstallBeanList.addAll(previousOtherList);
                    if (commonAdapter != null) {
                        commonAdapter.notifyDataSetChanged();
                    }
                    if (otherAdapter != null) {
                        otherAdapter.notifyDataSetChanged();
                    }
                    ToastUtils.showToast(MicroApplicationManagerActivity.this, getString(R.string.get_data_fail));
                }
            });
        } else {
            // The toast goes to the activity registered in GlobalContext, which initData set to
            // this one.
            ToastUtils.showToast(GlobalContext.getInstance().getActivity(), R.string.network_is_not_available);
        }
    }

    @Override
    public void onDeleteClick(View item, View widget, int position) {

    }
}
