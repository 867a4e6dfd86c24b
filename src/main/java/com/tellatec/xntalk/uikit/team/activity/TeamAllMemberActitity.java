/*
 * Shows a team's members in a grid and filters that grid as the user types. start() takes the
 * member accounts from TeamDataCache and puts them into the launch intent as a JSON list, along
 * with the count and the team id. onCreate sets the title, attaches the search watcher, and then
 * calls initData(). initData binds the parsed list to the adapter and asynchronously loads
 * TeamMember records into teamMemberHashMap so team nicknames can be searched. On each edit the
 * watcher rebuilds dataSource from the original JSON extra. Tapping an avatar opens UnionActivity
 * for that account.
 */
package com.tellatec.xntalk.uikit.team.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.tellatec.api.domain.xntalk.UnionExt;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.tab.tab_contact.activity.union.UnionActivity;
import com.tellatec.xntalk.uikit.cache.TeamDataCache;
import com.tellatec.xntalk.uikit.common.adapter.TAdapterDelegate;
import com.tellatec.xntalk.uikit.common.adapter.TViewHolder;
import com.tellatec.xntalk.uikit.common.util.log.LogUtil;
import com.tellatec.xntalk.uikit.team.adapter.TeamMemberAdapter;
import com.tellatec.xntalk.uikit.team.ui.TeamInfoGridView;
import com.tellatec.xntalk.uikit.team.viewholder.TeamMemberHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 全部群成员
 */
