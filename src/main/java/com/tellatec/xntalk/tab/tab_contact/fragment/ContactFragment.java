/*
 * Runs the contacts tab. It has a title bar that shows the unread count, rows that open the
 * follow, group, buddy and phone-book screens, an organisation list and a short frequent-contact
 * list. onCreate registers with ObserverManager and EventBus, and onDestroy removes both, so two
 * separate paths can update the title while the fragment lives. onCreateView binds the views and
 * then sets up the title and click handlers. onStart reloads the organisations and onResume
 * rebuilds the frequent contacts, so both refresh each time the screen returns. A picked
 * phone-book entry comes back through onActivityResult and opens the dialer.
 */
package com.tellatec.xntalk.tab.tab_contact.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Contacts;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.socks.library.KLog;
import com.ta.utdid2.android.utils.StringUtils;
import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.api.domain.xntalk.User;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkFragment;
import com.tellatec.xntalk.bean.UnreadNumEvent;
import com.tellatec.xntalk.support.db.FrequentUserTask;
import com.tellatec.xntalk.support.db.TenantTask;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.tab.tab_contact.activity.buddy.BuddyActivity;
import com.tellatec.xntalk.tab.tab_contact.activity.follow.FollowActivity;
import com.tellatec.xntalk.tab.tab_contact.activity.group.GroupActivity;
import com.tellatec.xntalk.tab.tab_contact.activity.search.SearchActivity;
import com.tellatec.xntalk.tab.tab_contact.activity.tenant.OrganizationFragmentActivity;
import com.tellatec.xntalk.tab.tab_contact.activity.union.UnionActivity;
import com.tellatec.xntalk.tab.tab_contact.adapter.TenantAdapter;
import com.tellatec.xntalk.tab.tab_contact.adapter.UserAdapter;
import com.tellatec.xntalk.uikit.cache.NimUserInfoCache;
import com.tellatec.xntalk.uikit.common.observe.ObserverListener;
import com.tellatec.xntalk.uikit.common.observe.ObserverManager;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.Utility;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContactFragment extends BaseNetworkFragment {
    private static final int LAYOUT_ID = R.layout.layout_contact;
    @Bind(R.id.lv_tenant)
    ListView lvTenant;
    @Bind(R.id.rl_contact_mobile)
    RelativeLayout rlContactMobile;
    @Bind(R.id.rl_contact_buddy)
    RelativeLayout rlContactBuddy;
    @Bind(R.id.rl_contact_group)
    RelativeLayout rlContactGroup;
    @Bind(R.id.rl_contact_follow)
    RelativeLayout rlContactFollow;
    @Bind(R.id.lv_common)
    ListView rlCommon;
    private View view;
    /**
     * The organisation click handler reads this field by position. onStart replaces it together
     * with the adapter, so the handler always indexes the list being shown.
     */
    private List<Tenant> tenantList = new ArrayList<>();
    private TenantAdapter tenantAdapter = null;
    private UserAdapter adapter;
    /**
     * initData clears and refills this list on every resume. It holds at most three users.
     */
    private List<User> frequenUserList = new ArrayList<>();
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    /**
     * Holds the last count pushed by the observer. The text "0" means nothing is unread.
     */
    private String unreadNum ="";
    /**
     * This is the search button inside the title bar. initView looks it up, and bindEvent attaches
     * its listener, so initView must run first.
     */
    private View showMorePannel;

    /**
     * An empty count leaves the title alone. "0" shows the bare app name, and any other value is
     * appended, so "5" gives the app name followed by "(5)". The null check is needed because this
     * listener is registered in onCreate, before onCreateView has bound the title bar.
     */
    private ObserverListener observerListener = new ObserverListener() {
        @Override
        public void observerGetUnreadNum(String unread_num) {
            unreadNum = unread_num;
            if (! StringUtils.isEmpty(unreadNum)) {
                if (viewCommonTitleBar != null) {
                    if (unreadNum.equals("0")) {
                        viewCommonTitleBar.setTitle(GlobalContext.getInstance().getString(R.string.app_name));
                    }else {
                        viewCommonTitleBar.setTitle(GlobalContext.getInstance().getString(R.string.app_name)+"("+unread_num+")");
                    }
                }
            }
        }
    };
    /**
     * EventBus delivers this on the main thread. isAdded skips events that arrive while the
     * fragment is detached. A count of 0 shows the bare app name, and 12 shows the name followed
     * by "(12)".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)

    public void ongetUnreadNum(UnreadNumEvent event) {
        if(isAdded()&&event!=null){
                    if(event.getUnreadNum()==0){
                        viewCommonTitleBar.setTitle(GlobalContext.getInstance().getString(R.string.app_name));
                    }else{
                        viewCommonTitleBar.setTitle(GlobalContext.getInstance().getString(R.string.app_name)+"("+event.getUnreadNum()+")");
                    }
        }
        }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent.
        view = inflater.inflate(LAYOUT_ID, null);
        // This fills the @Bind fields. It must come before doInit, which uses them.
        ButterKnife.bind(this, view);
        doInit();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ObserverManager.getInstance().add(observerListener);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The static search key is logged once and then reset. That way a later resume does not
        // see the same value again.
        if (SearchActivity.key != null) {
            KLog.e("System.out", SearchActivity.key);
            SearchActivity.key = null;
        }
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The list is replaced with fresh data on every start. The adapter is rebuilt every time,
        // with an empty list when no tenants are returned.
        if (tenantList != null && tenantList.size() > 0) {
            tenantList.clear();
        }
        // TenantTask may return null. An empty list replaces it, so the adapter and the click
        // handler never get null.
        tenantList = TenantTask.getInstance().getList();
        if (tenantList == null) {
            tenantList = new ArrayList<>();
        }
        tenantAdapter = new TenantAdapter(getActivity(), tenantList);
        lvTenant.setAdapter(tenantAdapter);
        tenantAdapter.notifyDataSetChanged();
        Utility.setListViewHeightBasedOnChildren(lvTenant);
        // This runs after the list is filled. initView showed a wait dialog through UIUtil before
        // this point.
        UIUtil.dismissDlg();
    }

    /**
     * 处理系统电话簿返回的结果，打开拨号界面
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1000 matches the phone-book pick started from the mobile row in bindEvent. Other
        // request codes are ignored.
        switch (requestCode) {
            case 1000:
                if (data != null && data.getData() != null) {
                    // Only the NUMBER column is requested, so column 0 of the first row holds the
                    // picked number.
                    Cursor cursor = getActivity().getContentResolver().query(data.getData(),
                            new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                // ACTION_DIAL with a tel URI opens the dialer with the number
                                // filled in. It does not place the call.
                                Uri uri = Uri.fromParts("tel", cursor.getString(0), null);
                                Intent it = new Intent(Intent.ACTION_DIAL, uri);
                                startActivity(it);
                            }
                        } finally {
                            // The cursor is closed even if starting the dialer throws.
                            cursor.close();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    private void doInit() {
        initView();
        bindEvent();
    }

    private void initView() {
        UIUtil.showWaitDialog(getActivity());
        viewCommonTitleBar.setLeftSideVisible(View.GONE);
        // The stored "unread_num" value chooses the first title. Missing, empty or "0" shows the
        // bare app name, and "3" shows the name followed by "(3)".
        if (! StringUtils.isEmpty(SharedPreferenceUtils.getValue(getActivity(),"unread_num",""))) {
            if (SharedPreferenceUtils.getValue(getActivity(),"unread_num","").equals("0")) {
                viewCommonTitleBar.setTitle(getString(R.string.app_name));
            }else {
                viewCommonTitleBar.setTitle(getString(R.string.app_name)+"("+SharedPreferenceUtils.getValue(getActivity(),"unread_num","")+")");
            }
        }else{
            viewCommonTitleBar.setTitle(getString(R.string.app_name));
        }
        viewCommonTitleBar.setRightSearchVisibility(true);
        viewCommonTitleBar.setRightVisibility(true);
        // This looks up the title bar's search button, which bindEvent gives its listener.
        showMorePannel = viewCommonTitleBar.findViewById(R.id.ib_fctitlebar_search);

    }

    private void initData() {
        frequenUserList.clear();

        Map<String, String> union = new Hashtable<>();

        // Each key is a union id written as a decimal string, and its value is the IM id used to
        // look the user up in NimUserInfoCache. Long.valueOf throws if a key is not numeric.
        Map<String, String> frequentUnionIdList = FrequentUserTask.getInstance().getList();
        // When more than three entries exist, only the first three in the key set's iteration
        // order are kept. count starts at 1 and reaches 2, 3, then 4 after the third add, which
        // triggers the break.
        if (frequentUnionIdList.size() > 3) {
            // 最多显示 3 个常用联系人
            Set<String> mHashSet = frequentUnionIdList.keySet();
            int count = 1;
            for (String it : mHashSet) {
                    NimUserInfo userInfo = NimUserInfoCache.getInstance().getUserInfo(frequentUnionIdList.get(it));
                    User user = new User();
                    user.setUnionId(Long.valueOf(it));
                    user.setImId(frequentUnionIdList.get(it));
                // The nickname comes from the cached user info. It is empty when the cached name
                // is null, and "XN" when the cache has no entry at all.
                if (userInfo != null) {
                    if (userInfo.getName() != null) {
                        user.setNickName(userInfo.getName());
                    } else {
                        user.setNickName("");
                    }
                } else {
                    user.setNickName("XN");
                    }
                frequenUserList.add(user);
                count++;
                if (count > 3) {
                    break;
                }
            }
        } else {
            Set<String> mHashSet = frequentUnionIdList.keySet();
            for (String it : mHashSet) {
                    NimUserInfo userInfo = NimUserInfoCache.getInstance().getUserInfo(frequentUnionIdList.get(it));
                    User user = new User();
                    user.setUnionId(Long.valueOf(it));
                    user.setImId(frequentUnionIdList.get(it));
                if (userInfo != null) {
                    if (userInfo.getName() != null) {
                        user.setNickName(userInfo.getName());
                    } else {
                        user.setNickName("");
                    }
                } else {
                    user.setNickName("XN");
                    }
                frequenUserList.add(user);
            }
        }

        // A new adapter is built on each call, so the list shows the entries just rebuilt.
        adapter = new UserAdapter(getActivity(), frequenUserList);
        rlCommon.setAdapter(adapter);
        Utility.setListViewHeightBasedOnChildren(rlCommon);
    }

    private void bindEvent() {
        showMorePannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),SearchActivity.class);
                // SearchActivity receives type 0 from this button.
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        });

        //关注
        rlContactFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), FollowActivity.class));
            }
        });
        //群组
        rlContactGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), GroupActivity.class));
            }
        });

        rlContactMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_PICK);
                intent.setData(ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                // The result returns to onActivityResult with code 1000. That handler reads the
                // number and opens the dialer.
                startActivityForResult(intent, 1000);
            }
        });
        rlContactBuddy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), BuddyActivity.class));

            }
        });
        rlCommon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows come from frequenUserList, so each item is a User. Its union id is passed
                // with fromtype 5.
                User user = (User) parent.getItemAtPosition(position);
                Intent intent = new Intent(getActivity(), UnionActivity.class);
                intent.putExtra("followUnionId", user.getUnionId());
                intent.putExtra("fromtype", 5);
                getActivity().startActivity(intent);
            }
        });
        lvTenant.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent inetnt = new Intent(getActivity(), OrganizationFragmentActivity.class);
                // The tapped row is looked up through the field, which always refers to the list
                // onStart handed to the current adapter. The name passed on is nameAlt when set,
                // otherwise name.
                inetnt.putExtra("tenantId", tenantList.get(position).getId());
                inetnt.putExtra("tenantName", tenantList.get(position).getNameAlt() != null ? tenantList.get(position).getNameAlt() : tenantList.get(position).getName());
                startActivity(inetnt);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This undoes both registrations from onCreate. Without it, the shared ObserverManager and
        // EventBus would keep calling into a destroyed fragment.
        ObserverManager.getInstance().remove(observerListener);
        EventBus.getDefault().unregister(this);

    }
}
