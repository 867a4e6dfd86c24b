/*
 * Shows a full-width popup that lists tenants and passes the one the user taps to a callback
 * supplied by the caller. The constructor inflates the picker layout and sets the window's size,
 * focus, animation and dimmed background. It also makes the cancel button and touches above the
 * panel dismiss the window, then calls initView to fill the list. Picking a row does not close the
 * window; what happens next is left to OnItemClickListener.deal.
 */
package com.tellatec.xntalk.tab.tab_chat.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.tab.tab_chat.adapter.SelectTenantAdapter;

import java.util.List;

/**
 * 类说明：选择租户
 */
public class SelectTentendPopupWindow extends PopupWindow {
    private Context context;
    private View mMenuView;
    private ListView  tentend_lv;
    private List<Tenant> tenantList;
    private SelectTenantAdapter selectTenantAdapter;
    private OnItemClickListener onItemClickListener;

    private Button btn_cancel;

    /**
     * The listener is stored without a check and is called on every row tap, so a non-null one
     * must be passed. A null or empty dataList is accepted and leaves the list without an adapter.
     */
    public SelectTentendPopupWindow(Activity context, List<Tenant> dataList, OnItemClickListener onItemClickListener){
        super(context);
        this.context = context;
        this.tenantList = dataList;
        this.onItemClickListener=onItemClickListener;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with no parent, so the popup's size comes from setWidth and
        // setHeight below rather than from the root parameters in the layout.
        mMenuView = inflater.inflate(R.layout.popwindow_tenent_picker, null);

        tentend_lv = (ListView) mMenuView.findViewById(R.id.tentent_lv);
        //取消按钮
        btn_cancel = (Button) mMenuView.findViewById(R.id.btn_cancel);

        //取消按钮
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //销毁弹出框
                dismiss();
            }
        });

        //设置SelectTentendPopupWindow的View
        this.setContentView(mMenuView);
        //设置SelectTentendPopupWindow弹出窗体的宽
        this.setWidth(LayoutParams.MATCH_PARENT);
        //设置SelectTentendPopupWindow弹出窗体的高
        this.setHeight(LayoutParams.WRAP_CONTENT);
        //设置SelectTentendPopupWindow弹出窗体可点击
        this.setFocusable(true);
        //设置SelectTentendPopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.popwindown_animstyle);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        //设置SelectTentendPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                // The listener is on the root view, so y is in root coordinates and the top of
                // pop_layout marks where the panel starts. For example, with that top at 400,
                // lifting a finger at y 250 dismisses the window while y 500 keeps it open.
                // Returning true consumes every touch that reaches the root.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        initView();
    }

    private void initView() {
        // For null or empty input no adapter is created, so the list shows no rows.
        if(tenantList!=null && tenantList.size()>0){
            selectTenantAdapter = new SelectTenantAdapter(tenantList,context);
            tentend_lv.setAdapter(selectTenantAdapter);
        }

        tentend_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The item comes from the list's adapter and is cast to Tenant; the window stays
                // open after the callback.
                Tenant tenant = (Tenant) adapterView.getItemAtPosition(i);
                onItemClickListener.deal(tenant);
            }
        });

    }

    public interface OnItemClickListener {
        void deal(Tenant tenant);
    }
}
