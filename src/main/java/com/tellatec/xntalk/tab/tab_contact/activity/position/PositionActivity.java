/*
 * Shows a contact card for one employee position: name, alias, phone, email, organisation, job
 * title, gender and avatar, with buttons to call, email and chat. initData reads the position and
 * tenant ids from the launching intent and fetches the employee detail. When the employee has a
 * positive union id, it sends a second request for that union, whose callback fills in gender,
 * avatar, the More button and the chat button. initView opens a wait dialog that the first
 * request's callbacks close. The click handlers read the fields and text those callbacks leave
 * behind.
 */
package com.tellatec.xntalk.tab.tab_contact.activity.position;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.ta.utdid2.android.utils.StringUtils;
import com.tellatec.api.domain.xntalk.EmployeeDetail;
import com.tellatec.api.domain.xntalk.Position;
import com.tellatec.api.domain.xntalk.Union;
import com.tellatec.api.request.xntalk.EmployeeDetailGetRequest;
import com.tellatec.api.request.xntalk.UnionGetRequest;
import com.tellatec.api.response.xntalk.EmployeeDetailGetResponse;
import com.tellatec.api.response.xntalk.UnionGetResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.framework.android.validate.CheckField;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.bean.Color;
import com.tellatec.xntalk.support.db.ColorTask;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_contact.activity.more.BuddyMoreActivity;
import com.tellatec.xntalk.uikit.cache.FriendDataCache;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.uikit.session.SessionHelper;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;
import com.tellatec.xntalk.utils.UIUtil;

public class PositionActivity extends BaseNetworkActivity {

    private static final int LAYOUT_ID = R.layout.position;
    public static final int COLOR = 0xB0000000;

    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;

    @Bind(R.id.iv_union_avatar)
    SimpleDraweeView ivUnionAvatar;
    @Bind(R.id.ll_union_avatar_bg)
    LinearLayout ll_union_avatar_bg;
    @Bind(R.id.tv_myQrcode)
    TextView tvBuddyMyQrcode;
    @Bind(R.id.tv_union_name)
    TextView tvUnionName;
    @Bind(R.id.tv_union_mobile)
    TextView tvUnionMobile;
    @Bind(R.id.tv_union_email)
    TextView tvUnionEmail;
    @Bind(R.id.tv_orgaization)
    TextView tvOrganization;
    @Bind(R.id.tv_position)
    TextView tvPosition;
    @Bind(R.id.iv_union_tel)
    ImageView ivUnionTel;
    @Bind(R.id.iv_union_mail)
    ImageView ibUnionMail;
    @Bind(R.id.tv_union_alias)
    TextView tvUnionAlias;
    @Bind(R.id.ll_union_alias)
    LinearLayout llUnionAlias;
    @Bind(R.id.iv_do_message)
    ImageView ivDoMessage;
    @Bind(R.id.iv_do_phone)
    ImageView ivDoPhone;
    @Bind(R.id.iv_union_gender)
    ImageView ivUnionGender;

    private ImageView add_friend_iv;
    /**
     * Id of the position to show, read from the intent extra of the same name; it is 0 when the
     * extra is missing.
     */
    private Long positionId = 0L;
    /**
     * Set only by the union request's success callback. It stays null when the employee has no
     * positive union id or that request fails.
     */
    private Union union = null;
    private View showMorePannel;
    private TextView buddy = null;
    private boolean isMyFriend = false;

    /**
     * Declares the alias field's validation limits: required, 1 to 16 characters, labelled with
     * the alias string resource.
     */
    @CheckField(order = 1, name = R.string.alias, max = 16, min = 1, notNull = true)
    private EditText aliasEditText = null;

    /**
     * Returns the displayed number, trimmed, which is the text formatPhone produced. The call
     * handlers build their tel: URI from it, not from the raw employee number.
     */
    public String getMobilePhone() {
        return tvUnionMobile.getText().toString().trim();
    }

    public void setMobilePhone(String data) {
        this.tvUnionMobile.setText(data);
    }

