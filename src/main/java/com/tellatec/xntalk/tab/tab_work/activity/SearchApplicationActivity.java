/*
 * Searches a list of applications handed over in the intent extra applicationList and opens the
 * one the user taps. Each text change filters that list by comparing pinyin spellings from
 * CharacterParser, sorts the matches with PinyinComparator and hands them to the adapter, showing
 * rlSearchEmpty when nothing matches. A tap opens MOBILE_WEB applications in a web view and
 * XN_SMALL_PROGRAM applications in a React Native screen, passing along the tenant name and id
 * from the intent. characterParser and pinyinComparator are created in initData and must exist
 * before the first search.
 */
package com.tellatec.xntalk.tab.tab_work.activity;

import android.content.Intent;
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
import com.tellatec.api.enumeration.ApplicationTypeEnum;
import com.tellatec.framework.android.util.KeyBoardUtils;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.widget.ClearEditText;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.sortlistview.CharacterParser;
import com.tellatec.xntalk.tab.tab_work.activity.common.CommonReactNativeActivity;
import com.tellatec.xntalk.tab.tab_work.activity.common.CommonWebViewActivity;
import com.tellatec.xntalk.tab.tab_work.activity.common.LoadRNActivity;
import com.tellatec.xntalk.tab.tab_work.adapter.SearchApplicationAdapter;
import com.tellatec.xntalk.utils.CommonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * 搜索界面
 */