public class TeamAllMemberActitity extends BaseNetworkActivity implements TeamMemberHolder.TeamMemberHolderEventListener,
        TeamMemberAdapter.AddMemberCallback, TeamMemberAdapter.RemoveMemberCallback,TAdapterDelegate {


    // 成员列表
    private TeamInfoGridView gridView;
    /**
     * Created in initData over dataSource; the search watcher refills dataSource and then calls
     * notifyDataSetChanged on this adapter.
     */
    private TeamMemberAdapter adapter;
    // 数据源
    private List<TeamMemberAdapter.TeamMemberItem> dataSource;

    /**
     * Read from the "teamId" extra in initData, not in start().
     */
    private String teamId;

    private List<String> memberAccounts;

    //群内昵称账号对应列表
    private HashMap<String,TeamMember> teamMemberHashMap = new HashMap<>();

    private boolean isQiyeTeam;

    private CommonTitleBar commonTitleBar;

    private Long tenentId; //租户id

    //群人数
    private String memberCount;

    // 管理员身份
    private boolean isSelfAdmin = false;


    @Override
    public void onAddMember() {

    }

    @Override
    public void onRemoveMember(String account) {

    }

    /**
     * Shows the team's members as the team cache holds them (fetch them first).
     */
    public static void start(Context context, String teamId) {
        // Each item carries only the account, because that is all the activity's filter and avatar
        // clicks read.
        List<TeamMemberAdapter.TeamMemberItem> items = new ArrayList<>();
        for (TeamMember member : TeamDataCache.getInstance().getTeamMemberList(teamId)) {
            TeamMemberAdapter.TeamMemberItem item = new TeamMemberAdapter.TeamMemberItem();
            item.setAccount(member.getAccount());
            items.add(item);
        }
        Intent intent = new Intent(context, TeamAllMemberActitity.class);
        intent.putExtra("teamId", teamId);
        // Passed as a String, so the title shows it as-is, for example "聊天成员(12)" for 12 cached
        // members.
        intent.putExtra("numCount", String.valueOf(items.size()));
        // Kept as JSON so the filter can parse a fresh, complete copy of the list on every edit.
        intent.putExtra("teamMemberItemList", JSON.toJSONString(items));
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_all_team_member);

        gridView = (TeamInfoGridView) findViewById(R.id.team_members_grid_view);

        // initViews reads the "numCount" extra for the title and wires the back arrow to finish().
        initViews();

        final EditText editText = (EditText) findViewById(R.id.editText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The list is rebuilt from scratch on every edit, so deleting characters widens
                // the result again instead of filtering the previous result further.
                dataSource.clear();
                List<TeamMemberAdapter.TeamMemberItem> dataSourceTemp = JSON.parseArray(getIntent().getStringExtra("teamMemberItemList"), TeamMemberAdapter.TeamMemberItem.class);
                for(TeamMemberAdapter.TeamMemberItem teamMemberItem : dataSourceTemp){
                    // Any exception while checking one member leaves that member out and
                    // moves on to the next.
                    try{
                        // getText().toString() never yields null, and an empty string makes the
                        // check below accept every member.
                        String searchString = editText.getText().toString();
                        // This is null until the queryMemberList callback has filled the map, or
                        // if that call failed, so the nickname match is skipped for that member.
                        TeamMember teamMember = teamMemberHashMap.get(teamMemberItem.getAccount());
                        NimUserInfo nimUserInfo = NIMClient.getService(UserService.class).getUserInfo( teamMemberItem.getAccount());
                        // The real name comes from the JSON extension of the user profile and is
                        // checked first; a match adds the member and continues, so it is not added
                        // a second time below.
                        if(nimUserInfo != null && nimUserInfo.getExtension() != null && !nimUserInfo.getExtension().isEmpty()){
                            UnionExt unionExt = JSON.parseObject(nimUserInfo.getExtension(),UnionExt.class);
                            if(unionExt != null && unionExt.getRealName() != null && unionExt.getRealName().contains(searchString)){
                                dataSource.add(teamMemberItem);
                                continue;
                            }
                        }
                        // All matches use case-sensitive String.contains, so searching "138"
                        // matches mobile "13800000000", and searching "bob" does not match the
                        // name "Bob".
                        boolean flag = (nimUserInfo!= null && nimUserInfo.getMobile() != null && nimUserInfo.getMobile().contains(searchString))
                                || (nimUserInfo != null && nimUserInfo.getName() != null && nimUserInfo.getName().contains(searchString));
                        if(searchString == null || searchString.equalsIgnoreCase("") ||((teamMember != null && teamMember.getTeamNick() != null && teamMember.getTeamNick().contains(searchString)) || flag)){
                            dataSource.add(teamMemberItem);
                        }
                    }catch (Exception e){

                    }
                }

                // Each pass sets NORMAL mode before the grid is refreshed.
                adapter.setMode( TeamMemberAdapter.Mode.NORMAL);
                adapter.notifyDataSetChanged();
            }
        });

        // Must run in onCreate before any edit, because the watcher clears dataSource, which is
        // created here.
        initData();

    }

    public void initViews(){
        commonTitleBar =  (CommonTitleBar)findViewById(R.id.view_commonTitleBar);
        memberCount = getIntent().getStringExtra("numCount");
        commonTitleBar.setDefalutSetting("聊天成员(" + memberCount + ")");

        commonTitleBar.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    // 显示群成员列表
    private void initData() {
        teamId = getIntent().getStringExtra("teamId");
        //首先获取缓存到群内昵称列表。
        NIMClient.getService(TeamService.class).queryMemberList(teamId).setCallback(new RequestCallbackWrapper<List<TeamMember>>() {
            @Override
            public void onResult(int code, List<TeamMember> members, Throwable exception) {
                // Only code 200 fills the map, keyed by account. The grid below is bound without
                // waiting for this callback, so nicknames become searchable only after it arrives.
                if(code == 200){
                    for( TeamMember teamMember :members){
                        teamMemberHashMap.put(teamMember.getAccount(), teamMember);
                    }
                }else{
                    LogUtil.e("TEAM_CACHE", "fetchTeamMemberList failed, code="+code);
                }

                if(exception != null){
                    LogUtil.e("TEAM_CACHE", "fetchTeamMemberList throw exception, e="+exception.getMessage());
                }
            }
        });
        // This list is the one the search watcher clears and refills.
        dataSource = JSON.parseArray(getIntent().getStringExtra("teamMemberItemList"), TeamMemberAdapter.TeamMemberItem.class);

        adapter = new TeamMemberAdapter(this, dataSource, this, this, this);
        adapter.setMode( TeamMemberAdapter.Mode.NORMAL);
        adapter.setEventListener(this); // 头像点击事件响应
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onHeadImageViewClick(String account) {
        Intent intent = new Intent(this, UnionActivity.class);
        // Opens the profile screen for the tapped member's account.
        intent.putExtra("imId", account);
        intent.putExtra("fromtype", 3);
        startActivity(intent);
    }

    @Override
    public int getViewTypeCount() {
        // There is a single cell type, so every position uses TeamMemberHolder.
        return 1;
    }

    @Override
    public Class<? extends TViewHolder> viewHolderAtPosition(int position) {
        return TeamMemberHolder.class; // 头像列表
    }

    @Override
    public boolean enabled(int position) {
        // Returns false for every position.
        return false;
    }
}