    public String getAlias() {
        return aliasEditText.getText().toString().trim();
    }

    public void setAlias(String alias) {
        this.aliasEditText.setText(alias);
    }

    private AlertDialog aliasDialog = null;
    /**
     * Cached friend entry for the employee's union id, looked up in initData. Its alias decides
     * whether the alias row is shown.
     */
    private Friend friend = null;

    /**
     * Last name followed by first name; empty until the employee detail arrives. It is passed to
     * startP2PSession when a chat starts.
     */
    private String name = "";
    private Intent mIntent = null;
    private Long tenantId = null;
    private EmployeeDetail employeeDetail = null;
    private Position position = null;
    private Context context;
    @Bind(R.id.phone_ly)
    LinearLayout phoneLy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because bind looks up the views in the
        // content just set and fails on the first one it cannot find.
        setContentView(LAYOUT_ID);
        // Kept for the long-click handler, where this would refer to the listener rather than the
        // activity.
        context=this;
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void initView() {

        // Only initData and its callbacks close this dialog.
        UIUtil.showWaitDialog(this);

        // The left side of the title bar finishes the activity when tapped. The right side stays
        // hidden until showMoreUI installs the More button.
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setRightSearchVisibility(false);

        // The chat button stays hidden until the union response carries an IM id.
        ivDoMessage.setVisibility(View.GONE);
    }

