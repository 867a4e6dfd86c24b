/*
 * Team chat info screen, keyed by the team id. On create it fetches the member list to show my
 * team nickname and fetches the team to decide whether the owner-transfer entry is shown. It also
 * registers with TeamDataCache so later team updates redo that owner check, and onDestroy
 * unregisters it. The team field holds the latest Team, and the announcement and transfer entries
 * read it when clicked. The nickname is edited in SetNickNameActivity, and the result is sent to
 * the team service and shown at once.
 */
package com.tellatec.xntalk.uikit.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.uikit.NimUIKit;
import com.tellatec.xntalk.uikit.cache.SimpleCallback;
import com.tellatec.xntalk.uikit.cache.TeamDataCache;
import com.tellatec.xntalk.uikit.common.activity.TActionBarActivity;
import com.tellatec.xntalk.uikit.team.activity.CreateGonggaoActivity;
import com.tellatec.xntalk.uikit.team.activity.EditViewGonggaoActivity;
import com.tellatec.xntalk.uikit.team.activity.GroupFilesActivity;
import com.tellatec.xntalk.uikit.team.activity.SearchChattingMassageActivity;
import com.tellatec.xntalk.uikit.team.activity.SelectTeamMerberActivity;
import com.tellatec.xntalk.uikit.team.activity.SetNickNameActivity;
import com.tellatec.xntalk.uikit.team.activity.TeamAllMemberActitity;
import com.tellatec.xntalk.uikit.team.model.TeamRequestCode;

import java.util.List;

/**
 * Info screen for a team chat: the announcement, all members, my nickname in the team, the team's
 * files, history search, owner transfer (owner only) and clearing the history. It expects the team
 * id in the "sessionId" extra.
 */
