/*
 * Lets the user type an account, looks it up on the server and shows one matching user row that
 * opens that user's profile. Each text change hides the row and clears union. afterTextChanged
 * then sends a getUnionByAccount request for the trimmed text if the network is up. A reply is
 * applied only if the box still holds the text it was sent for, so a slow reply for older input
 * cannot overwrite the row. union holds the shown result and also gates the row's click.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.buddy;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.tellatec.api.domain.xntalk.Union;
import com.tellatec.api.request.xntalk.UnionGetByAccountRequest;
import com.tellatec.api.response.xntalk.UnionGetByAccountResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.bean.Color;
import com.tellatec.xntalk.support.db.ColorTask;
import com.tellatec.xntalk.support.warpper.AppTextWatcher;
import com.tellatec.xntalk.support.widget.ClearEditText;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_contact.activity.union.UnionActivity;
import com.tellatec.xntalk.uikit.cache.NimUserInfoCache;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;

/**
 * 搜索好友
 */
public class SearchUnionActivity extends BaseNetworkActivity {
    private static final int LAYOUT_ID = R.layout.layout_union_search;

    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.view_search)
    ClearEditText viewSearch;
    @Bind(R.id.iv_union_avatar)
    SimpleDraweeView ivAppIcon;
    @Bind(R.id.tv_search_unionName)
    TextView tvSearchUnionName;
    @Bind(R.id.rl_search_item)
    RelativeLayout rlSearchItem;

    private Union union = null;

    /**
     * Trimmed, so leading or trailing spaces change neither the request nor the stale-reply check.
     */
    public String getSearch() {
        return viewSearch.getText().toString().trim();
    }

    /**
     * Reused by the row's click handler for each profile launch.
     */
    private Intent intent = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LAYOUT_ID);
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void initView() {
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setTitle(getString(R.string.add_friend));
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setRightSearchVisibility(false);

    }


    @Override
    protected void bindEvent() {
        rlSearchItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // union is null while no reply has been applied for the current text, or when the
                // reply had no user; a toast is shown instead of opening the profile.
                if (union == null) {
                    ToastUtils.showToast(SearchUnionActivity.this, "获取人员信息失败");
                } else {
                    intent = new Intent(SearchUnionActivity.this, UnionActivity.class);
                    // The profile screen gets the union id, the IM id and fromtype 7.
                    intent.putExtra("followUnionId", union.getId());
                    intent.putExtra("imId", union.getImId());
                    intent.putExtra("fromtype", 7);
                    startActivity(intent);
                }
            }
        });
        viewSearch.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit before afterTextChanged, so an old result is never shown or
                // clickable alongside new text.
                rlSearchItem.setVisibility(View.INVISIBLE);
                union = null;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Captured as final so the callback can compare it with the box contents when the
                // reply arrives.
                final String mobilePhone = getSearch();
                boolean checkMobilephone = true;
                if (checkMobilephone) {
                    //判断网络
                    if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
                        UnionGetByAccountRequest request = new UnionGetByAccountRequest();
                        // The typed text goes through formatPhoneForAccount before it is sent as
                        // the account.
                        request.setAccount(CommonUtil.formatPhoneForAccount(mobilePhone));
                        // One request per edit, so typing five characters sends five requests;
                        // only replies that match the current text are kept.
                        appService.getUnionByAccount(request, new ActionCallbackListener<UnionGetByAccountResponse>() {
                            @Override
                            public void onSuccess(UnionGetByAccountResponse data) {
                                // Drops replies for older text; e.g. typing 138 then 1380 sends
                                // two requests, and a reply for 138 that arrives last is ignored
                                // because the box holds 1380.
                                if (!mobilePhone.equals(getSearch())) {
                                    return;
                                }
                                // A reply without a user leaves union null and the row hidden.
                                union = data.getUnion();
                                if (union != null) {
                                    rlSearchItem.setVisibility(View.VISIBLE);
                                    // The avatar comes from the local user cache. A missing or
                                    // empty avatar falls back to the stored or newly saved color
                                    // for the union id, as in the add-friend dialog.
                                    NimUserInfo user = NimUserInfoCache.getInstance().getUserInfo(String.valueOf(union.getImId()));
                                    if (user != null && user.getAvatar() != null && !"".equals(user.getAvatar())) {
                                        LoadImageUtils.loadImage(ivAppIcon, user.getAvatar(), "");
                                    } else {
                                        String color = ColorTask.getInstance().getColor("UNION_ID", String.valueOf(union.getId()));
                                        if (color == null) {
                                            color = CommonUtil.createColorCodeByRadomNum();
                                            Color color1 = new Color(String.valueOf(union.getId()), color);
                                            ColorTask.getInstance().insertOrReplace(color1);

                                        }
                                        // Drawn at 100 by 100 from the nickname and the chosen
                                        // color.
                                        LoadImageUtils.loadImage(appContext, ivAppIcon, R.dimen.space_10, 100, 100, union.getNickName(), color, 2);
                                    }
                                    tvSearchUnionName.setText(union.getNickName());
                                }
                            }

                            @Override
                            public void onFailure(String errorEvent, String message) {
                                // Every failure shows the same network message, whatever
                                // errorEvent holds.
                                ToastUtils.showToast(SearchUnionActivity.this, R.string.network_is_not_available);
                            }
                        });

                    } else {
                        // Checked before each request, so edits made while offline only show this
                        // toast.
                        ToastUtils.showToast(SearchUnionActivity.this, R.string.network_is_not_available);
                    }
                } else {
                    viewSearch.setError(getString(R.string.wrong_length_or_format_mobilephone));
                    viewSearch.requestFocus();
                }
            }
        });
    }
}
