/*
 * Shows a list of recipients passed in as JSON, lets the user tick or untick them, add more
 * through ContactSelectorActivity, and return the ticked ones. initData parses the recipients into
 * personList. updateView builds a parallel SortModel list from it, sorts both lists by pinyin
 * letter and hands the SortModel list to the adapter. Row toggles come back through the handler as
 * UPDATE_CHECK messages and are copied into personList at the same index, so the two lists are
 * expected to stay in matching order. The OK button returns the ticked persons as JSON under
 * RESULT_DATA and finishes.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;
import com.tellatec.api.domain.xntalk.Person;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.sortlistview.CharacterParser;
import com.tellatec.xntalk.support.widget.sortlistview.PinyinComparator;
import com.tellatec.xntalk.support.widget.sortlistview.PinyinPersonComparator;
import com.tellatec.xntalk.support.widget.sortlistview.SideBar;
import com.tellatec.xntalk.support.widget.sortlistview.SortModel;
import com.tellatec.xntalk.tab.tab_chat.adapter.PersonSelectedAdapter;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PersonSelectActivity extends BaseNetworkActivity implements
        Handler.Callback {

    /**
     * Extra key for the JSON array of ticked persons returned by the OK button.
     */
    public static final String RESULT_DATA = "RESULT_DATA";
    /**
     * Request code for ContactSelectorActivity, matched in onActivityResult.
     */
    private static final int REQUEST_CODE_PERSON_SELECT = 100;

    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.select_person_ly)
    RelativeLayout selectPersonLy;
    @Bind(R.id.selected_person_tv)
    TextView selectedPersonTv;
    @Bind(R.id.select_all_ck)
    ImageView selectAllCk;
    @Bind(R.id.friend_lv)
    ListView friendLv;
    @Bind(R.id.tv_dialog)
    TextView tvDialog;
    @Bind(R.id.view_group_sidebar)
    SideBar viewGroupSidebar;

    private Context context;
    private Handler handler;
    /**
     * Replaced wholesale by the parsed extra in initData; onActivityResult adds to it. It is the
     * list whose ticked entries are returned.
     */
    private List<Person> personList = new ArrayList<>();
    /**
     * Adapter data, rebuilt from personList on each updateView, one entry per person.
     */
    private List<SortModel> sourceDataList = new ArrayList<>();

    /**
     * Select-all state; recomputed from sourceDataList by isSelectALL and flipped by the
     * select-all icon.
     */
    private boolean isCheckAll = true;

    private long unioId;
    private int fromTYpe;
    private int totalcount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_selected);
        ButterKnife.bind(this);
        context = this;
        // Handler built with this activity as callback, so messages posted to it arrive in
        // handleMessage on the thread that ran onCreate.
        this.handler = new Handler(this);
        // initView must run before initData, because it creates the parser and comparators that
        // updateView and filledListData use.
        doInit();
    }


    private void doInit() {
        initView();
        bindEvent();
        initData();
    }

    @Override
    protected void initView() {
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setTitle(getString(R.string.receiver));
        viewCommonTitleBar.setRightSearchVisibility(false);
        viewCommonTitleBar.setRightVisibility(false);

        viewCommonTitleBar.setLeftClickFinish(this);
        // OK serializes only the persons whose check flag is set, then closes with RESULT_OK.
        viewCommonTitleBar.setRightTextButton(getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent data = new Intent();
                data.putExtra(RESULT_DATA, JSON.toJSONString(getSelectPerson()));
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        pinyinPersonComparator = new PinyinPersonComparator();
    }

    private void initData() {
        // Requires the starting Intent to carry extras; without them getExtras returns null and
        // this line throws.
        unioId = getIntent().getExtras().getLong("unionId");
        fromTYpe = getIntent().getExtras().getInt("type");
        // If the string parses to null or an empty list, updateView does nothing and no adapter is
        // set.
        personList = JSON.parseArray(getIntent().getExtras().getString("recivers"), Person.class);
        updateView();
    }

    private void updateView() {
        // On an empty or null list the count text, adapter and select-all icon are left as they
        // were.
        if (null != personList && personList.size() > 0) {
            selectedPersonTv.setText(getString(R.string.xn_group_selected_person_number, personList.size()));
            sourceDataList.clear();
            sourceDataList = filledListData();
            // Both lists are sorted so that an adapter position can index personList directly.
            Collections.sort(sourceDataList, pinyinComparator);
            Collections.sort(personList, pinyinPersonComparator);
            KLog.json("sourceDataList", JSON.toJSONString(sourceDataList));
            KLog.json("personList", JSON.toJSONString(personList));
            // A new adapter is created on every refresh and given the handler, so it can report
            // row toggles.
            adapter = new PersonSelectedAdapter(context, sourceDataList, handler);
            friendLv.setAdapter(adapter);
            updateAllCheck();
        }
    }

    private void updateAllCheck() {
        // isSelectALL updates isCheckAll first; the icon then mirrors it.
        isSelectALL();
        if (isCheckAll) {
            selectAllCk.setBackgroundResource(R.drawable.nim_contact_checkbox_checked_green);
        } else {
            selectAllCk.setBackgroundResource(R.drawable.nim_contact_checkbox_unchecked);
        }
    }


    @Override
    protected void bindEvent() {
        selectPersonLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // IM ids of the currently ticked rows, sent as a JSON array with the request.
                List<String> ids = getMembers();
                Intent intent = new Intent(context, ContactSelectorActivity.class);
                intent.putExtra("isUnShowAdd", true);
                // Union id comes from shared preferences with 0 as the default, not from the extra
                // read in initData.
                intent.putExtra("unionId", SharedPreferenceUtils.getValue(context, "unionId", Long.valueOf("0")));
                intent.putExtra("type", 9);
                intent.putExtra("memberAccounts", JSON.toJSONString(ids));
                startActivityForResult(intent, REQUEST_CODE_PERSON_SELECT);
            }
        });
        selectAllCk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isCheckAll) {
                    isCheckAll = false;
                    selectAllCk.setBackgroundResource(R.drawable.nim_contact_checkbox_unchecked);
                } else {
                    isCheckAll = true;
                    selectAllCk.setBackgroundResource(R.drawable.nim_contact_checkbox_checked_green);
                }
                // Applies the new state to every row in both lists by shared index; personList
                // must be at least as long as sourceDataList.
                for (int i = 0; i < sourceDataList.size(); i++) {
                    sourceDataList.get(i).setIsCheck(isCheckAll);
                    personList.get(i).setCheck(isCheckAll);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
        viewGroupSidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                if (adapter == null) {
                    return;
                }
                // The adapter maps the touched letter's first character to its first row; -1 means
                // no row has that letter, and the list does not move.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    friendLv.setSelection(position);
                }

            }
        });
    }


    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            // arg1 is the row position and obj is that row's SortModel, whose check flag is copied
            // into the person at the same position.
            case UPDATE_CHECK:
                SortModel model = (SortModel) message.obj;
                int position = message.arg1;
                personList.get(position).setCheck(model.isCheck());
                updateAllCheck();
                break;
            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage also run.
        return false;
    }

    /**
     * Builds one SortModel per person, copying name, check flag, avatar, union id and IM id. It
     * also writes the computed sort letter back into the Person, so both lists carry the same
     * letter.
     */
    private List<SortModel> filledListData() {

        List<SortModel> mSortList = new ArrayList<>();
        for (Person s : personList) {
            SortModel sortModel = new SortModel();
            sortModel.setName(s.getName());
            sortModel.setIsCheck(s.isCheck());
            sortModel.setAvatar(s.getAvatar());
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(s.getName());
            // A name that gives no pinyin sorts under "#". For example, pinyin "zhang" gives "Z".
            String sortString = pinyin.length() > 0 ? pinyin.substring(0, 1).toUpperCase() : "#";
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
                s.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
                s.setSortLetters("#");
            }
            sortModel.setUnionId(s.getUnionId());
            sortModel.setImId(s.getImId());
            mSortList.add(sortModel);
        }
        return mSortList;
    }

    /**
     * Collects IM ids from sourceDataList, so it reflects the check flags shown in the list.
     */
    private List<String> getMembers() {
        List<String> members = new ArrayList<>();
        for (SortModel model : sourceDataList) {
            if (model.isCheck()) {
                members.add(model.getImId());
            }
        }
        return members;
    }

    /**
     * Reads check flags from personList, which row toggles and select-all keep in step with the
     * rows.
     */
    private List<Person> getSelectPerson() {
        List<Person> members = new ArrayList<>();
        for (Person model : personList) {
            if (model.isCheck()) {
                members.add(model);
            }
        }
        return members;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PERSON_SELECT:
                    // Each returned person replaces an equal one already in the list, as judged by
                    // Person.equals, and is appended at the end. For example, [A, B] plus result
                    // [B, C] gives [A, B, C], with B taking the returned object's check flag.
                    // updateView then re-sorts.
                    List<Person> selectAllIdList = JSON.parseArray(data.getExtras().getString("RESULT_DATA"), Person.class);
                    for (Person person : selectAllIdList
                            ) {
                        if (personList.contains(person)) {
                            personList.remove(person);
                        }
                        personList.add(person);
                    }
                    updateView();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sets true after each checked row and false at the first unchecked one. For example,
     * [checked, unchecked] ends false. An empty list leaves the flag as it was.
     */
    private void isSelectALL() {
        for (SortModel sm : sourceDataList) {
            if (!sm.isCheck()) {
                isCheckAll = false;
                return;
            }
            isCheckAll = true;
        }
    }

    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    private PinyinPersonComparator pinyinPersonComparator;
    private PersonSelectedAdapter adapter;

    /**
     * Message code for a row toggle, matched in handleMessage.
     */
    public static final int UPDATE_CHECK = 1;
}
