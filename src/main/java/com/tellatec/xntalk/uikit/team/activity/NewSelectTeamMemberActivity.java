/*
 * Lets the user pick one member of a team from a list sorted by pinyin. The team's members come
 * from TeamDataCache and are turned into SortModel entries, each with a display name, a first
 * letter or "#" for sorting, and a union id found through a server lookup. Typing in the search
 * title bar filters the members by pinyin and shows the matches instead. Clearing the text
 * rebuilds the full list. For the select, search and transferMessage origins, tapping an entry
 * returns it to the caller as JSON. The searching flag links the text handler and the lookup
 * callback, so a lookup result that arrives late does not replace search results on screen.
 */
package com.tellatec.xntalk.uikit.team.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.tellatec.api.domain.xntalk.Union;
import com.tellatec.api.request.xntalk.UnionFindRequest;
import com.tellatec.api.response.xntalk.UnionFindResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.widget.CommonSearchTitleBar;
import com.tellatec.xntalk.support.widget.sortlistview.CharacterParser;
import com.tellatec.xntalk.support.widget.sortlistview.PinyinComparator;
import com.tellatec.xntalk.support.widget.sortlistview.SortModel;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_contact.adapter.SelectMemberAdapter;
import com.tellatec.xntalk.uikit.cache.SimpleCallback;
import com.tellatec.xntalk.uikit.cache.TeamDataCache;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.UIUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NewSelectTeamMemberActivity extends BaseNetworkActivity{
    private final static int LAYOUT_ID = R.layout.activity_select_team_member;

    /**
     * Filled once by the member fetch in initData; search filtering always reads from this list.
     */
    private List<TeamMember> teamMembers=new ArrayList<TeamMember>();     //全部的成员
    private List<SortModel>  sourceDataList=new ArrayList<SortModel>();  //source data
    /**
     * Holds the current filter result while search text is present.
     */
    private List<SortModel>  searchDataList=new ArrayList<SortModel>();

    @Bind(R.id.common_search_titlebar)
    CommonSearchTitleBar commonSearchTitlebar;

    @Bind(R.id.lv_select_member)
    ListView lvSelectMember;

    private SelectMemberAdapter memberAdapter;

    /***
     * 汉字转拼音
     */
    private CharacterParser characterParser;

    /***
     * 根据拼音排列
     */
    private PinyinComparator pinyinComparator;

    private String fromtype;      //从哪个页面进入

    private Team team;
    private String teamId;
    private boolean isQiye;
    /**
     * True while the search box has text; the union lookup callback checks it before showing the
     * full list.
     */
    private boolean searching;


    @Override
    public void onCreate(Bundle savedInstancestate) {
        // The layout is set before ButterKnife.bind so the views exist, and binding comes before
        // doInit so the bound fields are set by the time it runs.
        super.onCreate(savedInstancestate);
        setContentView(LAYOUT_ID);
        ButterKnife.bind(this);
        doInit(savedInstancestate);
    }

    @Override
    protected void initView() {
        // The origin string decides later whether a tapped entry is returned and the screen
        // closed.
        fromtype=this.getIntent().getExtras().getString("fromType");
        // The wait dialog stays up until the member fetch in initData reports back, with or
        // without success.
        UIUtil.showWaitDialog(this);
        // The adapter starts on the initial list; every later change reaches it through
        // updateListView.
        memberAdapter=new SelectMemberAdapter(appContext,sourceDataList);
        lvSelectMember.setAdapter(memberAdapter);
    }



    @Override
    protected void bindEvent() {
        commonSearchTitlebar.setViewDefault(this,getString(R.string.select_reminder));
        //监听输入框中内容的变化
        commonSearchTitlebar.addEdtTextChangeListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Text that is only whitespace still takes the search path, with the trimmed text
                // as the filter.
                if(charSequence.toString().length()>0){
                    commonSearchTitlebar.setClearEdtImgVisibility(true);
                    updateSearchView(charSequence.toString().trim());  //搜索框有内容
                }else{
                    commonSearchTitlebar.setClearEdtImgVisibility(false);    //将清除按钮隐藏
                    // Empty text brings back the full list, which runs the union lookup again.
                    updateView();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //添加ListView点击事件
        lvSelectMember.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                SortModel selectedTeamMember=(SortModel)adapterView.getItemAtPosition(i);
                // The select, search and transferMessage origins all send back the tapped entry
                // the same way. For "transfer", or any other origin including null, the tap does
                // nothing and the screen stays open.
                if("transfer".equals(fromtype)){  //转让时不处理
                }else if("select".equals(fromtype)){
                    Intent intent=new Intent();
                    // The entry is serialized with fastjson under "data" so the caller can parse
                    // it back into a SortModel.
                    intent.putExtra("data", JSON.toJSONString(selectedTeamMember));
                    setResult(RESULT_OK, intent);
                    finish();
                }else if("search".equals(fromtype)){
                    Intent intent=new Intent();
                    intent.putExtra("data",JSON.toJSONString(selectedTeamMember));
                    setResult(RESULT_OK, intent);
                    finish();
                }else if("transferMessage".equals(fromtype)){
                    Intent intent=new Intent();
                    intent.putExtra("data",JSON.toJSONString(selectedTeamMember));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /***
     * 更新data
     */
        private void updateView(){
            // Clearing the flag lets the next lookup result be shown in the list.
            searching=false;
            // With no fetched members the list is left as it is.
            if(teamMembers != null && teamMembers.size()>0){
                sourceDataList.clear();
                // The new list comes back from filledListData right away; its entries are added in
                // the lookup's success callback.
                sourceDataList=filledListData(teamMembers);
            }
        }

    /***
     * 根据输入框中的值来过滤数据并更新ListView
     */
    private void updateSearchView(String search){
        // The flag is set before filtering so that a pending union lookup does not overwrite the
        // filtered list when it finishes.
        searching=true;
        searchDataList.clear();
        searchDataList = getData(search);
        // Matches are sorted by pinyin, in the same order as the full list.
        Collections.sort(searchDataList, pinyinComparator);
        memberAdapter.updateListView(searchDataList);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            commonSearchTitlebar.goBack(this);
        }
        // False is returned for every key, reporting the event as not handled; the back key is
        // also passed to the title bar first.
        return false;
    }

    @Override
    protected void initData(Bundle savedInstancestate) {
        characterParser=CharacterParser.getInstance();
        pinyinComparator=new PinyinComparator();
        teamId=this.getIntent().getExtras().getString("teamId");
        team=TeamDataCache.getInstance().getTeamById(teamId);
        // The flag is true only when the team is cached and its ext server value is non-empty; it
        // is passed to every display-name lookup.
        if(team!=null && (team.getExtServer()!=null && !"".equals(team.getExtServer()))){
            isQiye=true;
        }else{
            isQiye=false;
        }
            //获取群成员信息
            TeamDataCache.getInstance().fetchTeamMemberList(teamId, new SimpleCallback<List<TeamMember>>() {
            @Override
            public void onResult(boolean success, List<TeamMember> result) {
                // The dialog is dismissed before the result is checked, so failure does not leave
                // it showing.
                UIUtil.dismissDlg();
                if (success && result != null && !result.isEmpty()) {
                    for (TeamMember teamMember : result) {
                        // Only the "search" origin keeps every member; the other origins compare
                        // each account with the stored "imId" preference.
                        if(fromtype!=null && fromtype.equalsIgnoreCase("search")){
                            teamMembers.add(teamMember);
                        }else{
                            //如果是自己，不添加
                            if(!teamMember.getAccount().equals(SharedPreferenceUtils.getValue(appContext, "imId", ""))){
                                teamMembers.add(teamMember);
                            }
                        }
                    }
                    // updateView runs only after a successful, non-empty fetch.
                    updateView();
                }
                else {
                    Toast.makeText(NewSelectTeamMemberActivity.this, "获取成员列表失败", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /***
     * 组装数据
     * @param teamMemberList
     * @return
     */
    private List<SortModel> filledListData(List<TeamMember> teamMemberList){
        final List<SortModel> mSortList=new ArrayList<SortModel>();
        // Every member's account is collected so a single request looks up the unions for the
        // whole team.
        List<String> imIdList=new ArrayList<String>();
        for(TeamMember teamMember:teamMemberList){
            imIdList.add(teamMember.getAccount());
        }

        UnionFindRequest unionFindRequest=new UnionFindRequest();
        unionFindRequest.setImIdList(imIdList);
        unionFindRequest.setPageSize(0);
        appService.findUnion(unionFindRequest,new ActionCallbackListener<UnionFindResponse>() {
            @Override
            public void onSuccess(UnionFindResponse data) {
                List<Union> unionList=data.getResult();
                // Entries keep the order of the member list; sorting happens afterwards.
                for(TeamMember person:teamMemberList){
                    String userDisplayName= TeamDataCache.getInstance().getTeamMemberDisplayName(person.getTid(),person.getAccount(),isQiye);
                    SortModel sortModel=new SortModel();
                    sortModel.setName(userDisplayName);      //显示姓名
                    sortModel.setAvatar(person.getAccount());
                    //汉字转换成拼音
                    String pinyin=characterParser.getSelling(userDisplayName);
                    // The sort letter is the uppercased first pinyin character: pinyin starting
                    // with "z" gives "Z", and pinyin starting with "8" falls to "#".
                    String sortString=pinyin.substring(0,1).toUpperCase();

                    //正则表达式，判断首字母是否是英文字母
                    if(sortString.matches("[A-Z]")){
                        sortModel.setSortLetters(sortString.toUpperCase());
                    }else{
                        sortModel.setSortLetters("#");
                    }
                    // The first union whose imId equals the member's account supplies the union
                    // id. If none matches, the entry gets no union id.
                    for(Union union:unionList){
                        if(union.getImId().equals(person.getAccount())){
                            sortModel.setUnionId(union.getId());
                            break;
                        }
                    }
                    sortModel.setImId(person.getAccount());
                    mSortList.add(sortModel);
                }

                Collections.sort(sourceDataList,pinyinComparator);
                // While a search is active, the full list is built but not shown; updateView shows
                // it later, once the search text is cleared.
                if(!searching){
                    memberAdapter.updateListView(sourceDataList);
                }
            }

            @Override
            public void onFailure(String errorEvent, String message) {
                // On failure only the server message is shown; no entries are added.
                ToastUtils.showToast(NewSelectTeamMemberActivity.this,message);
            }
        });

        return mSortList;
    }

    /***
     * 根据输入的内容过滤群成员
     * @param filterStr
     */
    private List<SortModel> getData(String filterStr){
        List<SortModel> mSortList=new ArrayList<SortModel>();
        for(TeamMember person:teamMembers){
            // The display name is looked up again for each member, so it reflects the cache at the
            // time of typing.
            String userDisplayName=TeamDataCache.getInstance().getTeamMemberDisplayName(person.getTid(),person.getAccount(),isQiye);
            String name=characterParser.getSelling(userDisplayName);
            // Both the name and the filter are turned into pinyin before comparing. Chinese
            // characters and typed pinyin letters therefore match the same way, without regard to
            // case.
            String filterStrPinyin=characterParser.getSelling(filterStr);
            if(name.toLowerCase().contains(filterStrPinyin.toLowerCase())){
                SortModel sortModel=new SortModel();
                sortModel.setName(userDisplayName);      //显示姓名
                sortModel.setAvatar(person.getAccount());
                // This uses the same first-letter rule as filledListData, so filtered entries sort
                // into the same letter groups.
                String sortString=name.substring(0,1).toUpperCase();

                //正则表达式，判断首字母是否是英文字母
                if(sortString.matches("[A-Z]")){
                    sortModel.setSortLetters(sortString.toUpperCase());
                }else{
                    sortModel.setSortLetters("#");
                }

                // Entries built here get no union id, unlike those built in filledListData.
                sortModel.setImId(person.getAccount());
                mSortList.add(sortModel);
            }
        }
        return mSortList;
    }

}
