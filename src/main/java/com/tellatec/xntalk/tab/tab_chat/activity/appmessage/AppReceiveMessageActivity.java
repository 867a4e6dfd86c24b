/*
 * Screen listing the messages a tenant account has sent to the user, with a popup to filter them
 * by application. onCreate binds the views and hands off to doInit. initData reads the tenant from
 * the intent and, when online, starts two independent requests. One fills
 * applicationInstallBeanList, the popup's choices. The other pulls the tenant's chat history into
 * dataList and shows it through updateView. The popup filters dataList by the chosen application's
 * applicationId and passes the result to updateView. The field type holds the last chosen name for
 * highlighting. If the popup is opened before the application request returns, it has no rows.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.appmessage;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tellatec.api.domain.xntalk.ApplicationInstallBean;
import com.tellatec.api.domain.xntalk.FoundationMessage;
import com.tellatec.api.domain.xntalk.NimAttachMessage;
import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.api.request.xntalk.ApplicationGetAllListByUserIdRequest;
import com.tellatec.api.response.xntalk.ApplicationGetAllListByUserIdResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_chat.adapter.AppReceiveMessagetAdapter;
import com.tellatec.xntalk.uikit.chat.extension.FoundationMessageAttachment;
import com.tellatec.xntalk.uikit.chat.extension.SystemTenantAttachment;
import com.tellatec.xntalk.uikit.chat.extension.UnionPushMessageAttachment;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用消息记录
 */
public class AppReceiveMessageActivity extends BaseNetworkActivity {

    /**
     * Inflated in onCreate before the views are bound.
     */
    private static final int LAYOUT_ID = R.layout.layout_app_receive_message;

