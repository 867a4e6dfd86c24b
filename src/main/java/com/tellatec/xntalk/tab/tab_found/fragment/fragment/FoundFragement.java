package com.tellatec.xntalk.tab.tab_found.fragment.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ta.utdid2.android.utils.StringUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkFragment;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.tab.tab_chat.activity.qrcode.QRCodeScanActivity;
import com.tellatec.xntalk.tab.tab_found.fragment.activity.SmallProgramActivity;
import com.tellatec.xntalk.uikit.common.observe.ObserverListener;
import com.tellatec.xntalk.uikit.common.observe.ObserverManager;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;

/**
 * Discover tab. The title shows the app name plus the unread count, and the two rows open the QR
 * scanner and SmallProgramActivity.
 */
public class FoundFragement extends BaseNetworkFragment implements View.OnClickListener {
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    private View view;

    @Bind(R.id.rl_found_scan)
    RelativeLayout rlFoundScan;
    @Bind(R.id.rl_found_sp)
    RelativeLayout rlFoundSp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_found, null);
        ButterKnife.bind(this, view);
        // This is registered once per view and removed in onDestroyView. A callback can still
        // arrive after unbind, so the listener checks isAdded() and a null title bar.
        ObserverManager.getInstance().add(observerListener);
        initData();
        initView();
        initEvent();
        return view;
    }

    private void initView() {
        viewCommonTitleBar.setLeftSideVisible(View.GONE);
        // An empty or "0" stored unread_num shows the plain app name. Any other value is appended,
        // so "5" gives app name + "(5)".
        if (StringUtils.isEmpty(SharedPreferenceUtils.getValue(getActivity(), "unread_num", ""))) {
            viewCommonTitleBar.setTitle(getString(R.string.app_name));
        } else {
            if (SharedPreferenceUtils.getValue(getActivity(), "unread_num", "").equals("0")) {
                viewCommonTitleBar.setTitle(getString(R.string.app_name));
            } else {
                viewCommonTitleBar.setTitle(getString(R.string.app_name) + "(" + SharedPreferenceUtils.getValue(getActivity(), "unread_num", "") + ")");
            }
        }
    }

    private void initData() {

    }

    private void initEvent() {
        rlFoundScan.setOnClickListener(this);
        rlFoundSp.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null, which is why the observer below null-checks
        // viewCommonTitleBar.
        ButterKnife.unbind(this);
        ObserverManager.getInstance().remove(observerListener);
    }

    private ObserverListener observerListener = new ObserverListener() {
        @Override
        public void observerGetUnreadNum(String unread_num) {
            // An empty count is ignored and the previous title stays. The string comes from
            // GlobalContext, so the fragment's own context is not needed here.
            if (isAdded() && !StringUtils.isEmpty(unread_num)) {
                if (viewCommonTitleBar != null) {
                    if (unread_num.equals("0")) {
                        viewCommonTitleBar.setTitle(GlobalContext.getInstance().getString(R.string.app_name));
                    } else {
                        viewCommonTitleBar.setTitle(GlobalContext.getInstance().getString(R.string.app_name) + "(" + unread_num + ")");
                    }
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_found_scan:
                startActivity(new Intent(getActivity(), QRCodeScanActivity.class));
                break;
            case R.id.rl_found_sp:
                startActivity(new Intent(getActivity(), SmallProgramActivity.class));
                break;
            default:
                break;
        }
    }

}
