/*
 * Fragment in the contact selector that lets the user pick enterprise tenants, a friends entry, or
 * up to three frequent contacts. On creation it reads tenants and frequent users from local task
 * singletons, marks frequent users that the host activity already has selected, and fills two
 * lists. Tapping a tenant or the friends row asks the host to switch to another fragment, passing
 * a Bundle. The frequent-user adapter is given the Handler, and each SELECTPERSON message toggles
 * a person and reports the change to the host. The host activity, cast in onAttach, holds the
 * shared selection state that every path reads and writes.
 */
package com.tellatec.xntalk.tab.tab_chat.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Contacts;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.tellatec.api.domain.xntalk.Person;
import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.BaseNetworkFragment;
import com.tellatec.xntalk.config.SysConstant;
import com.tellatec.xntalk.support.db.FrequentUserTask;
import com.tellatec.xntalk.support.db.TenantTask;
import com.tellatec.xntalk.tab.tab_chat.activity.group.ContactSelectorActivity;
import com.tellatec.xntalk.tab.tab_chat.activity.group.FragmentCallBack;
import com.tellatec.xntalk.tab.tab_chat.adapter.FrequenPersonSelectAdapter;
import com.tellatec.xntalk.tab.tab_contact.adapter.TenantAdapter;
import com.tellatec.xntalk.uikit.cache.NimUserInfoCache;
import com.tellatec.xntalk.utils.Utility;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TenantSelectFragment extends BaseNetworkFragment implements Handler.Callback {
    private static final int LAYOUT_ID = R.layout.fragment_tenant_select;
    private View view;
    private List<Tenant> tenantList = new ArrayList<Tenant>();
    private TenantAdapter tenantAdapter = null;
    @Bind(R.id.ll_qytxl)
    LinearLayout llqytxlLy;
    @Bind(R.id.rl_contact_mobile)
    RelativeLayout rlMobileContact;
    @Bind(R.id.rl_contact_buddy)
    RelativeLayout rlBuddyContact;
    @Bind(R.id.lv_tenant)
    ListView lvTenant;
    private List<Person> frequenUserList = new ArrayList<Person>();
    @Bind(R.id.lv_common)
    ListView lvCommon;
    /**
     * Host activity used as the selection callback. It is set in onAttach and read by initData,
     * initView, the click handlers and handleMessage, so none of these can run before attach.
     */
    FragmentCallBack fragmentCallBack = null;
    /**
     * Message code that handleMessage acts on; it ignores every other code.
     */
    public static final int SELECTPERSON = 1;
    private Handler handler;
    private FrequenPersonSelectAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_tenant_select, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered here and unregistered in onDestroy, so the two calls pair
        // once per instance. getActivity already returns the host because onAttach runs before
        // onCreate.
        initIntentFilter();
        // This fragment is the Handler's callback, so messages posted to the Handler land in
        // handleMessage.
        handler = new Handler(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so the bound views exist by the time initView uses them.
        doInit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields through the generated ViewBinder.
        ButterKnife.unbind(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a ContactSelectorActivity; any other host throws a ClassCastException
        // here.
        fragmentCallBack = (ContactSelectorActivity) activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(receiver);
    }

    private void doInit() {
        // The order matters: initData fills the lists that initView hands to adapters and that the
        // click handlers index into.
        initData();
        initView();
        bindEvent();
    }

    private void initData() {
        frequenUserList.clear();
        tenantList.clear();
        // Replaces the list cleared above with whatever TenantTask returns, which may be null;
        // initView checks for that.
        tenantList = TenantTask.getInstance().getList();

        Hashtable<Long, NimUserInfo> Imlist = new Hashtable<Long, NimUserInfo>();

        Map<String, String> frequentUnionIdList = FrequentUserTask.getInstance().getList();

        // Example: with five entries, temp goes 1, 2, 3, 4 as three persons are added, and the
        // break at 4 ends the loop. So only the first three keys in the map's iteration order are
        // used. With three or fewer entries, the else branch takes them all.
        if (frequentUnionIdList.size() > 3) {
            // only the first three frequent users are shown
            Person person;
            Set<String> keys = frequentUnionIdList.keySet();
            int temp = 1;
            for (String key : keys) {
                NimUserInfoCache nimuserInfo = NimUserInfoCache.getInstance();
                NimUserInfo nimUserInfo = nimuserInfo.getUserInfo(frequentUnionIdList.get(key));
                person = new Person();
                // Keys are union ids stored as strings and must parse as long, because
                // Long.valueOf throws on a non-numeric key. Values are IM account ids.
                person.setUnionId(Long.valueOf(key));
                person.setImId(frequentUnionIdList.get(key));
                person.setIsUnionActived(true);
                // A person with no cached user info is named "XN". A person whose info has no name
                // gets an empty string.
                if (nimUserInfo != null) {
                    person.setName(nimUserInfo.getName() != null ? nimUserInfo.getName() : "");
                } else {
                    person.setName("XN");
                }
                frequenUserList.add(person);
                temp++;
                if (temp > 3) {
                    break;
                }
            }
        } else {
            Person person;
            Set<String> keys = frequentUnionIdList.keySet();
            for (String key : keys) {
                NimUserInfoCache nimuserInfo = NimUserInfoCache.getInstance();
                NimUserInfo nimUserInfo = nimuserInfo.getUserInfo(frequentUnionIdList.get(key));
                person = new Person();
                person.setUnionId(Long.valueOf(key));
                person.setImId(frequentUnionIdList.get(key));
                person.setIsUnionActived(true);
                if (nimUserInfo != null) {
                    person.setName(nimUserInfo.getName() != null ? nimUserInfo.getName() : "");
                } else {
                    person.setName("XN");
                }
                frequenUserList.add(person);
            }
        }
        // When tenants are not required, the selector jumps straight to the configured tenant's
        // BranchPersonFragment with branchId -1. This happens before initView, which still builds
        // this fragment's lists.
        if (!SysConstant.IS_NEED_TENANT) {
            Bundle bundledata = new Bundle();
            bundledata.putLong("branchId", -1);
            bundledata.putLong("tenantId", SysConstant.IS_NEED_TENANT_ID);
            bundledata.putString("breadName", SysConstant.IS_NEED_TENANT_NAME);
            fragmentCallBack.switchFragment(new BranchPersonFragment(), bundledata);
        }

    }

    private void initView() {
        // The enterprise directory block is shown only when at least one tenant exists; otherwise
        // it is set to GONE.
        if (tenantList != null && tenantList.size() > 0) {
            llqytxlLy.setVisibility(View.VISIBLE);
            tenantAdapter = new TenantAdapter(getActivity(), tenantList);
            lvTenant.setAdapter(tenantAdapter);
            tenantAdapter.notifyDataSetChanged();
            Utility.setListViewHeightBasedOnChildren(lvTenant);
        } else {
            llqytxlLy.setVisibility(View.GONE);
        }
        if (frequenUserList != null && frequenUserList.size() > 0) {
            // This must run before the adapter is built, so that people who are already selected
            // appear checked.
            comparPersonList();
            // The adapter receives the host's member accounts and selected list, plus the Handler
            // that handleMessage serves.
            adapter = new FrequenPersonSelectAdapter(getActivity(), frequenUserList, fragmentCallBack.getMemberAccounts(), fragmentCallBack.getSelectPersonList(), fragmentCallBack, handler);
            lvCommon.setAdapter(adapter);
            Utility.setListViewHeightBasedOnChildren(lvCommon);
        }
        // The phone contacts row is always hidden, whatever the data.
        rlMobileContact.setVisibility(View.GONE);
    }

    private void bindEvent() {
        lvTenant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Sends the tenant id with branchId -1, the same pair initData uses for the
                // configured tenant. breadName prefers getNameAlt and falls back to getName.
                bundle.putLong("tenantId", tenantList.get(position).getId());
                bundle.putLong("branchId", -1);
                bundle.putString("breadName", tenantList.get(position).getNameAlt() != null ? tenantList.get(position).getNameAlt() : tenantList.get(position).getName());
                fragmentCallBack.switchFragment(new BranchPersonFragment(), bundle);
            }
        });

        rlMobileContact.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Contacts.People.CONTENT_URI);
                // Opens the system contacts viewer with request code 1000.
                startActivityForResult(intent, 1000);
            }
        });
        rlBuddyContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundledata = new Bundle();
                bundledata.putString("breadName", getString(R.string.good_friend));
                fragmentCallBack.switchFragment(new XNFriendSelectFragment(), bundledata);

            }
        });
    }

    @Override
    public boolean handleMessage(Message message) {
        // Toggles the tapped person. A checked person is unchecked and reported with add=false,
        // and an unchecked one is checked and reported with add=true. The person is sent to the
        // host as JSON under selectID, and the list redraws to show the new state.
        switch (message.what) {
            case SELECTPERSON:
                Person person = (Person) message.obj;
                Bundle bundle = new Bundle();
                if (person.isCheck()) {
                    bundle.putBoolean("add", false);
                    person.setCheck(false);
                } else {
                    bundle.putBoolean("add", true);
                    person.setCheck(true);
                }
                bundle.putString("selectID", JSON.toJSONString(person));
                fragmentCallBack.setPerList(bundle);
                adapter.notifyDataSetChanged();
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

    private void initIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("update_select_union");
        getActivity().registerReceiver(receiver, filter);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    private void comparPersonList() {
        // Matches by IM id: each selected person checks the first frequent user with the same IM
        // id, then stops. Frequent users with a null IM id are skipped, while selected persons
        // must have a non-null IM id.
        for (Person person : fragmentCallBack.getSelectPersonList()) {
            for (Person selectperson : frequenUserList) {
                if (null != selectperson.getImId() && person.getImId().equals(selectperson.getImId())) {
                    selectperson.setCheck(true);
                    break;
                }
            }
        }
    }

}