    /**
     * ARGB background for the type popup: alpha 0xB0 (176 of 255) over black, so about 69% opaque.
     */
    public static final int COLOR = 0xB0000000;

    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.tv_appMessageType)
    TextView tvAppMessageType;
    @Bind(R.id.tv_doChoiceAppMessage)
    TextView tvDoChoiceAppMessage;
    @Bind(R.id.lv_appMessage)
    ListView lvAppMessage;
    @Bind(R.id.rl_app_message_type)
    RelativeLayout rlAppMessageType;
    @Bind(R.id.no_data_ly)
    RelativeLayout noDataLy;

    /**
     * Replaced in initView by the "tenantName" extra and shown as the title.
     */
    private String tenantName = "";
    /**
     * Overwritten in initData with the "tenantId" extra and passed to every adapter that
     * updateView creates.
     */
    private Long tenanrId = 0l;
    private Tenant tenant;
    /**
     * Popup rows, in the same order as the popup positions. The entry with id 0 stands for all
     * messages.
     */
    private List<ApplicationInstallBean> applicationInstallBeanList = new ArrayList<ApplicationInstallBean>();
    private AppReceiveMessagetAdapter messagetAdapter;
    /**
     * Name of the chosen popup row. It stays null until the popup first draws a row, then defaults
     * to the all-messages name.
     */
    private String type;
    /**
     * Passed unchanged to every adapter that updateView creates.
     */
    private Long passportId;
    private Long imId;

    private List<NimAttachMessage> nimAttachMessageList = new ArrayList<NimAttachMessage>();

    /**
     * Payloads taken from the pulled history, in the order the SDK returned the messages. This is
     * the unfiltered source for both the all-messages view and every filter.
     */
    private List<Object> dataList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LAYOUT_ID);
        // Binding must come before doInit, because the init steps use the bound fields.
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void initView() {
        viewCommonTitleBar.setLeftSideVisible(0);
        viewCommonTitleBar.setLeftClickFinish(this);
        // The same extra also fills tenantName, which is read nowhere else in this class.
        tenantName = getIntent().getStringExtra("tenantName");
        viewCommonTitleBar.setTitle(tenantName);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setRightSearchVisibility(false);
    }

    @Override
    protected void bindEvent() {
        // Each click builds a new popup, so the rows always reflect the current
        // applicationInstallBeanList and type.
        tvDoChoiceAppMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initChoiceMessageDialog();
            }
        });
    }


    /**
     * 为列表适配器添加数据
     *
     * @param dataList
     */
    private void updateView(List<Object> dataList) {
        // A non-empty list gets a new adapter on every call, so switching filters replaces the
        // list contents rather than editing them. A null or empty list hides the list and shows
        // the no-data layout.
        if (dataList != null && dataList.size() > 0) {
            lvAppMessage.setVisibility(View.VISIBLE);
            messagetAdapter = new AppReceiveMessagetAdapter(dataList, this, tenanrId, passportId);
            lvAppMessage.setAdapter(messagetAdapter);
            noDataLy.setVisibility(View.GONE);
        } else {
            lvAppMessage.setVisibility(View.GONE);
            noDataLy.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // getExtras() must be non-null here. A missing "tenantId" key yields 0, as Bundle.getLong
        // defaults to 0.
        tenanrId = getIntent().getExtras().getLong("tenantId");
        // tenant must be present, because its IM id is dereferenced when the history is pulled.
        tenant = (Tenant) getIntent().getExtras().getSerializable("tenant");
        // When offline, nothing is requested or shown: no dialog, no toast, and both lists stay
        // empty.
        if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
            // Only the history callbacks dismiss this dialog; the application-list callbacks leave
            // it alone.
            UIUtil.showWaitDialog(this);
            // The type popup lists "全部消息" (id 0) and the tenant's applications.
            ApplicationGetAllListByUserIdRequest appRequest = new ApplicationGetAllListByUserIdRequest();
            appRequest.setTenantId(tenanrId);
            appService.getApplicationAllList(appRequest, new ActionCallbackListener<ApplicationGetAllListByUserIdResponse>() {
                @Override
                public void onSuccess(ApplicationGetAllListByUserIdResponse response) {
                    // The id-0 entry is added first in both outcomes. Position 0 then means all
                    // messages, and the id > 0 test in onItemClick sends it to the unfiltered
                    // list.
                    ApplicationInstallBean all = new ApplicationInstallBean();
                    all.setId(0L);
                    all.setApplicationName("全部消息");
                    applicationInstallBeanList.add(all);
                    applicationInstallBeanList.addAll(response.getResult());
                }

                @Override
                public void onFailure(String errorCode, String message) {
                    // On failure the popup still offers the unfiltered choice, just with no
                    // application rows.
                    ApplicationInstallBean all = new ApplicationInstallBean();
                    all.setId(0L);
                    all.setApplicationName("全部消息");
                    applicationInstallBeanList.add(all);
                    ToastUtils.showToast(AppReceiveMessageActivity.this, getResources().getString(R.string.get_info_error));
                }
            });
            // Pulls up to 50 messages of the P2P session with the tenant's IM account, using an
            // empty message for that account as the anchor.
            NIMClient.getService(MsgService.class).pullMessageHistory(MessageBuilder.createEmptyMessage(String.valueOf(tenant.getImId()), SessionTypeEnum.P2P, 0L), 50, false).setCallback(new RequestCallback<List<IMMessage>>() {
                @Override
                public void onSuccess(List<IMMessage> imMessages) {
                    // Messages with no attachment, or with any other attachment type, are skipped,
                    // and each message adds at most one item. For example, 50 messages of which 10
                    // are plain text give at most 40 entries.
                    for (IMMessage imMessage : imMessages) {
                        MsgAttachment attachment = imMessage.getAttachment();
                        if (attachment != null) {
                            /**
                             * 此处为系统消息
                             */
                            if (attachment instanceof SystemTenantAttachment) {
                                SystemTenantAttachment systemTenantAttachment = (SystemTenantAttachment) imMessage.getAttachment();
                                if (systemTenantAttachment != null) {

                                    // The payload, not the attachment, is stored, because the
                                    // filter in onItemClick tests the payload classes.
                                    dataList.add(systemTenantAttachment.getNimAttachMessage());
                                }
                            }
                            /**
                             * 此处为基座消息消息
                             */
                            else if (attachment instanceof FoundationMessageAttachment) {
                                FoundationMessageAttachment foundationMessageAttachment = (FoundationMessageAttachment) imMessage.getAttachment();
                                if (foundationMessageAttachment != null) {
                                    dataList.add(foundationMessageAttachment.getFoundationMessage());
                                }
                            }
                            /**
                             * 此处为推送通知消息
                             */
                            else if (attachment instanceof UnionPushMessageAttachment) {
                                UnionPushMessageAttachment unionPushMessageAttachment = (UnionPushMessageAttachment) imMessage.getAttachment();
                                if (unionPushMessageAttachment != null) {
                                    // The filter keeps only NimAttachMessage and FoundationMessage
                                    // items. These payloads therefore appear under a single
                                    // application only if they are of one of those types;
                                    // otherwise they show only under all messages.
                                    dataList.add(unionPushMessageAttachment.getUnionPushMessage());
                                }
                            }
                        }
                    }
                    // An empty history reaches updateView as an empty list and shows the no-data
                    // layout.
                    UIUtil.dismissDlg();
                    updateView(dataList);
                }

                @Override
                public void onFailed(int errorCode) {
                    UIUtil.dismissDlg();
                    // Failure and exception are handled alike: the list is hidden, the no-data
                    // layout is shown and a toast is raised.
                    lvAppMessage.setVisibility(View.GONE);
                    noDataLy.setVisibility(View.VISIBLE);
                    ToastUtils.showToast(AppReceiveMessageActivity.this, getResources().getString(R.string.get_info_error));
                }

                @Override
                public void onException(Throwable throwable) {
                    UIUtil.dismissDlg();
                    lvAppMessage.setVisibility(View.GONE);
                    noDataLy.setVisibility(View.VISIBLE);
                    ToastUtils.showToast(AppReceiveMessageActivity.this, getResources().getString(R.string.get_info_error));
                }
            });
        }
    }


    /**
     * Shows the message-type choices as a full-width drop-down below the type bar, built fresh on
     * each call.
     */
    private void initChoiceMessageDialog() {
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = mLayoutInflater.inflate(R.layout.view_base_listview, null);
        final PopupWindow window = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(COLOR);
        window.setBackgroundDrawable(dw);
        window.showAsDropDown(rlAppMessageType);
        ListView listView = (ListView) mView.findViewById(R.id.lv_common);

        // The adapter reads applicationInstallBeanList directly, so its rows match the positions
        // used in onItemClick.
        QuickAdapter<ApplicationInstallBean> adapter = new QuickAdapter<ApplicationInstallBean>(appContext, R.layout.popupwindow_chat_app_message_type, applicationInstallBeanList) {
            @Override
            protected void convert(BaseAdapterHelper helper, ApplicationInstallBean item) {
                // On the first opening, type defaults to the all-messages name, so that row is
                // highlighted. Matching is by name, so rows with equal names are all highlighted.
                if (type == null) {
                    type = "全部消息";
                }
                if (item.getApplicationName().equals(type)) {
                    helper.setText(R.id.tv_app_message_type, item.getApplicationName()).setTextColor(R.id.tv_app_message_type, getResources().getColor(R.color.app_blue));
                } else {
                    helper.setText(R.id.tv_app_message_type, item.getApplicationName()).setTextColor(R.id.tv_app_message_type, getResources().getColor(R.color.app_black));
                }
            }
        };
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup closes before filtering, and type is kept so the next popup highlights
                // this choice.
                window.dismiss();
                type = applicationInstallBeanList.get(position).getApplicationName();
                tvAppMessageType.setText(type);
                // A positive id marks a real application, and only matching items from dataList
                // are kept, in their original order. For example, a row with id 15 and
                // applicationId 7 keeps just the items whose getApplicationId() equals 7. Id 0,
                // the all-messages entry, falls through to the full list.
                if (applicationInstallBeanList.get(position).getId() > 0) {
                    List<Object> attachMessageFilterList = new ArrayList<>();
                    for (Object attachMessage : dataList) {
                        if (attachMessage instanceof NimAttachMessage) {
                            NimAttachMessage nimAttachMessage = (NimAttachMessage) attachMessage;
                            // The selected row's applicationId must be non-null, since equals is
                            // called on it.
                            if (applicationInstallBeanList.get(position).getApplicationId().equals(nimAttachMessage.getApplicationId())) {
                                attachMessageFilterList.add(nimAttachMessage);
                            }
                        } else if (attachMessage instanceof FoundationMessage) {
                            FoundationMessage foundationMessage = (FoundationMessage) attachMessage;
                            if (applicationInstallBeanList.get(position).getApplicationId().equals(foundationMessage.getApplicationId())) {
                                attachMessageFilterList.add(foundationMessage);
                            }
                        }
                    }
                    updateView(attachMessageFilterList);
                }
                else {//表示全部消息
                    updateView(dataList);
                }
            }
        });
    }
}
