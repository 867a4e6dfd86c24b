/*
 * Shows the application center with two grids: "common" applications the user has pinned, and the
 * remaining "more" applications. In edit mode the user moves apps between the grids and reorders
 * the common grid by drag. Leaving edit mode saves the pinned set to the server. The applicationId
 * list is the pinned-id record that these edits change and that opratorApplication sends. It is
 * read from and written back to NewApplicationFragment. The caller's common and more lists come in
 * as intent extras and are merged with the fetched application list when the load request
 * succeeds.
 */
package com.tellatec.xntalk.tab.tab_work.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellatec.api.domain.xntalk.ApplicationInstallBean;
import com.tellatec.api.domain.xntalk.Tenant;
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
import com.tellatec.xntalk.tab.tab_work.activity.yundisk.YunDiskActivity;
import com.tellatec.xntalk.tab.tab_work.adapter.CommonApplicationAdapter;
import com.tellatec.xntalk.tab.tab_work.adapter.MoreApplicationAdapter;
import com.tellatec.xntalk.tab.tab_work.fragment.NewApplicationFragment;
import com.tellatec.xntalk.tab.tab_work.interf.ItemDragHelperCallback;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.CommonItentUtil;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.RecentlySmallProgramUtil;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.ZhenDanUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用中心
 */
