/*
 * Shows the user's invoicing companies as a list fetched from the app service and reloads it on
 * every resume, so changes made on other screens appear when the user returns. Tapping a row opens
 * LegalEntityDetailActivity, with that company's fields passed as string extras. A long press
 * offers deletion, which calls the service and then refetches the list. The title bar's add button
 * opens a popup that offers adding or importing a company, and the window is dimmed while the
 * popup is open. The shared list field is replaced by each successful fetch and is read by the
 * click and import handlers.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.tellatec.api.domain.xntalk.Legalentity;
import com.tellatec.api.request.xntalk.LegalentityDeleteRequest;
import com.tellatec.api.request.xntalk.LegalentityFindRequest;
import com.tellatec.api.response.xntalk.LegalentityDeleteResponse;
import com.tellatec.api.response.xntalk.LegalentityFindResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_mine.adapter.LegalEntityAdapter;
import com.tellatec.xntalk.uikit.common.ui.dialog.CustomAlertDialog;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的开票公司列表界面
 */
public class LegalEntityActivity extends BaseNetworkActivity {
    private static final int LAYOUT_ID = R.layout.layout_mine_company_invoice;
    @Bind(R.id.lv_myCompanyInvoice)
    ListView lvMyCompanyInvoice;
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.no_data_ly)
    RelativeLayout noDataLy;
    /**
     * 跳转的意图
     */
    private Intent mIntent;
    /**
     * Rebuilt on every non-empty update rather than refreshed in place, so it always wraps the
     * list from the latest fetch.
     */
    private LegalEntityAdapter legalEntityAdapter = null;
    /**
     * Starts empty and is replaced by each successful fetch; item-click positions index into this
     * list, so it must match what the adapter currently shows.
     */
    private List<Legalentity> legalEntitys = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LAYOUT_ID);
        // Binding has to happen before doInit, because initView and bindEvent call methods on the
        // bound fields and would fail on null.
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in onCreate means the list is refetched after returning from the
        // add, import or detail screens and after the first creation.
        initData();
    }

    @Override
    protected void doInit(Bundle savedInstanceState) {
        // Only wires up views and listeners; the data load is left to onResume.
        initView();
        bindEvent();
    }

    @Override
    protected void initView() {
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        // The left title button closes this screen.
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setTitle(getString(R.string.my_billing_company));
        viewCommonTitleBar.setRightSearchVisibility(false);
        // The right text button opens the add/import popup instead of a search or icon action,
        // which the two calls before it hide.
        viewCommonTitleBar.setRightTextButton(getString(R.string.add), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initPopupView();
            }
        });
    }

    @Override
    protected void bindEvent() {
        lvMyCompanyInvoice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The extra keys must match the ones LegalEntityDetailActivity.initData reads;
                // each value comes from the list entry at the clicked position.
                mIntent = new Intent(appContext, LegalEntityDetailActivity.class);
                mIntent.putExtra("CREDIT_CODE", legalEntitys.get(position).getCreditCode());
                mIntent.putExtra("LEGAL_ENTITY_NAME", legalEntitys.get(position).getLegalentityName());
                mIntent.putExtra("BANK_ACCOUNT_NAME", legalEntitys.get(position).getBankAccountName());
                mIntent.putExtra("BANK_ACCOUNT_NUMBER", legalEntitys.get(position).getBankAccountNumber());
                mIntent.putExtra("LEGAL_ENTITY_ADDRESS", legalEntitys.get(position).getLegalentityAddress());
                mIntent.putExtra("PHONE_NUMBER", legalEntitys.get(position).getPhoneNumber());
                startActivity(mIntent);
            }
        });

        lvMyCompanyInvoice.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Returning true consumes the long press, so the normal item click does not also
                // open the detail screen.
                Legalentity legalentity = (Legalentity) adapterView.getItemAtPosition(i);
                showLongClickMenu(legalentity);
                return true;
            }
        });
    }

    private void updateView() {
        // A null or empty result, for example a fetch that returned no companies, hides the list
        // and shows the no-data layout; otherwise the reverse happens and a new adapter is set.
        if (legalEntitys == null || legalEntitys.size() == 0) {
            lvMyCompanyInvoice.setVisibility(View.GONE);
            noDataLy.setVisibility(View.VISIBLE);
        } else {
            lvMyCompanyInvoice.setVisibility(View.VISIBLE);
            noDataLy.setVisibility(View.GONE);
            legalEntityAdapter = new LegalEntityAdapter(appContext, legalEntitys);
            lvMyCompanyInvoice.setAdapter(legalEntityAdapter);
        }
    }

    private void initData() {
        // Without a network only a toast is shown; nothing is fetched and the list keeps whatever
        // it showed before.
        if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
            // The wait dialog opened here is dismissed in both onSuccess and onFailure.
            UIUtil.showWaitDialog(this);
            LegalentityFindRequest request = new LegalentityFindRequest();
            request.setPageSize(0);
            request.setPageSize(0);
            appService.findLegalEntity(request, new ActionCallbackListener<LegalentityFindResponse>() {
                @Override
                public void onSuccess(LegalentityFindResponse data) {
                    UIUtil.dismissDlg();
                    if (data == null || data.hasError()) {
                        ToastUtils.showToast(appContext, "获取数据失败");
                    } else {
                        // Replaces the whole list with the server result, and updateView then
                        // redraws from it.
                        legalEntitys = data.getResult();
                        updateView();
                    }
                }

                @Override
                public void onFailure(String errorCode, String message) {
                    UIUtil.dismissDlg();
                    ToastUtils.showToast(appContext, message);
                }
            });
        } else {
            ToastUtils.showToast(this, R.string.network_is_not_available);
        }
    }

    public void initPopupView() {
        // A fresh popup view is inflated each time the add button is pressed.
        View contentView = ((LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.popwindow_legalentity_picker, null);
        final PopupWindow window = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable let a tap outside the popup or the back key close it,
        // which runs the dismiss listener below.
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // Anchored below the title bar's right button, offset by -1 horizontally and by -1 minus
        // the navigation bar height vertically.
        window.showAsDropDown(viewCommonTitleBar.findViewById(R.id.ib_fctitlebar_right),
                -1, -1 - Utility.getNavigationBarHeight(appContext));
        window.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE); // 控制键盘是否弹出
        // Every dismiss path (cancel, outside tap, menu choice, content tap) restores the window
        // to full opacity here.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });
        // The window is dimmed only after the popup is shown; the dismiss listener undoes this.
        setBackgroundAlpha(0.5f);
        TextView add_tv = (TextView) contentView.findViewById(R.id.add_entity_tv);
        TextView import_tv = (TextView) contentView.findViewById(R.id.import_entity_tv);
        Button cancel_bt = (Button) contentView.findViewById(R.id.btn_cancel);
        cancel_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }

        });
        add_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
                Intent intent = new Intent(LegalEntityActivity.this, AddLegalEntityActivity.class);
                startActivity(intent);
            }
        });
        import_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
                Intent intent = new Intent(LegalEntityActivity.this, ImportLegalEntityActivity.class);
                // The import screen receives the current list serialized as a JSON string under
                // "legalData".
                intent.putExtra("legalData", JSON.toJSONString(legalEntitys));
                startActivity(intent);
            }
        });
        // A tap on the popup's background area, outside its buttons, also closes it.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
    }

    private void showLongClickMenu(final Legalentity legalentity) {
        String titleStr = "提示";
        CustomAlertDialog alertDialog = new CustomAlertDialog(this);
        alertDialog.setTitle(titleStr);
        String title = "删除该开票公司";
        alertDialog.addItem(title, new CustomAlertDialog.onSeparateItemClickListener() {
            @Override
            public void onClick() {
                if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
                    // The wait dialog opened here is closed in either callback of
                    // deleteLegalEntity.
                    UIUtil.showWaitDialog(LegalEntityActivity.this);
                    deleteLegalEntity(legalentity);
                } else {
                    ToastUtils.showToast(LegalEntityActivity.this, R.string.network_is_not_available);
                }
            }
        });
        alertDialog.show();
    }

    private void deleteLegalEntity(Legalentity legalentity) {
        LegalentityDeleteRequest request = new LegalentityDeleteRequest();
        // The server deletes by the entity's id only.
        request.setId(legalentity.getId());
        appService.deleteLegalEntity(request, new ActionCallbackListener<LegalentityDeleteResponse>() {
            @Override
            public void onSuccess(LegalentityDeleteResponse data) {
                UIUtil.dismissDlg();
                if (data == null || data.hasError()) {
                    ToastUtils.showToast(appContext, "删除失败");
                } else {
                    // On success the list is refetched instead of removing the item locally;
                    // initData opens its own wait dialog and redraws the view.
                    initData();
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
     * Changes the alpha of the whole activity window: 0.5f dims it while the popup is open and
     * 1.0f restores it.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
}
