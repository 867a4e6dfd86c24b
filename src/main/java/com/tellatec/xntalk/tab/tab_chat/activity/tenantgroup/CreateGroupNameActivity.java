/*
 * Runs the first step of creating a group: the user types a name, and the next button passes that
 * name and the tenant on to the picture step. The next button stays disabled while the box is
 * empty. The tenant arrives as JSON in the starting intent, is parsed in initData and is
 * serialized again for the next screen. A receiver registered for the "finish_activitys" action
 * closes the screen when that broadcast arrives, and onDestroy unregisters it.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.tenantgroup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

/**
 * 创建群组-1.设置群名
 */

public class CreateGroupNameActivity extends BaseNetworkActivity {
    private Context context;
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.group_name_et)
    EditText groupNameEt;
    @Bind(R.id.next_bt)
    Button nextBt;
    private Tenant tenant;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_gropuname);
        // The layout must be set before binding, since the fields are found by id in it; doInit
        // then relies on those fields being filled.
        ButterKnife.bind(this);
        context = this;
        doInit(savedInstanceState);
    }

    @Override
    protected void doInit(Bundle savedInstanceState) {
        initView();
        initData(savedInstanceState);
        bindEvent();
    }

    @Override
    protected void initView() {
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setTitle(getString(R.string.team_name));
        viewCommonTitleBar.setRightSearchVisibility(false);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setLeftClickFinish(this);
        // Starts in the grey, disabled look because the box is empty at first; onTextChanged flips
        // it once text is typed.
        nextBt.setBackgroundResource(R.drawable.gary_bg);
        nextBt.setTextColor(getResources().getColor(R.color.color_txt_hint));
        nextBt.setEnabled(false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Requires the starting intent to carry extras with a "tenant" string holding Tenant JSON;
        // without extras this call throws.
        tenant = JSON.parseObject(getIntent().getExtras().getString("tenant"), Tenant.class);
        //注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("finish_activitys");
        registerReceiver(receiver, filter);
    }

    @Override
    protected void bindEvent() {
        groupNameEt.addTextChangedListener(new EditChangedListener());
        nextBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is sent as typed, not trimmed, so a name made only of spaces is passed
                // along too.
                Intent intent = new Intent(appContext, SetGroupHeadActivity.class);
                intent.putExtra("groupname",groupNameEt.getText().toString());
                intent.putExtra("tenant", JSON.toJSONString(tenant) );
                startActivity(intent);
            }
        });
    }

    //释放广播
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData; unregistering a receiver that was never
        // registered throws.
        unregisterReceiver(receiver);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();

        }
    };
    class EditChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only the length is checked: typing "a" gives length 1 and enables the blue button,
            // and deleting it back to "" gives 0 and restores the grey, disabled look.
            if (s.toString().length() > 0) {
                nextBt.setBackgroundResource(R.drawable.blue_bg);
                nextBt.setTextColor(getResources().getColor(R.color.white));
                nextBt.setEnabled(true);
            } else {
                nextBt.setBackgroundResource(R.drawable.gary_bg);
                nextBt.setTextColor(getResources().getColor(R.color.color_txt_hint));
                nextBt.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
