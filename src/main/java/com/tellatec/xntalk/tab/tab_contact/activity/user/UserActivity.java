/*
 * Shows one contact's profile from a user id and tenant id passed in the launching intent. The
 * user is fetched from the app service, then the name, formatted phone and email are filled in and
 * an avatar is drawn. The avatar comes from IM user info, or from the name on a cached color. For
 * a user with a positive union id, the union is fetched too. Once a union with an IM id arrives,
 * the message button and a "more" title button appear. The call, mail and long-press handlers read
 * their values back from the text views, so they act on whatever initData last displayed.
 */
package com.tellatec.xntalk.tab.tab_contact.activity.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.ta.utdid2.android.utils.StringUtils;
import com.tellatec.api.domain.xntalk.Union;
import com.tellatec.api.domain.xntalk.User;
import com.tellatec.api.request.xntalk.UnionGetRequest;
import com.tellatec.api.request.xntalk.UserGetRequest;
import com.tellatec.api.response.xntalk.UnionGetResponse;
import com.tellatec.api.response.xntalk.UserGetResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.bean.Color;
import com.tellatec.xntalk.support.db.ColorTask;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_contact.activity.more.BuddyMoreActivity;
import com.tellatec.xntalk.uikit.common.util.string.StringUtil;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.uikit.session.SessionHelper;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;
import com.tellatec.xntalk.utils.UIUtil;