public class SearchApplicationActivity extends BaseNetworkActivity {
    /**
     * Same object as this; used as the Context for intents and toasts in toOtherDetail.
     */
    private SearchApplicationActivity _this;
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.view_search)
    ClearEditText viewSearch;
    @Bind(R.id.lv_common)
    ListView lvCommon;
    @Bind(R.id.rl_search_empty)
    RelativeLayout rlSearchEmpty;

    /**
     * List from the intent, never changed here; every search filters it anew.
     */
    private List<ApplicationInstallBean> sourceDataList;
    /**
     * Matches currently shown; updateSearchView replaces this field with a fresh list on each
     * search.
     */
    private List<ApplicationInstallBean> searchDataList = new ArrayList<>();
    private SearchApplicationAdapter searchAdapter;
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    private String tenantName;
    private Long tenantId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_buddy);
        _this = this;
        ButterKnife.bind(this);
        // Unchecked cast of the Serializable extra applicationList.
        sourceDataList = (List<ApplicationInstallBean>) getIntent().getSerializableExtra("applicationList");
        tenantName = getIntent().getStringExtra("tenantName");
        // A missing tenantId extra gives -1, boxed into the Long field.
        tenantId = getIntent().getLongExtra("tenantId", -1);
        doInit(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        //标题栏
        viewCommonTitleBar.setDefalutSetting("搜索应用");
        // Closes the soft keyboard before leaving the screen.
        viewCommonTitleBar.setLeftClickFinish(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.closeKeybord(viewSearch, appContext);
                finish();
            }
        });

        // The adapter starts with the empty searchDataList; later results arrive through
        // updateListView.
        searchAdapter = new SearchApplicationAdapter(this, searchDataList);
        lvCommon.setAdapter(searchAdapter);

        // Focuses the search box and opens the keyboard so typing can start at once.
        viewSearch.requestFocus();

        KeyBoardUtils.openKeybord(viewSearch, appContext);

    }

    @Override
    protected void bindEvent() {
        super.bindEvent();

        viewSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Length is checked before trimming, so input of only spaces still reaches
                // updateSearchView with an empty filter. Clearing the text empties the list and
                // hides rlSearchEmpty.
                if(s.toString().length()>0) {
                    updateSearchView(s.toString().trim());
                }else {
                    searchDataList.clear();
                    rlSearchEmpty.setVisibility(View.GONE);
                    searchAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        lvCommon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < sourceDataList.size() ) {
                    toOtherDetail(searchDataList.get(position));
                }
            }
        });
    }



    /**
     * Builds a new match list, shows rlSearchEmpty only when it has no items, sorts it with
     * PinyinComparator and passes it to the adapter; sorting does not change the count, so the
     * empty check may run first.
     */
    private void updateSearchView(String name){
        searchDataList.clear();
        searchDataList = getData(name);
        if(searchDataList.size()==0){
            rlSearchEmpty.setVisibility(View.VISIBLE);
        }else{
            rlSearchEmpty.setVisibility(View.GONE);
        }
        Collections.sort(searchDataList, pinyinComparator);
        searchAdapter.updateListView(searchDataList);
    }

    /**
     * 根据输入框中的值来过滤数据
     */
    private List<ApplicationInstallBean> getData(String filterStr) {
        // Keeps each application whose lowercased pinyin name contains the lowercased pinyin of
        // filterStr as a substring, in source order; the filter is converted again for every item.
        List<ApplicationInstallBean> mSortList = new ArrayList<>();

        for (ApplicationInstallBean user : sourceDataList) {
            String applicationName = user.getApplicationName();
            String name = characterParser.getSelling(applicationName);
            String filter = characterParser.getSelling(filterStr);
            if (name.toLowerCase().contains(filter.toLowerCase())) {
                mSortList.add(user);
            }
        }
        return mSortList;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Both are needed before any text change, since getData and the comparator call
        // characterParser.
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
    }

    /**
     * 详情
     */
    public void toOtherDetail(ApplicationInstallBean bean) {
        // Does nothing for an application without a name, and shows a toast instead of opening
        // anything when there is no network.
        if (bean.getApplicationName() != null) {
            if (CommonUtil.isNetworkAvailable(GlobalContext.getInstance())) {
                // Only MOBILE_WEB and XN_SMALL_PROGRAM open a screen; any other type does nothing.
                if (bean.getApplicationType() == ApplicationTypeEnum.MOBILE_WEB) {
                    Intent mIntent = new Intent(_this, CommonWebViewActivity.class);
                    mIntent.putExtra("WEB_URL", bean.getUrl());
                    mIntent.putExtra("tenantName", tenantName);
                    mIntent.putExtra("tenantId", tenantId);
                    mIntent.putExtra("title", bean.getApplicationName());
                    startActivity(mIntent);
                } else if (bean.getApplicationType() == ApplicationTypeEnum.XN_SMALL_PROGRAM) { //小程序
                    //需要验证交易密码的小程序
                    if (bean.getCheckTransactionPassword() != null && bean.getCheckTransactionPassword() == true) {
                        // Module code and location go through the static rnGlobalParams map, while
                        // the intent only names the password component and its bundle path.
                        LoadRNActivity.rnGlobalParams = new HashMap<String, String>(2);
                        //小程序的code
                        LoadRNActivity.rnGlobalParams.put("RN_MODULE", bean.getApplicationCode());
                        //调用小程序的rn地址
                        LoadRNActivity.rnGlobalParams.put("RN_LOCATION", bean.getUrl());
                        Intent intent = new Intent(_this, CommonReactNativeActivity.class);
                        intent.putExtra("componentName", "password");//根据组件名称加载
                        intent.putExtra("path", new File("app/password/index.android.bundle").getPath());//加载文件路径名
                        startActivity(intent);
                    } else {
                        //不需要验证交易密码的小程序
                        LoadRNActivity.rnGlobalParams = new HashMap<String, String>(2);
                        Intent mIntent = new Intent(_this, LoadRNActivity.class);
                        mIntent.putExtra("RN_MODULE", bean.getApplicationCode());
                        mIntent.putExtra("RN_LOCATION", bean.getUrl());
                        mIntent.putExtra("tenant", tenantId);
                        startActivity(mIntent);
                    }
                }
            } else {
                ToastUtils.showToast(_this, R.string.network_is_not_available);
            }
        }
    }

    /**
     * Names equal to "#" sort after all others; for example "Mail" against "#" gives -1, so "Mail"
     * comes first. All other names are ordered by their lowercased pinyin, so they follow a-z.
     */
    public class PinyinComparator implements Comparator<ApplicationInstallBean> {

        @Override
        public int compare(ApplicationInstallBean o1, ApplicationInstallBean o2) {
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

}
