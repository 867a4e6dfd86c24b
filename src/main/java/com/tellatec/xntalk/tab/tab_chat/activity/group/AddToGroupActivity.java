/*
 * Shows one group and lets the user ask to join it. The group id comes from the launching intent.
 * initData looks the group up through the NIM TeamService and falls back to the local team cache;
 * whichever group is found fills the icon, name and member count. The join button sends an apply
 * request for the same id. On success it opens that group's chat and closes this screen. teamId is
 * set before the lookup and read later by the click handler; team is filled asynchronously and may
 * still be null when the user taps join.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.group;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.tellatec.api.request.xntalk.GroupApplyRequest;
import com.tellatec.api.response.xntalk.GroupApplyResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.uikit.cache.TeamDataCache;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.uikit.session.SessionHelper;
import com.tellatec.xntalk.utils.LoadImageUtils;
import com.tellatec.xntalk.utils.UIUtil;

public class AddToGroupActivity extends BaseNetworkActivity {
    private Context context;
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.group_head_iv)
    SimpleDraweeView groupHeadIv;
    @Bind(R.id.group_name_tv)
    TextView groupNameTv;
    @Bind(R.id.group_count_tv)
    TextView groupCountTv;
    @Bind(R.id.add_bt)
    Button addBt;

    /**
     * Set once in initData from the intent extra "teamId", then used by both the group lookup and
     * the join request.
     */
    private String teamId;
    /**
     * Stays null until the search callback supplies a group or the cache holds one, and stays null
     * if both fail.
     */
    private Team team;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_to_group);
        ButterKnife.bind(this);
        // Held so the click listener can pass it to the network check.
        this.context = this;
        doInit(savedInstanceState);
    }

    @Override
    protected void initView() {
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setTitle(getResources().getString(R.string.title_add_group));
        viewCommonTitleBar.setRightSearchVisibility(false);
        viewCommonTitleBar.setRightVisibility(false);
    }

    @Override
    protected void bindEvent() {
        addBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no network the click does nothing: no dialog is shown and no message
                // appears.
                if (NetworkUtil.isNetAvailable(context)) {
                    UIUtil.showWaitDialog(AddToGroupActivity.this);
                    GroupApplyRequest request = new GroupApplyRequest();
                    // Every request from this screen carries the same fixed message text.
                    request.setMessage("扫码加群");
                    request.setGroupId(teamId);
                    appService.applayGroup(request, new ActionCallbackListener<GroupApplyResponse>() {
                        @Override
                        public void onSuccess(GroupApplyResponse data) {
                            UIUtil.dismissDlg();
                            // Opens the group's chat, named after the loaded team if it loaded, then
                            // finishes so Back does not return here.
                            SessionHelper.startTeamSession(AddToGroupActivity.this, teamId, team != null ? team.getName() : null);
                            finish();
                        }

                        @Override
                        public void onFailure(String errorCode, String message) {
                            // The wait dialog is dismissed on both outcomes, and the server's
                            // message is shown on failure.
                            UIUtil.dismissDlg();
                            ToastUtils.showToast(AddToGroupActivity.this, message);
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The launching intent must carry extras with a "teamId" string.
        teamId = getIntent().getExtras().getString("teamId");
        NIMClient.getService(TeamService.class).searchTeam(teamId).setCallback(new RequestCallback<Team>() {
            @Override
            public void onSuccess(Team t) {
                // A group returned by the server is preferred and also written into the cache. A
                // null result falls back to whatever the cache already holds for this id.
                if (t != null) {
                    team = t;
                    TeamDataCache.getInstance().addOrUpdateTeam(team);
                } else {
                    team = TeamDataCache.getInstance().getTeamById(teamId);
                }
                // The views stay empty when neither source has the group.
                if (team != null) {
                    updateView(team);
                }
            }

            @Override
            public void onFailed(int i) {
                // Both failure paths show the same toast, leave team unchanged and leave the views
                // unfilled.
                ToastUtils.showToast(AddToGroupActivity.this, getString(R.string.get_info_error));
            }

            @Override
            public void onException(Throwable throwable) {
                ToastUtils.showToast(AddToGroupActivity.this, getString(R.string.get_info_error));
            }
        });
    }

    private void updateView(Team team) {
        LoadImageUtils.loadImage(groupHeadIv, team.getIcon(), "");
        groupNameTv.setText(team.getName());
        // The member count is formatted into the group_count string resource.
        groupCountTv.setText(getString(R.string.group_count, team.getMemberCount()));
    }
}
