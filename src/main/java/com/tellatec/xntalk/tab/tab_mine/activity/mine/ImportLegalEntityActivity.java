/*
 * Lets the user pick legal entities registered under the stored union id and import the chosen
 * ones in one request. onCreate reads the entities the caller already has, then runs initView,
 * bindEvent and initData in that order. initData fetches the union's entities, and getData keeps
 * only those not already held, filling dataList for the list. A tap toggles an item's check flag
 * and moves it in or out of importList, which sets the button state; the button then sends
 * importList through doImport and closes the screen on success.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.tellatec.api.domain.xntalk.Legalentity;
import com.tellatec.api.domain.xntalk.LegalentityImport;
import com.tellatec.api.request.xntalk.LegalEntityGetByUnionIdRequest;
import com.tellatec.api.request.xntalk.LegalentityListImportRequest;
import com.tellatec.api.response.xntalk.LegalEntityGetByUnionIdResponse;
import com.tellatec.api.response.xntalk.LegalentityListImportResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.bean.MyImportLegalEntityInfo;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_mine.adapter.ImportLegalEntityAdapter;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 导入开票单位列表
 */
public class ImportLegalEntityActivity extends BaseNetworkActivity {

	@Bind(R.id.view_commonTitleBar)
	CommonTitleBar viewCommonTitleBar;

	@Bind(R.id.listview)
	ListView listview;

	@Bind(R.id.bt_select)
	Button btSelect;

	@Bind(R.id.gv_contact_select_area)
	TextView gvContactSelectArea;

	@Bind(R.id.no_data_ly)
	RelativeLayout noDataLy;

	@Bind(R.id.view_contact_select_area)
	HorizontalScrollView viewContactSelectArea;

	@Bind(R.id.rl_ctrl)
	RelativeLayout rlCtrl;

	/**
	 * Entities offered for import: the union's rows that are not in hasLegalData. It backs the
	 * adapter and gives the total shown on the button.
	 */
	private List<MyImportLegalEntityInfo> dataList = new ArrayList<>();

	/**
	 * Items the user has checked, in tap order; doImport sends exactly these.
	 */
	private List<MyImportLegalEntityInfo> importList = new ArrayList<>();

	private ImportLegalEntityAdapter adapter;

	/**
	 * Entities the caller already owns, parsed from the "legalData" extra. getData tests
	 * membership with contains, so matching depends on Legalentity's equals.
	 */
	private List<Legalentity> hasLegalData = new ArrayList<>();

