/*
 * Offers two ways to start creating a group. The first button shows a popup of tenants; picking
 * one opens CreateGroupNameActivity with that tenant serialized as JSON. The second opens
 * ContactSelectorActivity with the stored unionId and a type of 6. initData loads the tenant list
 * and registers a receiver, so a "finish_activitys" broadcast from a later screen closes this one.
 * onDestroy unregisters that receiver.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.group;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.config.SysConstant;
import com.tellatec.xntalk.support.db.TenantTask;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.tab.tab_chat.activity.tenantgroup.CreateGroupNameActivity;
import com.tellatec.xntalk.tab.tab_chat.popwindow.SelectTentendPopupWindow;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class ChooseGroupTypeActivity extends BaseNetworkActivity {
	@Bind(R.id.view_commonTitleBar)
	CommonTitleBar viewCommonTitleBar;
	@Bind(R.id.creat_tiye_group)
	LinearLayout creatTiyeGroup;
	@Bind(R.id.creat_tlz_group)
	LinearLayout creatTlzGroup;
	@Bind(R.id.bottom_line)
	View bottomLine;
	private Context context;
	/**
	 * Replaced in initData by the list from TenantTask. The click handler checks it for null and
	 * emptiness before use.
	 */
	private List<Tenant> tenantList = new ArrayList<Tenant>();
	private SelectTentendPopupWindow popWindow;
	private Tenant tenant;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_creat_group);
		ButterKnife.bind(this);
		context = this;
		doInit(savedInstanceState);

	}
	@Override
	protected void onResume() {
		super.onResume();
		// Set again on every resume, so the flag is true each time the user comes back from a
		// screen this one opened.
		SysConstant.IS_NEED_TENANT = true;
	}

	@Override
	protected void doInit(Bundle savedInstanceState) {
		initView();
		bindEvent();
		initData(savedInstanceState);
	}

	@Override
	protected void initView() {
		viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
		viewCommonTitleBar.setTitle(getResources().getString(
				R.string.title_create_group));
		viewCommonTitleBar.setRightSearchVisibility(false);
		viewCommonTitleBar.setRightVisibility(false);
		viewCommonTitleBar.setLeftClickFinish(this);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		tenantList = TenantTask.getInstance().getList();
		IntentFilter filter = new IntentFilter();
		filter.addAction("finish_activitys");
		registerReceiver(receiver, filter);

	}
	/**
	 * Any broadcast with the action "finish_activitys" closes this screen.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	};


	@Override
	protected void bindEvent() {
		creatTiyeGroup.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no tenants, tapping this option does nothing.
				if (null != tenantList && tenantList.size() > 0) {
					selectTenant();
				}
			}
		});
		creatTlzGroup.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(context, ContactSelectorActivity.class);
				// The unionId comes from shared preferences and is 0 when none is stored.
				intent.putExtra("unionId", SharedPreferenceUtils.getValue(context, "unionId", 0L));
				intent.putExtra("type", 6);
				intent.putExtra("isUnShowAdd", true);
				startActivity(intent);
			}
		});

	}

	private void selectTenant() {
		// A new popup is built on each tap. Choosing a tenant dismisses it before starting the
		// next screen.
		popWindow = new SelectTentendPopupWindow(ChooseGroupTypeActivity.this, tenantList, new SelectTentendPopupWindow.OnItemClickListener() {

			@Override
			public void deal(Tenant tent) {
				popWindow.dismiss();
				tenant = tent;
				Intent intent = new Intent(ChooseGroupTypeActivity.this, CreateGroupNameActivity.class);
				intent.putExtra("tenant", JSON.toJSONString(tenant));
				startActivity(intent);
			}
		});
		// The popup is anchored at bottom-center, and bottomLine's on-screen y, reduced by the
		// navigation bar height, is used as the offset. For example, a line at y 1800 with a 120
		// bar gives 1680.
		int[] location = new int[2];
		bottomLine.getLocationOnScreen(location);
		int bar = Utility.getNavigationBarHeight(ChooseGroupTypeActivity.this);
		popWindow.showAtLocation(bottomLine,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, location[0], location[1]
						- bar);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in initData.
		unregisterReceiver(receiver);
	}
}
