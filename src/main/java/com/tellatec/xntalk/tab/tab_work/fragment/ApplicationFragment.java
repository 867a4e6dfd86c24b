/*
 * Shows the work tab: a draggable grid of the current tenant's installed applications, a fixed
 * grid of common applications, a banner and a tenant picker, or an empty panel when no tenant
 * exists. onCreateView binds the views and runs doInit, which sets up the views, attaches
 * listeners and builds the common grid. onStart then reloads the tenants, appends a bind-tenant
 * entry, fetches the applications and passes them to updateView. The field index selects the
 * current tenant in tenants and is read by requests, clicks and deletes. Pull-to-refresh, picking
 * a tenant and returning from AddTenantActivity each rebuild part of the page. Deleting an app
 * sends the remaining id list to the server and rebuilds the grid.
 */
package com.tellatec.xntalk.tab.tab_work.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.domain.xntalk.ApplicationInstallBean;
import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.api.enumeration.ApplicationTypeEnum;
import com.tellatec.api.request.xntalk.UserApplicationSearchRequest;
import com.tellatec.api.request.xntalk.UserApplicationUpdateRequest;
import com.tellatec.api.response.xntalk.UserApplicationSearchResponse;
import com.tellatec.api.response.xntalk.UserApplicationUpdateResponse;
import com.tellatec.framework.android.util.MD5Utils;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.BuildConfig;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkFragment;
import com.tellatec.xntalk.common.activity.main.MainActivity;
import com.tellatec.xntalk.support.db.TenantTask;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.DragAdapter;
import com.tellatec.xntalk.support.widget.DragGrid;
import com.tellatec.xntalk.support.widget.MyGridView;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_chat.activity.group.GroupPersonYunDiskActivity;
import com.tellatec.xntalk.tab.tab_chat.adapter.ApplicationTenantAdapter;
import com.tellatec.xntalk.tab.tab_work.activity.MicroApplicationManagerActivity;
import com.tellatec.xntalk.tab.tab_work.activity.bindtenant.AddTenantActivity;
import com.tellatec.xntalk.tab.tab_work.activity.common.CommonReactNativeActivity;
import com.tellatec.xntalk.tab.tab_work.activity.common.CommonWebViewActivity;
import com.tellatec.xntalk.tab.tab_work.activity.common.LoadRNActivity;
import com.tellatec.xntalk.tab.tab_work.activity.yundisk.YunDiskActivity;
import com.tellatec.xntalk.tab.tab_work.adapter.MicroApplicationAdapter;
import com.tellatec.xntalk.tab.tab_work.interf.MicroApplicationCallBack;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.ACache;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.XNHttpRequest2;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 应用界面
 */
public class ApplicationFragment extends BaseNetworkFragment implements MicroApplicationCallBack {
    private static final int LAYOUT_ID = R.layout.layout_application;
    View view;
    /**
     * Request code used when initDialog starts AddTenantActivity; onActivityResult reacts only to
     * this code together with RESULT_OK.
     */
    public static final int REQUEST_CODE = 1;

