/*
 * Shows the user's small programs in a searchable list and opens one when it is tapped. After the
 * layout is bound, initData asks the app service for the tenant's applications. It keeps only
 * small programs that do not require a transaction password and adds them to mdataListBean, which
 * is also the list the adapter was built on. Typing in the search box filters that full list by
 * pinyin substring, sorts the hits with PinyinComparator and swaps them into the adapter; clearing
 * the box swaps the full list back. A tap passes the adapter's item to toOtherDetail, which picks
 * a tenant and hands the app to CommonItentUtil.
 */
package com.tellatec.xntalk.tab.tab_found.fragment.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellatec.api.domain.xntalk.ApplicationInstallBean;
import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.api.enumeration.ApplicationTypeEnum;
import com.tellatec.api.request.xntalk.ApplicationGetAllListByUserIdRequest;
import com.tellatec.api.response.xntalk.ApplicationGetAllListByUserIdResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.db.TenantTask;
import com.tellatec.xntalk.support.widget.ClearEditText;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.sortlistview.CharacterParser;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_found.fragment.adapter.SmallProgramAdapter;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.CommonItentUtil;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.UIUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 搜索小程序
 */
public class SmallProgramActivity extends BaseNetworkActivity {

    @Bind(R.id.view_search)
    ClearEditText viewSearch;

    @Bind(R.id.lv_sp)
    ListView lvSp;

    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    /**
     * 没有查询到数据Layout
     */
    @Bind(R.id.rl_search_empty)
    RelativeLayout rlSearchEmpty;

    private SmallProgramAdapter programAdapter;

    /**
     * This is the full, unfiltered result list. The adapter starts out holding this same object,
     * so the items onSuccess adds to it are the ones shown. Each search filters from here rather
     * than from the last result.
     */
    private ArrayList<ApplicationInstallBean> mdataListBean = new ArrayList<>();

    /**
     * char转拼音的工具
     */
    private CharacterParser characterParser;

