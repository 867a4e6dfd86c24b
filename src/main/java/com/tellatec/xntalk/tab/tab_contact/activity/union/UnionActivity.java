/*
 * Shows the detail page of a union member, found either by union id or by IM account, and lets the
 * user message, call or open more options. initData reads the intent extras and fills a second
 * name and gender block synchronously. It then starts asynchronous requests: the union's tenants
 * are intersected with the locally stored tenants, and any match triggers employee profile
 * requests that become tabs. getUnionInfo fetches the union and hands it to loadData for the
 * header. The union, the matching tenant list and the last employee record are shared fields set
 * by these callbacks and read by the click listeners, and a DeleteFriendEvent on the event bus
 * closes the page.
 */
package com.tellatec.xntalk.tab.tab_contact.activity.union;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.socks.library.KLog;
import com.ta.utdid2.android.utils.StringUtils;
import com.tellatec.api.domain.xntalk.EmployeeDetail;
import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.api.domain.xntalk.Union;
import com.tellatec.api.request.xntalk.EmployeeProfileGetRequest;
import com.tellatec.api.request.xntalk.TenantGetAllListByUnionIdRequest;
import com.tellatec.api.request.xntalk.UnionGetRequest;
import com.tellatec.api.response.xntalk.EmployeeProfileGetResponse;
import com.tellatec.api.response.xntalk.TenantGetAllListByUnionIdResponse;
import com.tellatec.api.response.xntalk.UnionGetByImIdResponse;
import com.tellatec.api.response.xntalk.UnionGetResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.framework.android.validate.CheckField;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.bean.Color;
import com.tellatec.xntalk.bean.event.DeleteFriendEvent;
import com.tellatec.xntalk.support.db.ColorTask;
import com.tellatec.xntalk.support.db.TenantTask;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_contact.activity.more.BuddyMoreActivity;
import com.tellatec.xntalk.uikit.NimUIKit;
import com.tellatec.xntalk.uikit.cache.FriendDataCache;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.uikit.common.util.sys.TimeUtil;
import com.tellatec.xntalk.uikit.session.SessionHelper;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;
import com.tellatec.xntalk.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnionActivity extends BaseNetworkActivity {
    public static final int COLOR = 0xb0000000;
    private static final int LAYOUT_ID = R.layout.union;
    private ImageView add_friend_iv;
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.iv_union_avatar)
    SimpleDraweeView ivUnionAvatar;
    @Bind(R.id.tv_myQrcode)
    TextView tvBuddyMyQrcode;
    @Bind(R.id.tv_union_name)
    TextView tvUnionName;
    @Bind(R.id.tv_union_mobile)
    TextView tvUnionMobile;
    /**商户**/
    private List<Tenant> tenants;
    @Bind(R.id.tv_union_address)
    TextView tvUnionAddress;
    /**
     * Looked up in initView with findViewById instead of being bound. getEmployeelist calls setup
     * on it and adds one tab per matching employee record.
     */
    TabHost tabHost;
    @Bind(R.id.iv_do_message)
    ImageView ivDoMessage;
    @Bind(R.id.iv_do_phone)
    ImageView ivDoPhone;
    @Bind(R.id.tv_union_alias)
    TextView tvUnionAlias;
    @Bind(R.id.ll_union_alias)
    LinearLayout llUnionAlias;
    @Bind(R.id.ll_union_avatar)
    LinearLayout llUnionAvatar;
    @Bind(R.id.tv_union_name2)
    TextView tv_union_name2;
    @Bind(R.id.tv_union_mobile2)
    TextView tv_union_mobile2;
    @Bind(R.id.sex)
    ImageView sex;
    @Bind(R.id.tv_birthdate)
    TextView tv_birthdate;
    /**
     * Set by every successful union lookup and read by the message button and the more button; it
     * stays null until the first lookup returns.
     */
    private Union union = null;
    private Intent mIntent;
    private View showMorePannel;
    /**
     * 包含所有相同用户的商户
     **/
    private List<Tenant> userTenantList;
    private TextView buddy = null;
    private boolean isMyFriend = false;
    @Bind(R.id.rl_position_birthdate)
    LinearLayout rl_postion_birthdate;
    @Bind(R.id.rl_position_name)
    LinearLayout rl_postion_name;
    @Bind(R.id.rl_position_mobile_phone)
    LinearLayout rl_postion_mobile_phone;
    @Bind(R.id.rl_do)
    RelativeLayout rlDo;
    /**
     * Holds the last employee record processed in getEmployeelist. When it is set, loadData hides
     * the union's own name and mobile rows.
     */
    private EmployeeDetail employeeDetail = null;
    /**
     * Validation declared for the alias input: it is required, must be 1 to 16 characters long,
     * and is checked first in order.
     */
    @CheckField(name = R.string.alias,
            order = 1, min = 1, max = 16, notNull = true)
    private EditText aliasEditText = null;
    private AlertDialog aliasDialog = null;

    /**
     * Reads the text loadData put there after CommonUtil.formatPhone, so the dial string is the
     * formatted number, trimmed.
     */
    public String getMobilePhone() {
        return tvUnionMobile.getText().toString().trim();
    }

    public void setMobilePhone(String fixedPhone) {
        tvUnionMobile.setText(fixedPhone);
    }

    public String getAlias() {
        return aliasEditText.getText().toString().trim();
    }

    public void setAlias(String alias) {
        aliasEditText.setText(alias);
    }

    /**
     * Union id from the "followUnionId" extra. getLongExtra returns 0 when the extra is absent,
     * and 0 is the signal, here and in getUnionInfo, to look the union up by IM id instead.
     */
    private  Long followUnionId = null;
    /**
     * IM account of the viewed union, taken from the "imId" extra or resolved from followUnionId
     * in initData.
     */
    private  String followImId = null;
    /**
     * Caller code from the "fromtype" extra, 0 when absent; it decides whether sending a message
     * also closes this screen.
     */
    private int fromtype;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LAYOUT_ID);
        // Registered here and unregistered in onDestroy so that a DeleteFriendEvent can close the
        // screen.
        EventBus.getDefault().register(this);
        // Fills the @Bind fields. initView, bindEvent and initData all dereference them, so
        // binding has to happen before doInit.
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void initView() {

        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setLeftClickFinish(this);
        // The right side starts hidden. showMoreUI installs the "more" button later, and only once
        // loadData finds the union belongs to another user.
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setRightSearchVisibility(false);
        viewCommonTitleBar.setTitle(getString(R.string.detial_info));
        tabHost = (TabHost) findViewById(R.id.tabHost);
    }

    /**
     * 显示更多页面内容
     */
    private void showMoreUI() {
        // Passes the union serialized with fastjson under "unionObj", plus the displayed name. The
        // union is read at click time, so it is whatever the latest lookup stored.
        viewCommonTitleBar.setRightTextButton(getString(R.string.more), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UnionActivity.this, BuddyMoreActivity.class);
                intent.putExtra("unionObj", JSON.toJSONString(union));

                intent.putExtra("unionName", tvUnionName.getText().toString());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void bindEvent() {
        ivDoMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every listed code opens the same peer-to-peer chat with the union's IM id, id
                // and nickname. Codes 1 and 2 keep this screen on the back stack, codes 3 to 7
                // finish it, and any other value, such as the default 0, does nothing. For
                // example, fromtype 4 starts the chat and closes the detail page.
                if (fromtype == 1) {
                    SessionHelper.startP2PSession(appContext,union.getImId() ,union.getId(),union.getNickName());
                }else if(fromtype == 2){
                    SessionHelper.startP2PSession(appContext,union.getImId() ,union.getId(),union.getNickName());
                }else if (fromtype == 3){
                    SessionHelper.startP2PSession(appContext, union.getImId(), union.getId(), union.getNickName());
                    finish();
                }else if (fromtype == 5){
                    SessionHelper.startP2PSession(appContext, union.getImId(), union.getId(), union.getNickName());
                    finish();
                }else if (fromtype == 4){
                    SessionHelper.startP2PSession(appContext, union.getImId(), union.getId(), union.getNickName());
                    finish();
                }else if (fromtype == 6){
                    SessionHelper.startP2PSession(appContext, union.getImId(), union.getId(), union.getNickName());
                    finish();
                }else if (fromtype == 7){
                    SessionHelper.startP2PSession(appContext,union.getImId() ,union.getId(),union.getNickName());
                    finish();
                }
            }
        });
        ivDoPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL dials immediately instead of opening the dialer, which Android
                // allows only with the CALL_PHONE permission. The number is the trimmed, formatted
                // text from tvUnionMobile.
                mIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + getMobilePhone()));
                startActivity(mIntent);
            }
        });

        tvUnionMobile.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                CommonUtil.showLongClickMenu(appContext,tvUnionMobile.getText().toString(),tvUnionName.getText().toString());
                // Returning false leaves the long press unconsumed, after the copy/call menu is
                // shown.
                return false;
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The wait dialog opened here is closed by the dismissDlg calls in the request callbacks
        // below.
        UIUtil.showWaitDialog(this);
        followUnionId = getIntent().getLongExtra("followUnionId", 0);
        fromtype = getIntent().getIntExtra("fromtype", 0);
        followImId = getIntent().getStringExtra("imId");
        // Without an IM id, the union is fetched synchronously by id through getUnionBlock, and
        // its imId fills followImId. If that call yields no union, followImId stays null.
        if (followImId == null && followUnionId!=null){
            UnionGetRequest request = new UnionGetRequest();
            request.setId(followUnionId);
            UnionGetResponse response = appService.getUnionBlock(request, UnionActivity.this, true);
            if(response != null && response.getUnion() != null){
                followImId = response.getUnion().getImId();
            }

        }
        // The cached NIM profile supplies the display name first. A second, synchronous lookup by
        // IM id supplies the account, the fallback names and the gender.
        NimUserInfo userinfo = NIMClient.getService(UserService.class).getUserInfo(String.valueOf(followImId));
        UnionGetByImIdResponse unionGetByImIdResponse = appService.getUnionByImIdBlock(followImId);
        if (userinfo != null && userinfo.getName() != null) {
            tv_union_name2.setText(userinfo.getName());
        } else {
            tv_union_name2.setText("");
        }

        // Names fall back in this order: NIM name, then union nickname, then union name, each used
        // only while the label is still empty. The account goes to the second mobile label.
        if (unionGetByImIdResponse.getUnion() != null) {
            tv_union_mobile2.setText(unionGetByImIdResponse.getUnion().getAccount());
            if (tv_union_name2.getText().toString() == null || tv_union_name2.getText().toString().isEmpty()) {
                tv_union_name2.setText(unionGetByImIdResponse.getUnion().getNickName());
            }
            if (tv_union_name2.getText().toString() == null || tv_union_name2.getText().toString().isEmpty()) {
                tv_union_name2.setText(unionGetByImIdResponse.getUnion().getName());
            }
            // Gender drives the icon. "F" or "f" shows the female icon and "M" or "m" the male
            // one. Null, empty or any other code hides the icon but keeps its space.
            if (unionGetByImIdResponse.getUnion().getGender() == null || unionGetByImIdResponse.getUnion().getGender().isEmpty()) {
                sex.setVisibility(View.INVISIBLE);
            } else {
                if (unionGetByImIdResponse.getUnion().getGender().equalsIgnoreCase("F")) {
                    sex.setImageResource(R.drawable.female);
                } else if (unionGetByImIdResponse.getUnion().getGender().equalsIgnoreCase("M")) {
                    sex.setImageResource(R.drawable.male);
                } else {
                    sex.setVisibility(View.INVISIBLE);
                }
            }
        }
        // Branches on how the union was identified. With id 0, the union is first resolved by IM
        // id and then its tenants are fetched. Otherwise the tenants are fetched directly by
        // followUnionId, and only when the network is available.
        if(followUnionId == 0){
            appService.getUnionByImId(followImId, new ActionCallbackListener<UnionGetByImIdResponse>() {
                @Override
                public void onSuccess(UnionGetByImIdResponse data) {
                    union = data.getUnion();
                    // A response without a union ends this chain and closes the dialog; no tenant
                    // or profile request follows.
                    if (union == null) {
                        UIUtil.dismissDlg();
                        return;
                    }
                    TenantGetAllListByUnionIdRequest tenantGetAllListByUnionIdRequest = new TenantGetAllListByUnionIdRequest();
                    tenantGetAllListByUnionIdRequest.setUnionId(union.getId());
                    appService.getTenantsByUnionId(tenantGetAllListByUnionIdRequest, new ActionCallbackListener<TenantGetAllListByUnionIdResponse>() {
                        @Override
                        public void onSuccess(TenantGetAllListByUnionIdResponse data) {
                            if (data != null && !data.hasError()) {
                                KLog.json("tenantList:", JSON.toJSONString(data.getResult()));
                                int result_size = data.getResult().size();
                                //得到所有创建的商户
                                userTenantList = TenantTask.getInstance().getList();
                                // tenants becomes the local tenants whose id appears in the server
                                // result, kept as local objects in local order. For example, local
                                // [A, B, C] and server [B, C, D] give [B, C], and a server id
                                // listed twice adds that tenant twice. With no local tenants,
                                // tenants keeps its previous value.
                                if (userTenantList != null && userTenantList.size() > 0) {
                                    tenants = new ArrayList<>();
                                    for (Tenant tenant : userTenantList) {
                                        for (int i = 0; i < result_size; i++) {
                                            if (tenant.getId().equals(data.getResult().get(i).getId())) {
                                                tenants.add(tenant);
                                            }
                                        }
                                    }
                                }
                            }
                            // Matching tenants lead to employee profile requests, which call
                            // getUnionInfo themselves. With no match, the union details are loaded
                            // directly.
                            if (tenants != null && tenants.size() > 0) {
                                getEmployeelist(union.getId());
                            }else{
                                getUnionInfo();
                            }

                        }

                        @Override
                        public void onFailure(String errorCode, String message) {
                            UIUtil.dismissDlg();
                            ToastUtils.showToast(UnionActivity.this,message);
                            // The union details are still requested even when the tenant lookup
                            // fails.
                            getUnionInfo();
                        }
                    });
                }

                @Override
                public void onFailure(String errorCode, String message) {
                    UIUtil.dismissDlg();
                    ToastUtils.showToast(UnionActivity.this,message);
                }
            });
        }else{
        //得到所有创建的商户
        final TenantGetAllListByUnionIdRequest tenantGetAllListByUnionIdRequest = new TenantGetAllListByUnionIdRequest();
        tenantGetAllListByUnionIdRequest.setUnionId(followUnionId);
        // With no network, this branch sends no tenant request.
        if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
            appService.getTenantsByUnionId(tenantGetAllListByUnionIdRequest, new ActionCallbackListener<TenantGetAllListByUnionIdResponse>() {
                @Override
                public void onSuccess(TenantGetAllListByUnionIdResponse data) {
                    if (data != null && !data.hasError()) {
                        KLog.json("tenantList:", JSON.toJSONString(data.getResult()));
                        int result_size = data.getResult().size();
                        //得到所有创建的商户
                        userTenantList = TenantTask.getInstance().getList();
                        // Same intersection as in the IM-id branch, here based on the tenant list
                        // fetched for followUnionId.
                        if (userTenantList != null && userTenantList.size() > 0) {
                            tenants = new ArrayList<>();
                            for (Tenant tenant : userTenantList) {
                                for (int i = 0; i < result_size; i++) {
                                    if (tenant.getId().equals(data.getResult().get(i).getId())) {
                                        tenants.add(tenant);
                                    }
                                }
                            }
                        }
                    }
                    if (tenants != null && tenants.size() > 0) {
                        getEmployeelist(followUnionId);
                    }else{
                        getUnionInfo();
                    }

                }

                @Override
                public void onFailure(String errorCode, String message) {
                    UIUtil.dismissDlg();
                    ToastUtils.showToast(UnionActivity.this,message);
                    getUnionInfo();
                }
            });
        }
        }
        // This call also runs right after the asynchronous requests above are started, so the
        // union loads without waiting for tenant or employee data. The callbacks above may then
        // load it again.
        getUnionInfo();
    }

    /**
     * 加载商户数据
     */
    void getEmployeelist( Long unionId) {
        // With no network, only a toast is shown and no profile request is sent.
        if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
            final EmployeeProfileGetRequest employeeProfileGetRequest = new EmployeeProfileGetRequest();
            employeeProfileGetRequest.setUnionId(unionId);
            // Both callers check first that tenants is non-empty; the profile is requested under
            // the first matching tenant.
            employeeProfileGetRequest.setTenantId(tenants.get(0).getId());

            appService.getEmployeeProfile(employeeProfileGetRequest, new ActionCallbackListener<EmployeeProfileGetResponse>() {
                @Override
                public void onSuccess(EmployeeProfileGetResponse data) {
                    UIUtil.dismissDlg();

                    // The birth date row appears only when the first record has a date, formatted
                    // by TimeUtil.date2StringMD.
                    if (data.getResult() != null && data.getResult().size() > 0 && data.getResult().get(0).getBirthDate() != null) {
                        tv_birthdate.setText(TimeUtil.date2StringMD(data.getResult().get(0).getBirthDate()));
                        rl_postion_birthdate.setVisibility(View.VISIBLE);
                    }
                    try {
                        // setup is required before addTab on a TabHost obtained with findViewById.
                        // Any exception while building tabs is caught and printed, so getUnionInfo
                        // below still runs.
                        tabHost.setup();
                        for (int i = 0; i < data.getResult().size(); i++) {
                            final int finalI = i;
                            final EmployeeDetail employeeDetail = data.getResult().get(finalI);
                            // The field ends up holding the last record in the result, which
                            // loadData uses to hide the union's own name and mobile rows.
                            UnionActivity.this.employeeDetail = employeeDetail;
                            // A record gets one tab for each tenant with the same id, labelled
                            // with nameAlt or, when that is null, the tenant name. Every tab uses
                            // the tag "tab_1".
                            for (int j=0;j<tenants.size();j++){
                                if(tenants.get(j).getId().equals(employeeDetail.getTenantId())){
                                    tabHost.addTab(tabHost.newTabSpec("tab_1").setContent(new TabHost.TabContentFactory() {
                                        @Override
                                        public View createTabContent(String tag) {
                                            // TabHost calls the factory to build the content for
                                            // this tab. Each factory captures its own
                                            // employeeDetail, so the tabs do not share the field.
                                            View tenantsContentView = View.inflate(appContext, R.layout.view_position_tenant_data, null);
                                            TextView tvName = (TextView) tenantsContentView.findViewById(R.id.tv_name);
                                            TextView tvMobile = (TextView) tenantsContentView.findViewById(R.id.tv_mobile);
                                            TextView tvTel = (TextView) tenantsContentView.findViewById(R.id.tv_tel);
                                            TextView tvEmail = (TextView) tenantsContentView.findViewById(R.id.tv_email);
                                            TextView tv_organization = (TextView) tenantsContentView.findViewById(R.id.tv_orgaization);
                                            TextView tv_position = (TextView) tenantsContentView.findViewById(R.id.tv_position);
                                            LinearLayout userInfoLL = (LinearLayout) tenantsContentView.findViewById(R.id.user_info_ll);
                                            tvName.setText(employeeDetail.getLastName() + employeeDetail.getFirstName());
                                            tvMobile.setText(CommonUtil.formatPhone(employeeDetail.getMobilePhone()));
                                            // An empty mobile on a shown record also hides the
                                            // main call button of the page.
                                            if(StringUtils.isEmpty(employeeDetail.getMobilePhone())){
                                                ivDoPhone.setVisibility(View.GONE);
                                            }
                                            tvTel.setText(employeeDetail.getWorkPhone());
                                            tvEmail.setText(employeeDetail.getWorkEmail());
                                            tvMobile.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Tapping dials this record's raw mobile, not the
                                                    // formatted text shown in tvMobile.
                                                    mIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + employeeDetail.getMobilePhone()));
                                                    startActivity(mIntent);
                                                }
                                            });
                                            tvEmail.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // A mailto: URI with ACTION_SENDTO opens a mail app
                                                    // addressed to the work email.
                                                    mIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + employeeDetail.getWorkEmail()));
                                                    startActivity(mIntent);
                                                }
                                            });
                                            tvMobile.setOnLongClickListener(new View.OnLongClickListener() {
                                                @Override
                                                public boolean onLongClick(View v) {
//给长按添加点击事件
                                                    CommonUtil.showLongClickMenu(UnionActivity.this,employeeDetail.getMobilePhone(),employeeDetail.getLastName()+employeeDetail.getFirstName());
                                                    return false;
                                                }

                                            });
                                            return tenantsContentView;
                                        }
                                    }).setIndicator(tenants.get(j).getNameAlt()!=null?tenants.get(j).getNameAlt():tenants.get(j).getName(), null));
                                }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The union details load after the profiles, so loadData sees employeeDetail
                    // and hides the duplicate rows.
                    getUnionInfo();
                }

                @Override
                public void onFailure(String errorCode, String message) {
                    UIUtil.dismissDlg();
                    ToastUtils.showToast(UnionActivity.this, message);
                }
            });
        } else {
            ToastUtils.showToast(this,R.string.network_is_not_available);
        }

    }

    /**
     * 获取商户联系人信息
     */
    private void getUnionInfo() {

        if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
            // Uses the same id-0 rule as initData. The lookup by IM id opens its own wait dialog;
            // the lookup by union id relies on the one already showing.
            if(followUnionId == 0){
                UIUtil.showWaitDialog(this);
                appService.getUnionByImId(followImId, new ActionCallbackListener<UnionGetByImIdResponse>() {
                    @Override
                    public void onSuccess(UnionGetByImIdResponse data) {
                        UIUtil.dismissDlg();
                        union = data.getUnion();
                        // loadData does nothing for a null union, so a response without one leaves
                        // the page unchanged.
                        loadData(union);
                    }

                    @Override
                    public void onFailure(String errorCode, String message) {
                        UIUtil.dismissDlg();
                        ToastUtils.showToast(UnionActivity.this, message);
                    }
                });
            } else {
                UnionGetRequest unionGetRequest = new UnionGetRequest();
                unionGetRequest.setId(followUnionId);
                appService.getUnion(unionGetRequest, new ActionCallbackListener<UnionGetResponse>() {
                    @Override
                    public void onSuccess(UnionGetResponse data) {
                        UIUtil.dismissDlg();
                        union = data.getUnion();
                        loadData(union);
                    }

                    @Override
                    public void onFailure(String errorCode, String message) {
                        UIUtil.dismissDlg();
                        ToastUtils.showToast(UnionActivity.this, message);
                    }
                });
            }
        } else {
            ToastUtils.showToast(UnionActivity.this, R.string.network_is_not_available);
        }
    }

    public void loadData(Union union) {
        if (union != null) {
            // Only an active union fills the header. An inactive or null union leaves the labels
            // as they were.
            if (union.getIsActive()){
                NimUserInfo userinfo = NIMClient.getService(UserService.class).getUserInfo(String.valueOf(union.getImId()));

                // A non-empty NIM avatar URL is loaded directly. Otherwise a colored avatar is
                // drawn from the nickname, or "XN" when the nickname is null.
                if(userinfo != null && userinfo.getAvatar() != null && !"".equals(userinfo.getAvatar())){
                    LoadImageUtils.loadImage(ivUnionAvatar, userinfo.getAvatar(), "");
                }else {
                    String color = ColorTask.getInstance().getColor("UNION_ID", String.valueOf(union.getId()));
                    // The color is keyed by union id and stored on first use, so the same union
                    // keeps one random color across visits.
                    if (color == null) {
                        color = CommonUtil.createColorCodeByRadomNum();
                        ColorTask.getInstance().insertOrReplace(new Color(String.valueOf(union.getId()), color));
                    }
                    LoadImageUtils.loadImage(appContext, ivUnionAvatar, R.dimen.space_18, 180, 180, union.getNickName() != null ? union.getNickName() : "XN", color, 2);
                }
                tvUnionName.setText(union.getNickName());
                tvUnionMobile.setText(CommonUtil.formatPhone(union.getMobilePhone()));
                if(StringUtils.isEmpty(union.getMobilePhone())){
                    ivDoPhone.setVisibility(View.GONE);
                }
                // Address is the province followed by the city, with nulls dropped; for example, a
                // null province and a city shows just the city.
                tvUnionAddress.setText((union.getProvinceName()!=null?union.getProvinceName():"")+(union.getCityName()!=null?union.getCityName():""));
                // When an employee record was loaded, its tab already shows the name and mobile,
                // so the union's own rows are hidden.
                if (employeeDetail != null) {
                    rl_postion_name.setVisibility(View.GONE);
                    rl_postion_mobile_phone.setVisibility(View.GONE);
                }
                // The union's IM id is compared with the current account. When they match, the
                // chat and call row is hidden while keeping its layout space.
                if (("" + union.getImId()).equals(NimUIKit.getAccount())) {
                    rlDo.setVisibility(View.INVISIBLE);
                } else {
                    rlDo.setVisibility(View.VISIBLE);
                    // The friend lookup uses the local cache. A non-empty alias shows the alias
                    // row and puts the nickname into the R.string.nickname pattern; otherwise the
                    // nickname is shown plainly.
                    Friend friendByImId = FriendDataCache.getInstance().getFriendByAccount(String.valueOf(union.getImId()));

                    if(friendByImId != null && !TextUtils.isEmpty(friendByImId.getAlias())) {
                        llUnionAlias.setVisibility(View.VISIBLE);
                        tvUnionAlias.setText(friendByImId.getAlias());
                        tvBuddyMyQrcode.setText(getString(R.string.nickname, union.getNickName()));
                    }else{
                        tvBuddyMyQrcode.setText(union.getNickName());
                    }
                    // The more button and the message icon are offered only for other users, never
                    // for the current account.
                    showMoreUI();
                    ivDoMessage.setVisibility(View.VISIBLE);

                }
            }
        }
    }
    /**
     * Runs on the main thread. It closes this screen when a DeleteFriendEvent carries the message
     * "deleteFriend" and the screen is not already finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onfinishActivity(DeleteFriendEvent event){
        if(event != null && event.getMessage().equals("deleteFriend") && !isFinishing())  {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the bus stops delivering to a destroyed
        // activity and no longer holds a reference to it.
        EventBus.getDefault().unregister(this);
    }
}
