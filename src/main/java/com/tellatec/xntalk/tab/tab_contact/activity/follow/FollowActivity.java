/*
 * Shows the unions the current user follows and opens a union's page on tap. onCreate hands off to
 * the inherited doInit after binding views, and the overridden initView, bindEvent and initData
 * supply the title bar, the click handler and the data load. initData sends the saved union id to
 * appService and, on success, fills the list or shows the no-follow view. followList is shared:
 * the success callback replaces it and the click handler indexes it.
 */
package com.tellatec.xntalk.tab.tab_contact.activity.follow;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellatec.api.domain.xntalk.Follow;
import com.tellatec.api.request.xntalk.FollowGetAllListRequest;
import com.tellatec.api.response.xntalk.FollowGetAllListResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_contact.activity.union.UnionActivity;
import com.tellatec.xntalk.tab.tab_contact.adapter.FollowAdapter;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class FollowActivity extends BaseNetworkActivity {
    private static final int LAYOUT_ID = R.layout.layout_contact_follow;
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;//标题
    @Bind(R.id.lv_common)
    ListView lvCommon;
    @Bind(R.id.ll_no_follow)
    LinearLayout llNoFollow;
    private FollowAdapter followAdapter = null;
    private List<Follow> followList = new ArrayList<Follow>();
    private Intent mIntent;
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
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setTitle(getString(R.string.special_attention));
        viewCommonTitleBar.setRightSearchVisibility(false);
    }



    @Override
    protected void bindEvent() {
        lvCommon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mIntent = new Intent(appContext, UnionActivity.class);
                // The position indexes followList, the same list the adapter was built from in
                // onSuccess; rows exist only after a non-empty result.
                mIntent.putExtra("followUnionId", followList.get(position).getFollowUnionId());
                mIntent.putExtra("fromtype", 2);
                startActivity(mIntent);
            }
        });
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without a network no request is sent and no wait dialog opens, so only the toast appears
        // and the list stays empty.
        if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
            UIUtil.showWaitDialog(this);
            FollowGetAllListRequest followGetAllListRequest = new FollowGetAllListRequest();
            // Falls back to 0 when no "unionId" has been saved, and sends that value in the
            // request.
            followGetAllListRequest.setUnionId(SharedPreferenceUtils.getValue(appContext, "unionId", 0l));
            appService.getFollowAllList(followGetAllListRequest, new ActionCallbackListener<FollowGetAllListResponse>() {
                @Override
                public void onSuccess(FollowGetAllListResponse data) {
                    // Each callback dismisses the wait dialog first, so it closes whether the
                    // request succeeds or fails.
                    UIUtil.dismissDlg();
                    followList = data.getResult();
                    if (followList != null && followList.size() > 0) {
                        followAdapter = new FollowAdapter(appContext, followList);
                        lvCommon.setAdapter(followAdapter);
                        followAdapter.notifyDataSetChanged();
                        // Sizes the list view from its children, so it must run after the adapter
                        // is attached.
                        Utility.setListViewHeightBasedOnChildren(lvCommon);
                    } else {
                        // Covers both a null and an empty result.
                        llNoFollow.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(String errorEvent, String message) {
                    UIUtil.dismissDlg();
                    ToastUtils.showToast(FollowActivity.this,message);
                }
            });
        } else {
            ToastUtils.showToast(FollowActivity.this, R.string.network_is_not_available);
        }
    }

}