	private List<String> hasLegalStringList = new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_import_legalentity);
		ButterKnife.bind(this);
		hasLegalData = JSON.parseArray(getIntent().getExtras().getString("legalData"), Legalentity.class);
		// JSON.parseArray yields null for null or empty text; the empty list keeps the contains
		// check in getData working and filters nothing out.
		if (hasLegalData == null) {
			hasLegalData = new ArrayList<>();
		}
		doInit(savedInstanceState);
	}


	@Override
	protected void doInit(Bundle savedInstanceState) {
		// Order matters: views and listeners are set up before the fetch, because getData's
		// callback calls updateView, which uses btSelect and listview.
		initView();
		bindEvent();
		initData(savedInstanceState);
	}

	@Override
	protected void initView() {
		viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
		viewCommonTitleBar.setLeftClickFinish(this);
		viewCommonTitleBar.setRightVisibility(false);
		viewCommonTitleBar.setTitle(getString(R.string.my_billing_company));
		viewCommonTitleBar.setRightSearchVisibility(false);
	}

	@Override
	protected void bindEvent() {
		btSelect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The wait dialog shown here is dismissed by doImport's callbacks on both success
				// and failure.
				if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
					UIUtil.showWaitDialog(ImportLegalEntityActivity.this);
					doImport();
				} else {
					ToastUtils.showToast(ImportLegalEntityActivity.this, R.string.network_is_not_available);
				}
			}
		});

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				MyImportLegalEntityInfo info = (MyImportLegalEntityInfo) parent.getItemAtPosition(position);
				// Toggles the flag and keeps importList in step with it, where remove relies on
				// the item's equals. The adapter is refreshed so the row redraws its check state;
				// rows exist only after updateView has set an adapter.
				if (info.ischeck()) {
					info.setIscheck(false);
					importList.remove(info);
				} else {
					info.setIscheck(true);
					importList.add(info);
				}
				adapter.notifyDataSetChanged();
				setBtSelect(importList.size());
			}
		});
	}

	/**
	 * 更新view
	 */
	private void updateView() {
		// Resets the counter to zero selected while showing dataList's size as the total, and a
		// new adapter replaces any earlier one.
		setBtSelect(0);
		if (dataList.size() > 0) {
			listview.setVisibility(View.VISIBLE);
			noDataLy.setVisibility(View.GONE);
			adapter = new ImportLegalEntityAdapter(this, dataList);
			listview.setAdapter(adapter);
		} else {
			listview.setVisibility(View.GONE);
			noDataLy.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 设置按钮选中状态
	 */
	private void setBtSelect(int num) {
		if (num > 0) {
			btSelect.setEnabled(true);
			btSelect.setBackgroundColor(getResources().getColor(R.color.bt_enable_true_bg));
			btSelect.setTextColor(getResources().getColor(R.color.white));
			gvContactSelectArea.setText(("已选择：" + num + "条"));
		} else {
			btSelect.setEnabled(false);
			btSelect.setBackgroundColor(getResources().getColor(R.color.bt_enable_flase_bg));
			btSelect.setTextColor(getResources().getColor(R.color.gray));
			gvContactSelectArea.setText("已选择：");
		}
		// The button text formats the selected count and the total: 2 of 5 entities gives the
		// arguments 2 and 5. The label above reads "已选择：2条" only when the count is above zero.
		btSelect.setText(getString(R.string.xn_group_selected_bt, num, dataList.size()));
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
			UIUtil.showWaitDialog(ImportLegalEntityActivity.this);
			getData();
		} else {
			ToastUtils.showToast(ImportLegalEntityActivity.this, R.string.network_is_not_available);
		}
	}

	/**
	 * 获取数据
	 */
	private void getData() {
		LegalEntityGetByUnionIdRequest request = new LegalEntityGetByUnionIdRequest();
		// The union id comes from shared preferences, with 0 as the default when none is stored.
		request.setUnionId(SharedPreferenceUtils.getValue(appContext, "unionId", 0L));
		appService.getLegalEntityByUnion(request, new ActionCallbackListener<LegalEntityGetByUnionIdResponse>() {
			@Override
			public void onSuccess(LegalEntityGetByUnionIdResponse data) {
				UIUtil.dismissDlg();
				if (data != null && !data.hasError()) {
					if (data.getResult() != null) {
						for (Legalentity legalentity : data.getResult()) {
							// Skips entities the caller already has and copies the six shown
							// fields of the rest into new list items; dataList is appended to, not
							// replaced.
							if (!hasLegalData.contains(legalentity)) {
								MyImportLegalEntityInfo info = new MyImportLegalEntityInfo();
								info.setLegalentityName(legalentity.getLegalentityName());
								info.setLegalentityAddress(legalentity.getLegalentityAddress());
								info.setBankAccountName(legalentity.getBankAccountName());
								info.setBankAccountNumber(legalentity.getBankAccountNumber());
								info.setCreditCode(legalentity.getCreditCode());
								info.setPhoneNumber(legalentity.getPhoneNumber());
								dataList.add(info);
							}
						}
						// updateView runs only when the response carries a result list, so a null
						// result leaves the screen as it was.
						updateView();
					}
				} else {
					ToastUtils.showToast(appContext, data.getErrors().get(0).getMessage());
				}
			}

			@Override
			public void onFailure(String errorCode, String message) {
				UIUtil.dismissDlg();
				ToastUtils.showToast(appContext, message);
			}
		});
	}

	/**
	 * 导入开票单位
	 */
	private void doImport() {
		List<LegalentityImport> importLists = new ArrayList<>();
		for (MyImportLegalEntityInfo importEntityInfo : importList) {
			LegalentityImport i = new LegalentityImport();
			// Every item gets the same stored union id; the other fields are the six copied from
			// the fetched entity in getData.
			i.setUnionId(SharedPreferenceUtils.getValue(appContext, "unionId", 0L));
			i.setLegalentityName(importEntityInfo.getLegalentityName());
			i.setLegalentityAddress(importEntityInfo.getLegalentityAddress());
			i.setBankAccountName(importEntityInfo.getBankAccountName());
			i.setBankAccountNumber(importEntityInfo.getBankAccountNumber());
			i.setCreditCode(importEntityInfo.getCreditCode());
			i.setPhoneNumber(importEntityInfo.getPhoneNumber());
			importLists.add(i);

		}
		LegalentityListImportRequest request = new LegalentityListImportRequest();
		request.setList(importLists);
		appService.importLegalEntityList(request, new ActionCallbackListener<LegalentityListImportResponse>() {
			@Override
			public void onSuccess(LegalentityListImportResponse data) {
				UIUtil.dismissDlg();
				if (data != null & !data.hasError()) {
					// Closing the screen is the only success path.
					finish();
				} else {
					ToastUtils.showToast(appContext, data.getErrors().get(0).getMessage());
				}
			}

			@Override
			public void onFailure(String errorCode, String message) {
				UIUtil.dismissDlg();
				ToastUtils.showToast(appContext, message);
			}
		});
	}
}