public class UserActivity extends BaseNetworkActivity {
    private static final int LAYOUT_ID = R.layout.user;


    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.iv_union_avatar)
    SimpleDraweeView ivUnionAvatar;
    @Bind(R.id.ll_union_avatar)
    LinearLayout ll_union_avatar;
    @Bind(R.id.tv_myQrcode)
    TextView tvBuddyMyQrcode;
    @Bind(R.id.tv_union_name)
    TextView tvUnionName;
    @Bind(R.id.tv_union_mobile)
    TextView tvUnionMobile;
    @Bind(R.id.tv_union_email)
    TextView tvUnionEmail;
    @Bind(R.id.iv_do_message)
    ImageView ivDoMessage;
    @Bind(R.id.iv_do_phone)
    ImageView ivDoPhone;
    @Bind(R.id.iv_union_tel)
    ImageView ivUnionTel;

    @Bind(R.id.iv_union_mail)
    ImageView ivUnionEmail;

    @Bind(R.id.ll_phone)
    LinearLayout llPhone;
    public static final int COLOR = 0xb0000000;
    private ImageView add_friend_iv;

    private View showMorePannel;
    /**
     * Stays 0 until initData reads it from the intent. 0 is also the value used when the extra is
     * missing.
     */
    private Long userId = 0L;
    private Intent mIntent = null;
    /**
     * Null until getUser succeeds. Only read inside that success callback.
     */
    private User user = null;
    /**
     * Null until getUnion succeeds. The message click handler dereferences it directly; it relies
     * on the button being hidden until a union with an IM id has been stored here.
     */
    private Union union = null;
    private TextView buddy = null;
    private boolean isMyFriend = false;
    private Long tenantId = null;



    /**
     * Returns the trimmed text of the mobile view, not the raw value from the server. It is
     * whatever CommonUtil.formatPhone produced or setMobilePhone last set. Both call handlers
     * build their tel: URI from it.
     */
    public String getMobilePhone() {
        return tvUnionMobile.getText().toString().trim();
    }

    public void setMobilePhone(String data) {
        this.tvUnionMobile.setText(data);
    }

    /**
     * The content view must be set before ButterKnife.bind, since binding searches it for the ids.
     * Binding comes before doInit so the fields are filled before any later setup touches them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LAYOUT_ID);
        // 绑定View
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * The message button starts hidden. Only the union success path in initData shows it again,
     * and only for a union with an IM id.
     */
    @Override
    protected void initView() {
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setRightSearchVisibility(false);
        viewCommonTitleBar.setRightVisibility(false);
        ivDoMessage.setVisibility(View.GONE);
    }

    /**
     * Only called after a union with an IM id has been stored. The union is sent to
     * BuddyMoreActivity as a JSON string, together with the name as currently displayed.
     */
    private void showMoreUI() {
        viewCommonTitleBar.setRightTextButton(getString(R.string.more), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserActivity.this, BuddyMoreActivity.class);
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
                // Uses the union's nickname when present, otherwise its name. The union is
                // non-null here because a GONE view gets no clicks until it is made visible.
                SessionHelper.startP2PSession(appContext, union.getImId(), union.getId(),
                        union.getNickName() != null ? union.getNickName() : union.getName());
            }
        });
        ivDoPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // ACTION_CALL dials straight away instead of opening the dialer, and needs the
                // CALL_PHONE permission. When the displayed number is empty, the click does
                // nothing.
                if (!StringUtils.isEmpty(getMobilePhone())) {
                    mIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + getMobilePhone()));
                    startActivity(mIntent);
                }
            }
        });

        // Same action as ivDoPhone. Unlike ivDoPhone, it is never hidden for an empty number, so
        // the empty check is its only guard.
        ivUnionTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (!StringUtils.isEmpty(getMobilePhone())) {
                    mIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + getMobilePhone()));
                    startActivity(mIntent);
                }
            }
        });

        ivUnionEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                String mail = tvUnionEmail.getText().toString().trim();
                if (!StringUtils.isEmpty(mail)) {
                    // ACTION_SENDTO with a mailto: URI asks an email app to compose to the
                    // displayed address.
                    mIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + mail));
                    startActivity(mIntent);
                }
            }
        });


        llPhone.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                CommonUtil.showLongClickMenu(appContext, tvUnionMobile.getText().toString(), tvUnionName.getText().toString());
                // Returning false leaves the long press unconsumed, so the view may still handle
                // the release as an ordinary press.
                return false;
            }
        });
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Both ids fall back to 0 when the intent lacks them. The request is still sent with those
        // zeros.
        userId = getIntent().getLongExtra("userId", 0L);
        tenantId = getIntent().getLongExtra("tenantId", 0L);
        // Network is checked once, up front. When offline, only a toast is shown and every field
        // keeps its layout defaults.
        if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
            // Both getUser callbacks dismiss this dialog. The later union request shows none.
            UIUtil.showWaitDialog(UserActivity.this);
            UserGetRequest getRequest = new UserGetRequest();
            getRequest.setId(userId);
            getRequest.setTenantId(tenantId);
            appService.getUser(getRequest, new ActionCallbackListener<UserGetResponse>() {
                @Override
                public void onSuccess(UserGetResponse response) {
                    UIUtil.dismissDlg();
                    // A success with no user still dismisses the dialog but leaves the screen
                    // empty.
                    if (response.getUser() != null) {
                        user = response.getUser();
                        // Only a positive union id counts as an IM account. Its IM id is the key for
                        // the IM user lookup.
                        if (user.getUnionId() != null && user.getUnionId() > 0) {
                            NimUserInfo nimUserInfo = NIMClient.getService(UserService.class).getUserInfo(String.valueOf(user.getImId()));
                            // When no IM info is found, the avatar and its background are left as
                            // they were.
                            if (nimUserInfo != null) {
                                LoadImageUtils.loadImage(ivUnionAvatar, nimUserInfo.getAvatar(), "@52w_52h_100q.jpg");
                                LoadImageUtils.setBg(nimUserInfo.getAvatar(), ll_union_avatar, appContext);
                            }
                        } else {
                            // No IM account: draw a name avatar with a cached random color
                            ColorTask colorTask = ColorTask.getInstance();
                            // The color is looked up by union id, or by user id when the union id
                            // is null. For example, with unionId null and id 42, the key is "42".
                            String colorCode = colorTask.getColor("UNION_ID", String.valueOf(user.getUnionId() == null ? user.getId() : user.getUnionId()));
                            // On a miss, a random color is created and stored under the user id,
                            // so a later lookup by that key reuses it.
                            if (colorCode == null) {
                                colorCode = CommonUtil.createColorCodeByRadomNum();
                                colorTask.insertOrReplace(new Color(String.valueOf(user.getId()), colorCode));
                            }
                            LoadImageUtils.loadImage(appContext, ivUnionAvatar, R.dimen.space_18, 180, 180, user.getName(), colorCode, 2);
                        }

                        // The name fills both the QR-code label and the name view.
                        tvBuddyMyQrcode.setText(user.getName());
                        tvUnionName.setText(user.getName());
                        tvUnionMobile.setText(CommonUtil.formatPhone(user.getMobilePhone()));
                        // Only the ivDoPhone button is hidden for an empty mobile number.
                        // ivUnionTel stays visible.
                        if (StringUtil.isEmpty(user.getMobilePhone())) {
                            ivDoPhone.setVisibility(View.GONE);
                        }
                        tvUnionEmail.setText(user.getEmail());
                        // Same positive-union-id test as for the avatar. Users without one never
                        // get a union, so chat and "more" stay off.
                        if (user.getUnionId() != null && user.getUnionId() > 0) {
                            UnionGetRequest request = new UnionGetRequest();
                            request.setId(user.getUnionId());
                            appService.getUnion(request, new ActionCallbackListener<UnionGetResponse>() {
                                @Override
                                public void onSuccess(UnionGetResponse response) {
                                    union = response.getUnion();
                                    // A union with no IM id leaves the message button hidden and
                                    // adds no "more" button.
                                    if (union != null && union.getImId() != null) {
                                        showMoreUI();
                                        ivDoMessage.setVisibility(View.VISIBLE);
                                    }
                                }

                                @Override
                                public void onFailure(String errorCode, String msg) {
                                    // A failed union lookup only shows a toast. The profile
                                    // already filled in stays on screen.
                                    ToastUtils.showToast(UserActivity.this, msg);
                                }
                            });
                        }
                    }
                }

                @Override
                public void onFailure(String errorCode, String msg) {
                    // The dialog is dismissed before the error toast, so the screen never stays
                    // blocked after a failure.
                    UIUtil.dismissDlg();
                    ToastUtils.showToast(appContext, msg);
                }
            });

        } else {
            // Offline path: no request is sent, so user and union stay null.
            ToastUtils.showToast(UserActivity.this, R.string.network_is_not_available);
        }
    }
}
