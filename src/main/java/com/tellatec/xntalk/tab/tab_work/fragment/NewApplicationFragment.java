/*
 * Drives a work home screen for the current tenant. It shows a tenant banner, a grid of
 * application tiles, a short news list and a pull-to-refresh header, plus a popup for switching
 * tenant. Each onStart reloads the tenant list from TenantTask and appends synthetic menu entries
 * to it. It then rebuilds the fixed tiles and loads the user's applications, from the one-hour
 * ACache entry or from the network. updateView turns that response into grid tiles and the news
 * list. All grid, news and menu handlers read the shared tenants list at the shared index, so both
 * must stay in step with what the popup shows.
 */
package com.tellatec.xntalk.tab.tab_work.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;
import com.ta.utdid2.android.utils.StringUtils;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.domain.xntalk.ApplicationInstallBean;
import com.tellatec.api.domain.xntalk.ArticleDetail;
import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.api.enumeration.ApplicationTypeEnum;
import com.tellatec.api.request.xntalk.ArticleSearchRequest;
import com.tellatec.api.request.xntalk.MyToDoTaskFindRequest;
import com.tellatec.api.request.xntalk.UserApplicationSearchRequest;
import com.tellatec.api.response.xntalk.ArticleSearchResponse;
import com.tellatec.api.response.xntalk.MyToDoTaskFindResponse;
import com.tellatec.api.response.xntalk.UserApplicationSearchResponse;
import com.tellatec.framework.android.util.MD5Utils;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.BuildConfig;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkFragment;
import com.tellatec.xntalk.common.activity.main.MainActivity;
import com.tellatec.xntalk.support.db.TenantTask;
import com.tellatec.xntalk.support.widget.ImageCycleView;
import com.tellatec.xntalk.support.widget.MyGridView;
import com.tellatec.xntalk.support.widget.MyListView;
import com.tellatec.xntalk.support.widget.MyScrollview;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_chat.activity.qrcode.QRCodeScanActivity;
import com.tellatec.xntalk.tab.tab_chat.activity.search.SearchForChatActivity;
import com.tellatec.xntalk.tab.tab_chat.adapter.ApplicationTenantAdapter;
import com.tellatec.xntalk.tab.tab_work.activity.NewMicroApplicationManagerActivity;
import com.tellatec.xntalk.tab.tab_work.activity.bindtenant.AddTenantActivity;
import com.tellatec.xntalk.tab.tab_work.activity.common.LoadRNActivity;
import com.tellatec.xntalk.tab.tab_work.activity.taskcenter.TaskCenterActivity;
import com.tellatec.xntalk.tab.tab_work.activity.yundisk.YunDiskActivity;
import com.tellatec.xntalk.tab.tab_work.adapter.NewMicroApplicationAdapter;
import com.tellatec.xntalk.tab.tab_work.adapter.NewsAdapter;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.ACache;
import com.tellatec.xntalk.utils.CommonItentUtil;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.PassportUtil;
import com.tellatec.xntalk.utils.RecentlySmallProgramUtil;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.XNHttpRequest2;
import com.tellatec.xntalk.utils.ZhenDanUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用首页
 */
public class NewApplicationFragment extends BaseNetworkFragment implements View.OnClickListener
{
    /**
     * This is the disk and memory cache built on the application context. It holds the application
     * search response and the news list for one hour. Pull-to-refresh results are kept for one day
     * under an MD5 key.
     */
    protected ACache aCache = ACache.get(GlobalContext.getInstance());
    private static final int LAYOUT_ID = R.layout.fragment_home_applicaton;
    /**
     * Request code for AddTenantActivity started from the tenant popup. A RESULT_OK only sets
     * isRefresh, so the next onStart fetches from the network.
     */
    public static final int REQUEST_CODE = 1;
    /**
     * Request code for the application manager opened from the last grid tile. A RESULT_OK reloads
     * immediately through onStart.
     */
    public static final int REQUEST_CODE_EDIT = 2;
    /**
     * Points to the most recent instance that ran onCreateView. The static accessors below read
     * through it, so calling them before any onCreateView dereferences null.
     */
    private static NewApplicationFragment applicationFragment;
    @Bind(R.id.iv_scan)
    ImageView ivScan;
    @Bind(R.id.iv_more)
    ImageView ivMore;
    @Bind(R.id.ll_search)
    LinearLayout ll_search;

    @Bind(R.id.my_scrollview)
    MyScrollview scrollview;

    @Bind(R.id.banner_view)
    ImageCycleView imageCycleView;

