/*
 * Shows a list of chat messages that matched a search and opens the conversation of the tapped
 * message. Callers launch it through start, which packs the matched messages into the intent.
 * initView reads them back and feeds them to the adapter. bindEvent wires the title bar and an
 * item click that reads the same list by position. onCreate sets the layout and binds the views
 * before handing off to the base class's doInit.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.widget.CommonSearchTitleBar;
import com.tellatec.xntalk.tab.tab_chat.adapter.SearchMemberAdapter;
import com.tellatec.xntalk.uikit.session.SessionHelper;

import java.util.ArrayList;
import java.util.List;

public class GlobalSearchDetailActivity extends BaseNetworkActivity {

    private static final String INTENT_EXTRA_UID="intent_extra_uid";
    private static final String INTENT_EXTRA_SESSION_TYPE="intent_extra_session_type";

    @Bind(R.id.lv_search_detail)
    ListView lvSearchDetail;
    @Bind(R.id.view_commonTitleBar)
    CommonSearchTitleBar viewCommonTitleBar;

    private SearchMemberAdapter adapter;
    private List<IMMessage> searchResultList;



    /**
     * The session id and type go in under the keys above, while the message list goes under a
     * literal key that initView must match exactly.
     */
    public static final void start(Context context,String sessionId,SessionTypeEnum enumValue,List<IMMessage> messageList){
        Intent intent=new Intent();
        intent.setClass(context,GlobalSearchDetailActivity.class);
        intent.putExtra(INTENT_EXTRA_UID,sessionId);
        intent.putExtra(INTENT_EXTRA_SESSION_TYPE,enumValue);
        // Casting to ArrayList selects the Serializable overload of putExtra, so the caller's list
        // must really be an ArrayList or this cast throws.
        intent.putExtra("messageList",(ArrayList)messageList);
        context.startActivity(intent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_detail);
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        // The list is read back under the same literal key start used and becomes the one list
        // both the adapter and the click handler index.
        searchResultList=(ArrayList)getIntent().getSerializableExtra("messageList");
        adapter=new SearchMemberAdapter(this,searchResultList);
        lvSearchDetail.setAdapter(adapter);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        viewCommonTitleBar.setViewDefault(this,getString(R.string.search));
        viewCommonTitleBar.setRightImgVisibility(false);
        lvSearchDetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions line up with searchResultList because the adapter was built from that
                // same list; the tapped message is the anchor the session opens at.
                IMMessage anchor=searchResultList.get(position);
                if (anchor.getSessionType() == SessionTypeEnum.P2P) {
                    SessionHelper.startP2PSession(appContext, anchor.getSessionId(),anchor);
                } else {
                    SessionHelper.startTeamSession(appContext, anchor.getSessionId(),anchor);
                }
            }
        });
    }
}