    @Bind(R.id.view_banner_pager)
    BGABanner viewBannerPager;
    @Bind(R.id.gv_applications)
    DragGrid gvApplications;
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar commonTitleBar;
    @Bind(R.id.gv_applications_common)
    MyGridView gvApplicationsCommon;
    @Bind(R.id.content_ly)
    LinearLayout contentLy;
    @Bind(R.id.yunpan_ly)
    LinearLayout yunpanLy;
    @Bind(R.id.ssxyj_ly)
    LinearLayout ssxyjLy;
    @Bind(R.id.no_content_ly)
    LinearLayout noContentLy;
    @Bind(R.id.banner_iv)
    ImageView bannerIv;
    @Bind(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Cache keyed by the MD5 of a request's JSON; pull-to-refresh stores successful search
     * responses here.
     */
    protected ACache aCache = ACache.get(GlobalContext.getInstance());
    private ImageView titleImageView;
    private List<View> mList = null;
    private List<String> mString = null;

    // 适配器
    private MicroApplicationAdapter applicationAdapter = null;
    private MicroApplicationAdapter applicationCommonAdapter = null;

    //存放获取应用的信息集合
    private List<ApplicationInstallBean> mApplicationList = null;
    /**
     * Common grid data built by getApplicationList. Its click handler dispatches by position, so
     * the add order of the entries decides what each cell opens; nameless placeholders follow the
     * real entries.
     */
    private List<ApplicationInstallBean> commonApplicationList = null;

    private Intent mIntent = null;
    /**
     * Ids of the apps shown in the draggable grid, in display order. onDeleteClick sends the whole
     * list as the tenant's new app set. The static accessors below also expose this list.
     */
    private List<Long> applicationId = null;
    /**
     * Tenants from TenantTask with one bind-tenant entry appended at the end by
     * addTenantToListview, so a real tenant exists only when the size is above 1.
     */
    private List<Tenant> tenants = null;

    /**
     * Tenant whose picture updateView shows as the banner; getApplicationList sets it to the first
     * stored tenant and initDialog sets it to the one picked.
     */
    private Tenant tenant;
    /**
     * Adapter of the draggable grid. It is replaced by a new instance on each rebuild, and the
     * item click handler notifies it after leaving delete mode.
     */
    private DragAdapter dragAdapter;
    /**
     * Created in initDialog; onActivityResult notifies it, which is reached only after the picker
     * has been shown.
     */
    private ApplicationTenantAdapter applicationTenantAdapter;

    /**
     * Position in tenants of the current tenant. It starts at 0 and changes only when a tenant row
     * is picked in initDialog.
     */
    private int index = 0;

    public static final int COLOR = 0xb0000000;
    private boolean isShowDelete = false;
    public static boolean isMove = false;
    /**
     * Returns the list of the instance most recently created, because onCreateView reassigns
     * applicationFragment; onCreateView must have run before this is called.
     */
    public static List<Long> getApplicationId(){
        return applicationFragment.applicationId;
    }
    /**
     * Replaces the list on that latest instance, so later reloads and deletes work on the new list
     * object.
     */
    public static void setApplicationId(List<Long> applicationList){
        applicationFragment.applicationId=applicationList;
    }
    /**
     * Latest instance, assigned in onCreateView and read by the two static accessors above.
     */
    private static ApplicationFragment applicationFragment;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(LAYOUT_ID, container, false);

        // Loaded here as well as in onStart, because getApplicationList inside doInit reads
        // tenants.get(index) before onStart has run.
        tenants = TenantTask.getInstance().getList();
        applicationFragment =this;
        ButterKnife.bind(this, view);
        doInit(savedInstanceState);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        //显示dialog
        UIUtil.showWaitDialog(getActivity());

        //初始化应用数据
        if (mApplicationList != null && mApplicationList.size() > 0) {
            mApplicationList.clear();
        }
        if (applicationId != null && applicationId.size() > 0) {
            applicationId.clear();
        }
        tenants = TenantTask.getInstance().getList();
        addTenantToListview();

        KLog.json(JSON.toJSONString(tenants));
        titleImageView = (ImageView) commonTitleBar.findViewById(R.id.iv_fctitlebar_title);
        // The appended bind entry alone is no tenant.
        if (tenants != null && tenants.size() > 1) {
            contentLy.setVisibility(View.VISIBLE);
            noContentLy.setVisibility(View.GONE);

            // Opens the tenant picker on a title tap; within this branch the list holds more than
            // one entry.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tenants.size() > 0) {
                        initDialog(tenants);
                    }
                }
            };
            if (tenants.size() == 1) {
                commonTitleBar.setDropdownText(getString(R.string.tab_work), onClickListener, true);
            } else {
                // The title shows the current tenant's alternate name, falling back to its name,
                // and the dropdown is enabled because the list has more than one entry.
                commonTitleBar.setDropdownText(tenants.get(index).getNameAlt() != null ? tenants.get(index).getNameAlt() : tenants.get(index).getName(), onClickListener, tenants.size() > 1);
            }

            if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
                //进行网络请求获取服务列表
                UserApplicationSearchRequest request = new UserApplicationSearchRequest();
                // Only web and small-program apps of the tenant at index are requested.
                request.setTenantId(tenants.get(index).getId());
                request.setTypeList(new ArrayList<ApplicationTypeEnum>() {{
                    add(ApplicationTypeEnum.MOBILE_WEB);
                    add(ApplicationTypeEnum.XN_SMALL_PROGRAM);
                }});
                // The response comes back as a return value, so updateView runs right after this
                // call inside onStart.
                UserApplicationSearchResponse userApplicationSearchResponse = appService.searchUserApplicationBlock(request,
                        getActivity(),true);
                if(null!=userApplicationSearchResponse && !userApplicationSearchResponse.hasError()){
                    // Stores the passport id from the response, or 0 when the response carries
                    // none.
                    GlobalContext.getInstance().setPassportId(userApplicationSearchResponse.getPassportId() != null ? userApplicationSearchResponse.getPassportId() : 0L);
                    UIUtil.dismissDlg();
                    ((MainActivity) getActivity()).setTabHostIsFocusable(false);
                    updateView(userApplicationSearchResponse);
                    ((MainActivity) getActivity()).setTabHostIsFocusable(true);
                } else {
                    UIUtil.dismissDlg();
                    ToastUtils.showToast(getActivity(), "获取承租人列表失败");
                }
            } else {
                UIUtil.dismissDlg();
                ToastUtils.showToast(getActivity(), R.string.network_is_not_available);
            }
        } else {
            // No real tenant: the title falls back to the work-tab string and only the empty panel
            // is visible.
            commonTitleBar.setTitle(getString(R.string.tab_work));
            contentLy.setVisibility(View.GONE);
            noContentLy.setVisibility(View.VISIBLE);
            //没有承租人时隐藏等待框
            UIUtil.dismissDlg();
        }
    }

    /**
     * Appends a bind-tenant entry at the end of tenants, which must be non-null. initDialog treats
     * the last row as this entry and opens AddTenantActivity instead of switching tenant.
     */
    public void addTenantToListview() {
        Tenant mtenant = new Tenant();
        mtenant.setNameAlt("绑定承租人");
        // initDialog recognises this entry by its last position, not by this id.
        mtenant.setId(2130837600L);
        tenants.add(mtenant);
    }

    private void showPopupWindow(View v) {
        PopupWindow popupWindow = new PopupWindow(getActivity());
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(LayoutInflater.from(getActivity()).inflate(R.layout.fragment_application_popupwindow_layout, null));
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(getView(), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 300);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化操作
     */
    private void doInit(Bundle savedInstanceState) {
        initView();
        bindEvent();
        initData(savedInstanceState);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        UIUtil.showWaitDialog(getActivity());
        commonTitleBar.setLeftSideVisible(View.GONE);
        commonTitleBar.setRightVisibility(false);
        commonTitleBar.setRightSearchVisibility(false);
        //设置可以通过下拉拉出拖动条
        refreshLayout.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(true));
    }

    /**
     * 绑定事件
     */
    private void bindEvent() {
        // Header height 50 and drag rate 0.25; load-more is off, so only pulling down has an
        // effect.
        refreshLayout.setHeaderHeight(50);
        refreshLayout.setDragRate(0.25f);
        refreshLayout.setPrimaryColorsId(R.color.app_color);
        refreshLayout.setEnableLoadmore(false);
        //刷新时禁止点击
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())){
                        UserApplicationSearchRequest request = new UserApplicationSearchRequest();
                        request.setTenantId(tenants.get(index).getId());
                        request.setTypeList(new ArrayList<ApplicationTypeEnum>() {{
                            add(ApplicationTypeEnum.MOBILE_WEB);
                            add(ApplicationTypeEnum.XN_SMALL_PROGRAM);
                        }});
                        request.setPageSize(0);
                        UserApplicationSearchResponse userApplicationSearchResponse = new UserApplicationSearchResponse();
                      XNHttpRequest2<UserApplicationSearchResponse> xnHttpRequest2 = new XNHttpRequest2<UserApplicationSearchResponse>(null);
                    xnHttpRequest2.post2(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L)
                            , new XNHttpRequest2.PostCallBack<UserApplicationSearchResponse>() {
                          @Override
                          public void onResponse(XiniuRequest xiniuRequest, UserApplicationSearchResponse userApplicationSearchResponse) {
                              if (null != userApplicationSearchResponse && !userApplicationSearchResponse.hasError()) {
                                  aCache.put(MD5Utils.getMD5String(JSON.toJSONString(xiniuRequest)), userApplicationSearchResponse, 86400);
                                  onStart();
                                  refreshLayout.finishRefresh();
                              } else {
                                  refreshLayout.finishRefresh();
                                  ToastUtils.showToast(getActivity(), "获取承租人列表失败");
                              }
                          }
                      });
                } else {
                    refreshLayout.finishRefresh();
                }
            }
        });

        gvApplications.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Nameless placeholders are ignored. The entry whose name equals the 'more' string
                // opens the manager for the current tenant. Other entries first leave delete mode
                // if they are in it, and then open by type: web apps in a web view, small programs
                // through React Native.
                if (mApplicationList.get(position).getApplicationName() != null) {
                    if (mApplicationList.get(position).getApplicationName().equals(getString(R.string.more))) {
                        if (tenants != null && tenants.size() > 0) {
                            mIntent = new Intent(getActivity(), MicroApplicationManagerActivity.class);
                            mIntent.putExtra("tenantId", tenants.get(index).getId());
                            mIntent.putExtra("tenantName", tenants.get(index).getNameAlt() != null ? tenants.get(index).getNameAlt() : tenants.get(index).getName());
                            startActivity(mIntent);
                        }
                    } else {
                        //只可以显示网页服务以及RN服务，其他服务暂时隐藏
                        ApplicationInstallBean app = (ApplicationInstallBean) parent.getItemAtPosition(position);
                        // A tap on an item in delete mode only takes that item out of the mode and
                        // redraws the grid; nothing is opened.
                        if (app.getIsDelete() != null && app.getIsDelete()) {
                            //已经处于抖动模式，则再按一次恢复到默认状态
                            app.setIsDelete(false);
                            dragAdapter.notifyDataSetChanged();
                            return;
                        } else if (app.getApplicationType() == ApplicationTypeEnum.MOBILE_WEB) {
                            if (CommonUtil.isNetworkAvailable(GlobalContext.getInstance())) {
                                mIntent = new Intent(getActivity(), CommonWebViewActivity.class);
                                mIntent.putExtra("WEB_URL", mApplicationList.get(position).getUrl());
                                mIntent.putExtra("tenantName", tenants.get(index).getNameAlt() != null ? tenants.get(index).getNameAlt() : tenants.get(index).getName());
                                mIntent.putExtra("tenantId", tenants.get(index).getId());
                                mIntent.putExtra("title", mApplicationList.get(position).getApplicationName());
                                startActivity(mIntent);
                            } else {
                                ToastUtils.showToast(getActivity(), R.string.network_is_not_available);
                            }
                        } else if (app.getApplicationType() == ApplicationTypeEnum.XN_SMALL_PROGRAM) {
                            // Apps that require the transaction password put their module and
                            // location into the static rnGlobalParams and open the bundled
                            // password component instead of the app itself.
                            if (app.getCheckTransactionPassword() != null && app.getCheckTransactionPassword()) {
                                LoadRNActivity.rnGlobalParams = new HashMap<>(2);
                                LoadRNActivity.rnGlobalParams.put("RN_MODULE", app.getApplicationCode());
                                LoadRNActivity.rnGlobalParams.put("RN_LOCATION", app.getUrl());
                                //处理特殊情况--安全设置，其余情况的按正常规则处理
                                Intent intent = new Intent(getActivity(), CommonReactNativeActivity.class);
                                intent.putExtra("componentName", "password");
                                intent.putExtra("path", new File("app/password/index.android.bundle").getPath());
                                startActivity(intent);
                            } else {
                                // Other small programs reset rnGlobalParams to an empty map and
                                // pass module, location and the current tenant as extras.
                                LoadRNActivity.rnGlobalParams = new HashMap<>(2);
                                mIntent = new Intent(getActivity(), LoadRNActivity.class);
                                mIntent.putExtra("RN_MODULE", app.getApplicationCode());
                                mIntent.putExtra("RN_LOCATION", app.getUrl());
                                mIntent.putExtra("tenant", (Serializable) tenants.get(index));
                                startActivity(mIntent);
                            }
                        }
                    }
                }
            }
        });
        gvApplicationsCommon.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Nameless placeholders are ignored. Targets are picked by position 0 to 3, which
                // matches the add order in getApplicationList when all four build flags are on;
                // with a flag off, the later entries move to lower positions.
                if (commonApplicationList.get(position).getApplicationName() != null) {
                    if (CommonUtil.isNetworkAvailable(GlobalContext.getInstance())) {
                        // Position 0 uses the entry's own name and tenant id, while position 3
                        // uses the current tenant's name and id.
                        if (position == 0) {
                            mIntent = new Intent(getActivity(), CommonWebViewActivity.class);
                            mIntent.putExtra("WEB_URL", commonApplicationList.get(position).getUrl());
                            mIntent.putExtra("tenantName", commonApplicationList.get(position).getApplicationName());
                            mIntent.putExtra("tenantId", commonApplicationList.get(position).getTenantId());
                            mIntent.putExtra("title", commonApplicationList.get(position).getApplicationName());
                            startActivity(mIntent);
                        } else if (position == 1) {
                            mIntent = new Intent(getActivity(), CommonReactNativeActivity.class);
                            mIntent.putExtra("componentName", "missionCenter");
                            mIntent.putExtra("path", new File("app/approve/index.android.bundle").getPath());
                            startActivity(mIntent);
                        } else if (position == 2) {
                            mIntent = new Intent(getActivity(), YunDiskActivity.class);
                            startActivity(mIntent);
                        } else if (position == 3) {
                            if (CommonUtil.isNetworkAvailable(GlobalContext.getInstance())) {
                                mIntent = new Intent(getActivity(), CommonWebViewActivity.class);
                                mIntent.putExtra("WEB_URL", commonApplicationList.get(position).getUrl());
                                mIntent.putExtra("tenantName", tenants.get(index).getNameAlt() != null ? tenants.get(index).getNameAlt() : tenants.get(index).getName());
                                mIntent.putExtra("tenantId", tenants.get(index).getId());
                                mIntent.putExtra("title", commonApplicationList.get(position).getApplicationName());
                                startActivity(mIntent);
                            } else {
                                ToastUtils.showToast(getActivity(), R.string.network_is_not_available);
                            }
                        }
                    } else {
                        ToastUtils.showToast(getActivity(), R.string.network_is_not_available);
                    }
                }
            }
        });

        yunpanLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(getActivity(), GroupPersonYunDiskActivity.class);
                startActivity(mIntent);
            }
        });

        // Opens a fixed page in the web view with a fixed tenant name and id, whatever the current
        // tenant is.
        ssxyjLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(getActivity(), CommonWebViewActivity.class);
                mIntent.putExtra("WEB_URL", "https://ps.corp.example/mobile/index");
                mIntent.putExtra("tenantName", "示例商户");
                mIntent.putExtra("tenantId", 732380406833614848L);
                mIntent.putExtra("title", R.string.xiao_you_ju);
                startActivity(mIntent);
            }
        });
    }

    /**
     * 加载数据
     */
    private void initData(Bundle savedInstanceState) {
        mList = new ArrayList<View>();
        applicationId = new ArrayList<Long>();
        mApplicationList = new ArrayList<ApplicationInstallBean>();
        getApplicationList();
    }

    /**
     * 获取应用菜单信息
     */
    public void getApplicationList() {
        List<Tenant> tenantList = TenantTask.getInstance().getList();
        if (tenantList != null && tenantList.size() > 0) {
            // The global tenant is always set to the first stored tenant, not to the one at index,
            // including when this runs from onActivityResult.
            tenant = tenantList.get(0);
            if (tenant != null) {
                GlobalContext.getInstance().setTenantId(tenant.getId());
                GlobalContext.getInstance().setCurrentTenant(tenant);
            }
        }
        commonApplicationList = new ArrayList<ApplicationInstallBean>();
        ApplicationInstallBean applicationInstallBean = new ApplicationInstallBean();
        if (BuildConfig.APP_POST_ENABLE) {
            applicationInstallBean.setApplicationName(getString(R.string.xiao_you_ju));
            applicationInstallBean.setApplicationId(BuildConfig.APP_POST_ID);
            applicationInstallBean.setUrl("https://ps.corp.example/mobile/index");
            commonApplicationList.add(applicationInstallBean);
        }

        // At doInit time tenants has no bind entry yet; when called from onActivityResult it does,
        // but index still points at a real tenant.
        if (tenants != null && tenants.size() > 0 && tenants.get(index).getId() != null) {
            if (BuildConfig.APP_TASK_ENABLE) {
                ApplicationInstallBean taskBean = new ApplicationInstallBean();
                taskBean.setApplicationName(getString(R.string.task));
                taskBean.setTenantId(tenants.get(index).getId());
                taskBean.setApplicationId(BuildConfig.APP_TASK_ID);
                taskBean.setUrl("");
                commonApplicationList.add(taskBean);
            }
            if (BuildConfig.APP_DISK_ENABLE) {
                ApplicationInstallBean diskBean = new ApplicationInstallBean();
                diskBean.setApplicationName(getString(R.string.yun_disk));
                diskBean.setTenantId(tenants.get(index).getId());
                diskBean.setApplicationId(BuildConfig.APP_DISK_ID);
                diskBean.setUrl("");
                commonApplicationList.add(diskBean);
            }
            if (BuildConfig.APP_FEEDBACK_ENABLE) {
                ApplicationInstallBean feedbackBean = new ApplicationInstallBean();
                feedbackBean.setApplicationName(getString(R.string.issue_back));
                feedbackBean.setTenantId(tenants.get(index).getId());
                feedbackBean.setApplicationId(BuildConfig.APP_FEEDBACK_APP_ID);
                feedbackBean.setUrl("https://collaboration.corp.example/mobileService/index");
                commonApplicationList.add(feedbackBean);
            }

        }

        // Pads with nameless entries to a multiple of 4. Example: 3 entries give no = 3, so one
        // placeholder is added; 4 entries give no = 0 and nothing is added.
        int no = commonApplicationList.size() % 4;
        //添加占位置
        if (no != 0) {
            for (int i = 0; i < 4 - no; i++) {
                ApplicationInstallBean mapplicationInstallBean = new ApplicationInstallBean();
                commonApplicationList.add(mapplicationInstallBean);
            }
        }
        // The adapter receives 4 - no: 1 in the 3-entry example, and 4 when no placeholder was
        // added.
        applicationCommonAdapter = new MicroApplicationAdapter(commonApplicationList, getActivity(), 4 - no, this);
        gvApplicationsCommon.setAdapter(applicationCommonAdapter);
    }


    /**
     * 创建要轮播的视图
     */
    private View getPageView(int resid) {
        ImageView imageView = new ImageView(getActivity());
        imageView.setImageResource(resid);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /**
     * Shows the tenant picker listing every entry of tenants by alternate name or name, with the
     * bind entry last. Picking the last row opens AddTenantActivity for a result. Any other row
     * becomes the current tenant: index, globals, title and the task entry's tenant id are
     * updated, the tab title is broadcast and the draggable grid is reloaded asynchronously.
     */
    public void initDialog(final List<Tenant> tenants) {
        String[] data = new String[tenants.size()];
        for (int i = 0; i < tenants.size(); i++) {
            data[i] = tenants.get(i).getNameAlt() != null ? tenants.get(i).getNameAlt() : tenants.get(i).getName();
        }

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.view_base_listview, null);
        final PopupWindow popupWindow = new PopupWindow(getActivity());
        popupWindow.setWidth(800);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        Drawable drawable = getResources().getDrawable(R.drawable.popup_bg);
        popupWindow.setBackgroundDrawable(drawable);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        // Below API 21 the popup is 500 wide instead of 800 and shown from the title view rather
        // than the fragment root; both use a top offset of 150.
        if (Build.VERSION.SDK_INT < 21) {
            popupWindow.setWidth(500);
            popupWindow.showAtLocation((View) commonTitleBar.findViewById(R.id.ll_fctitlebar_title), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 150);
        } else {
            popupWindow.showAtLocation(getView(), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 150);
        }

        popupWindow.setAnimationStyle(R.style.tenant_anim_style);
        // The dimming to 0.5 is undone on every dismiss, including the one a row pick triggers.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });
        setBackgroundAlpha(0.5f);

        ListView listView = (ListView) view.findViewById(R.id.lv_common);
        applicationTenantAdapter = new ApplicationTenantAdapter(tenants, getActivity());
        listView.setAdapter(applicationTenantAdapter);

        listView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //关闭popupWindow
                popupWindow.dismiss();
                // The last row is the bind entry appended by addTenantToListview.
                if (position == tenants.size() - 1) {
                    Intent intent = new Intent(getActivity(), AddTenantActivity.class);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    tenant = (Tenant) parent.getItemAtPosition(position);
                    String name;
                    if (tenant.getNameAlt() != null) {
                        name = tenant.getNameAlt();
                    } else {
                        name = tenant.getName();
                    }
                    // The broadcast title is the tenant's menu name, or the default string when it
                    // has none.
                    String menuName = (tenant.getAppMenuName() != null ? tenant.getAppMenuName() : getString(R.string.xi_niu));
                    Intent intent = new Intent("update_tab");
                    intent.putExtra("title", menuName);
                    getActivity().sendBroadcast(intent);
                    // index is set before the request, because updateView later builds the drag
                    // adapter with tenants.get(index).
                    index = position;
                    GlobalContext.getInstance().setTenantId(tenant.getId());
                    GlobalContext.getInstance().setCurrentTenant(tenant);
                    commonTitleBar.setDropdownText(name, null, true);
                    // Cleared before the asynchronous search so that updateView appends to empty
                    // lists.
                    mApplicationList.clear();
                    applicationId.clear();
                    // Sets the new tenant id on the entry at position 1, which is the task entry
                    // when the post and task flags are both on.
                    ApplicationInstallBean applicationInstallBean = commonApplicationList.get(1);
                    applicationInstallBean.setTenantId(tenant.getId());
                    applicationCommonAdapter.notifyDataSetChanged();
                    UserApplicationSearchRequest request = new UserApplicationSearchRequest();
                    request.setTenantId(tenants.get(position).getId());
                    request.setTypeList(new ArrayList<ApplicationTypeEnum>() {{
                        add(ApplicationTypeEnum.MOBILE_WEB);
                        add(ApplicationTypeEnum.XN_SMALL_PROGRAM);
                    }});
                    // Asynchronous: updateView runs in the success callback, and a failure shows
                    // the server's message.
                    appService.searchUserApplication(request, new ActionCallbackListener<UserApplicationSearchResponse>() {
                        @Override
                        public void onSuccess(UserApplicationSearchResponse data) {
                            UIUtil.dismissDlg();
                            updateView(data);
                        }

                        @Override
                        public void onFailure(String errorCode, String message) {
                            UIUtil.dismissDlg();
                            ToastUtils.showToast(getActivity(), message);
                        }
                    });
                }
            }
        });
    }

    /**
     * Sets the activity window's alpha; 0.5 dims it behind the popup and 1.0 restores it.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * 更新页面的显示：包括顶部banner以及拖拽所显示的应用
     */
    private void updateView(UserApplicationSearchResponse response) {
        if (tenants.size() > 1) {
            if (bannerIv != null) {
                // The banner uses the tenant's picture URL when it is non-empty and otherwise a
                // bundled image.
                if (tenant != null && tenant.getAppPictureUrl() != null && !TextUtils.isEmpty(tenant.getAppPictureUrl())) {
                    LoadImageUtils.loadImage(bannerIv, tenant.getAppPictureUrl());
                } else {
                    bannerIv.setBackgroundResource(R.mipmap.upgrade_guide_dlg_icon_1);
                }
            }

            if (null != response) {
                if (response.getResult() == null) {
                    return;
                } else {
                    for (int i = 0; i < response.getResult().size(); i++) {
                        ApplicationInstallBean bean = JSON.parseObject(response.getResult().get(i).toString(), ApplicationInstallBean.class);
                        String iconUrl = "https://img.cdn.example/icon/application/%s.png@100w_100h_100q.jpg";
                        // The application id fills the %s slot of the icon template.
                        String url = String.format(iconUrl, bean.getApplicationId());
                        bean.setIconUrl(url);
                        //除开APHP服务和微信服务不加入应用列表
                        if (bean.getApplicationType() == ApplicationTypeEnum.MOBILE_WEB || bean.getApplicationType() == ApplicationTypeEnum.XN_SMALL_PROGRAM) {
                            mApplicationList.add(bean);
                            applicationId.add(bean.getApplicationId());
                        }
                    }
                }
                // The 'more' entry goes after the apps and before the placeholders, so it is the
                // last named item in the grid.
                ApplicationInstallBean applicationInstallBean = new ApplicationInstallBean();
                applicationInstallBean.setApplicationName(getString(R.string.more));
                applicationInstallBean.setIconUrl("http://soft.corp.example/app/android/more_icon_pressed.png");
                mApplicationList.add(applicationInstallBean);

                // Example: 6 apps plus 'more' make 7, so no = 3, one placeholder brings the list
                // to 8, and the adapter count is (4 - 3) + 1 = 2. With 8 entries no = 0 and the
                // count is 1.
                int no = mApplicationList.size() % 4;
                //添加占位置
                if (no != 0) {
                    for (int i = 0; i < 4 - no; i++) {
                        ApplicationInstallBean mapplicationInstallBean = new ApplicationInstallBean();
                        mApplicationList.add(mapplicationInstallBean);
                    }
                }

                dragAdapter = new DragAdapter(getActivity(), mApplicationList, no == 0 ? (no + 1) : ((4 - no) + 1), this, tenants.get(index).getId());
                // gvApplications is null after onDestroyView unbinds; in that case the adapter is
                // built but not attached.
                if (gvApplications != null) {
                    gvApplications.setAdapter(dragAdapter);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onButtonClick(View item, View widget, int position, String data) {

    }

    @Override
    public void onDeleteClick(View item, View widget, final int position) {
        if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
            UIUtil.showWaitDialog(getActivity());
            applicationId.remove(mApplicationList.get(position).getApplicationId());
            UserApplicationUpdateRequest request = new UserApplicationUpdateRequest();
            request.setTenantId(tenants.get(index).getId());
            // The request carries the full remaining id list, not the deleted id.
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
                    KLog.e("System.out", "原来mApplicationList的大小：" + mApplicationList.size());
                    mApplicationList.get(position).setIsDelete(false);
                    // The position captured at click time is used again here, so the list must not
                    // change while the request is running.
                    mApplicationList.remove(mApplicationList.get(position));
                    List<ApplicationInstallBean> applicationInstallBeanList =new ArrayList<ApplicationInstallBean>();
                    // Keeps only named entries: placeholders go, while the 'more' entry keeps its
                    // name and stays.
                    for(ApplicationInstallBean applicationInstallBean : mApplicationList){
                        if(applicationInstallBean.getApplicationName() != null){
                            applicationInstallBeanList.add(applicationInstallBean);
                        }
                    }
                    mApplicationList = applicationInstallBeanList;
                    KLog.e("System.out", "当前mApplicationList的大小：" + mApplicationList.size());
                    //根据删除动作生成一个新的dragAdapter
                    //添加占位置
                    int no = mApplicationList.size() % 4;
                    // Example: 5 apps, 'more' and 2 placeholders (8 entries) lose one app and
                    // filter down to 5 named entries; no = 1, three placeholders bring the list
                    // back to 8, and the count passed is (4 - 1) + 1 = 4.
                    if (no != 0) {
                        for (int i = 0; i < 4 - no; i++) {
                            ApplicationInstallBean mapplicationInstallBean = new ApplicationInstallBean();
                            mApplicationList.add(mapplicationInstallBean);
                        }
                    }
                    // A new adapter replaces the old one, so the grid is redrawn entirely from the
                    // rebuilt list.
                    dragAdapter = new DragAdapter(getActivity(), mApplicationList,
                            no == 0 ? (no + 1) : ((4 - no) + 1), ApplicationFragment.this, tenants.get(index).getId());
                    gvApplications.setAdapter(dragAdapter);
                    KLog.e("System.out", "最终mApplicationList的大小：" + mApplicationList.size());
                    dragAdapter.notifyDataSetChanged();
                    ToastUtils.showToast(getActivity(), getString(R.string.operate_success));
                }

                @Override
                public void onFailure(String errorCode, String message) {
                    UIUtil.dismissDlg();
                    // The id goes back at the end of the list, not at its former place.
                    applicationId.add(mApplicationList.get(position).getApplicationId());
                    ToastUtils.showToast(getActivity(), getString(R.string.get_data_fail));
                }
            });
        } else {
            ToastUtils.showToast(getActivity(), R.string.network_is_not_available);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    //刷新改变标题和数据
                    applicationTenantAdapter.notifyDataSetChanged();
                    getApplicationList();
                    break;
            }
        }
    }
}