    @Bind(R.id.gv_applications_common)
    MyGridView gvApplicationsCommon;
    @Bind(R.id.tv_news)
    TextView tvNews;
    @Bind(R.id.rl_news_title)
    RelativeLayout rl_news_title;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.lv_news)
    MyListView lvNews;
    @Bind(R.id.ll_no_news)
    LinearLayout rl_no_news;

    @Bind(R.id.btn_bind)
    Button btnBind;
    @Bind(R.id.ll_no_company)
    LinearLayout llNoCompany;

    View view;

    /**
     * Adapter for the news list. It is recreated each time news is loaded, not updated in place.
     */
    private NewsAdapter newsAdapter = null;
    /**
     * Holds at most five articles when filled from the network. getNewsList clears it before each
     * load.
     */
    private List<ArticleDetail> newsBeanList = new ArrayList<>();
    /**
     * Adapter for the application grid. getApprovalPendingTaskCount pushes the pending-task count
     * into it when it exists.
     */
    private NewMicroApplicationAdapter applicationCommonAdapter = null;
    /**
     * Grid tiles in order: the fixed tiles first, then up to nine entries counting those, then a
     * final "more" tile. Click handling relies on positions in this list.
     */
    private List<ApplicationInstallBean> commonApplicationList = null;
    /**
     * Applications of the two accepted types that did not fit in the grid. They are passed to the
     * manager screen.
     */
    private List<ApplicationInstallBean> moreApplicationList = new ArrayList<>();
    private ApplicationTenantAdapter applicationTenantAdapter;
    private Intent mIntent = null;
    /**
     * Set from ZhenDanUtil in initData. It decides whether four commission tiles or one disk tile
     * follow the two task tiles.
     */
    private boolean isZhandanApp;
    /**
     * Ids of the server applications placed in the grid. It is cleared in onStart and filled in
     * updateView.
     */
    private List<Long> applicationId = null;
    /**
     * tenant is the tenant that was last set as current, by getApplicationList or by a popup
     * choice. updateView reads its banner picture.
     */
    private Tenant tenant, tenant_last;
    private List<Tenant> tenants = null;
    /**
     * Position of the current tenant in tenants. It starts at 0, and only a tenant row in the
     * popup changes it.
     */
    private int index = 0;

    /**
     * Static access to the list of the last created instance. It fails if no instance has been
     * created yet.
     */
    public static List<Long> getApplicationId() {
        return applicationFragment.applicationId;
    }

    public static void setApplicationId(List<Long> applicationId) {
        applicationFragment.applicationId = applicationId;

    }

    public static final int COLOR = 0xb0000000;

    /**
     * This is the pending approval count from the last findMyToDoTask call. It is 0 after a failed
     * call.
     */
    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public long totalCount = 0;
    /**
     * When true, the next getTenantsAndPassport skips the cached response and goes to the network.
     * It starts true, so the first onStart always fetches.
     */
    private boolean isRefresh = true;
    /**
     * The banner click does nothing here. The listener exists only because setImageResources takes
     * one.
     */
    private ImageCycleView.ImageCycleViewListener imageListener = new ImageCycleView.ImageCycleViewListener() {

        @Override
        public void onImageClick(int position, View imageView) {
        }

    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated without attaching, since the fragment framework adds the returned view to
        // container itself.
        view = inflater.inflate(LAYOUT_ID, container, false);
        tenants = TenantTask.getInstance().getList();
        KLog.json(JSON.toJSONString(tenants));
        // The static reference is set before binding, so the static accessors work once this
        // method has begun.
        applicationFragment = this;
        // Views must be bound before doInit, because initView and bindEvent call methods on these
        // fields.
        ButterKnife.bind(this, view);
        doInit(savedInstanceState);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The wait dialog is dismissed by setPassportId or by the failure paths of
        // getPassportIdFromNet. It is not dismissed when the cached response path is taken.
        UIUtil.showWaitDialog(getActivity());
        // The list is read again on every start, so tenants added or removed elsewhere appear
        // here. The synthetic entries are then appended on top of it.
        tenants = TenantTask.getInstance().getList();
        addTenantToListview();
        // Tiles and ids from the previous pass are dropped before getApplicationList and
        // updateView rebuild them.
        if (null != commonApplicationList && commonApplicationList.size() > 0)
            commonApplicationList.clear();
        if (null != applicationId && applicationId.size() > 0)
            applicationId.clear();
        // This must run before getTenantsAndPassport. It sets the current tenant and creates the
        // fixed tiles that updateView appends to.
        getApplicationList();
        // On the first start isRefresh is true, so this goes to the network and clears the flag.
        // Later starts use the cached response until something sets the flag again.
        getTenantsAndPassport(isRefresh);
        // Runs after getApplicationList, so the request uses the tenant id just stored in
        // GlobalContext.
        getApprovalPendingTaskCount();
    }

    private void doInit(Bundle savedInstanceState)
    {
        // initView and bindEvent need the bound views. initData then creates applicationId, which
        // onStart and updateView use.
        initView();
        bindEvent();
        initData(savedInstanceState);
    }

    private void initView()
    {
        UIUtil.showWaitDialog(getActivity());
        // The Material header is set with its bezier wave, which also shows the pull-to-refresh
        // feedback.
        refreshLayout.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(true));


    }

    private void initData(Bundle savedInstanceState)
    {
        // applicationId is created here and reused afterwards. onStart only clears it.
        applicationId = new ArrayList<>();
        tenants = TenantTask.getInstance().getList();
        // The flag is read once per view creation and not rechecked later.
        if (ZhenDanUtil.isZhanDanApp()) {
            isZhandanApp = true;
        } else {
            isZhandanApp = false;
        }
    }

    private void bindEvent()
    {
        // All four clicks go to onClick, which switches on the view id.
        ivScan.setOnClickListener(this);
        ivMore.setOnClickListener(this);
        ll_search.setOnClickListener(this);
        btnBind.setOnClickListener(this);

        //以下为使用代码的方式修改样式
        refreshLayout.setHeaderHeight(50);//Header标准高度（显示下拉高度>=标准高度 触发刷新）
        // With a rate of 0.25, a finger drag of 200 pixels moves the header 50 pixels, just enough
        // for the 50 set above to trigger a refresh.
        refreshLayout.setDragRate(.25f);//显示下拉高度/手指真实下拉高度=阻尼效果
        refreshLayout.setPrimaryColorsId(R.color.gray7);//设置主题颜色
        refreshLayout.setEnableLoadmore(false);//是否启用上拉加载功能
        refreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        // A refresh posts the search for the current tenant and only caches the result. onStart
        // then reloads the screen with isRefresh set, so the data is fetched again through
        // getPassportIdFromNet.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Without a network the header is closed at once and nothing else happens.
                if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
                    UserApplicationSearchRequest request = new UserApplicationSearchRequest();
                    // The current tenant's id is used here, which is null for the synthetic
                    // entries that addTenantToListview appends.
                    request.setTenantId(tenants.get(index).getId());
                    request.setTypeList(new ArrayList<ApplicationTypeEnum>() {{
                        add(ApplicationTypeEnum.MOBILE_WEB);
                        add(ApplicationTypeEnum.XN_SMALL_PROGRAM);
                    }});
                    XNHttpRequest2<UserApplicationSearchResponse> xnHttpRequest2 = new XNHttpRequest2<>(null);
                    // The identity id is read from preferences, with 0 when it has not been
                    // stored.
                    xnHttpRequest2.post2(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L), new XNHttpRequest2.PostCallBack<UserApplicationSearchResponse>() {
                        @Override
                        public void onResponse(XiniuRequest xiniuRequest, UserApplicationSearchResponse userApplicationSearchResponse) {
                            if (userApplicationSearchResponse != null && !userApplicationSearchResponse.hasError()) {
                                // The key is the MD5 of the request serialized as JSON, so each
                                // tenant and type list gets its own entry. It is kept for 86400
                                // seconds, one day.
                                aCache.put(MD5Utils.getMD5String(JSON.toJSONString(xiniuRequest)), userApplicationSearchResponse, 86400);
                                isRefresh = true;
                                // onStart is called directly to rerun the full reload, including
                                // the wait dialog and the tenant list.
                                onStart();
                                refreshLayout.finishRefresh();
                            }
                            else {
                                // On an error response the header still has to be closed, or it
                                // would stay in its refreshing state.
                                ToastUtils.showToast(getActivity(), "获取承租人列表失败");
                                refreshLayout.finishRefresh();
                            }
                        }
                    });

                } else {
                    refreshLayout.finishRefresh();
                }
            }
        });
        // Tile positions depend on the layout built by getApplicationList and updateView.
        // Positions 0 and 1 are the task tiles, positions 2 to 5 (commission) or 2 (disk) follow,
        // and the last position is the "more" tile.
        gvApplicationsCommon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only tiles with a name react. Both the fixed tiles and the "more" tile get a
                // name.
                if (commonApplicationList.get(position).getApplicationName() != null) {
                    if (CommonUtil.isNetworkAvailable(GlobalContext.getInstance())) {
                        // The last tile opens the manager when there is at least one tenant.
                        // Otherwise the click falls through to the branches below.
                        if ((position == commonApplicationList.size() - 1) && tenants != null && tenants.size() > 0) {
                            ArrayList<ApplicationInstallBean> com = new ArrayList<ApplicationInstallBean>();
                            int length;
                            // This is the number of fixed tiles getApplicationList adds: two task
                            // tiles plus four commission tiles, or plus one disk tile. For
                            // example, with isZhandanApp false, tiles 0, 1 and 2 are copied.
                            if (isZhandanApp) {
                                length = 6;
                            } else {
                                length = 3;
                            }
                            // This assumes the grid has at least length entries before the "more"
                            // tile. That holds when getApplicationList added the fixed tiles.
                            for (int i = 0; i < length; i++)
                                com.add(commonApplicationList.get(i));
                            // The manager gets the current tenant, the fixed tiles and the
                            // overflow list. Its RESULT_OK is handled in onActivityResult under
                            // REQUEST_CODE_EDIT.
                            mIntent = new Intent(getActivity(), NewMicroApplicationManagerActivity.class);
                            mIntent.putExtra("tenant", tenants.get(index));
                            mIntent.putExtra("commonApplication", com);
                            mIntent.putExtra("moreApplication", (ArrayList) moreApplicationList);
                            startActivityForResult(mIntent, REQUEST_CODE_EDIT);
                        } else {
                            // These position checks are independent ifs. After a fixed tile is
                            // handled, the code still reaches the type check and the recently-used
                            // record below.
                            if (position == 0) {
                                startActivity(new Intent(getActivity(), TaskCenterActivity.class));
                            }
                            if (position == 1) {
                                CommonItentUtil.toLoadRNAPP(getActivity(), "tasklistRN", "http://static.example/rn-app/prd/tasklist/", tenants.get(index), "任务中心", "res:///2130837740");
                            }
                            if (isZhandanApp) {
                                if (position >= 2 && position <= 5) {
                                    // Both arrays are indexed by position minus 2. For example,
                                    // position 4 gives zhendan_client with the zhendan_user icon
                                    // and the page "customer".
                                    int[] appName = {R.string.zhendan_commission, R.string.zhendan_order, R.string.zhendan_client, R.string.zhendan_bind_client};
                                    int[] appicon = {R.drawable.zhendan_commission, R.drawable.zhendan_order, R.drawable.zhendan_user, R.drawable.zhendan_bind_user};

                                    Map<String, String> mapParam = new HashMap<>();
                                    if (position == 2) {
                                        mapParam.put("page", "commission");
                                    } else if (position == 3) {
                                        mapParam.put("page", "order");
                                    } else if (position == 4) {
                                        mapParam.put("page", "customer");
                                    } else if (position == 5) {
                                        mapParam.put("page", "qrcode");
                                    }
                                    // All four commission tiles open the same module. Only the
                                    // page parameter, title and icon differ.
                                    CommonItentUtil.toLoadRNAPP(getActivity(), "commissionApp", "http://static.example/rn-app/prd/commissionApp/", tenants.get(index), getString(appName[position - 2]), "res:///" + appicon[position - 2], mapParam);
                                }
                            } else {
                                // Outside the Zhandan build, position 2 is the disk tile added in
                                // getApplicationList.
                                if (position == 2) {
                                    mIntent = new Intent(getActivity(), YunDiskActivity.class);
                                    startActivity(mIntent);
                                }
                            }
                            // The item is read back from the adapter. Its type decides how a
                            // server application opens.
                            ApplicationInstallBean app = (ApplicationInstallBean)parent.getItemAtPosition(position);
                            if (app.getApplicationType() == ApplicationTypeEnum.MOBILE_WEB) {
                                // The alternate name is preferred, and the tenant name is used
                                // when it is null.
                                String s = tenants.get(index).getNameAlt() != null ? tenants.get(index).getNameAlt() : tenants.get(index).getName();
                                CommonItentUtil.toCommonWebActivity(getActivity(), commonApplicationList.get(position).getUrl(), s, tenants.get(index).getId(), commonApplicationList.get(position).getApplicationName());
                            } else if (app.getApplicationType() == ApplicationTypeEnum.XN_SMALL_PROGRAM) {
                                // A null flag counts as false, so the application opens directly
                                // without the password module.
                                if (app.getCheckTransactionPassword() != null && app.getCheckTransactionPassword()) {
                                        CommonItentUtil.toCommonReactNativeActivity(getActivity(), app.getApplicationCode(), app.getUrl(), "password", "app/password/index.android.bundle");
                                } else {
                                    CommonItentUtil.toLoadRNAPP(getActivity(), app.getApplicationCode(), app.getUrl(), tenants.get(index), app.getApplicationName(), app.getIconUrl());
                                }
                            }
                            // Every tile that gets here is recorded as recently used, whether or
                            // not its type matched.
                            RecentlySmallProgramUtil.putValue(getActivity(), app);
                        }
                    } else {
                        // With no network, no tile opens and only a toast is shown.
                        ToastUtils.showToast(getActivity(), R.string.network_is_not_available);
                    }
                }
            }
        });
        // Any news row opens the reading module, regardless of which row was tapped.
        lvNews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toReadingRnActivity();
            }
        });
        // Reaching the bottom of the scroll view also opens the reading module.
        scrollview.setOnScrollListener(new MyScrollview.onScrollChangedListener() {
            @Override
            public void onScrolledToBottom() {
                toReadingRnActivity();
            }

            @Override
            public void onScrolledToTop() {

            }
        });
    }
    public void toReadingRnActivity(){

        // The shared parameter map on LoadRNActivity is replaced with an empty one before
        // launching. This keeps values set by an earlier launch from leaking into this one.
        LoadRNActivity.rnGlobalParams = new HashMap<>(2);
        mIntent = new Intent(getActivity(),LoadRNActivity.class);
        mIntent.putExtra("RN_MODULE","reading");
        mIntent.putExtra("RN_LOCATION", "http://static.example/rn-app/prd/reading/");
        mIntent.putExtra("tenant",tenants.get(index));
        // SINGLE_TOP reuses the reading activity if it is already on top. This way a repeated
        // scroll to the bottom does not stack copies.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(mIntent);
    }

    /**
     * Appends menu-only entries to the shared tenant list. It always adds a "bind" entry, and when
     * the list then holds more than one item, a "know" and a "feedback" entry too. With one real
     * tenant, the list becomes [tenant, bind, know, feedback], size 4. With none it becomes
     * [bind], size 1. The popup click and the size checks in getApplicationList and updateView
     * rely on this order.
     */
    public void addTenantToListview() {
        Tenant mtenant = new Tenant();
        if (ZhenDanUtil.isZhanDanApp()) {
            mtenant.setNameAlt(getString(R.string.bind_zhandan_num));
        } else {
            mtenant.setNameAlt("绑定企业");
        }
        mtenant.setId(2130837600L);
        // tenants is dereferenced here before the null check below, so the list from TenantTask
        // must not be null.
        tenants.add(mtenant);
        if (tenants != null && tenants.size() > 1) {
            Tenant mtenant_know = new Tenant();
            mtenant_know.setNameAlt("知道");
            tenants.add(mtenant_know);

            Tenant mtenant_feedback = new Tenant();
            mtenant_feedback.setNameAlt("问题反馈");
            tenants.add(mtenant_feedback);
        }
    }


    /**
     * needFresh false uses the cached response if one exists, and the network otherwise. needFresh
     * true clears isRefresh first, so the next call uses the cache.
     */
    public void getTenantsAndPassport(boolean needFresh) {
        if (!needFresh) {
            if (aCache.getAsObject("UserApplicationSearchResponse") != null) {
                UserApplicationSearchResponse userApplicationSearchResponse = (UserApplicationSearchResponse) aCache.getAsObject("UserApplicationSearchResponse");
                setPassportId(userApplicationSearchResponse);
            } else {
                getPassportIdFromNet();
            }
        } else {
            isRefresh = false;
            getPassportIdFromNet();
        }
    }

    /**
     * This fetches the user's applications for the current tenant with a blocking call, then hands
     * the response to setPassportId.
     */
    public void getPassportIdFromNet() {
        if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
            UserApplicationSearchRequest request = new UserApplicationSearchRequest();
            // hasLastTenant always returns false, so the tenant id is always set from the current
            // index.
            boolean b = hasLastTenant();
            if (!b)
                request.setTenantId(tenants.get(index).getId());
            request.setTypeList(new ArrayList<ApplicationTypeEnum>() {{
                add(ApplicationTypeEnum.MOBILE_WEB);
                add(ApplicationTypeEnum.XN_SMALL_PROGRAM);
            }});
            // The blocking service call returns the response directly. The screen is updated only
            // after it returns.
            UserApplicationSearchResponse userApplicationSearchResponse = appService.searchUserApplicationBlock(request, NewApplicationFragment.this.getActivity(), true);
            if (userApplicationSearchResponse != null && !userApplicationSearchResponse.hasError()) {
                // The response is stored under a fixed key for 3600 seconds. The next non-refresh
                // start reads it back.
                aCache.put("UserApplicationSearchResponse", userApplicationSearchResponse, 3600);
                setPassportId(userApplicationSearchResponse);
            } else {
                // On failure, the no-company layout is shown and the wait dialog from onStart is
                // closed.
                UIUtil.dismissDlg();
                llNoCompany.setVisibility(View.VISIBLE);
                ToastUtils.showToast(getActivity(), "获取承租人列表失败");
            }
        } else {
            UIUtil.dismissDlg();
            ToastUtils.showToast(getActivity(), R.string.network_is_not_available);
        }
    }

    /**
     * Publishes the response's passport id to PassportUtil and GlobalContext. It then closes the
     * wait dialog and redraws the screen from the response. A missing passport id becomes 0, which
     * is then stored as the string "0".
     */
    public void setPassportId(UserApplicationSearchResponse userApplicationSearchResponse) {
        long passportId = 0;
        if (userApplicationSearchResponse.getPassportId() != null) {
            passportId = userApplicationSearchResponse.getPassportId();
        }
        PassportUtil.setCurrentPassportStr(passportId + "");
        GlobalContext.getInstance().setPassportId(passportId);
        UIUtil.dismissDlg();
        ((MainActivity)getActivity()).setTabHostIsFocusable(false);
        // updateView runs with needRefresh false, so news comes from the cache when present. The
        // tab host is made non-focusable during the redraw and focusable again afterwards.
        updateView(userApplicationSearchResponse, false);
        ((MainActivity)getActivity()).setTabHostIsFocusable(true);
    }

    /**
     * Constant false, so getPassportIdFromNet always sends the current tenant's id.
     */
    public boolean hasLastTenant() {
        return false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Makes tenants[index] the current tenant in GlobalContext and rebuilds commonApplicationList
     * with the fixed tiles. It needs a non-empty tenants list and a valid index.
     * addTenantToListview guarantees at least one entry.
     */
    public void getApplicationList() {
        tenant = tenants.get(index);
        if (tenant != null) {
            GlobalContext.getInstance().setTenantId(tenant.getId());
            GlobalContext.getInstance().setCurrentTenant(tenant);
        }

        // A new list replaces the old one, so any adapter still holding the previous list keeps
        // showing it until updateView sets a new adapter.
        commonApplicationList = new ArrayList<>();
        ApplicationInstallBean application = new ApplicationInstallBean();
        // Fixed tiles are added only when a real tenant is present (more than three entries after
        // addTenantToListview) and the current entry has an id. Otherwise the grid holds only
        // server applications and the "more" tile.
        if (tenants != null && tenants.size() > 3 && tenants.get(index).getId() != null) {
            addCommomApplication(R.string.task, BuildConfig.APP_TASK_ID, "", R.drawable.ic_approve_center);// 增加待审批消息
            addCommomApplication(R.string.task_center, BuildConfig.APP_TASK_ID, "", R.drawable.ic_task_center);// 增加任务中心
            // This gives two task tiles plus either four commission tiles or one disk tile. The
            // click handler's length of 6 or 3 matches these counts.
            if (isZhandanApp) {
                addCommomApplication(R.string.zhendan_commission, BuildConfig.APP_COMMISSION_ID, "", R.drawable.zhendan_commission);// 佣金
                addCommomApplication(R.string.zhendan_order, BuildConfig.APP_COMMISSION_ID, "", R.drawable.zhendan_order);// 订单
                addCommomApplication(R.string.zhendan_client, BuildConfig.APP_COMMISSION_ID, "", R.drawable.zhendan_user);// 我的客户
                addCommomApplication(R.string.zhendan_bind_client, BuildConfig.APP_COMMISSION_ID, "", R.drawable.zhendan_bind_user);// 绑定客户
            } else {
                addCommomApplication(R.string.yun_disk, BuildConfig.APP_DISK_ID, "", R.drawable.ic_netdisk);// 云盘
            }
        }
    }

    /**
     * 添加常用应用
     */
    public void addCommomApplication(int appname, long appid, String url, int iconUrl) {
        // When the build flag is off, no fixed tiles are added at all, and grid positions shift to
        // the server applications.
        if (BuildConfig.APP_TASK_ENABLE) {
            ApplicationInstallBean applicationInstallBean = new ApplicationInstallBean();
            applicationInstallBean.setApplicationName(getString(appname));
            applicationInstallBean.setTenantId(tenants.get(index).getId());
            applicationInstallBean.setApplicationId(appid);
            applicationInstallBean.setUrl(url);
            applicationInstallBean.setIconUrl("res:///" + iconUrl);
            commonApplicationList.add(applicationInstallBean);
        }
    }


    /**
     * Redraws the news list, title, banner and application grid from one search response.
     * needRefresh is passed on only to getNewsList. The fixed tiles from getApplicationList must
     * already be in commonApplicationList.
     */
    private void updateView(UserApplicationSearchResponse response, boolean needRefresh) {
        // News loads first, and loads even when the fragment is detached. The early return below
        // skips only the view updates that follow.
        getNewsList(response.getPassportId(), needRefresh);

        if (isDetached()) {
            return;
        }
        rl_news_title.setVisibility(View.VISIBLE);
        String s = "";
        if (tenants.get(index).getNameAlt() != null) {
            s = tenants.get(index).getNameAlt();
        } else {
            s = tenants.get(index).getName();
        }
        tvNews.setText(s);

        // Given the entries addTenantToListview appends, three or fewer means no tenant came from
        // TenantTask. In that case only the bind prompt is shown and the grid is left unchanged.
        if (tenants.size() <= 3) {
            llNoCompany.setVisibility(View.VISIBLE);
            return;
        } else
            llNoCompany.setVisibility(View.GONE);
        if (imageCycleView != null) {
            ArrayList<String> imageUrl = new ArrayList<String>();         //网络图片url  加载网络图片
            ArrayList<String> titleList = new ArrayList<String>();
            // The banner uses the current tenant's picture when it has one. Note that the picture
            // is read from the tenant field, which getApplicationList sets to the same entry.
            if (tenants.get(index) != null && tenants.get(index).getAppPictureUrl() != null && !TextUtils.isEmpty(tenants.get(index).getAppPictureUrl())) {
                imageUrl.add(tenant.getAppPictureUrl());
                titleList.add("");
            } else {
                // Without a tenant picture, the banner falls back to bundled images chosen by
                // package name. That is one image for the matching package and two otherwise, each
                // with an empty title.
                if (GlobalContext.getInstance().getAppPackageName().equalsIgnoreCase("com.zhoushan.xntalk")) {

                    imageUrl.add("res:///2130837606");
                    titleList.add("");
                } else {
                    imageUrl.add("res:///2130837611");
                    imageUrl.add("res:///2130837612");
                    titleList.add("");
                    titleList.add("");
                }


            }

            imageCycleView.setImageResources(imageUrl, titleList, imageListener);
        }
        moreApplicationList.clear();
        // Each result is converted through its string form into ApplicationInstallBean.
        if (null != response && null != response.getResult()) {
            for (int i = 0; i < response.getResult().size(); i++) {
                ApplicationInstallBean bean = JSON.parseObject(response.getResult().get(i).toString(), ApplicationInstallBean.class);

                // The icon URL is built from the application id, overriding any icon in the
                // response.
                String iconUrl = "https://img.example/icon/application/%s.png@100w_100h_100q.jpg";
                String url = String.format(iconUrl,bean.getApplicationId());
                bean.setIconUrl(url);

                // Only the two requested types are kept. Others are dropped from both lists.
                if (bean.getApplicationType() == ApplicationTypeEnum.MOBILE_WEB || bean.getApplicationType() == ApplicationTypeEnum.XN_SMALL_PROGRAM) {
                    // The grid holds nine tiles before the "more" tile. For example, with three
                    // fixed tiles and ten applications, six go to the grid and four to
                    // moreApplicationList, and "more" lands at position 9.
                    if (commonApplicationList.size() < 9) {
                        commonApplicationList.add(bean);
                        applicationId.add(bean.getApplicationId());
                    } else {
                        moreApplicationList.add(bean);
                    }
                }
            }
        }
        // The "more" tile is always appended last. The grid click treats the last position as
        // "more".
        ApplicationInstallBean e = new ApplicationInstallBean();
        e.setApplicationName(getString(R.string.more));
        e.setIconUrl("res:///2130837732");
        commonApplicationList.add(e);

        // The pending-task count known at this moment is given to the new adapter. Later counts
        // are pushed by getApprovalPendingTaskCount.
        applicationCommonAdapter = new NewMicroApplicationAdapter(commonApplicationList, getActivity(), getTotalCount());
        gvApplicationsCommon.setAdapter(applicationCommonAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The outer switch is on the result code, so cancelled or failed results are ignored for
        // both request codes.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case REQUEST_CODE_EDIT:
                        // the result comes after onStart: reload now, with the saved list
                        isRefresh = true;
                        onStart();
                        break;
                    // A tenant was added, so the next onStart fetches from the network. No reload
                    // happens here.
                    case REQUEST_CODE:
                        isRefresh = true;
                        break;
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ll_search:
                //搜索界面
                startActivity(new Intent(getActivity(), SearchForChatActivity.class));
                break;
            case R.id.btn_bind:
                intent = new Intent(getActivity(), AddTenantActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_more:
                initDialog(tenants);
                break;
            case R.id.iv_scan:
                startActivity(new Intent(getActivity(), QRCodeScanActivity.class));
                break;
        }
    }

    /**
     * Clears the news list and refills it from the network when needFresh is true. Otherwise it
     * uses the cached list, falling back to the network. sessionId is the passport id from the
     * application response.
     */
    public void getNewsList(Long sessionId, boolean needFresh) {
        newsBeanList.clear();
        if (needFresh) {
            getNewsdataFromNet(sessionId);
        } else {
            if (aCache.getAsObject("ArticleSearchRequest") != null) {
                // The cache key says "request", but the stored object is the article list written
                // by getNewsdataFromNet.
                newsBeanList.addAll((ArrayList) aCache.getAsObject("ArticleSearchRequest"));
                if (isDetached()) {
                    return;
                }
                if (newsBeanList.size() == 0) {
                    rl_no_news.setVisibility(View.VISIBLE);
                } else {
                    rl_no_news.setVisibility(View.GONE);
                }
                newsAdapter = new NewsAdapter(getActivity(), newsBeanList);
                lvNews.setAdapter(newsAdapter);
                lvNews.setFocusable(false);
            } else {
                getNewsdataFromNet(sessionId);
            }
        }
    }

    /**
     * Runs a blocking article search and keeps at most the first five non-null articles. It caches
     * them for an hour and shows them. An empty result, an error response or running out of memory
     * shows the no-news layout instead.
     */
    public void getNewsdataFromNet(Long sessionId) {
        try {
            ArticleSearchRequest request = new ArticleSearchRequest();
            XNHttpRequest2<ArticleSearchResponse> xnHttpRequest2 = new XNHttpRequest2<>(getActivity());
            // post completes before getResponse is read, so the call blocks the current thread for
            // the request.
            xnHttpRequest2.post(request, sessionId);
            ArticleSearchResponse articleSearchResponse = xnHttpRequest2.getResponse();
            if (null != articleSearchResponse && !articleSearchResponse.hasError()) {
                if (null != articleSearchResponse.getResult()) {
                    for (int i = 0; i < articleSearchResponse.getResult().size(); i++) {
                        if (articleSearchResponse.getResult().get(i) != null) {
                            // Stops once five articles are collected. For example, from eight
                            // results with one null among the first five, the first five non-null
                            // ones are kept.
                            if (newsBeanList.size() >= 5) {
                                break;
                            } else {
                                newsBeanList.add(articleSearchResponse.getResult().get(i));
                            }
                        }
                    }
                    // The list is cached before the detach check, so a result that arrives after
                    // detaching is still saved for the next load.
                    aCache.put("ArticleSearchRequest", (ArrayList<ArticleDetail>) newsBeanList, 60 * 60);
                    if (isDetached()) {
                        return;
                    }
                    if (newsBeanList.size() == 0) {
                        rl_no_news.setVisibility(View.VISIBLE);
                    } else {
                        rl_no_news.setVisibility(View.GONE);
                    }
                    newsAdapter = new NewsAdapter(getActivity(), newsBeanList);
                    lvNews.setAdapter(newsAdapter);
                    lvNews.setFocusable(false);
                } else {
                    // Only the first error message is shown. The no-news layout is displayed in
                    // either case.
                    if (articleSearchResponse.getErrors() != null && !articleSearchResponse.getErrors().isEmpty()) {
                        ToastUtils.showToast(GlobalContext.appContext, articleSearchResponse.getErrors().get(0).getMessage());
                    }
                    rl_no_news.setVisibility(View.VISIBLE);

                }
            } else {
                rl_no_news.setVisibility(View.VISIBLE);
            }
        } catch (OutOfMemoryError e) {
            // Running out of memory while loading news leaves the list hidden behind the no-news
            // layout.
            rl_no_news.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the tenant list, including the appended menu entries, in a popup under the more icon.
     * The last three rows map to feedback, knowledge and add-tenant, and any earlier row switches
     * the current tenant.
     */
    public void initDialog(List<Tenant> tenants) {
        String[] data = new String[tenants.size()];
        for (int i = 0; i < tenants.size(); i++) {
            data[i] = tenants.get(i).getNameAlt() != null ? tenants.get(i).getNameAlt() : tenants.get(i).getName();
        }
        LayoutInflater mLayoutInflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.view_base_listview, null);
        // The popup is 220 dp wide and as tall as its list.
        PopupWindow popupWindow = new PopupWindow(getActivity());
        popupWindow.setWidth(CommonUtil.dip2px(getActivity(), 220));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        Drawable drawable = getResources().getDrawable(
                R.drawable.ic_pop_bacground1);
        popupWindow.setBackgroundDrawable(drawable);
        popupWindow.setOutsideTouchable(false);
        // A focusable popup takes touches and the back key until dismissed.
        popupWindow.setFocusable(true);
        // It opens below ivMore, shifted 50 pixels down.
        popupWindow.showAsDropDown(ivMore, 0, 50);
        popupWindow.setAnimationStyle(R.style.tenant_anim_style);

        ListView lvCommon = (ListView) view.findViewById(R.id.lv_common);
        applicationTenantAdapter = new ApplicationTenantAdapter(tenants, getActivity());

        lvCommon.setAdapter(applicationTenantAdapter);
        lvCommon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The popup is closed first. The isAdded check then keeps a click arriving after
                // removal from starting activities.
                popupWindow.dismiss();
                if (NewApplicationFragment.this.isAdded()) {
                    Intent intent = null;
                    // A single entry means only the "bind" row exists, so tapping it opens
                    // AddTenantActivity.
                    if (tenants.size() == 1) {
                        intent = new Intent(getActivity(), AddTenantActivity.class);
                        startActivity(intent);
                    } else {
                        // The rows from the end follow the order addTenantToListview appends. For
                        // example, with size 5, row 4 is feedback, row 3 is knowledge, row 2 is
                        // bind, and rows 0 and 1 are tenants.
                        if (position == tenants.size() - 1) {
                            String s = "";
                            if (tenants.get(index).getNameAlt() != null) {
                                s = tenants.get(index).getNameAlt();
                            } else {
                                s = tenants.get(index).getName();
                            }
                            CommonItentUtil.toCommonWebActivity(getActivity(), "https://service.example/mobileService/index", s, tenants.get(index).getId(), getString(R.string.issue_back));
                        } else if (position == tenants.size() - 2) {

                            // The knowledge module opens for the current tenant, not for the
                            // tapped row.
                            CommonItentUtil.toLoadRNAPP(getActivity(), "knowledgeApp", "http://static.example/rn-app/prd/knowledge/", tenants.get(index), "知道", "http://oss.example/icon/application/936525227079376896.png");
                        } else if (position == tenants.size() - 3) {
                            // Started for a result, so a RESULT_OK under REQUEST_CODE makes the
                            // next onStart refetch.
                            intent = new Intent(getActivity(), AddTenantActivity.class);
                            startActivityForResult(intent, REQUEST_CODE);
                        } else {
                            // The tapped tenant becomes current.
                            tenant = (Tenant) parent.getItemAtPosition(position);
                            String s = "";
                            if (tenant.getNameAlt() != null) {
                                s = tenant.getNameAlt();
                            } else {
                                s = tenant.getName();
                            }
                            String menuTitle = s;
                            // An empty name falls back to the app name for the tab title sent in
                            // the "update_tab" broadcast.
                            if (StringUtils.isEmpty(menuTitle)) {
                                menuTitle = getString(R.string.app_name);
                            }
                            Intent intent1 = new Intent("update_tab");
                            intent1.putExtra("title", menuTitle);
                            getActivity().sendBroadcast(intent1);

                            // Changing index redirects every later read of tenants.get(index),
                            // including the search below.
                            index = position;
                            // The chosen tenant id is saved to preferences and set in
                            // GlobalContext before the task count request, which reads it from
                            // there.
                            SharedPreferenceUtils.putValue(getActivity(),
                                    "tenantId", tenant.getId());
                            GlobalContext.getInstance().setTenantId(tenant.getId());
                            GlobalContext.getInstance().setCurrentTenant(tenant);
                            getApprovalPendingTaskCount();
                            // The old tiles are dropped. getApplicationList rebuilds the list when
                            // the search succeeds.
                            commonApplicationList.clear();
                            applicationTenantAdapter.notifyDataSetChanged();
                            userApplicationSearch();
                        }
                    }
                }
            }
        });
    }

    /**
     * Asynchronously searches the current tenant's applications. On success it rebuilds the fixed
     * tiles, caches the response for an hour and redraws with needRefresh true, so news comes from
     * the network.
     */
    public void userApplicationSearch() {
        // The wait dialog is shown only while attached. Both callbacks close it.
        if (!isDetached()) {
            UIUtil.showWaitDialog(getActivity());
        }
        UserApplicationSearchRequest request = new UserApplicationSearchRequest();
        request.setTenantId(tenants.get(index).getId());
        request.setTypeList(new ArrayList<ApplicationTypeEnum>() {{
            add(ApplicationTypeEnum.MOBILE_WEB);
            add(ApplicationTypeEnum.XN_SMALL_PROGRAM);
        }});
        appService.searchUserApplication(request, new ActionCallbackListener<UserApplicationSearchResponse>() {
            @Override
            public void onSuccess(UserApplicationSearchResponse response) {
                UIUtil.dismissDlg();
                // getApplicationList must run before updateView, because updateView appends server
                // tiles to the list it creates.
                getApplicationList();
                aCache.put("UserApplicationSearchResponse", response, 3600);
                updateView(response, true);
            }

            @Override
            public void onFailure(String errorCode, String message) {
                // On failure the grid stays cleared and the service's message is shown.
                UIUtil.dismissDlg();
                ToastUtils.showToast(getActivity(), message);
            }
        });
    }
    /**
     * 查询待处理任务数量
     */
    private void getApprovalPendingTaskCount() {
        // The request uses the tenant id held in GlobalContext. Callers set that first, in
        // getApplicationList or in the popup.
        MyToDoTaskFindRequest request = new MyToDoTaskFindRequest();
        request.setTenantId(GlobalContext.getInstance().getTenantId());
        // The page size is 1 because only the response's total count is read.
        request.setPageSize(1);
        appService.findMyToDoTask(request, new ActionCallbackListener<MyToDoTaskFindResponse>() {
            @Override
            public void onSuccess(MyToDoTaskFindResponse data) {
                long totalCount = data.getTotalCount();
                setTotalCount(totalCount);
                // The adapter may not exist yet on the first start. The count is still kept in
                // totalCount, and updateView passes it to the new adapter.
                if (applicationCommonAdapter != null) {
                    applicationCommonAdapter.setTotalCount(totalCount);
                }
            }

            @Override
            public void onFailure(String errorCode, String message) {
                // A failed request resets the stored count to 0, but does not update an existing
                // adapter.
                setTotalCount(0);
            }
        });
    }
}