public class NewMicroApplicationManagerActivity extends BaseNetworkActivity implements ItemDragHelperCallback.OnDragListener{
    /**
     * Layout set in onCreate; it must contain every id bound below.
     */
    private static final int LAYOUT_ID = R.layout.activity_more_application;
    /**
     * Kept so anonymous listeners and callbacks can pass the activity as a Context.
     */
    private NewMicroApplicationManagerActivity activity;
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.rv_common_application)
    RecyclerView rvCommonApplication;
    @Bind(R.id.rv_more_application)
    RecyclerView rvMoreApplication;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.tv_common)
    LinearLayout tvCommon;
    @Bind(R.id.view_divider)
    View viewDivider;
    @Bind(R.id.tv_more)
    TextView tvMore;
    @Bind(R.id.tv_drag_sort)
    TextView tvDragSort;
    /**
     * Each adapter wraps one of the two list fields below, so edits go into those lists followed
     * by notifyDataSetChanged.
     */
    private CommonApplicationAdapter commonAdapter = null;
    private MoreApplicationAdapter moreAdapter = null;
    //应用列表
    private List<ApplicationInstallBean> applicationInstallBeanList = null;
    //应用中心安装的applicationId
    private List<Long> applicationId = null;
    /**
     * Pinned applications shown in the first grid. Its first bindCount entries are fixed entries
     * opened by position in toBindDetail rather than by URL.
     */
    private List<ApplicationInstallBean> commonApplicationInstallBeanList = new ArrayList<>();
    private List<ApplicationInstallBean> moreApplicationInstallBeanList = new ArrayList<>();
    /**
     * isEdit tracks edit mode. hasEdit records whether the pinned set changed since the last
     * successful save, and leaving edit mode saves only when it is set.
     */
    private boolean isEdit = false;
    private ArrayList<ApplicationInstallBean> commonApplicationExtra;
    private ArrayList<ApplicationInstallBean> more;
    private String tenantName;
    private Long tenantId;
    private Tenant tenant;
    boolean hasEdit = false;

    /**
     * Count of leading fixed entries in the common grid: 6 in the ZhenDan app, otherwise 3. Items
     * at or past this index can be dragged and are opened through toOtherDetail.
     */
    private int bindCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LAYOUT_ID);
        this.activity = this;
        ButterKnife.bind(this);
        // ButterKnife.bind must come before doInit so the annotated view fields are set before any
        // initialization that touches them.
        doInit(savedInstanceState);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initView() {
        // The count matches how many positions toBindDetail handles in each app variant.
        if (ZhenDanUtil.isZhanDanApp()) {
            bindCount = 6;
        } else {
            bindCount = 3;
        }
        // The wait dialog is dismissed in initData, either in the request callbacks or right away
        // when there is no network.
        UIUtil.showWaitDialog(activity);
        viewCommonTitleBar.setDefalutSetting(getString(R.string.application_center));
        viewCommonTitleBar.setLeftClickFinish(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title-bar back button and the hardware back key both return RESULT_OK with
                // an empty intent.
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        viewCommonTitleBar.setRightTextButtonText(getString(R.string.edit));
        viewCommonTitleBar.setRightTextButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving edit mode saves only when deleteData or a drag changed the pinned set;
                // entering it just swaps the search bar for the drag hint.
                if (isEdit) { //编辑变成非编辑
                    setUnEditStatus();
                    if (hasEdit) {
                        opratorApplication();
                    }
                } else { //非编辑变成编辑
                    setEditStatus();
                }
                // Called after the toggle so both adapters redraw their item badges with the
                // updated isEdit.
                commonAdapter.changeAllImg(isEdit);
                moreAdapter.changeAllImg(isEdit);
            }
        });
        // Both grids use five columns and have nested scrolling disabled.
        rvCommonApplication.setLayoutManager(new GridLayoutManager(this, 5));
        rvCommonApplication.setNestedScrollingEnabled(false);
        rvMoreApplication.setLayoutManager(new GridLayoutManager(this, 5));
        rvMoreApplication.setNestedScrollingEnabled(false);
        //获取常用应用
        commonApplicationExtra = (ArrayList<ApplicationInstallBean>) getIntent().getSerializableExtra("commonApplication");
        //获取更多应用
        more = (ArrayList<ApplicationInstallBean>) getIntent().getSerializableExtra("moreApplication");
        //获取当前租户
        tenant = (Tenant) getIntent().getSerializableExtra("tenant");
        // The tenant extra is required here, since its id and name are read immediately. They are
        // reused by every request and navigation. The display name prefers getNameAlt and falls
        // back to getName when that is null.
        tenantId = (tenant.getId());
        tenantName = tenant.getNameAlt() != null ? tenant.getNameAlt() : tenant.getName();
    }

    /**
     * Edit mode hides the search bar, shows the drag hint and relabels the right button;
     * setUnEditStatus reverses each step.
     */
    public void setEditStatus() {
        llSearch.setVisibility(View.GONE);
        tvDragSort.setVisibility(View.VISIBLE);
        viewCommonTitleBar.setRightTextButtonText(getString(R.string.complte));
        isEdit = true;
    }

    public void setUnEditStatus() {
        tvDragSort.setVisibility(View.GONE);
        llSearch.setVisibility(View.VISIBLE);
        viewCommonTitleBar.setRightTextButtonText(getString(R.string.edit));
        isEdit = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Result and finish happen first, and the key event is still passed on to the superclass.
        if (keyCode == event.KEYCODE_BACK) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        // Adapters receive the same list instances that deleteData and the load callback modify.
        commonAdapter = new CommonApplicationAdapter(commonApplicationInstallBeanList, appContext);
        rvCommonApplication.setAdapter(commonAdapter);
        moreAdapter = new MoreApplicationAdapter(moreApplicationInstallBeanList, appContext);
        rvMoreApplication.setAdapter(moreAdapter);
        //创建ItemTouchHelper
        ItemDragHelperCallback callback = new ItemDragHelperCallback(commonAdapter).setOnDragListener(this);
        final ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(rvCommonApplication);
        commonAdapter.SetOnClikListener(new CommonApplicationAdapter.OnItemOnclikListener() {
            @Override
            public void OnItemLongClick(CommonApplicationAdapter.ViewHolder holder, View v, int postion) {
                if (v.getId() == R.id.view_application_icon) {
                    // A long press on an icon first enters edit mode if needed, so the badges show
                    // before any drag starts.
                    if (!isEdit) {
                        setEditStatus();
                        commonAdapter.changeAllImg(isEdit);
                        moreAdapter.changeAllImg(isEdit);
                    }

                    // Only positions from bindCount onward may be dragged, so fixed entries keep
                    // their indexes. With bindCount 3, a long press on index 2 starts no drag, but
                    // one on index 3 does.
                    if (holder.getAdapterPosition() > bindCount - 1) {
                        touchHelper.startDrag(holder);
                    }

                }

            }

            @Override
            public void OnItemClick(CommonApplicationAdapter.ViewHolder holder, View v, int postion) {
                // The delete badge moves the item into the more list; the size check skips a
                // position that no longer exists.
                if (v.getId() == R.id.iv_delete) {
                        if (postion < commonApplicationInstallBeanList.size()) {
                            deleteData(true, postion);
                        }
                }
                if (v.getId() == R.id.view_application_icon) {
                    // Outside edit mode a tap records the app as recently used and opens it; icon
                    // taps in edit mode do nothing.
                    if (!isEdit) {
                        RecentlySmallProgramUtil.putValue(activity, commonApplicationInstallBeanList.get(postion));
                        // Positions below bindCount go to a fixed destination chosen by position;
                        // the rest open by the item's own type and URL.
                        if (postion < bindCount) {
                            toBindDetail(commonApplicationInstallBeanList.get(postion), postion);
                        } else {
                            toOtherDetail(commonApplicationInstallBeanList.get(postion), commonApplicationInstallBeanList.get(postion).getApplicationName(),
                                    commonApplicationInstallBeanList.get(postion).getIconUrl());
                        }

                    }
                }
            }
        });

        moreAdapter.SetOnClikListener(new MoreApplicationAdapter.OnItemOnclikListener() {
            @Override
            public void OnItemClick(MoreApplicationAdapter.ViewHolder holder, View v, int postion) {
                if (v.getId() == R.id.iv_delete) {
                    // Adding from the more grid is refused while the common list holds 9 items,
                    // which caps the pinned set at nine.
                    if (commonApplicationInstallBeanList.size() == 9) {
                        ToastUtils.showToast(activity, "最多只能添加9个常用应用");
                        return;
                    }
                    // Moves the tapped item into the common list.
                    if (postion < moreApplicationInstallBeanList.size())
                        deleteData(false, postion);
                }
                if (v.getId() == R.id.view_application_icon) {
                    if (!isEdit) {
                        RecentlySmallProgramUtil.putValue(activity, moreApplicationInstallBeanList.get(postion));
                        toOtherDetail(moreApplicationInstallBeanList.get(postion), moreApplicationInstallBeanList.get(postion).getApplicationName(),
                                moreApplicationInstallBeanList.get(postion).getIconUrl());
                    }

                }
            }
        });
        //应用中心 搜索框点击，跳转到应用中心--搜索
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The search screen opens only after a non-empty full list has loaded, and it
                // receives that list plus the tenant name and id.
                if (applicationInstallBeanList != null && applicationInstallBeanList.size() > 0) {
                    Intent intent = new Intent(NewMicroApplicationManagerActivity.this, SearchApplicationActivity.class);
                    intent.putExtra("applicationList", (ArrayList<ApplicationInstallBean>) applicationInstallBeanList);
                    intent.putExtra("tenantName", tenantName);
                    intent.putExtra("tenantId", tenantId);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Moves one item between the lists. hasDelete true moves the common item at potition to the
     * end of the more list and removes its id from applicationId. False moves the more item to the
     * end of the common list and appends its id. Either way hasEdit is set, so the next exit from
     * edit mode saves.
     */
    public void deleteData(boolean hasDelete, int potition) {
        hasEdit = true;
        if (hasDelete) {
            // remove gets a Long object, so it removes that id value, not an index.
            applicationId.remove(commonApplicationInstallBeanList.get(potition).getApplicationId());
            moreApplicationInstallBeanList.add(commonApplicationInstallBeanList.get(potition));
            // List.remove(Object) removes the first element equal to the item just copied to the
            // other list.
            commonApplicationInstallBeanList.remove(commonApplicationInstallBeanList.get(potition));
        } else {
            applicationId.add(moreApplicationInstallBeanList.get(potition).getApplicationId());
            commonApplicationInstallBeanList.add(moreApplicationInstallBeanList.get(potition));
            moreApplicationInstallBeanList.remove(moreApplicationInstallBeanList.get(potition));

        }
        // Both adapters refresh because both lists changed.
        commonAdapter.notifyDataSetChanged();
        moreAdapter.notifyDataSetChanged();

    }

    /**
     * After a drag, rebuilds applicationId from the common list's current order, so the saved ids
     * follow the order on screen. Items with a null or non-positive id are skipped.
     */
    public void exchangeData() {
        hasEdit = true;
        applicationId.clear();
        for(ApplicationInstallBean applicationInstallBean : commonApplicationInstallBeanList){
            if(applicationInstallBean.getApplicationId() != null && applicationInstallBean.getApplicationId() > 0)
                applicationId.add(applicationInstallBean.getApplicationId());
        }
    }

    /**
     * Section headers and divider are shown only once the load request succeeds.
     */
    public void setViewVisibility() {
        tvCommon.setVisibility(View.VISIBLE);
        tvMore.setVisibility(View.VISIBLE);
        viewDivider.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinishDrag(CommonApplicationAdapter.ViewHolder viewHolder) {
        exchangeData();
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // applicationId is then replaced by the list returned from
        // NewApplicationFragment.getApplicationId, which is the pinned-id set this screen edits.
        applicationInstallBeanList = new ArrayList<>();
        applicationId = new ArrayList<>();
        applicationId = NewApplicationFragment.getApplicationId();
        if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
            //请求应用中心列表
            ApplicationGetAllListByUserIdRequest request = new ApplicationGetAllListByUserIdRequest();
            request.setTenantId(tenantId);
            // Only mobile web and small-program applications are requested; the save and refresh
            // requests use the same two types.
            request.setTypeList(new ArrayList<ApplicationTypeEnum>() {
                {
                    add(ApplicationTypeEnum.MOBILE_WEB);
                    add(ApplicationTypeEnum.XN_SMALL_PROGRAM);
                }
            });
            appService.getApplicationAllList(request, new ActionCallbackListener<ApplicationGetAllListByUserIdResponse>() {
                @Override
                public void onSuccess(ApplicationGetAllListByUserIdResponse data) {
                    // The caller's lists are appended first. Each fetched application then joins
                    // the common list if its id is in applicationId, and the more list otherwise.
                    UIUtil.dismissDlg();
                    setViewVisibility();
                    applicationInstallBeanList = data.getResult();
                    commonApplicationInstallBeanList.addAll(commonApplicationExtra);
                    moreApplicationInstallBeanList.addAll(more);
                    // Example: with applicationId [7, 12] and fetched ids 3, 7 and 12, apps 7 and
                    // 12 join the common list and 3 joins more. With no ids, every fetched app
                    // goes to more.
                    if (applicationId.size() > 0) {
                        for (ApplicationInstallBean applicationInstallBean : applicationInstallBeanList) {
                            boolean isExit = false;
                            for (Long tempApplicationId : applicationId) {
                                // Long.equals compares values, so a fetched item with a null id
                                // never matches and goes to more.
                                if (tempApplicationId.equals(applicationInstallBean.getApplicationId())) {
                                    isExit = true;
                                    break;
                                }
                            }
                            if (isExit) {
                                commonApplicationInstallBeanList.add(applicationInstallBean);
                            } else {
                                moreApplicationInstallBeanList.add(applicationInstallBean);
                            }

                        }

                    } else {
                        moreApplicationInstallBeanList.addAll(applicationInstallBeanList);
                    }
                    if (commonApplicationInstallBeanList.size() > 0)
                        commonAdapter.notifyDataSetChanged();
                    if (moreApplicationInstallBeanList.size() > 0)
                        moreAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(String errorCode, String message) {
                    UIUtil.dismissDlg();
                    ToastUtils.showToast(activity, message);
                }
            });
            // Stored only when online; the save callback reads updateTenantId back for its refresh
            // request.
            SharedPreferenceUtils.putValue(appContext, "updateTenantId", tenantId);
            SharedPreferenceUtils.putValue(appContext, "updateTenantName", tenantName);
            GlobalContext.getInstance().setActivity(activity);
        } else {
            UIUtil.dismissDlg();
            ToastUtils.showToast(activity, R.string.network_is_not_available);
        }

    }

    /**
     * Saves the pinned set. It hands applicationId back to NewApplicationFragment and sends it
     * with the tenant id as an update. On success it clears hasEdit and asks for a refresh of the
     * user's applications. On failure, or with no network, hasEdit stays set, so the next exit
     * from edit mode tries again.
     */
    public void opratorApplication() {
        if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
            UIUtil.showWaitDialog(activity);
            //设置静态变量
            NewApplicationFragment.setApplicationId(applicationId);
            //更新用户安装的应用
            UserApplicationUpdateRequest request = new UserApplicationUpdateRequest();
            request.setTenantId(tenantId);
            request.setList(applicationId);
            request.setTypeList(new ArrayList<ApplicationTypeEnum>() {
                {
                    add(ApplicationTypeEnum.MOBILE_WEB);
                    add(ApplicationTypeEnum.XN_SMALL_PROGRAM);
                }
            });
            appService.updateUserApplication(request, new ActionCallbackListener<UserApplicationUpdateResponse>() {
                @Override
                public void onSuccess(UserApplicationUpdateResponse data) {
                    UIUtil.dismissDlg();
                    hasEdit = false;
                    ToastUtils.showToast(activity, getString(R.string.operate_success));
                    UserApplicationSearchRequest request = new UserApplicationSearchRequest();
                    // Falls back to 0 when initData never stored a tenant id.
                    request.setTenantId(SharedPreferenceUtils.getValue(appContext, "updateTenantId", 0L));
                    request.setTypeList(new ArrayList<ApplicationTypeEnum>() {
                        {
                            add(ApplicationTypeEnum.MOBILE_WEB);
                            add(ApplicationTypeEnum.XN_SMALL_PROGRAM);
                        }
                    });
                    appService.searchUserApplicationBlock(request, activity, false);

                }

                @Override
                public void onFailure(String errorCode, String message) {
                    UIUtil.dismissDlg();
                    ToastUtils.showToast(activity, getString(R.string.get_data_fail));
                }
            });

        } else {
            ToastUtils.showToast(activity, R.string.network_is_not_available);
        }
    }

    /**
     * Does nothing when the app has no name. Mobile web apps open their URL in a web page titled
     * with the app name. Small programs open a password screen first when
     * getCheckTransactionPassword is true, otherwise they load directly with the given name and
     * icon. Other types are ignored.
     */
    public void toOtherDetail(ApplicationInstallBean app, String appName, String appicon) {
        if (app.getApplicationName() != null) {
            //判断网络
            if (CommonUtil.isNetworkAvailable(GlobalContext.getInstance())) {
                //打开动态URL
                if (app.getApplicationType() == ApplicationTypeEnum.MOBILE_WEB) {
                    CommonItentUtil.toCommonWebActivity(activity, app.getUrl(), tenantName, tenantId, app.getApplicationName());

                } else if (app.getApplicationType() == ApplicationTypeEnum.XN_SMALL_PROGRAM) {
                    if (app.getCheckTransactionPassword() != null && app.getCheckTransactionPassword())
                        CommonItentUtil.toCommonReactNativeActivity(activity, app.getApplicationCode(), app.getUrl(), "password",
                                "app/password/index.android.bundle");
                    else
                        CommonItentUtil.toLoadRNAPP(activity, app.getApplicationCode(), app.getUrl(), tenant, appName, appicon);
                }
            } else {
                ToastUtils.showToast(activity, R.string.network_is_not_available);
            }
        }
    }

    /**
     * Opens fixed entries by position. Positions 0 and 1 open the same screens in every variant.
     * In the ZhenDan app, positions 2 to 5 open one shared program titled with the name and icon
     * at index potition minus 2, so position 4 uses the third pair. Otherwise position 2 opens
     * YunDiskActivity, and other positions do nothing.
     */
    public void toBindDetail(ApplicationInstallBean applicationInstallBean, int potition) {
        if (potition == 0) {
            CommonItentUtil.toCommonReactNativeActivity(activity, "missionCenter", "app/approve/index.android.bundle", tenant);
        }
        if (potition == 1) {
            CommonItentUtil.toLoadRNAPP(activity,"tasklistRN","https://xn-static.oss-cn-hangzhou.aliyuncs.com/rn-app/prd/tasklist/",tenant,"任务中心","res:///2130837740");
        }
        if (ZhenDanUtil.isZhanDanApp()) {
            if (potition >= 2 && potition <= 5) {
                int[] names = new int[]{R.string.zhendan_commission, R.string.zhendan_order, R.string.zhendan_client, R.string.zhendan_bind_client};
                int[] icons = new int[]{R.drawable.zhendan_commission, R.drawable.zhendan_order, R.drawable.zhendan_user, R.drawable.zhendan_bind_user};
                CommonItentUtil.toLoadRNAPP(activity, "commissionApp", "https://xn-static.oss-cn-hangzhou.aliyuncs.com/rn-app/prd/commissionApp/", tenant,
                        getString(names[potition - 2]), "res:///" + icons[potition - 2]);
            }
        } else {
            if (potition == 2) {
                Intent mIntent = new Intent(activity, YunDiskActivity.class);
                startActivity(mIntent);
            }
        }
    }

}