    /**
     * 初始化更多按钮事件
     */
    private void showMoreUI() {
        // Installs the More button. It is called only after union is loaded with a non-null IM id,
        // so union is non-null when a click serialises it with fastjson for BuddyMoreActivity,
        // along with the name currently shown.
        viewCommonTitleBar.setRightTextButton(getString(R.string.more), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PositionActivity.this, BuddyMoreActivity.class);
                intent.putExtra("unionObj", JSON.toJSONString(union));
                intent.putExtra("unionName", tvUnionName.getText().toString());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void bindEvent() {
        //聊天
        ivDoMessage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Fetches the union again by the employee's union id and, on success, opens a
                // one-to-one session with its IM id, the union id and name. A failed fetch is
                // dropped without any message. The button only becomes visible after
                // employeeDetail is set, which this click relies on.
                appService.getUnionByUnionId(employeeDetail.getUnionId(), new ActionCallbackListener<UnionGetResponse>() {
                    @Override
                    public void onSuccess(UnionGetResponse data) {
                        SessionHelper.startP2PSession(appContext, data.getUnion().getImId(), employeeDetail.getUnionId(), name);
                    }

                    @Override
                    public void onFailure(String errorCode, String message) {

                    }
                });
            }
        });
        //拨打电话
        ivDoPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isEmpty(getMobilePhone())) {
                    // ACTION_CALL places the call directly instead of opening the dialer, which
                    // Android permits only when the app holds the CALL_PHONE permission. Empty
                    // text means no number, so nothing happens.
                    mIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + getMobilePhone()));
                    startActivity(mIntent);
                }
            }
        });
        //拨打电话
        ivUnionTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isEmpty(getMobilePhone())) {
                    // Same call behaviour as the phone button, for the tel icon beside the number.
                    // This icon is not hidden when the number is empty.
                    mIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + getMobilePhone()));
                    startActivity(mIntent);
                }
            }
        });
        //发送电子邮件
        ibUnionMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mail = tvUnionEmail.getText().toString().trim();
                if (!StringUtils.isEmpty(mail)) {
                    // SENDTO with a mailto: URI offers only apps that handle email, addressed to
                    // the shown work email. It is skipped when the text is empty.
                    mIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + mail));
                    startActivity(mIntent);
                }
            }
        });
        phoneLy.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Passes the displayed phone and name to the shared long-click menu. Returning
                // false reports the long press as not consumed.
                CommonUtil.showLongClickMenu(context,tvUnionMobile.getText().toString(),tvUnionName.getText().toString());
                return false;
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Both ids default to 0 when the extra is absent, and are sent in the request unchanged.
        positionId = getIntent().getLongExtra("positionId", 0L);
        tenantId = getIntent().getLongExtra("tenantId", 0L);
        // When offline, no request is made; the else branch closes the wait dialog from initView
        // and shows a toast.
        if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
            EmployeeDetailGetRequest employeeDetailGetRequest = new EmployeeDetailGetRequest();
            employeeDetailGetRequest.setId(positionId);
            employeeDetailGetRequest.setTenantId(tenantId);
            appService.getEmployeeDetail(employeeDetailGetRequest, new ActionCallbackListener<EmployeeDetailGetResponse>() {
                @Override
                public void onSuccess(EmployeeDetailGetResponse employeeDetailGetResponse) {
                    // The dialog closes on this first response, while the union request below may
                    // still be running.
                    UIUtil.dismissDlg();
                    if (employeeDetailGetResponse.getEmployeeDetail() != null) {
                        employeeDetail = employeeDetailGetResponse.getEmployeeDetail();
                        // Only a positive union id links the employee to a union. Otherwise friend
                        // stays null and the name-based avatar is drawn straight away.
                        if(employeeDetail.getUnionId()!=null&&employeeDetail.getUnionId()>0){
                            // The friend cache is keyed by the union id as a string, so union id
                            // 42 looks up account "42".
                            friend = FriendDataCache.getInstance().getFriendByAccount(String.valueOf(employeeDetail.getUnionId()));
                            UnionGetRequest unionGetRequest = new UnionGetRequest();
                            unionGetRequest.setId(employeeDetail.getUnionId());
                            appService.getUnion(unionGetRequest, new ActionCallbackListener<UnionGetResponse>() {
                                        @Override
                                        public void onSuccess(UnionGetResponse unionGetResponse) {
                                            union = unionGetResponse.getUnion();
                                            // More and chat are offered only when the union has an
                                            // IM account, since the chat needs its IM id.
                                            if(union!=null&&union.getImId()!=null){
                                                showMoreUI();
                                                ivDoMessage.setVisibility(View.VISIBLE);
                                            }
                                            if (union != null && union.getGender() != null) {
                                                // Exactly "M" gives the male icon, and any other
                                                // non-null value, such as "F" or "m", gives the
                                                // female icon. A null gender leaves the icon
                                                // untouched.
                                                if (union.getGender().equals("M")) {
                                                    ivUnionGender.setVisibility(View.VISIBLE);
                                                    ivUnionGender.setImageDrawable(getResources().getDrawable(R.mipmap.setting_icon_male));
                                                } else {
                                                    ivUnionGender.setVisibility(View.VISIBLE);
                                                    ivUnionGender.setImageDrawable(getResources().getDrawable(R.mipmap.setting_icon_female));
                                                }
                                            }
                                            // The avatar comes from the IM user record for the
                                            // union's IM id. With no union, no record or an empty
                                            // avatar URL, the else branch draws a coloured avatar
                                            // from the name instead.
                                            NimUserInfo imUserInfo = union != null ? NIMClient.getService(UserService.class).getUserInfo(String.valueOf(union.getImId())) : null;
                                            if (imUserInfo != null && imUserInfo.getAvatar() != null&&!"".equals(imUserInfo.getAvatar())) {
                                                LoadImageUtils.loadImage(ivUnionAvatar, imUserInfo.getAvatar(), "");
                                                LoadImageUtils.setBg(imUserInfo.getAvatar(), ll_union_avatar_bg, appContext);
                                            } else {
                                                // Colours are stored per union id under the UNION_ID
                                                // key. The first visit creates a random colour and
                                                // saves it, so later visits show this person in the
                                                // same colour; all three fallback paths share this
                                                // store.
                                                String color = ColorTask.getInstance().getColor("UNION_ID", String.valueOf(employeeDetail.getUnionId()));
                                                if (color == null) {
                                                    color = CommonUtil.createColorCodeByRadomNum();
                                                    ColorTask.getInstance().insertOrReplace(new Color(String.valueOf(employeeDetail.getUnionId()), color));
                                                }
                                                // Draws a 180 by 180 placeholder from last name plus
                                                // first name on the stored colour. The same call
                                                // appears in the failure and no-union paths.
                                                LoadImageUtils.loadImage(PositionActivity.this, ivUnionAvatar, R.dimen.space_18, 180, 180, employeeDetail.getLastName() + employeeDetail.getFirstName(), color, 2);
                                            }
                                        }

                                        @Override
                                        public void onFailure(String errorCode, String message) {
                                            // A failed union request shows its message and still
                                            // draws the name-based avatar.
                                            ToastUtils.showToast(PositionActivity.this, message);
                                            String color = ColorTask.getInstance().getColor("UNION_ID", String.valueOf(employeeDetail.getUnionId()));
                                            if (color == null) {
                                                color = CommonUtil.createColorCodeByRadomNum();
                                                ColorTask.getInstance().insertOrReplace(new Color(String.valueOf(employeeDetail.getUnionId()), color));
                                            }
                                            LoadImageUtils.loadImage(PositionActivity.this, ivUnionAvatar, R.dimen.space_18, 180, 180, employeeDetail.getLastName() + employeeDetail.getFirstName(), color, 2);
                                        }
                                    }
                            );
                        }else{
                            String color = ColorTask.getInstance().getColor("UNION_ID", String.valueOf(employeeDetail.getUnionId()));
                            if (color == null) {
                                color = CommonUtil.createColorCodeByRadomNum();
                                ColorTask.getInstance().insertOrReplace(new Color(String.valueOf(employeeDetail.getUnionId()), color));
                            }
                            LoadImageUtils.loadImage(PositionActivity.this, ivUnionAvatar, R.dimen.space_18, 180, 180, employeeDetail.getLastName() + employeeDetail.getFirstName(), color, 2);
                        }
                        // This line and the ones after it run as soon as the union request is
                        // sent, not in its callback. So name, phone and email can appear before
                        // the avatar and gender.
                        name = employeeDetail.getLastName() + employeeDetail.getFirstName();
                        // With a cached alias, the alias row shows the alias, and the second line
                        // shows the real name through the nickname string. Otherwise that line
                        // shows just the name.
                        if (friend != null && !TextUtils.isEmpty(friend.getAlias())) {
                            llUnionAlias.setVisibility(View.VISIBLE);
                            tvUnionAlias.setText(friend.getAlias());
                            tvBuddyMyQrcode.setText(getString(R.string.nickname, name));
                        } else {
                            tvBuddyMyQrcode.setText(name);
                        }
                        tvUnionName.setText(employeeDetail.getLastName() + employeeDetail.getFirstName());
                        // Shows the formatted number, while the empty check below tests the raw
                        // number to hide the call button.
                        tvUnionMobile.setText(CommonUtil.formatPhone(employeeDetail.getMobilePhone()));
                        if(StringUtils.isEmpty(employeeDetail.getMobilePhone())){
                            ivDoPhone.setVisibility(View.GONE);
                        }
                        tvUnionEmail.setText(employeeDetail.getWorkEmail());
                    }

                    // Organisation and job title come from the response's position, and are shown
                    // even when the employee detail is null.
                    if (employeeDetailGetResponse.getPosition() != null) {
                        position = employeeDetailGetResponse.getPosition();
                        tvOrganization.setText(position.getOrganizationName());
                        tvPosition.setText(position.getJobName());

                    }
                }

                @Override
                public void onFailure(String errorCode, String message) {
                    // Failure closes the dialog and shows the server message as a toast; the card
                    // fields stay unfilled.
                    UIUtil.dismissDlg();
                    ToastUtils.showToast(appContext, message);

                }
            });
        } else {
            UIUtil.dismissDlg();
            ToastUtils.showToast(this, R.string.network_is_not_available);
        }
    }
}