    /**
     * 根据拼音排列的comparator
     */
    private PinyinComparator pinyinComparator;
    /**
     * 跟进搜索关键字查找数据的返回List
     */
    private ArrayList<ApplicationInstallBean> searchDataList = new ArrayList<>();
    /**
     * Alias of this, used by toOtherDetail for its toasts and launch calls.
     */
    private SmallProgramActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_small_program);
        ButterKnife.bind(this);
        // Assigned before doInit so the alias is ready before any data loading or event wiring
        // starts.
        activity = this;
        doInit(savedInstanceState);

    }

    @Override
    protected void initView() {
        super.initView();

        viewCommonTitleBar.setDefalutSetting("小程序");
        viewCommonTitleBar.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        programAdapter = new SmallProgramAdapter(this, mdataListBean);

        lvSp.setAdapter(programAdapter);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();

        //根据输入框输入值的改变来过滤搜索
        viewSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                if (s.toString().length() > 0) {
                    updateSearchView(s.toString().trim());
                } else {
                    searchDataList.clear();
                    // The full list comes back unsorted, in the order the server returned it,
                    // because only search results are sorted.
                    programAdapter.updateListView(mdataListBean);
                    rlSearchEmpty.setVisibility(View.GONE);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        lvSp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // getItemAtPosition reads from the adapter's current list. During a search the
                // position therefore maps into the filtered, sorted results rather than into
                // mdataListBean.
                ApplicationInstallBean bean = (ApplicationInstallBean) parent.getItemAtPosition(position);
                //这里请求跳到小程序
                toOtherDetail(bean, bean.getApplicationName(), bean.getIconUrl());
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
            UIUtil.showWaitDialog(this);
            ApplicationGetAllListByUserIdRequest request = new ApplicationGetAllListByUserIdRequest();
            // The tenant id comes from the "tenantId" key, falling back to "updateTenantId" only
            // when that first read returns null. Both reads pass -1 as the default.
            if (SharedPreferenceUtils.getValue(this, "tenantId", Long.valueOf(-1)) != null) {
                request.setTenantId(SharedPreferenceUtils.getValue(this, "tenantId", Long.valueOf(-1)));
            } else {
                request.setTenantId(SharedPreferenceUtils.getValue(this, "updateTenantId", Long.valueOf(-1)));
            }
            // The request asks for both mobile web apps and small programs, but onSuccess keeps
            // only the small programs.
            request.setTypeList(new ArrayList<ApplicationTypeEnum>() {{
                add(ApplicationTypeEnum.MOBILE_WEB);
                add(ApplicationTypeEnum.XN_SMALL_PROGRAM);
            }});
            appService.getApplicationAllList(request, new ActionCallbackListener<ApplicationGetAllListByUserIdResponse>() {
                @Override
                public void onSuccess(ApplicationGetAllListByUserIdResponse response) {
                    UIUtil.dismissDlg();
                    // The cast assumes the service returns its result as an ArrayList.
                    ArrayList<ApplicationInstallBean> resultList = (ArrayList<ApplicationInstallBean>) response.getResult();
                    if (resultList != null) {
                        for (ApplicationInstallBean app : resultList) {
                            // A null checkTransactionPassword counts as false, so such apps are
                            // kept; only an explicit true drops an app.
                            if (app.getApplicationType() == ApplicationTypeEnum.XN_SMALL_PROGRAM && (app.getCheckTransactionPassword() == null || !app.getCheckTransactionPassword())) {
                                mdataListBean.add(app);
                            }
                        }
                        // A null result and a result with no matching apps both end with the
                        // empty-result layout shown.
                        if (mdataListBean.size() > 0) {
                            programAdapter.updateListView(mdataListBean);
                            rlSearchEmpty.setVisibility(View.GONE);
                        } else {
                            rlSearchEmpty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        rlSearchEmpty.setVisibility(View.VISIBLE);
                    }

                }

                @Override
                public void onFailure(String errorCode, String message) {
                    // On failure only the server message is toasted; the empty layout keeps
                    // whatever visibility it already had.
                    UIUtil.dismissDlg();
                    ToastUtils.showToast(SmallProgramActivity.this, message);
                }
            });
        } else {
            // Without a network no request is sent, so the list stays empty.
            UIUtil.dismissDlg();
            ToastUtils.showToast(this, R.string.network_is_not_available);
        }

    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     *
     * @param filterStr
     */
    private void updateSearchView(String filterStr) {

        // Clearing empties the list object the adapter may still be showing. The field is then
        // pointed at the fresh list from getData, and the adapter learns of it only at
        // updateListView below.
        searchDataList.clear();

        searchDataList = getData(filterStr);
        if (searchDataList.size() == 0) {
            rlSearchEmpty.setVisibility(View.VISIBLE);
        } else {
            rlSearchEmpty.setVisibility(View.GONE);
        }


        // 根据a-z进行排序
        Collections.sort(searchDataList, pinyinComparator);
        programAdapter.updateListView(searchDataList);
    }

    /**
     * Builds a new list of the apps whose pinyin name contains the keyword's pinyin, ignoring
     * case. For example, if getSelling turned a name into "tianqi", keywords whose pinyin is
     * "tian" or "QI" would both match, while "qt" would not. Order follows mdataListBean, and
     * sorting is left to the caller.
     */
    private ArrayList<ApplicationInstallBean> getData(String keyword) {


        ArrayList<ApplicationInstallBean> mSortList = new ArrayList<>();
        for (ApplicationInstallBean applicationInstallBean : mdataListBean) {

            String name = applicationInstallBean.getApplicationName();
            String pinyin_name = characterParser.getSelling(name);
            // The keyword is converted again on every pass of the loop, giving the same result
            // each time.
            String pinyin_search = characterParser.getSelling(keyword);
            if (pinyin_name.toLowerCase().contains(pinyin_search.toLowerCase())) {
                mSortList.add(applicationInstallBean);
            }
        }
        return mSortList;
    }

    /**
     * 根据拼音来排列ListView里面的数据类
     */
    public class PinyinComparator implements Comparator<ApplicationInstallBean> {

        @Override
        public int compare(ApplicationInstallBean o1, ApplicationInstallBean o2) {
            // A name equal to "#" sorts after all others. Other names are compared by their
            // lowercased pinyin from getSelling, so they follow a-z order.
            if (o2.getApplicationName().equals("#")) {
                return -1;
            } else if (o1.getApplicationName().equals("#")) {
                return 1;
            } else {
                return characterParser.getSelling(o1.getApplicationName()).toLowerCase()
                        .compareTo(characterParser.getSelling(o2.getApplicationName()).toLowerCase());
            }
        }

    }

    /**
     * Opens a tapped app only when its name is non-null and a network is available. The tenant is
     * the current one from GlobalContext, or else the first one stored by TenantTask; with
     * neither, a failure toast is shown. Only small-program apps are launched: one with
     * checkTransactionPassword true goes to the password bundle with its code and URL, and any
     * other goes to toLoadRNAPP with the tenant, name and icon. Apps of other types do nothing.
     */
    public void toOtherDetail(
            ApplicationInstallBean app, String appName, String appicon) {
        if (app.getApplicationName() != null) {

            if (CommonUtil.isNetworkAvailable(GlobalContext.getInstance())) {

                Tenant tenant;
                if (GlobalContext.getInstance().getCurrentTenant() == null) {
                    tenant = TenantTask.getInstance().getList().isEmpty() ? null : TenantTask.getInstance().getList().get(0);
                } else {
                    tenant = GlobalContext.getInstance().getCurrentTenant();
                }
                if (tenant != null) {
                    if (app.getApplicationType() == ApplicationTypeEnum.XN_SMALL_PROGRAM) {
                        if (app.getCheckTransactionPassword() != null && app.getCheckTransactionPassword()) {
                            CommonItentUtil.toCommonReactNativeActivity(activity, app.getApplicationCode(), app.getUrl(), "password", "app/password/index.android.bundle");
                        } else {
                            CommonItentUtil.toLoadRNAPP(activity, app.getApplicationCode(), app.getUrl(), tenant, appName, appicon);
                        }
                    }

                } else {
                    ToastUtils.showToast(activity, "获取数据失败");
                }
            } else {
                ToastUtils.showToast(activity, R.string.network_is_not_available);
            }

        }

    }
}
