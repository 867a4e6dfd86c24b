/*
 * Shows the signed-in user's teams, queried from the NIM TeamService, as a list sorted by pinyin
 * key, and opens a team chat session when a row is tapped. onCreate sets the layout and binds the
 * views before doInit runs. initView shows a wait dialog, sets up the title bar and prepares the
 * comparator and parser. The query callback in initData dismisses the dialog and converts each
 * Team into a Group. It then sorts the groups and hands them to the adapter, or shows the
 * empty-group layout when no teams come back.
 */
package com.tellatec.xntalk.tab.tab_contact.activity.group;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.tellatec.api.domain.xntalk.Group;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.sortlistview.CharacterParser;
import com.tellatec.xntalk.support.widget.sortlistview.SortModel;
import com.tellatec.xntalk.tab.tab_contact.adapter.GroupAdapter;
import com.tellatec.xntalk.uikit.session.SessionHelper;
import com.tellatec.xntalk.utils.UIUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 我的群完成显示
 */
public class GroupActivity extends BaseNetworkActivity{
    //布局Id
    private static final int LAYOUT_ID = R.layout.layout_contact_group;
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;

    @Bind(R.id.lv_group)
    ListView lvGroup;

    private GroupAdapter groupAdapter = null;
    private List<Group> groupList = new ArrayList<Group>();

    private PinyinComparator pinyinComparator;
    private CharacterParser characterParser;
    @Bind(R.id.ll_no_group)
    LinearLayout llNoGroup;

    private Group group = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LAYOUT_ID);
        // Binding must follow setContentView so the ids resolve in the inflated layout; the
        // annotated fields stay null until then.
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void initView() {
        // The dialog is dismissed only inside the team query callback in initData.
        UIUtil.showWaitDialog(this);

        this.viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        this.viewCommonTitleBar.setLeftClickFinish(this);
        this.viewCommonTitleBar.setRightVisibility(false);
        this.viewCommonTitleBar.setTitle(getString(R.string.my_group));
        this.viewCommonTitleBar.setRightSearchVisibility(false);

        // compare uses both the comparator and characterParser, so both must exist before the
        // query result is sorted.
        pinyinComparator = new PinyinComparator();
        characterParser = CharacterParser.getInstance();
    }

    @Override
    protected void bindEvent() {
        this.lvGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes groupList directly, which is the same list given to the
                // adapter, so row N opens the team shown at row N after sorting.
                SessionHelper.startTeamSession(appContext, groupList.get(position).getConversationId(), groupList.get(position).getName());
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //获取自己所有群组
        NIMClient.getService(TeamService.class).queryTeamList().setCallback(new RequestCallbackWrapper<List<Team>>(){
            @Override
            public void onResult(int code, List<Team> result, Throwable exception) {
                // The dialog is dismissed whatever the code is; a null or empty result falls to
                // the empty-group branch.
                UIUtil.dismissDlg();
                if(result != null && result.size() > 0) {
                    for (Team team : result) {
                        // The group field is reassigned each pass, but every Team still gets its
                        // own new Group added to the list.
                        group = new Group();
                        group.setOwnerImId(team.getCreator());
                        group.setName(team.getName());
                        group.setConversationId(team.getId());
                        group.setAvatar(team.getIcon());
                        group.setType(team.getExtServer());

                        groupList.add(group);
                    }
                    // Sorting happens before the adapter is created, so rows appear in key order
                    // from the start.
                    Collections.sort(groupList, pinyinComparator);
                    groupAdapter= new GroupAdapter(appContext, groupList);
                    lvGroup.setAdapter(groupAdapter);
                }else {
                    llNoGroup.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Orders groups by the upper-cased first-letter key, with "#" for names whose key does not
     * start with A–Z. Null names sort before all others, and two null names compare equal.
     */
    public class PinyinComparator implements Comparator<Group> {
        @Override
        public int compare(Group o1, Group o2) {
            // For a null name the term is 0 and otherwise 1; for example, a null o1 against a
            // named o2 gives 0 - 1 = -1.
            int result = (o1.getName() == null ? 0 : 1) - (o2.getName() == null ? 0 : 1);
            //这里主要是用来对ListView里面的数据根据ABCDEFG...来排序
            if(o1.getName()!=null && o2.getName()!=null) {
                String pinyin_o1 = characterParser.getSelling(o1.getName());
                // substring(0, 1) needs getSelling to return at least one character.
                String sortString_o1 = pinyin_o1.substring(0, 1).toUpperCase();

                String pinyin_o2 = characterParser.getSelling(o2.getName());
                String sortString_o2 = pinyin_o2.substring(0, 1).toUpperCase();

                SortModel sortModel_o1 = new SortModel();
                SortModel sortModel_o2 = new SortModel();

                if (sortString_o1.matches("[A-Z]")) {
                    // The key is the whole upper-cased pinyin, not only its first letter, so names
                    // sharing a first letter are ordered by the rest, e.g. BAOTOU before BEIJING.
                    sortModel_o1.setSortLetters(pinyin_o1.toUpperCase());
                } else {
                    sortModel_o1.setSortLetters("#");
                }
                if (sortString_o2.matches("[A-Z]")) {
                    sortModel_o2.setSortLetters(pinyin_o2.toUpperCase());
                } else {
                    sortModel_o2.setSortLetters("#");
                }
                // "#" sorts before letter keys, and two "#" keys compare equal.
                if (sortModel_o1.getSortLetters().equals("#"))//升序,按照字母先后顺序
                {
                    result = sortModel_o2.getSortLetters().equals("#") ? 0 : -1;
                } else if (sortModel_o2.getSortLetters().equals("#")) {
                    result = 1;
                } else {
                    // Plain String.compareTo on two letter-led keys gives lexicographic ascending
                    // order.
                    result = sortModel_o1.getSortLetters().compareTo(sortModel_o2.getSortLetters());
                }
            }
            return  result;
        }
    }
}