public class TeamChatInfoActivity extends TActionBarActivity {
    private static final int LAYOUT_ID = R.layout.team_chat_info_activity;
    //控件
    CommonTitleBar viewCommonTitleBar;
    TextView tvNickName;
    TextView tvTransferOwner;
    private String sessionId;
    private Team team;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LAYOUT_ID);
        viewCommonTitleBar = (CommonTitleBar) findViewById(R.id.view_commonTitleBar);
        tvNickName = (TextView) findViewById(R.id.tv_team_nickname);
        tvTransferOwner = (TextView) findViewById(R.id.tv_team_transfer_owner);
        // Must be non-null, because TeamDataCache looks it up in a ConcurrentHashMap.
        sessionId = getIntent().getStringExtra("sessionId");
        initToorBar();
        viewCommonTitleBar.setTitle(getString(R.string.chat_info));
        //我在本群的昵称：成员取到后显示
        TeamDataCache.getInstance().fetchTeamMemberList(sessionId, new SimpleCallback<List<TeamMember>>() {
            @Override
            public void onResult(boolean success, List<TeamMember> result) {
                // false means the team nickname is used. For example, team nick "Lee" shows "Lee",
                // no team nick shows the user nickname, and no nickname shows the account.
                tvNickName.setText(TeamDataCache.getInstance().getDisplayNameWithoutMe(sessionId, NimUIKit.getAccount(), false));
            }
        });
        // Registered before fetchTeamById. On a cache miss the fetch stores the team through
        // addOrUpdateTeam, which notifies this observer, so updateTeam runs twice: once from the
        // observer and once from the callback.
        TeamDataCache.getInstance().registerTeamDataChangedObserver(teamObserver);
        TeamDataCache.getInstance().fetchTeamById(sessionId, new SimpleCallback<Team>() {
            @Override
            public void onResult(boolean success, Team result) {
                // On failure the result may be null, which leaves team null and hides the transfer
                // entry.
                updateTeam(result);
            }
        });

        //群公告：有公告时查看(群主可编辑)，没有时发布
        findViewById(R.id.tv_team_announcement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the team has not arrived, team is null and the create screen opens.
                boolean hasAnnouncement = team != null && !TextUtils.isEmpty(team.getAnnouncement());
                Intent intent = new Intent(TeamChatInfoActivity.this,
                        hasAnnouncement ? EditViewGonggaoActivity.class : CreateGonggaoActivity.class);
                intent.putExtra("teamId", sessionId);
                // "isSelf" carries whether the logged-in account is the team's creator.
                intent.putExtra("isSelf", isOwner());
                startActivity(intent);
            }
        });
        //全部成员：成员取到后再打开
        findViewById(R.id.tv_team_all_members).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Waits for the member list so the next screen finds it in the cache. It opens
                // even when the fetch failed.
                TeamDataCache.getInstance().fetchTeamMemberList(sessionId, new SimpleCallback<List<TeamMember>>() {
                    @Override
                    public void onResult(boolean success, List<TeamMember> result) {
                        TeamAllMemberActitity.start(TeamChatInfoActivity.this, sessionId);
                    }
                });
            }
        });
        //我在本群的昵称
        findViewById(R.id.ll_team_nickname).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TeamChatInfoActivity.this, SetNickNameActivity.class);
                // The name shown now is passed in as the starting text.
                intent.putExtra("nickname", tvNickName.getText().toString());
                startActivityForResult(intent, TeamRequestCode.REQUEST_CODE);
            }
        });
        findViewById(R.id.tv_team_files).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupFilesActivity.start(TeamChatInfoActivity.this, sessionId, SessionTypeEnum.Team);
            }
        });
        findViewById(R.id.btn_seact_chat_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchChattingMassageActivity.start(TeamChatInfoActivity.this, sessionId, SessionTypeEnum.Team);
            }
        });
        //转让群主(仅群主可见)
        tvTransferOwner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TeamChatInfoActivity.this, SelectTeamMerberActivity.class);
                intent.putExtra("teamId", sessionId);
                intent.putExtra("fromType", "transfer");
                intent.putExtra("title", getString(R.string.team_transfer_owner));
                startActivity(intent);
            }
        });
        //清空聊天记录
        findViewById(R.id.tv_clearChatRecord).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NormalChatInfoActivity.showClearDialog(TeamChatInfoActivity.this, sessionId, SessionTypeEnum.Team);
            }
        });
    }

    /**
     * 群资料变更(公告、转让群主)时更新
     */
    private final TeamDataCache.TeamDataChangedObserver teamObserver = new TeamDataCache.TeamDataChangedObserver() {
        @Override
        public void onUpdateTeams(List<Team> teams) {
            for (Team t : teams) {
                // Updates for other teams are ignored.
                if (t.getId().equals(sessionId)) {
                    updateTeam(t);
                }
            }
        }

        @Override
        public void onRemoveTeam(Team team) {

        }
    };

    private void updateTeam(Team t) {
        team = t;
        // Recomputed on every team update, so the entry follows the current creator value.
        tvTransferOwner.setVisibility(isOwner() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the cache from calling into this activity after it is destroyed.
        TeamDataCache.getInstance().unregisterTeamDataChangedObserver(teamObserver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request with RESULT_OK changes the name, so a cancel leaves it as it was. data
        // is read without a null check.
        if (requestCode == TeamRequestCode.REQUEST_CODE && resultCode == RESULT_OK) {
            String nickname = data.getStringExtra("nickname");
            // The label changes at once without waiting for the result of the service call.
            NIMClient.getService(TeamService.class).updateMyTeamNick(sessionId, nickname);
            tvNickName.setText(nickname);
        }
    }

    private boolean isOwner() {
        // False while team is null, and otherwise true only when the saved login account equals
        // the team's creator.
        return team != null && NimUIKit.getAccount().equals(team.getCreator());
    }

    /**
     * Hides the right-side actions; the left image closes the screen.
     */
    private void initToorBar() {
        viewCommonTitleBar.setRightSearchVisibility(false);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setLeftClickFinish(this);
    }
}
